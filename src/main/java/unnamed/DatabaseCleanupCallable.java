/*
 * Runs one of two maintenance jobs on the event store's writable database, each inside a
 * transaction. Kind 0 reads the recorded dropped-event counts. Any other kind purges events older
 * than the retention period after recording them as drops. The commit happens only when
 * setTransactionSuccessful is reached, so an exception rolls back the whole job in endTransaction.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseCleanupCallable implements GuardedTask {
    public final int kind;
    public final EventStore eventStore;

    public DatabaseCleanupCallable(EventStore eventStore, int kind) {
        this.kind = kind;
        this.eventStore = eventStore;
    }

    @Override
    public final Object execute() {
        int kind = this.kind;
        EventStore eventStore = this.eventStore;
        switch (kind) {
            case 0:
                eventStore.getClass();
                // The holder and map start empty and are handed to the reader that consumes the
                // query rows.
                ViewModelProviderCompat viewModelProvider = new ViewModelProviderCompat(6, (byte) 0);
                viewModelProvider.source = null;
                viewModelProvider.events = new ArrayList();
                viewModelProvider.reason = null;
                viewModelProvider.name = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase writableDatabase = eventStore.getWritableDatabase();
                writableDatabase.beginTransaction();
                try {
                    DroppedEvents droppedEvents = (DroppedEvents) EventStore.readCursor(writableDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new DroppedEventsReader(eventStore, hashMap, viewModelProvider, 15));
                    writableDatabase.setTransactionSuccessful();
                    return droppedEvents;
                } finally {
                    writableDatabase.endTransaction();
                }
            default:
                // Cutoff timestamp: with the clock at 10,000,000 ms and a retention of 7,000,000
                // ms, rows with timestamp_ms below 3,000,000 are counted and deleted.
                long now = eventStore.clock.now() - eventStore.config.retentionMs;
                SQLiteDatabase writableDatabase2 = eventStore.getWritableDatabase();
                writableDatabase2.beginTransaction();
                try {
                    String[] args = {String.valueOf(now)};
                    // Counting per transport and then deleting with the same argument in one
                    // transaction keeps the recorded drop counts equal to the rows removed.
                    Cursor rawQuery = writableDatabase2.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (rawQuery.moveToNext()) {
                            int count = rawQuery.getInt(0);
                            String string = rawQuery.getString(1);
                            eventStore.recordDrop(count, DropReason.MESSAGE_TOO_OLD, string);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if recording a drop
                        // throws, before the transaction ends.
                        rawQuery.close();
                    }
                    // Returns the number of deleted rows, boxed as Integer.
                    int delete = writableDatabase2.delete("events", "timestamp_ms < ?", args);
                    writableDatabase2.setTransactionSuccessful();
                    return delete;
                } finally {
                    writableDatabase2.endTransaction();
                }
        }
    }
}

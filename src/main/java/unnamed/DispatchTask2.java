/*
 * Runs one of many small callbacks chosen by a case number, each acting on three objects captured
 * at construction. Every interface method casts the captured objects to the types its chosen case
 * expects and then works on them. The cases rebuild the bookmark menu, refresh weather pages, load
 * and draw map marker icons, save and reload analytics events in a SQLite store, collect
 * dropped-event metrics, cache a Firebase messaging token, and rebuild the home location list.
 * execute() makes a second instance with case 14 and runs it inside the event store's transaction,
 * so saving an event goes through apply(). Case 13 reads back the rows and payload chunks that
 * case 14 writes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import hk.gov.nordatia.android.maps.model.LatLng;

import hko.CalleVo_v1_0.R;
import hko.common.drawer.vo.AppMenu$Group;
import hko.common.drawer.vo.AppMenu$Item;
import hko.common.drawer.vo.AppMenuList;
import hko.common.drawer.vo.Bookmark;
import hko.common.drawer.vo.Bookmarks;
import hko.homepage.stationlist.vo.WeatherStation;
import hko.homepage_v3.common.model.HomepageLocation;
import hko.homepage_v3.common.model.Location;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.regionalweather.RegionalWeatherActivity;
import hko.vo.jsonconfig.common.JSONRegionalWeatherType;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import j$.util.DesugarCollections;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;
import calleVo.ProtobufMyObsCrowdsourcing$STATIC_DATA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Which interface method makes sense depends on caseId. The constructor does not check that the
 * captured objects fit the case, so a mismatch only appears as a ClassCastException when the
 * callback runs.
 */
public final class DispatchTask2 implements Listener, ActionListener, Transformer2, ContinuationStep, Converter, Request3, LightningPositionListener, GuardedSection {
    /**
     * Picks the branch inside each switch: 0, 10 and 16 in accept; 2, 8, 9, 11, 13, 14 and 15 in
     * apply; 5 in attach; 1 in run. Any other value falls to that method's default branch.
     * execute, subscribe and then ignore it.
     */
    public final int caseId;
    /**
     * First captured object. In most cases it is the fragment, activity, store or scheduler whose
     * fields the chosen case reads or updates.
     */
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;

    /**
     * caseId comes last, after the three captured objects. For example, execute passes (store,
     * event, context, 14), which matches the A, B and C casts of apply case 14.
     */
    public DispatchTask2(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        capturedA = first;
        capturedB = second;
        capturedC = third;
    }

    // Pinned bookmarks (at most six) come first, then an empty entry, then the remaining bookmarks.
    private final void refreshBookmarkItems() {
        BookmarkFragment fragment = (BookmarkFragment) this.capturedA;
        AppMenuList menuList = (AppMenuList) this.capturedB;
        Bookmarks bookmarks = (Bookmarks) this.capturedC;
        BookmarkAdapter adapter = fragment.adapter;
        // Acts as a null check: it throws NullPointerException before any work if the fragment has
        // no adapter.
        adapter.getClass();
        // If either the menu list or the bookmarks are null, the adapter keeps its current
        // entries.
        if (menuList != null && bookmarks != null) {
            List<Bookmark> bookmarkList = bookmarks.getList();
            // Indexes every menu item by id so each bookmark is looked up in one step. If two
            // items share an id, the one from the later group wins.
            HashMap itemsById = new HashMap<>();
            ArrayList groups = menuList.groups;
            int size = groups.size();
            int index = 0;
            while (index < size) {
                Object element = groups.get(index);
                index++;
                AppMenu$Group group = (AppMenu$Group) element;
                if (group.getItems() != null) {
                    for (AppMenu$Item item : group.getItems()) {
                        itemsById.put(item.getId(), item);
                    }
                }
            }
            LinkedList pinned = new LinkedList<>();
            LinkedList others = new LinkedList<>();
            for (Bookmark bookmark : bookmarkList) {
                AppMenu$Item item = (AppMenu$Item) itemsById.get(bookmark.getId());
                // Bookmarks whose id matches no menu item are dropped silently.
                if (item != null) {
                    // Status 1 means pinned. Once six are pinned, any further status-1 bookmarks
                    // go to the other list. For example, with eight pinned bookmarks, the first
                    // six are placed above the separator and the last two below it.
                    if (bookmark.getStatus() == 1 && pinned.size() < 6) {
                        pinned.add(new BookmarkMenuEntry(bookmark, item));
                        continue;
                    }
                    others.add(new BookmarkMenuEntry(bookmark, item));
                }
            }
            bookmarkList.clear();
            itemsById.clear();
            LinkedList entries = new LinkedList<>(pinned);
            // This entry has a null bookmark and a null item and marks the boundary. It is added
            // even when nothing is pinned or nothing else remains.
            entries.add(new BookmarkMenuEntry(null, null));
            entries.addAll(others);
            pinned.clear();
            others.clear();
            // The adapter's list is replaced while holding its lock. Readers that use the same
            // lock see either the whole old list or the whole new one.
            synchronized (adapter.lock) {
                adapter.entries.clear();
                adapter.entries.addAll(entries);
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        int caseId = this.caseId;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (caseId) {
            case 0:
                {
                    GbaLocationWeatherFragment fragment = (GbaLocationWeatherFragment) capturedA;
                    GBAPageLocation location = (GBAPageLocation) capturedB;
                    RefreshInfo refreshInfo = (RefreshInfo) capturedC;
                    // When the result is not valid, the location is not refreshed.
                    if (((DataResult) value).valid) {
                        fragment.gbaViewModel.refreshLocation(location.getPlaceCode(), refreshInfo);
                    }
                    return;
                }
            case 10:
                {
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) capturedA;
                    ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) capturedB;
                    MarkerId markerId = (MarkerId) capturedC;
                    Bitmap bitmap = (Bitmap) value;
                    // The icon, the click handler and the controller are all set before refresh(),
                    // so the marker redraws with the new bitmap. If no marker has this id, only
                    // the shared controller state changes.
                    fragment.markerController.iconBitmap = bitmap;
                    fragment.markerHost.renderer.clickHandler = new ClickTask(21, fragment, data);
                    MapMarker marker = fragment.markerManager.markers.find(markerId);
                    fragment.markerHost.renderer.controller = fragment.markerController;
                    if (marker != null) {
                        marker.refresh();
                    }
                    return;
                }
            case 16:
                {
                    SelectionFragment fragment = (SelectionFragment) capturedA;
                    HashSet set = (HashSet) capturedB;
                    String tag = (String) capturedC;
                    ValueHolder holder = (ValueHolder) value;
                    // Posts the single selected id first, then the whole set, and then updates the
                    // visible selection with the tag.
                    fragment.viewModel.selectedId.post((String) holder.value);
                    fragment.viewModel.selectedIds.post(set);
                    fragment.showSelection((String) holder.value, tag);
                    return;
                }
            default:
                {
                    TimestampFragment fragment = (TimestampFragment) capturedA;
                    String key = (String) capturedB;
                    Long timestamp = (Long) capturedC;
                    StationReading reading = (StationReading) value;
                    TimestampViewModel viewModel = fragment.timestampViewModel;
                    // Throws NullPointerException on a null timestamp before the map is touched.
                    timestamp.getClass();
                    HashMap map = (HashMap) viewModel.timestamps.current();
                    // If the view model has no map yet, the timestamp is not recorded, but the
                    // reading is still posted below.
                    if (map != null) {
                        map.put(key, timestamp);
                    }
                    fragment.detailViewModel.data.post(reading);
                    return;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        int caseId = this.caseId;
        TimeUnit unit = TimeUnit.SECONDS;
        CachePolicy cachePolicy = CachePolicy.STANDARD;
        DroppedReason cacheFull = DroppedReason.CACHE_FULL;
        Observable2 empty = EmptySource.INSTANCE;
        // Used only by case 14 as the chunk counter, so chunk sequence numbers start at 1.
        int sequence = 1;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (caseId) {
            case 2:
                {
                    boolean found = false;
                    ActionModeBase source = (ActionModeBase) capturedA;
                    String key = (String) capturedB;
                    CacheFile cacheFile = (CacheFile) capturedC;
                    Object data = ((TafResponse) value).data;
                    String text;
                    Object parsed;
                    // Text is fetched only when a refresh is forced or no data is held yet. It
                    // counts only if it has content, in which case it is written to the cache file
                    // and then parsed.
                    if ((source.forceRefresh || data == null) && Strings.hasText(text = ((TextFetcher) source.fetcher).fetchTextCached(key, true))) {
                        cacheFile.write(text);
                        parsed = source.getExtra(text);
                        found = true;
                    } else {
                        parsed = null;
                    }
                    // If parsing gave nothing, existing data is kept and counted as found.
                    // Otherwise getExtra(null) supplies a fallback and found stays false. For
                    // example, with no forced refresh and data present, nothing is fetched and the
                    // result is (data, true).
                    if (parsed == null) {
                        if (data != null) {
                            found = true;
                        } else {
                            data = source.getExtra(null);
                        }
                    } else {
                        data = parsed;
                    }
                    return new DataResult(data, found);
                }
            case 8:
                {
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) capturedA;
                    String url = (String) capturedB;
                    CacheKey cacheKey = (CacheKey) capturedC;
                    ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD record = (ProtobufMyObsCrowdsourcing$STATIC_DATA.STATIC_DATA_RERCORD) value;
                    int iconSizeRes = CrowdsourcingMapFragment.ICON_SIZE_RES;
                    Bitmap bitmap = null;
                    try {
                        ImageRequest request = fragment.requestManager.bitmapRequest().loadUrl(url);
                        BaseImageOptions options = (ImageOptions) ((ImageOptions) new ImageOptions().cachePolicy(cachePolicy)).withDefaults();
                        int iconSize = fragment.markerController.iconSize;
                        // Requests a square bitmap sized to the marker icon and keyed by cacheKey.
                        // It waits at most 10 seconds; a timeout or any other exception leaves the
                        // bitmap null.
                        bitmap = (Bitmap) request.withOptions(((ImageOptions) options.size(iconSize, iconSize)).keyed(cacheKey)).start().get(10L, unit);
                    } catch (Exception e) {}
                    // A failed download yields an empty result instead of an error.
                    return bitmap != null ? Observable2.of(bitmap) : empty;
                }
            case 9:
                {
                    CrowdsourcingMapFragment fragment = (CrowdsourcingMapFragment) capturedA;
                    CacheKey cacheKey = (CacheKey) capturedB;
                    ProtobufMyObsCrowdsourcing$DATA data = (ProtobufMyObsCrowdsourcing$DATA) capturedC;
                    ProtobufMyObsCrowdsourcing$DATA item = (ProtobufMyObsCrowdsourcing$DATA) value;
                    int iconSizeRes = CrowdsourcingMapFragment.ICON_SIZE_RES;
                    fragment.getClass();
                    Bitmap bitmap = null;
                    try {
                        // The thumbnail comes from the emitted record, while the media type
                        // checked below comes from the captured record.
                        ImageRequest request = fragment.requestManager.bitmapRequest().loadUrl(item.getMediaMeta().getThumbnailLink());
                        BaseImageOptions options = (ImageOptions) ((ImageOptions) new ImageOptions().cachePolicy(cachePolicy)).withDefaults();
                        int iconSize = fragment.markerController.iconSize;
                        bitmap = (Bitmap) request.withOptions(((ImageOptions) options.size(iconSize, iconSize)).keyed(cacheKey)).start().get(10L, unit);
                        // Videos get a play overlay on top of the thumbnail.
                        if (data.getMediaMeta().getMediaType().getNumber() == 2) {
                            bitmap = Helpers.overlay(bitmap, BitmapFactory.decodeResource(fragment.requireResources(), R.drawable.cwos_video_overlay));
                        }
                    } catch (Exception e) {}
                    return bitmap != null ? Observable2.of(bitmap) : empty;
                }
            case 11:
                {
                    RegionalWeatherActivity activity = (RegionalWeatherActivity) capturedA;
                    JSONRegionalWeatherType type = (JSONRegionalWeatherType) capturedB;
                    SimpleDateFormat format = (SimpleDateFormat) capturedC;
                    JSONWeatherStation station = (JSONWeatherStation) value;
                    int screenId = RegionalWeatherActivity.SCREEN_ID;
                    // Does no work on the station here. The row work is wrapped in StationRowTask
                    // and handed to DeferredObservable.
                    StationRowTask task = new StationRowTask(activity, station, type, format, 0);
                    return new DeferredObservable(task, 1);
                }
            case 13:
                {
                    LocalEventStore store = (LocalEventStore) capturedA;
                    ArrayList events = (ArrayList) capturedB;
                    EventContext context = (EventContext) capturedC;
                    Cursor cursor = (Cursor) value;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // Column positions: 0 id, 1 transport name, 2 event time, 3 uptime, 4
                        // encoding, 5 inline payload, 6 code, 7 inline flag. Any non-zero flag
                        // means the payload is stored in the row itself.
                        int inline = cursor.getInt(7) != 0 ? 1 : 0;
                        FcmRequestSender builder = new FcmRequestSender();
                        builder.metadata = new HashMap<>();
                        String transportName = cursor.getString(1);
                        if (transportName == null) {
                            // A null transport name is reported and stops the loop. Events already
                            // added to the list are kept.
                            Errors.nullPointer("Null transportName");
                            break;
                        }
                        builder.transportName = transportName;
                        builder.eventMillis = cursor.getLong(2);
                        builder.uptimeMillis = cursor.getLong(3);
                        if (inline != 0) {
                            String encodingName = cursor.getString(4);
                            // A row without an encoding name falls back to the store's default
                            // encoding.
                            PayloadEncoding encoding = encodingName == null ? LocalEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            byte[] blob = cursor.getBlob(5);
                            builder.payload = new PayloadData(encoding, blob);
                        } else {
                            String encodingName = cursor.getString(4);
                            PayloadEncoding encoding = encodingName == null ? LocalEventStore.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                            // Payloads that were too large are stored in chunks; join them in order.
                            Cursor chunks = store.getDb()
                                    .query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                                    new String[]{String.valueOf(id)}, null, null, "sequence_num");
                            byte[] bytes;
                            try {
                                ArrayList parts = new ArrayList<>();
                                int total = 0;
                                // Two passes: the first collects the chunks in sequence_num order
                                // and sums their lengths; the second copies each one at a running
                                // offset. For example, chunks of 3 and 2 bytes give a 5-byte
                                // array, with the second chunk copied at offset 3.
                                while (chunks.moveToNext()) {
                                    byte[] blob = chunks.getBlob(0);
                                    parts.add(blob);
                                    total += blob.length;
                                }
                                bytes = new byte[total];
                                int offset = 0;
                                for (int part = 0; part < parts.size(); part++) {
                                    byte[] chunk = (byte[]) parts.get(part);
                                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                    offset += chunk.length;
                                }
                            } finally {
                                // The chunk cursor is closed even if reading or copying throws.
                                chunks.close();
                            }
                            builder.payload = new PayloadData(encoding, bytes);
                        }
                        // A NULL code column leaves the builder's code unset.
                        if (!cursor.isNull(6)) {
                            builder.code = cursor.getInt(6);
                        }
                        EventRecord event = builder.build();
                        events.add(new PersistedEvent(id, context, event));
                    }
                    // Results go into the captured events list, so the return value carries
                    // nothing.
                    return null;
                }
            case 14:
                {
                    LocalEventStore store = (LocalEventStore) capturedA;
                    EventRecord event = (EventRecord) capturedB;
                    PayloadData payload = event.payload;
                    String transportName = event.transportName;
                    EventContext context = (EventContext) capturedC;
                    SQLiteDatabase database = (SQLiteDatabase) value;
                    Integer zero = 0;
                    // Database size is page_size times page_count. Once it reaches
                    // maxStorageBytes, the event is not written, one CACHE_FULL drop is recorded
                    // for its transport, and -1 is returned.
                    long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    StoreLimits limits = store.limits;
                    Long result;
                    if (byteSize >= limits.maxStorageBytes) {
                        store.recordDropped(1L, cacheFull, transportName);
                        result = -1L;
                    } else {
                        // Reuses the row id of a matching context. Otherwise it inserts a new
                        // context with next_request_ms set to 0 and the extras Base64-encoded with
                        // flag 0, which means default options.
                        Long existingId = LocalEventStore.findContextId(database, context);
                        long contextId;
                        if (existingId != null) {
                            contextId = existingId;
                        } else {
                            ContentValues values = new ContentValues();
                            values.put("backend_name", context.backendName);
                            values.put("priority", Integer.valueOf(PriorityCodes.toValue(context.priority)));
                            values.put("next_request_ms", zero);
                            byte[] extras = context.extras;
                            if (extras != null) {
                                values.put("extras", Base64.encodeToString(extras, 0));
                            }
                            contextId = database.insert("transport_contexts", null, values);
                        }
                        int maxBlobBytes = limits.maxBlobBytes;
                        byte[] bytes = payload.bytes;
                        boolean inline;
                        // Payloads up to maxBlobBytes go inline. Larger ones leave an empty
                        // payload column and are written as chunks below.
                        if (bytes.length <= maxBlobBytes) {
                            inline = true;
                        } else {
                            inline = false;
                        }
                        ContentValues values = new ContentValues();
                        values.put("context_id", Long.valueOf(contextId));
                        values.put("transport_name", transportName);
                        values.put("timestamp_ms", Long.valueOf(event.eventMillis));
                        values.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                        values.put("payload_encoding", payload.encoding.name);
                        values.put("code", event.code);
                        values.put("num_attempts", zero);
                        values.put("inline", Boolean.valueOf(inline));
                        values.put("payload", inline ? bytes : new byte[0]);
                        // The new row id becomes the event_id for both the payload chunks and the
                        // metadata rows.
                        long insert = database.insert("events", null, values);
                        if (!inline) {
                            // Split the payload into numbered chunks of at most maxBlobBytes each.
                            int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobBytes);
                            for (; sequence <= chunkCount; sequence++) {
                                byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxBlobBytes, Math.min(sequence * maxBlobBytes, bytes.length));
                                ContentValues chunkValues = new ContentValues();
                                chunkValues.put("event_id", Long.valueOf(insert));
                                chunkValues.put("sequence_num", Integer.valueOf(sequence));
                                chunkValues.put("bytes", chunk);
                                database.insert("event_payloads", null, chunkValues);
                            }
                        }
                        // Writes one event_metadata row for each metadata entry.
                        for (Iterator iterator = DesugarCollections.unmodifiableMap(event.metadata).entrySet().iterator(); iterator.hasNext();) {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            ContentValues metadataValues = new ContentValues();
                            metadataValues.put("event_id", Long.valueOf(insert));
                            metadataValues.put("name", (String) entry.getKey());
                            metadataValues.put("value", (String) entry.getValue());
                            database.insert("event_metadata", null, metadataValues);
                        }
                        result = insert;
                    }
                    // Either the inserted event's row id or -1 when the store was full.
                    return result;
                }
            case 15:
                {
                    LocalEventStore store = (LocalEventStore) capturedA;
                    HashMap hashMap = (HashMap) capturedB;
                    MetricsAccumulator metrics = (MetricsAccumulator) capturedC;
                    ArrayList sources = (ArrayList) metrics.sources;
                    Cursor cursor = (Cursor) value;
                    store.getClass();
                    // Groups dropped-event counts by log source. Code 0 maps to REASON_UNKNOWN and
                    // codes 1 to 6 map to the listed reasons. Any other code is logged and also
                    // treated as REASON_UNKNOWN.
                    while (cursor.moveToNext()) {
                        String logSource = cursor.getString(0);
                        int reasonCode = cursor.getInt(1);
                        DroppedReason reason = DroppedReason.REASON_UNKNOWN;
                        if (reasonCode != 0) {
                            if (reasonCode == 1) {
                                reason = DroppedReason.MESSAGE_TOO_OLD;
                            } else if (reasonCode == 2) {
                                reason = cacheFull;
                            } else if (reasonCode == 3) {
                                reason = DroppedReason.PAYLOAD_TOO_BIG;
                            } else if (reasonCode == 4) {
                                reason = DroppedReason.MAX_RETRIES_REACHED;
                            } else if (reasonCode == 5) {
                                reason = DroppedReason.INVALID_PAYLOD;
                            } else if (reasonCode == 6) {
                                reason = DroppedReason.SERVER_ERROR;
                            } else {
                                Exceptions.logDebug("SQLiteEventStore",
                                        "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN",
                                        reasonCode);
                            }
                        }
                        long count = cursor.getLong(2);
                        // Creates a source's list the first time that source appears. Later rows
                        // for the same source add to it.
                        if (!hashMap.containsKey(logSource)) {
                            hashMap.put(logSource, new ArrayList<>());
                        }
                        ((List) hashMap.get(logSource)).add(new TimedValue(count, reason));
                    }
                    // Adds one LogSourceMetrics per source, each holding an unmodifiable view of
                    // its list.
                    for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                        int defaultCapacity = LogSourceMetrics.DEFAULT_CAPACITY;
                        new ArrayList<>();
                        String key = (String) entry.getKey();
                        List list = DesugarCollections.unmodifiableList((List) entry.getValue());
                        sources.add(new LogSourceMetrics(list, key));
                    }
                    long now = store.clock.now();
                    SQLiteDatabase database = store.getDb();
                    // Reads the last metrics upload time inside a transaction. The reporting
                    // window then runs from that time to now.
                    database.beginTransaction();
                    LongPair window;
                    try {
                        Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1",
                                new String[0]);
                        try {
                            stateCursor.moveToNext();
                            long lastUpload = stateCursor.getLong(0);
                            window = new LongPair(lastUpload, now);
                        } finally {
                            stateCursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    metrics.window = window;
                    long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
                    long byteSize = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                    // Current size is computed as in case 14, but capacity is taken from
                    // StoreLimits.DEFAULT rather than the store's own limits.
                    long maxBytes = StoreLimits.DEFAULT.maxStorageBytes;
                    CacheStatsData stats = new CacheStatsData(byteSize, maxBytes);
                    metrics.storage = new StorageMetrics(stats);
                    metrics.appNamespace = (String) store.namespaceSupplier.get();
                    // Packs the window, the per-source lists, the storage figures and the app
                    // namespace into one immutable result.
                    return new LogEventData((LongPair) metrics.window, DesugarCollections.unmodifiableList(sources), (StorageMetrics) metrics.storage, (String) metrics.appNamespace);
                }
            default:
                {
                    StationMapFragment fragment = (StationMapFragment) capturedA;
                    LatLng latLng = (LatLng) capturedB;
                    String title = (String) capturedC;
                    MarkerIcon icon = (MarkerIcon) value;
                    MapController renderer = fragment.markerRenderer;
                    MarkerSpec spec = new MarkerSpec();
                    spec.position = latLng;
                    spec.title = title;
                    // Anchor (0.5, 1.0) puts the bottom centre of the icon on the position.
                    // Returning the empty source means nothing is emitted downstream.
                    spec.anchorU = 0.5F;
                    spec.anchorV = 1.0F;
                    spec.icon = icon;
                    renderer.addMarker(spec);
                    return empty;
                }
        }
    }

    @Override
    public Object attach(FutureCompleter completer) {
        int caseId = this.caseId;
        InlineExecutor directExecutor = InlineExecutor.INSTANCE;
        Object capturedC = this.capturedC;
        Object capturedB = this.capturedB;
        Object capturedA = this.capturedA;
        switch (caseId) {
            case 5:
                {
                    Executor executor = (Executor) capturedA;
                    String tag = (String) capturedB;
                    Supplier3 supplier = (Supplier3) capturedC;
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    // The flag is shared with the task below. The listener sets it once the future
                    // finishes, which lets the task see the change.
                    CancelFlagSetter cancelFlagSetter = new CancelFlagSetter(cancelled, 0);
                    CompletionFuture future = completer.future;
                    // When the completer has no future, no listener is added and the flag is never
                    // set this way.
                    if (future != null) {
                        future.addListener(cancelFlagSetter, directExecutor);
                    }
                    executor.execute(new CompleterTask(cancelled, completer, supplier, 0));
                    // Returns the tag as the attach result.
                    return tag;
                }
            default:
                {
                    CallbackContext callbackContext = (CallbackContext) capturedA;
                    StartMode startMode = (StartMode) capturedB;
                    CoroutineBody coroutineBody = (CoroutineBody) capturedC;
                    JobHandle job = (JobHandle) callbackContext.getElement(InstantFactory.JOB_KEY);
                    // Runs with the context's job when the future finishes, so work in the
                    // launched coroutine can react to the completer's outcome.
                    FrameRunnable frameRunnable = new FrameRunnable(job, 13);
                    CompletionFuture future = completer.future;
                    if (future != null) {
                        future.addListener(frameRunnable, directExecutor);
                    }
                    return CoroutineLaunchers.launch(Helpers.scopeOf(callbackContext), null, startMode, new ChildCoroutine(coroutineBody, completer, null, 5), 1);
                }
        }
    }

    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) this.capturedA;
        EventContext context = (EventContext) this.capturedB;
        EventRecord event = (EventRecord) this.capturedC;
        LocalEventStore store = scheduler.eventStore;
        store.getClass();
        PriorityLevel priority = context.priority;
        if (Log.isLoggable(Exceptions.makeLogTag("SQLiteEventStore"), 3)) {
            new StringBuilder("Storing event with priority=").append(priority);
        }
        ((Long) store.runInTransaction(new DispatchTask2(store, event, context, 14))).getClass();
        // Scheduling happens even when the store was full and returned -1.
        scheduler.workScheduler.schedule(context, 1, false);
        return null;
    }

    @Override
    public void subscribe(EmitterHandle emitter) {
        LocationResolver locationResolver = (LocationResolver) this.capturedA;
        LocationUpdateListener locationUpdateListener = (LocationUpdateListener) this.capturedB;
        String providerName = (String) this.capturedC;
        LocationProvider locationProvider = locationResolver.provider;
        Context context = locationProvider.context;
        MapDataProvider mapDataProvider = locationProvider.dataProvider;
        // checkPermission returning 0 means granted. If location is unavailable or neither fine
        // nor coarse access is granted, it returns without signalling the emitter at all.
        if (JsonMapper2.isLocationAvailable(context) && (AndroidUtils.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                || AndroidUtils.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
            locationUpdateListener.callback = new LocationCallbackBridge(locationResolver, providerName, emitter);
            try {
                // The single update is delivered on the main looper. Any exception from the
                // request is swallowed, and nothing is emitted.
                locationProvider.locationManager.requestSingleUpdate(providerName, locationUpdateListener, Looper.getMainLooper());
                mapDataProvider.getClass();
                return;
            } catch (Exception e) {
                mapDataProvider.getClass();
                return;
            }
        }
    }

    @Override
    public PendingTask then(Object result) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.capturedA;
        String scope = (String) this.capturedB;
        StoredToken previousToken = (StoredToken) this.capturedC;
        String token = (String) result;
        ContextHolder3 store = FirebaseMessaging.d(firebaseMessaging.b);
        TargetState app = firebaseMessaging.a;
        app.ensureActive();
        // The default app uses an empty prefix; any other app uses its persistence key.
        String subtype = "[DEFAULT]".equals(app.name) ? "" : app.persistenceKey();
        String appVersion = firebaseMessaging.i.a();
        // Locking the store serializes concurrent writes to the same preferences.
        synchronized (store) {
            long currentTimeMillis = System.currentTimeMillis();
            String entry;
            try {
                // The entry holds the token, the app version and the current time. If JSON
                // building fails, nothing is stored.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("token", token);
                jsonObject.put("appVersion", appVersion);
                jsonObject.put("timestamp", currentTimeMillis);
                entry = jsonObject.toString();
            } catch (JSONException e) {
                e.toString();
                entry = null;
            }
            if (entry != null) {
                SharedPreferences.Editor editor = ((SharedPreferences) store.preferences).edit();
                // Key layout is prefix|T|scope|*. For example, the default app with scope S gives
                // "|T|S|*". commit() writes synchronously before the lock is released.
                editor.putString(subtype + "|T|" + scope + "|*", entry);
                editor.commit();
            }
        }
        // Announce a changed token, but only for the default app.
        if (previousToken == null || !token.equals((String) previousToken.token)) {
            TargetState defaultApp = firebaseMessaging.a;
            defaultApp.ensureActive();
            if ("[DEFAULT]".equals(defaultApp.name)) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    defaultApp.ensureActive();
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new TokenBroadcaster(firebaseMessaging.b).dispatch(intent);
            }
        }
        // The token is returned as an already-completed task, whether or not it changed.
        return AndroidUtils.completedTask(token);
    }

    @Override
    public void run() {
        switch (this.caseId) {
            case 1:
                refreshBookmarkItems();
                return;
            default:
                {
                    HomeLocationsModel model = (HomeLocationsModel) this.capturedA;
                    Context context = (Context) this.capturedB;
                    List pageIds = (List) this.capturedC;
                    model.getClass();
                    // A null page id list leaves the model untouched.
                    if (pageIds != null) {
                        try {
                            HashMap<String, HomepageLocation> locationsByPageId = HomepageLocation.createMapByPageId(context);
                            HashMap<String, WeatherStation> stations = WeatherStation.createMap(context);
                            LinkedList locations = new LinkedList<>();
                            HashSet itemIds = new HashSet<>();
                            // Keeps the order of the given page ids. Ids with no matching homepage
                            // location are skipped.
                            for (String pageId : (List<String>) pageIds) {
                                HomepageLocation homepageLocation = locationsByPageId.get(pageId);
                                if (homepageLocation == null) {
                                    continue;
                                }
                                // Use the page's own coordinates, otherwise those of its weather station.
                                Location location;
                                if (homepageLocation.getLatitude() != null && homepageLocation.getLongitude() != null) {
                                    location = new Location(homepageLocation);
                                } else {
                                    WeatherStation station = stations.get(homepageLocation.getLocationId());
                                    if (station != null) {
                                        location = new Location(homepageLocation, station);
                                    } else {
                                        location = null;
                                    }
                                }
                                // Pages with neither their own coordinates nor a known weather
                                // station are left out.
                                if (location != null) {
                                    locations.add(location);
                                    itemIds.add(location.getItemId());
                                }
                            }
                            // Both lists are swapped under the model's lock so readers never see
                            // one updated without the other.
                            synchronized (model.lock) {
                                model.locations.clear();
                                model.locationIds.clear();
                                model.locations.addAll(locations);
                                model.locationIds.addAll(itemIds);
                            }
                            locations.clear();
                            itemIds.clear();
                            locationsByPageId.clear();
                            stations.clear();
                        } catch (Exception e) {}
                    }
                    return;
                }
        }
    }
}

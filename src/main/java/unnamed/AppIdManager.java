/*
 * Persists a two-part credential through a RequestBuilder2 store that initStore builds from the
 * SharedPreferences and executor. initStore must run before readCredentials or saveCredentials,
 * because both use the store field and it is unset until then. All three methods lock this
 * instance. Saving enqueues the entry's serialized string; reading peeks the stored string and
 * rebuilds an entry from its two "!"-separated parts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class AppIdManager {

    public static WeakReference instance;

    public final ScheduledThreadPoolExecutor executor;
    public final SharedPreferences prefs;

    public RequestBuilder2 store;

    public AppIdManager(SharedPreferences preferences, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.prefs = preferences;
    }

    public final synchronized QueuedEntry readCredentials() {
        RequestBuilder2 store = this.store;
        // An empty or null peek skips parsing and the method returns null.
        String value = store.peek2();

        Pattern pattern = QueuedEntry.pattern;
        boolean empty = TextUtils.isEmpty(value);
        QueuedEntry creds = null;

        if (!empty) {
            // Stored as two parts joined by "!"
            String[] parts = value.split("!", -1);
            // A limit of -1 keeps trailing empty parts, so "a!" yields ("a", "") and an entry,
            // while "a!b!c" yields three parts and null.
            if (parts.length == 2) {
                creds = new QueuedEntry(parts[0], parts[1]);
            }
        }

        return creds;
    }

    public final synchronized void initStore() {
        RequestBuilder2 created = RequestBuilder2.fromPreferences(this.prefs, this.executor);

        this.store = created;
    }

    public final synchronized void saveCredentials(QueuedEntry credentials) {

        RequestBuilder2 store = this.store;

        store.enqueue(credentials.serialized);
    }
}

/*
 * Runs one of two actions, picked by a kind code, on four values captured at construction. Kind 0
 * reads the input as a key-value store and records a key against a report cache. Repeating the
 * last recorded key can drop a cache entry whose value changed; any other key joins a set, bumps a
 * counter and becomes the new last key. Every other kind sets a shared flag and forwards a request
 * key, bundle and context to a result handler.
 */
package unnamed;

import android.os.Bundle;

import java.util.Collection;
import java.util.HashSet;

public final class ActionFunction implements Transformer3 {
    /**
     * Kind 0 selects the cache/store action; every other value takes the handler action, so the
     * meaning of the other four fields depends on it.
     */
    public final int kind;
    public final Object receiver;
    public final Object keyArg;
    public final Object valueArg;
    public final Object setArg;

    public ActionFunction(Object receiver, final Object keyArg, final Object valueArg, final Object setArg, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.keyArg = keyArg;
        this.valueArg = valueArg;
        this.setArg = setArg;
    }

    @Override
    public final Object transform(Object input) {
        switch (this.kind) {
            case 0:
                final ReportCache cache = (ReportCache) this.receiver;
                final String keyArg = (String) this.keyArg;
                final String valueArg = (String) this.valueArg;
                final WrappedString setArg = (WrappedString) this.setArg;
                Source3 store = (Source3) input;

                final WrappedString lastKey = ReportCache.LAST_KEY;
                final String lastValue = (String) Preconditions2.get(store, lastKey, "");
                // The key equals the last one recorded, so only a change of value for that key
                // needs handling.
                if (lastValue.equals(keyArg)) {
                    final WrappedString currentValue = cache.find(store, keyArg);
                    // A missing entry or an unchanged value leaves the store as it is.
                    if (currentValue != null && !currentValue.value.equals(valueArg)) {
                        // Removing the entry and updating the set both happen while holding the
                        // cache's monitor.
                        synchronized (cache) {
                            cache.remove(store, keyArg);
                            // The stored collection is copied into a fresh HashSet, and put then
                            // replaces the stored set rather than changing it in place.
                            HashSet set = new HashSet((Collection) Preconditions2.get(store, setArg, new HashSet()));
                            set.add(keyArg);
                            store.put(setArg, set);
                        }
                    }
                } else {
                    final WrappedString itemCountKey = ReportCache.COUNT_KEY;
                    // A missing counter counts as 0.
                    long count = (Long) Preconditions2.get(store, itemCountKey, Long.valueOf(0L));
                    // Trims only when the next count would be exactly 30. With a stored count of
                    // 29 the cache trims, and the count it returns, plus one, is stored below.
                    if (count + 1L == 30L) {
                        count = cache.trim(store);
                    }

                    HashSet set = new HashSet((Collection) Preconditions2.get(store, setArg, new HashSet()));
                    set.add(keyArg);
                    store.put(setArg, set);
                    store.put(itemCountKey, count + 1L);
                    // Recording the key last makes a repeat call with the same key take the first
                    // branch.
                    store.put(lastKey, keyArg);
                }

                return null;
            default:
                final SerializableBoolean flag = (SerializableBoolean) this.receiver;
                ResultHandler resultHandler = (ResultHandler) this.keyArg;
                RequestKey requestKey = (RequestKey) this.valueArg;
                Bundle result = (Bundle) this.setArg;
                RequestContext reqCtx = (RequestContext) input;

                // The flag is set before the handler runs, so the handler can already see it as
                // true.
                flag.value = true;
                resultHandler.handle(requestKey, result, reqCtx, RequestType.DEFAULT);
                return Unit.INSTANCE;
        }
    }
}

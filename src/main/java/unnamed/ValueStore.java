/*
 * Multi-purpose holder whose Object-typed fields get different contents depending on the
 * constructor. The no-arg form makes a lock object, two ArrayLists, a main-thread Handler and a
 * ClearTask. The Map form makes LinkedHashMaps and a SaveStateTask. The builder form copies image
 * results from a RequestBuilder2. Each method casts fields to one specific layout, so it works
 * only on an instance built by the matching constructor. Otherwise it throws ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ValueStore {
    public Object values;
    public Object clearAction;
    public Object listeners;
    public Object subscriptions;
    public Object mainHandler;
    public static ValueStore instance;

    public ValueStore(RequestBuilder2 builder) {
        RequestSource source = (RequestSource) builder.source;
        // A null source fails here, before any field is assigned.
        Objects.requireNonNull(source);
        this.values = source;
        this.subscriptions = ImageResult.copy((ImageResult) builder.name);
        ArrayList sourceList = (ArrayList) builder.separator;
        ArrayList copies;
        // A null separator list leaves listeners null rather than empty.
        if (sourceList == null) {
            copies = null;
        } else {
            copies = new ArrayList<>(sourceList.size());
            int size = sourceList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied, so the store does not share entries with the builder's
                // list.
                copies.add(ImageResult.copy((ImageResult) sourceList.get(i)));
            }
        }
        this.listeners = copies;
        this.clearAction = (RequestQueue) builder.queue;
        this.mainHandler = (String) builder.executor;
    }

    /**
     * Expects the no-arg layout, where subscriptions is an ArrayList.
     */
    public void addSubscription(final ImageSourceFetcher sub, final ClassReference owner) {
        ArrayList subList = (ArrayList) this.subscriptions;
        subList.add(new KeyedItem(sub, owner));
    }

    public void addCallback(final Callback callback, final ClassReference owner) {
        ArrayList handlerList = (ArrayList) this.listeners;
        handlerList.add(new CacheLoader(2, callback, owner));
    }

    public void removeListener(final DataSourceConsumer listener) {
        // Locks on the values object, which is the plain lock in the no-arg layout, and not on
        // this.
        synchronized(this.values) {
            ArrayList listenerList = (ArrayList) this.listeners;
            listenerList.remove(listener);
        }
    }

    /**
     * Releases the subscriptions and then all listeners, leaving both fields null. Any later add
     * or remove on this instance hits a null list.
     */
    public synchronized void dispose() {
        Object subs = this.subscriptions;
        ImageResult.release((ImageResult) subs);
        this.subscriptions = null;
        Object listenerList = this.listeners;
        ImageResult.releaseAll((ArrayList) listenerList);
        this.listeners = null;
    }

    /**
     * Expects the Map layout. It stores the value first and then notifies any state registered
     * under the same key, listener map before subscription map. mainHandler's map is not consulted
     * here.
     */
    public void putValue(final String key, final Object value) {
        final Map valueMap = (LinkedHashMap)this.values;
        valueMap.put(key, value);
        Map listenerMap = (LinkedHashMap)this.listeners;
        ViewModelState listenerState = (ViewModelState)listenerMap.get(key);
        if (listenerState != null) {
            listenerState.update(value);
        }

        Map subscriptions = (LinkedHashMap)this.subscriptions;
        ViewModelState subscriptionState = (ViewModelState)subscriptions.get(key);
        if (subscriptionState != null) {
            subscriptionState.update(value);
        }
    }

    public ValueStore() {
        this.values = new Object();
        // The ClearTask and SaveStateTask both receive this, so they act on this store.
        this.clearAction = new ClearTask(this, 8);
        this.listeners = new ArrayList();
        this.subscriptions = new ArrayList();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public ValueStore(Map map) {
        this.values = new LinkedHashMap<>(map);
        this.mainHandler = new LinkedHashMap<>();
        this.listeners = new LinkedHashMap<>();
        this.subscriptions = new LinkedHashMap<>();
        this.clearAction = new SaveStateTask(this, 5);
    }

    // Leaves every field unset.
    public ValueStore(int i) {
    }

}

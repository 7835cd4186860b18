/*
 * View model holding three concurrent key sets, two empty boolean stores, and one store whose
 * value starts as an empty ConcurrentHashMap that maps string keys to integers.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class ConcurrentStoreHolder extends BaseViewModel {
	public final Set pendingKeys = Collections.newSetFromMap(new ConcurrentHashMap());
	public final Set doneKeys = Collections.newSetFromMap(new ConcurrentHashMap());
	public final Set retainedKeys = Collections.newSetFromMap(new ConcurrentHashMap());
	public final MutableBooleanLiveData valueStore;
	public final MutableBooleanLiveData firstStore = new MutableBooleanLiveData();
	public final MutableBooleanLiveData secondStore = new MutableBooleanLiveData();

	public ConcurrentStoreHolder() {
		ConcurrentHashMap map = new ConcurrentHashMap();
		valueStore = new MutableBooleanLiveData(map);
	}

	public final void putMapEntry(int value, String key) {
		MutableBooleanLiveData hashMap = valueStore;
		// Locking the store turns the read, the put and the setValue into one step against other
		// putMapEntry calls; when the store's value is null, nothing is written.
		synchronized (hashMap) {
			Map map = (Map) hashMap.getValue();
			if (map != null) {
				map.put(key, value);
				hashMap.setValue(map);
			}
		}
	}
}

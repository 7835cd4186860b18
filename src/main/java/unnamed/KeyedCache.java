/*
 * Sparse map from an int index to a StreamBuffer, created on first request.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class KeyedCache {
	public SparseArray entries;
	public Set keys;
	public int revision;
	
	/**
	 * entries must be non-null; each later call with the same index returns the stored buffer.
	 */
	public final StreamBuffer getOrCreate(int index) {
		StreamBuffer buf = (StreamBuffer) entries.get(index);
		if (buf == null) {
			buf = new StreamBuffer();
			entries.put(index, buf);
		}
		return buf;
	}
}

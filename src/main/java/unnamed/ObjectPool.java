/*
 * A bounded last-in, first-out pool of objects kept in a fixed array, where size counts the filled
 * slots from index 0.
 */
package unnamed;

public class ObjectPool implements Selector {

    public final Object[] pool;
    public int size;

    @Override
    public boolean accepts(Object obj) {
        int i = 0;

        obj.getClass();
        // An identity scan over the filled slots treats an object already in the pool as an error;
        // its cost grows linearly with size.
        int size2 = this.size;
        while (true) {
            if (i >= size2) {
                break;
            } else if (this.pool[i] == obj) {
                ErrorThrowingHelper.throwIllegalStateSimple("Already in the pool!");
                return false;
            } else {
                i++;
            }
        }

        int size3 = this.size;
        // A full pool declines the object and returns false instead of growing.
        if (size3 >= this.pool.length) {
            return false;
        }
        this.pool[size3] = obj;

        this.size = size3 + 1;
        return true;
    }

    public void putUnchecked(PoolEntry entry) {
        // Adds without the duplicate check and silently drops the entry when the pool is full.
        if (this.size < this.pool.length) {
            this.pool[this.size] = entry;
            this.size++;
        }
    }

    @Override
    public Object getValue() {
        int size2 = this.size;

        if (size2 <= 0) {
            return null;
        }
        int size3 = size2 - 1;
        Object[] objArr = this.pool;
        Object obj = objArr[size3];
        obj.getClass();
        // Clears the slot so the pool keeps no reference to an object it has handed out.
        objArr[size3] = null;
        this.size--;
        return obj;
    }

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) {
            Logger4.throwIllegalArgument("The max pool size must be > 0");
            throw null;
        }
        this.pool = new Object[maxSize];
    }

    public ObjectPool() {
        // The default capacity is 256 slots.
        this.pool = new Object[256];
    }
}

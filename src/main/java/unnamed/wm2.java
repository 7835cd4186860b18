/*
 * Exposes a vm2 as a collection view in one of two modes fixed by e: mode 0 treats elements as
 * Map.Entry pairs, matched by key lookup and value comparison, and any other mode treats elements
 * as keys. Both modes read the size from f.m, clear and test emptiness through f, and single
 * removals delete through f.k, so the view and f share state. Adding is refused in both modes, and
 * remove, removeAll and retainAll call f.c() before they remove anything.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class wm2 extends k3 {
    /**
     * Mode flag: 0 for entries, any other value for keys; iterator maps every nonzero value to sm2
     * mode 1.
     */
    public final int e;
    public final vm2 f;

    public wm2(vm2 f, int e) {
        super(0);
        this.e = e;
        this.f = f;
    }

    @Override
    public final int b() {
        switch (e) {
        case 0:
            return f.m;

        default:
            return f.m;
        }
    }

    @Override
    public final void clear() {
        switch (e) {
        case 0:
            f.clear();
            break;

        default:
            f.clear();
            break;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (e) {
        case 0:
            return f.isEmpty();

        default:
            return f.isEmpty();
        }
    }

    /**
     * In entry mode the cast runs first, so a non-entry throws ClassCastException and null throws
     * NullPointerException instead of UnsupportedOperationException.
     */
    @Override
    public final boolean add(Object o) {
        switch (this.e) {
        case 0:
            ((Map.Entry) o).getClass();
            throw new UnsupportedOperationException();
        default:
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        int n = this.e;
        // A null collection throws NullPointerException before the unsupported check.
        collection.getClass();
        switch (n) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (e) {
        case 0:
            collection.getClass();
            // Entry mode hands the whole collection to f.e; key mode falls back to the inherited
            // containsAll.
            return f.e(collection);

        default:
            return super.containsAll(collection);
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (e) {
        case 0:
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
            f.getClass();
            // f.g gives the key's index, negative when the key is absent; the entry matches only
            // if the value at that index in f.f also passes p22.a.
            int n = f.g(entry.getKey());
            if (n >= 0) {
                Object[] values = f.f;
                values.getClass();
                return p22.a(values[n], entry.getValue());
            }
            return false;
        default:
            return this.f.containsKey(o);
        }
    }

    @Override
    public final boolean remove(Object o) {
        switch (e) {
        case 0:
            if (o instanceof Map.Entry) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) o;
                this.f.getClass();
                this.f.c();
                int n = this.f.g(entry.getKey());
                if (n >= 0) {
                    Object[] values = this.f.f;
                    values.getClass();
                    // Entry mode removes only when key and value both match; key mode removes the
                    // key whatever value it holds.
                    if (p22.a(values[n], entry.getValue())) {
                        this.f.k(n);
                        return true;
                    }
                }
            }
            return false;
        default:
            this.f.c();
            int index = f.g(o);
            if (index < 0) {
                return false;
            }
            this.f.k(index);
            return true;
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        switch (e) {
        case 0:
            this.f.c();
            // The inherited bulk removal runs only after f.c(), the same order as the single
            // remove.
            return super.removeAll(collection);
        default:
            this.f.c();
            return super.removeAll(collection);
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        switch (e) {
        case 0:
            this.f.c();
            return super.retainAll(collection);
            default:
            this.f.c();
            return super.retainAll(collection);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (e) {
        case 0:
            f.getClass();
            // Passes 0 in entry mode and 1 otherwise, tying the iterator's mode to e.
            return new sm2(this.f, 0);

        default:
            f.getClass();
            return new sm2(this.f, 1);
        }
    }
}

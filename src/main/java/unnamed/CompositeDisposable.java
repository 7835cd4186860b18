/*
 * Groups Disposables so they can be disposed together, storing them in a lazily created
 * open-addressing hash set guarded by synchronizing on this. The volatile disposed flag is checked
 * before the lock and again inside it, so once disposed, calls return without locking. Disposal is
 * permanent: afterwards any Disposable passed to add is disposed at once instead of stored. clear
 * disposes the current members but leaves the container usable.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables and offers
 * O(1) add and removal complexity.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first add; dispose and clear reset it to null.
     */
    public OpenHashSet set;

    public volatile boolean disposed;

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;

            set = this.set;
            // The set is detached under the lock and its members are disposed after the lock is
            // released, so member dispose calls never run while this lock is held.
            this.set = null;
        }

        dispose(set);
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

    @Override
    public final boolean add(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet set = this.set;
                    if (set == null) {
                        set = new OpenHashSet();
                        // capacity 16 with a load factor of 0.75
                        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
                        set.mask = capacity - 1;
                        set.maxSize = (int) (0.75F * capacity);
                        set.keys = new Object[capacity];
                        this.set = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed rather
        // than dropped silently, and false is returned.
        d.dispose();
        return false;
    }

    @Override
    public final boolean remove(Disposable d) {
        // Only a Disposable that was found and removed gets disposed; one that is not present is
        // left untouched.
        if (!delete(d)) {
            return false;
        }
        d.dispose();
        return true;
    }

    @Override
    public final boolean delete(Disposable d) {
        Objects.requireNonNull(d, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (!disposed) {
                OpenHashSet set = this.set;
                if (set != null) {
                    Object[] keys = set.keys;
                    int mask = set.mask;
                    // Multiplies the hash code by a fixed odd constant and folds the high 16 bits
                    // into the low ones, then masks to a slot; with mask 15 the lowest four bits
                    // pick the slot.
                    int hash = d.hashCode() * -1640531527;
                    int pos = (hash ^ hash >>> 16) & mask;
                    Object current = keys[pos];
                    if (current != null) {
                        if (!current.equals(d)) {
                            // linear probing until the entry or an empty slot is found
                            Object next;
                            do {
                                pos = pos + 1 & mask;
                                next = keys[pos];
                                // An empty slot ends the probe chain, so the Disposable is not in
                                // the set.
                                if (next == null) {
                                    return false;
                                }
                            } while (!next.equals(d));
                            set.removeEntry(pos, mask, keys);
                        } else {
                            set.removeEntry(pos, mask, keys);
                        }
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Dispose the contents of the OpenHashSet by suppressing non-fatal
     * Throwables.
     *
     * @param set the OpenHashSet to dispose elements of
     */
    public static void dispose(OpenHashSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys;
        // Walks the raw slot array; empty slots are null and fail the instanceof test.
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Fatal errors propagate immediately and the remaining members are not
                    // disposed; other errors are collected so every remaining member still gets
                    // its dispose call.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // A single error is rethrown on its own; two or more are wrapped together in a
            // CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    /**
     * Unlike dispose, this leaves disposed false, so later add calls still store their
     * Disposables.
     */
    public final void clear() {
        if (disposed) {
            return;
        }
        OpenHashSet set;
        synchronized (this) {
            if (disposed) {
                return;
            }

            set = this.set;
            this.set = null;
        }

        dispose(set);
    }
}

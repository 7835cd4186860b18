/*
 * Holds an Item together with ranking data and orders instances by that data. compareTo delegates
 * to compareWith, which compares starred status first, then priority, then extras (present beats
 * absent, more entries beat fewer), then active status, and finally the order field. A positive
 * result means this instance sorts after the other, so an ascending sort puts starred,
 * higher-priority entries last.
 */
package unnamed;

import android.os.Bundle;

public final class PrioritizedItem implements Comparable {

    public final Item item;
    public final Bundle extras;
    public final boolean starred;
    public final int priority;
    public final boolean active;
    public final int order;

    public PrioritizedItem(Item item, Bundle bundle, boolean starred, int priority, boolean active, int order) {
        this.item = item;
        this.extras = bundle;
        this.starred = starred;
        this.priority = priority;
        this.active = active;
        this.order = order;
    }

    /**
     * Example: two unstarred items with priorities 3 and 1 give diff 2, so the result is 1 and the
     * first item sorts after the second.
     */
    public final int compareWith(PrioritizedItem p) {
        // A null argument fails here with NullPointerException.
        p.getClass();
        boolean otherActive = p.active;
        boolean otherStarred = p.starred;
        Bundle otherExtras = p.extras;
        if (this.starred && !otherStarred) {
            return 1;
        } else if (!this.starred && otherStarred) {
            return -1;
        } else {
            int diff = this.priority - p.priority;
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            } else {
                if (this.extras != null && otherExtras == null) {
                    return 1;
                }

                if (this.extras == null && otherExtras != null) {
                    return -1;
                }

                // At this point both extras are non-null, because the two one-sided cases have
                // already returned.
                if (this.extras != null) {
                    diff = this.extras.size();
                    otherExtras.getClass();
                    diff -= otherExtras.size();
                    if (diff > 0) {
                        return 1;
                    }

                    if (diff < 0) {
                        return -1;
                    }
                }

                if (this.active && !otherActive) {
                    return 1;
                } else {
                    // The last tie-break returns this.order - p.order, so orders 5 and 2 give 3;
                    // only the sign matters for sorting.
                    return !this.active && otherActive ? -1 : this.order - p.order;
                }
            }
        }
    }

    @Override
    public final int compareTo(Object item0) {
        // Because of the cast, comparing with anything other than a PrioritizedItem throws
        // ClassCastException.
        return this.compareWith((PrioritizedItem) item0);
    }

}

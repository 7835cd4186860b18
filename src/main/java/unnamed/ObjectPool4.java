/*
 * Keeps an array of slot objects under the pool's monitor and hands one out per acquire.
 * acquireSlot creates the array lazily and doubles it when inUseCount reaches its length. It then
 * scans from nextIndex as a ring, creating empty slots, until a slot's matches accepts this pool.
 * releaseSlot lowers the count, takes the continuations the released slot builds, and resumes each
 * non-null one with Unit.
 */
package unnamed;

import java.util.Arrays;

public abstract class ObjectPool4
{
    public int nextIndex;
    public int inUseCount;
    public FilterProvider[] slots;

    public abstract FilterProvider[] createSlotArray();

    public abstract FilterProvider createItem();

    public final FilterProvider acquireSlot()
    {
        FilterProvider item;
        synchronized (this)
        {
            FilterProvider[] items = this.slots;
            if (items == null)
            {
                this.slots = items = this.createSlotArray();
            }
            else if (this.inUseCount >= items.length)
            {
                // The copy keeps existing slots and leaves the new half null for the scan to fill:
                // 4 slots all in use become 8.
                this.slots = items = Arrays.copyOf(items, items.length * 2);
            }

            int index = this.nextIndex;
            do
            {
                item = items[index];
                if (item == null)
                {
                    items[index] = item = this.createItem();
                }
                if (++index >= items.length)
                {
                    index = 0;
                }
            }
            while (!item.matches(this));
            // The scan resumes after the slot just taken on the next acquire.
            this.nextIndex = index;
            ++this.inUseCount;
        }

        return item;
    }

    public final void releaseSlot(FilterProvider selection)
    {
        Continuation[] temp;
        synchronized (this)
        {
            final int count = --this.inUseCount;
            if (count == 0)
            {
                // Once nothing is in use, the next scan starts again from index 0.
                this.nextIndex = 0;
            }
            temp = selection.buildItems(this);
        }

        // Resumed outside the synchronized block, so continuation code never runs while holding
        // the pool's monitor.
        for (Continuation continuation : temp)
        {
            if (continuation != null)
            {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
    }
}

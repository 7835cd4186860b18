/*
 * Checks that a view and all of its descendants have no pooling-container listeners. Each view's
 * listener list is kept as a view tag. Views without such a tag are given an empty list. The first
 * view whose list holds anything causes an exception.
 */
package unnamed;

import android.view.View;

import androidx.customview.poolingcontainer.R;

import java.util.ArrayList;

public abstract class PoolingContainerUtils
{
    public static final int poolingContainerListenerTag = R.id.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTag = R.id.is_pooling_container_tag;

    public static final void checkNoPoolingListeners(View root)
    {
        // Iterates over the root view and all of its descendants.
        DescendantViewsBlock block = new DescendantViewsBlock(root, null);
        YieldingIterator k = new YieldingIterator();
        // The iterator runs the descendant block as a suspended sequence, so views are produced
        // one at a time as hasNext and next are called.
        k.nextStep = CoroutineHelpers.createUnintercepted(k, k, block);
        while (k.hasNext()) {
            View view = (View) k.next();
            ItemList list = (ItemList) view.getTag(poolingContainerListenerTag);
            // Storing the new list as the tag means later lookups on this view find the same list,
            // not a fresh one.
            if (list == null) {
                list = new ItemList();
                view.setTag(poolingContainerListenerTag, (Object)list);
            }
            ArrayList poolingListeners = list.items;
            int currentLastIndex = ActivityHelper.lastIndex(poolingListeners);
            // The throw happens whenever lastIndex reports 0 or more, which for a list means it
            // has at least one entry.
            if (0 <= currentLastIndex) {
                throw AccessibilityUtils.releaseFailure(currentLastIndex, poolingListeners);
            }
        }
    }
}

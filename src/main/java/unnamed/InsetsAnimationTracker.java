/*
 * Tracks window insets animations whose type mask shares bits with 519, and keeps a per-item count
 * of them in the host's items list. onPrepare raises every item's count, and onStart records which
 * inset sides differ between the lower and upper bounds. onProgress maps each running animation's
 * fraction onto the sides it moves, and onEnd drops the recorded sides and lowers the counts
 * again. The sides map, keyed by animation holder, is shared across these calls, so onStart must
 * run before onProgress for an animation to contribute.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationTracker extends InsetsAnimationCallback {
    public final InsetsHost parent;
    /**
     * Bit 1 stands for left, 2 for top, 4 for right and 8 for bottom, and each bit is set when
     * that side changes between the animation's bounds.
     */
    public final HashMap<TransitionDelegateHolder, Integer> changedFlags;

    public InsetsAnimationTracker(InsetsHost insetsHost) {
        this.parent = insetsHost;
        this.changedFlags = new HashMap<>();
    }

    @Override
    public final void onEnd(TransitionDelegateHolder transitionDelegateHolder) {
        ArrayList<ItemRegistry> arrayList = this.parent.items;
        if ((transitionDelegateHolder.delegate.getTypeMask() & 519) != 0) {
            // Removing the entry stops later onProgress calls from reading this finished
            // animation.
            this.changedFlags.remove(transitionDelegateHolder);
            // reverse-order iteration backed by index
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                ItemRegistry itemRegistry = arrayList.get(i);
                boolean was_position_positive = itemRegistry.position > 0;
                itemRegistry.position -= 1;
                boolean now_position_zero = itemRegistry.position == 0;
                // Only the step from positive to zero counts, so an item whose count was already
                // zero, and now goes negative, is not checked.
                if (was_position_positive && now_position_zero) {
                    ArrayList<?> arrayList2 = itemRegistry.entries;
                    int last = arrayList2.size() - 1;
                    if (last >= 0) {
                        throw LanguageKeyBuilder.createError(last, arrayList2);
                    }
                }
            }
        }
    }

    @Override
    public final void onPrepare(TransitionDelegateHolder transitionDelegateHolder) {
        ArrayList<ItemRegistry> arrayList = this.parent.items;
        if ((transitionDelegateHolder.delegate.getTypeMask() & 519) != 0) {
            // reverse-order iteration backed by index
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                arrayList.get(i).position += 1;
            }
        }
    }

    @Override
    public final WindowInsetsState onProgress(WindowInsetsState windowInsets, List<TransitionDelegateHolder> list) {
        ArrayList<ItemRegistry> arrayList = this.parent.items;
        // Sides that no tracked animation moves keep the value 1.
        RectF rectF = new RectF(1, 1, 1, 1);
        // reverse-order iteration backed by index
        for (int index = list.size() - 1; index >= 0; index--) {
            TransitionDelegateHolder entry = list.get(index);
            Integer entry2 = this.changedFlags.get(entry);
            // Animations that have no record from onStart are skipped.
            if (entry2 != null) {
                int intValue = entry2;
                float fraction = entry.delegate.getFraction();
                if ((intValue & 1) != 0) {
                    rectF.left = fraction;
                }
                if ((intValue & 2) != 0) {
                    rectF.top = fraction;
                }
                if ((intValue & 4) != 0) {
                    rectF.right = fraction;
                }
                if ((intValue & 8) != 0) {
                    rectF.bottom = fraction;
                }
            }
        }
        Insets2.subtract(windowInsets.delegate.getInsets(519), windowInsets.delegate.getInsets(64));
        // reverse-order iteration backed by index
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            ItemRegistry itemRegistry = arrayList.get(i);
            ArrayList<?> arrayList2 = itemRegistry.entries;
            int last = arrayList2.size() - 1;
            if (last >= 0) {
                throw LanguageKeyBuilder.createError(last, arrayList2);
            }
        }
        return windowInsets;
    }

    @Override
    public final BoundsPair onStart(TransitionDelegateHolder transitionDelegateHolder, BoundsPair bounds) {
        Insets2 insets2;
        int changedFlag = 0;
        // Other animation types leave changedFlags untouched, and the bounds are returned as
        // given.
        if ((transitionDelegateHolder.delegate.getTypeMask() & 519) != 0) {
            Insets2 insets1 = (Insets2) bounds.lower;
            insets2 = (Insets2) bounds.upper;
            if (insets1.left != insets2.left) {
                changedFlag = 1;
            }
            if (insets1.top != insets2.top) {
                changedFlag |= 2;
            }
            if (insets1.right != insets2.right) {
                changedFlag |= 4;
            }
            if (insets1.bottom != insets2.bottom) {
                changedFlag |= 8;
            }
            this.changedFlags.put(transitionDelegateHolder, changedFlag);
        }
        return bounds;
    }
}

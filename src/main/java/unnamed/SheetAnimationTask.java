/*
 * One class in four roles, chosen by kind. Kind 0 schedules bottom-sheet frames, kind 1 schedules
 * side-sheet frames, kind 2 is a builder from obtain(), and kind 3 is what build() produces. The
 * fields owner, runnable, scheduled and pendingState are reused with a different meaning in each
 * role. For the sheet kinds, schedule records the target state and posts the runnable on the
 * behavior's view only while scheduled is false. The builder's build checks runnable and passes
 * owner, cast to Feature[], plus its flags into a kind 3 instance.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.Feature;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetAnimationTask {
    public Object owner;
    public Object runnable;
    public boolean scheduled;
    public int pendingState;
    public final int kind;

    // task built from a parent builder and its features
    public SheetAnimationTask(SheetAnimationTask parent, Feature[] features, boolean b, int i) {
        kind = 3;
        this.owner = parent;
        this.runnable = features;
        // True only when features is non-null and b is true.
        scheduled = (features == null || !b) ? false : true;
        pendingState = i;
    }

    // SideSheet versions
    public SheetAnimationTask(SideSheetBehavior behavior) {
        kind = 1;
        owner = behavior;
        runnable = new FrameRunnable(this, 20);
    }

    public SheetAnimationTask() { kind = 2; }

    // BottomSheet versions
    public SheetAnimationTask(BottomSheetBehavior behavior) {
        kind = 0;
        owner = behavior;
        runnable = new BottomSheetRunnable(this, 4);
    }


    public static SheetAnimationTask obtain() {
        SheetAnimationTask ret = new SheetAnimationTask();

        // Builder defaults: scheduled starts true and pendingState starts at 0.
        ret.scheduled = true;
        ret.pendingState = 0;

        return ret;
    }

    public SheetAnimationTask build() {
        // runnable must be set, or the precondition fails. owner must hold a Feature[], or the
        // cast throws ClassCastException.
        Preconditions2.checkArgument("execute parameter required", ((ResultTransformer)
                runnable != null));
        return new SheetAnimationTask(this, (Feature[]) owner, scheduled, pendingState);
    }

    public void schedule(int i) {
        SheetAnimationTask task = this;
        // Kind 0 uses the bottom-sheet path. Every other kind is treated as a side sheet, so owner
        // must be a SideSheetBehavior.
        switch (task.kind) {
            case 0 -> {
                BottomSheetBehavior behavior1 =
                        (BottomSheetBehavior) task.owner;

                // 檢查 behavior 的 View 是否仍存在
                if (behavior1.viewRef != null && behavior1.viewRef.get() != null) {

                    // Updated even when a post is already pending. schedule(3) then schedule(4)
                    // before the frame runs gives one post with pendingState 4. If there is no
                    // live view, nothing is recorded.
                    task.pendingState = i;

                    // 檢查 task 是否已被計劃
                    if (!task.scheduled) {
                        ((View) behavior1.viewRef.get())
                                .postOnAnimation((BottomSheetRunnable) task.runnable);

                        // 設置爲 計劃
                        task.scheduled = true;
                    }
                }
            }
            default -> {
                SideSheetBehavior behavior =
                        (SideSheetBehavior) task.owner;

                // 檢查 behavior 的 View 是否仍存在
                if (behavior.viewRef != null && behavior.viewRef.get() != null) {

                    // Same rule as the bottom-sheet path: the latest state wins, and a single post
                    // serves repeated calls.
                    task.pendingState = i;

                    // 檢查 task 是否已被計劃
                    if (!task.scheduled) {
                        ((View) behavior.viewRef.get())
                                .postOnAnimation((FrameRunnable) task.runnable);

                        // 設置爲 計劃
                        task.scheduled = true;
                    }
                }
            }
        }
    }
}

/*
 * Runnable that acts on one EffectOperation of an EffectsController according to mode. Mode 0
 * applies the operation. Mode 1 applies its final state to the operation's fragment view, but only
 * while the operation is still pending. Any other mode removes it from both the pending and the
 * running lists.
 */
package unnamed;

import android.view.View;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final EffectsController owner;
    public final EffectOperation item;

    public TaskRunnable(EffectsController owner, EffectOperation item, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        EffectOperation currentItem = this.item;
        EffectsController currentOwner = this.owner;

        switch (currentMode) {
            case 0:
                currentOwner.applyOperation(currentItem);
                break;
            case 1:
                // The pending check skips the update once the operation has been removed, for
                // example by a mode-2 runnable that ran first.
                if (currentOwner.pendingOperations.contains(currentItem)) {
                    View view = currentItem.fragment.N;
                    // Calling getClass() makes a null fragment view throw before applyState runs.
                    view.getClass();
                    CoreHelpers.applyState(currentItem.finalState, view, currentOwner.container);
                }
                break;
            default:
                currentOwner.pendingOperations.remove(currentItem);
                currentOwner.runningOperations.remove(currentItem);
                break;
        }
    }
}

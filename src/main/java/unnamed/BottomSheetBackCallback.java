/*
 * Back-press handler for a homepage bottom sheet. It starts disabled. When invoked, it collapses
 * the sheet if it is not already collapsed and tells the fragment the state changed. Either way it
 * then disables the fragment's back callback.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetBackCallback extends OnBackPressedCallback {
    
    public final HomepageBottomSheetFragment fragment;
    public final BottomSheetBehavior behaviour;

    public BottomSheetBackCallback(HomepageBottomSheetFragment fragment, BottomSheetBehavior behaviour) {
        // Passing false means no back presses reach this callback until something enables it.
        super(false);
        this.fragment = fragment;
        this.behaviour = behaviour;
    }

    @Override
    public void handleOnBackPressed() {
        // Any exception from the behaviour or the fragment is swallowed, so a back press never
        // crashes here.
        try {
            if (behaviour.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
                behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fragment.updateSheetState(true);
            }

            fragment.backPressedCallback.setEnabled(false);
        } catch (Exception ignored) {

        }
    }
}

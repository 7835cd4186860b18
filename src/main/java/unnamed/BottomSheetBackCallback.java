package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.homepage3.bottomsheet.view.CustomDraggableBottomSheetBehaviour;

/**
 * Back presses collapse the homepage sheet before going to other handlers.
 */
public final class BottomSheetBackCallback extends OnBackPressedCallback {
    
    public final HomepageBottomSheetFragment fragment;
    public final CustomDraggableBottomSheetBehaviour behaviour;

    public BottomSheetBackCallback(HomepageBottomSheetFragment fragment, CustomDraggableBottomSheetBehaviour behaviour) {
        // Starts disabled, so back presses pass through until something enables it.
        super(false);
        this.fragment = fragment;
        this.behaviour = behaviour;
    }

    @Override
    public void handleOnBackPressed() {
        try {
            if (behaviour.state != BottomSheetBehavior.STATE_COLLAPSED) {
                behaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
                fragment.updateSheetState(true);
            }

            // Disables itself after one press even if the sheet was already collapsed, so the next
            // press reaches the next handler.
            fragment.backPressedCallback.setEnabled(false);
        } catch (Exception ignored) {

        }
    }
}

package observer;

import androidx.lifecycle.Observer;

import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;

/**
 * Source observer of the bottom sheet's scroll view (kind 0): the scroll view is ready once a tab is chosen and
 * both panes report ready.
 */
public final class NDayReadyObserver implements Observer<Boolean> {
    public final BottomSheetViewModel viewModel;
    public final int kind;

    public NDayReadyObserver(BottomSheetViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        viewModel.onScrollViewReady.setValue(viewModel.isScrollViewReady());
    }
}

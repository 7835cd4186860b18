package f7;

import androidx.lifecycle.Observer;

import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;

/**
 * Observer of the bottom sheet's scroll view readiness (kind 1): once both sections are drawn, the view scrolls to
 * the selected section.
 */
public final class ScrollViewReadyObserver implements Observer<Boolean> {
    public final ScrollFragment fragment;
    public final BottomSheetViewModel viewModel;
    public final int kind;

    public ScrollViewReadyObserver(ScrollFragment fragment, BottomSheetViewModel viewModel, int kind) {
        this.fragment = fragment;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean ready) {
        if (ready != null && ready) {
            fragment.binding.scrollView.post(() -> fragment.scrollToSection(viewModel.tabPosLiveData.getValue()));
        }
    }
}

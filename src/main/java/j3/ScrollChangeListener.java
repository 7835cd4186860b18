package j3;

import androidx.core.widget.NestedScrollView;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;
import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;
import hko.homepage_v3.bottomsheet.viewmodel.BottomSheetViewModel;

/**
 * Scrolling of the bottom sheet's scroll view: once the view is ready, the section at the top becomes the
 * selected section (0 local weather forecast, 1 nine-day forecast, 2 extended outlook).
 */
public final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    public final ScrollFragment fragment;
    public final BottomSheetViewModel viewModel;

    public ScrollChangeListener(ScrollFragment fragment, BottomSheetViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!viewModel.isScrollViewReady()) return;
        int position;
        if (scrollY >= fragment.binding.extendedOutlookLayout.getTop()) {
            position = ContainerFragment.TAB_POS_EO;
        } else if (scrollY >= fragment.binding.ndayLayout.getTop()) {
            position = ContainerFragment.TAB_POS_NDAY;
        } else {
            position = ContainerFragment.TAB_POS_LF;
        }
        Integer current = viewModel.tabPosLiveData.getValue();
        if (current == null || current != position) {
            viewModel.tabPosLiveData.setValue(position);
        }
    }
}

package i7;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of the bottom sheet's switch button (kind 1): switches between the tabbed and the scrolling layout
 * and keeps the choice.
 */
public final class BottomSheetTypeClickConsumer implements Consumer<Boolean> {
    public final ContainerFragment fragment;
    public final int kind;

    public BottomSheetTypeClickConsumer(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Boolean value) {
        int type = fragment.homepageViewModel.getBottomSheetType() == ContainerFragment.TYPE_VERTICAL ? ContainerFragment.TYPE_HORIZONTAL : ContainerFragment.TYPE_VERTICAL;
        fragment.applyBottomSheetType(type, true);
    }
}

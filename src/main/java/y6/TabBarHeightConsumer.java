package y6;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of the height of the bottom sheet's tab bar (kind 2): the collapsed sheet shows just the tab bar, so
 * it becomes the sheet's peek height.
 */
public final class TabBarHeightConsumer implements Consumer<Integer> {
    public final ContainerFragment fragment;
    public final int kind;

    public TabBarHeightConsumer(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Integer value) {
        fragment.homepageViewModel.bottomSheetHeightSource.setValue(value);
    }
}

package i7;

import hko.homepage_v3.bottomsheet.fragment.ContainerFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of the selected tab of the bottom sheet (kind 1): remembers it for the next start.
 */
public final class TabSaveConsumer implements Consumer<Integer> {
    public final ContainerFragment fragment;
    public final int kind;

    public TabSaveConsumer(ContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Integer value) {
        fragment.prefControl.setHomepagePageZeroLastTab(value);
    }
}

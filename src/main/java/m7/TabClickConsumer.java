package m7;

import hko.homepage_v3.bottomsheet.fragment.ScrollFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumer of a click on a bottom sheet tab (kind 0): scrolls to that section.
 */
public final class TabClickConsumer implements Consumer<Integer> {
    public final ScrollFragment fragment;
    public final int kind;

    public TabClickConsumer(ScrollFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void accept(Integer value) {
        fragment.scrollToSection(value);
    }
}

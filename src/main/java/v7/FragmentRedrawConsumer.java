package v7;

import hko.lightning.LightningPositionMapFragment;

import io.reactivex.functions.Consumer;

/**
 * Redraws the lightning map each time a redraw request is pushed to the fragment's replay
 * subject; the value itself is not read.
 */
public final class FragmentRedrawConsumer implements Consumer<Integer> {
    public final LightningPositionMapFragment fragment;

    public FragmentRedrawConsumer(LightningPositionMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Integer value) {
        fragment.redraw(fragment.getActivity());
    }
}

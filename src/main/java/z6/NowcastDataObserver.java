package z6;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.homepage_v3.common.fragment.NowcastCardFragment;
import hko.nowcast.util.NowcastUIBuilder;
import hko.nowcast.vo.NowcastData;

/**
 * Observer of the nowcast of the card's location (kind 3): the card shows only when rain or lightning is
 * forecast (as HomepageUIBuilder2.setupNowcast decides), with the nowcast icons filled in.
 */
public final class NowcastDataObserver implements Observer<NowcastData> {
    public final NowcastCardFragment fragment;
    public final int kind;

    public NowcastDataObserver(NowcastCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(NowcastData value) {
        if (value == null || !(value.isRaining() || value.isLightning())) {
            fragment.binding.getRoot().setVisibility(View.GONE);
            return;
        }
        NowcastUIBuilder.buildNowcastHomepageUI(fragment.prefControl, fragment.localResReader, fragment.binding.nowcastImage, value);
        fragment.binding.getRoot().setVisibility(View.VISIBLE);
    }
}

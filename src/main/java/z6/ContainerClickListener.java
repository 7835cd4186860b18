package z6;

import android.view.View;
import android.view.View.OnClickListener;

import common.location.vo.MyLocation;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.homepage.listener.OnNowcastCardClickListener;
import hko.homepage_v3.common.fragment.NowcastCardFragment;

/**
 * Click on the nowcast card (kind 2): opens the rainfall nowcast of the card's location, as the traditional
 * homepage's nowcast card does.
 */
public final class ContainerClickListener implements OnClickListener {
    public final NowcastCardFragment fragment;
    public final int kind;

    public ContainerClickListener(NowcastCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MyLocation location = fragment.locBasedViewModel.locationSource.getValue();
        if (location != null && fragment.getActivity() instanceof CalleVoFragmentActivity) {
            new OnNowcastCardClickListener((CalleVoFragmentActivity) fragment.getActivity(), location).onClick(view);
        }
    }
}

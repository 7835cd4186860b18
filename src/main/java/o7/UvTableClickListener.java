package o7;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.uv.UVForecastActivity;

/**
 * Click on the UV index of the card (kind 0): opens the UV index forecast.
 */
public final class UvTableClickListener implements OnClickListener {
    public final WxDetailCardFragment fragment;
    public final int kind;

    public UvTableClickListener(WxDetailCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivity(new Intent(fragment.context, UVForecastActivity.class));
    }
}

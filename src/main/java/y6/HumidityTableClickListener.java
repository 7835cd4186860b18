package y6;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import hko.homepage_v3.common.fragment.WxDetailCardFragment;
import hko.regionalweather.RegionalWeatherAgreementActivity;

/**
 * Click on the relative humidity of the card (kind 1): opens the regional weather map of the relative humidity.
 */
public final class HumidityTableClickListener implements OnClickListener {
    public final WxDetailCardFragment fragment;
    public final int kind;

    public HumidityTableClickListener(WxDetailCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.context, RegionalWeatherAgreementActivity.class);
        intent.putExtra("uri", Uri.parse("locspc://RegionalWeather?data=rh"));
        fragment.startActivity(intent);
    }
}

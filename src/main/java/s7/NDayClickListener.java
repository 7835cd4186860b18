package s7;

import android.view.View;

import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;

/**
 * Click on the n-day automatic forecast card (kind 0): opens its detail screen.
 */
public final class NDayClickListener implements View.OnClickListener {
    public final NDaysAutoForecastCardFragment fragment;
    public final int kind;

    public NDayClickListener(NDaysAutoForecastCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.openArwf();
    }
}

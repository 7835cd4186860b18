package cardlisteners;

import android.view.View;

import hko.homepage_v3.localweather.fragment.ARWFCardFragment;

/**
 * Click on the automatic regional weather forecast card (kind 2): opens its detail screen.
 */
public final class CardClickListener implements View.OnClickListener {
    public final ARWFCardFragment fragment;
    public final int kind;

    public CardClickListener(ARWFCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.openArwfActivity();
    }
}

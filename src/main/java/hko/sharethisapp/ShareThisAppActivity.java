package hko.sharethisapp;

import android.os.Bundle;

import hko.CalleVo_v1_0.R;

import screen.ScreenActivity;

/**
 * The layout set here is named for marine forecast abbreviations, not for sharing.
 */
public final class ShareThisAppActivity extends ScreenActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marine_forecast_abbreviation);
    }

    @Override
    public final void onPrepareUi() {

    }

    @Override
    public final void onReleaseResources() {

    }

}

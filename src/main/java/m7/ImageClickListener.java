package m7;

import android.view.View;

import androidx.fragment.app.Fragment;

import hko.homepage_v3.location.fragment.NDaysAutoForecastCardFragment;
import hko.homepage_v3.location.fragment.NDaysAutoForecastImageFragment;

/**
 * Tap on a day's forecast image (kind 1): opens the ARWF details of the card holding the pager.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final NDaysAutoForecastImageFragment fragment;
    public final int kind;

    public ImageClickListener(NDaysAutoForecastImageFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof NDaysAutoForecastCardFragment) {
            ((NDaysAutoForecastCardFragment) parent).openArwf();
        }
    }
}

package callbacks;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.RadarFragment;

/**
 * Observer of the language (kind 2): describes the radar image in the new language.
 */
public final class LangObserver implements Observer<String> {
    public final RadarFragment fragment;
    public final int kind;

    public LangObserver(RadarFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        fragment.radarBinding.radarImage.setContentDescription(fragment.localResReader.getResString("mainApp_mainMenu_radar_image_") + " " + fragment.radarType);
    }
}

package cardobservers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

/**
 * Observer of the CWOS red dot (kind 1): shows or hides the red dot (R.id.red_dot) on the CWOS shortcut.
 */
public final class CwosRedDotObserver implements Observer<Boolean> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public CwosRedDotObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean value) {
        View redDot = fragment.binding.getRoot().findViewById(R.id.red_dot);
        if (redDot != null) {
            redDot.setVisibility(value != null && value ? View.VISIBLE : View.GONE);
        }
    }
}

package sheetobservers;

import android.view.View;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

/**
 * Observer of the bottom sheet height (kind 1): pads the bottom of the page by the peek height so the sheet
 * covers none of it.
 */
public final class BottomSheetHeightObserver implements Observer<Integer> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public BottomSheetHeightObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        if (value == null) return;
        View wrapper = fragment.binding.wrapper;
        wrapper.setPadding(wrapper.getPaddingLeft(), wrapper.getPaddingTop(), wrapper.getPaddingRight(), value);
    }
}

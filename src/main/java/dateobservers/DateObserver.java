package dateobservers;

import androidx.lifecycle.Observer;

import hko.homepage_v3.localweather.fragment.LocalWeatherFragment;

import java.util.Date;

/**
 * Observer of the page date (kind 2): sets the Observatory time of the date and time views, and the date's format.
 */
public final class DateObserver implements Observer<Date> {
    public final LocalWeatherFragment fragment;
    public final int kind;

    public DateObserver(LocalWeatherFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Date value) {
        if (value == null) return;
        // DateTimeView2 shows the device time less its diff, i.e. the Observatory's time.
        long diff = System.currentTimeMillis() - value.getTime();
        // The date view shows the date in the app's language; the time view keeps its "HH:mm".
        fragment.binding.date.setDateFormat("en".equals(fragment.prefControl.getLanguage()) ? "dd [M] yyyy ([EEE])" : "yyyy年 MM月 dd日 ([EEE])");
        fragment.binding.date.setDateTimeDiff(diff);
        fragment.binding.time.setDateTimeDiff(diff);
        fragment.binding.date.updateText();
        fragment.binding.time.updateText();
    }
}

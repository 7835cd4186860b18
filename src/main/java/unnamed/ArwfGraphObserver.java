/*
 * Builds the ARWF graph URL for the new data's station and loads it into the fragment's web view;
 * null data leaves the page as it is.
 */
package unnamed;

import androidx.lifecycle.Observer;

import hko.homepage_v3.arwf.common.model.ARWFData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Loads ArwfFragment's ARWF graph page for the station of the new ARWF data.
 */
public final class ArwfGraphObserver implements Observer<Object> {
    public final Object target;

    public ArwfGraphObserver(Object target) {
        this.target = target;
    }

    @Override
    public void onChanged(Object obj) {
        ArwfFragment arwfFragment = (ArwfFragment) target;
        ARWFData aRWFData = (ARWFData) obj;
        if (aRWFData != null) {
            try {
                // The timestamp comes from the preferences' calendar and is formatted in Hong Kong
                // time, so 9:05 pm there gives a string ending in "2105".
                Calendar calendar = arwfFragment.preferences.getCalendar();
                Locale locale = Locale.ENGLISH;
                DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm", locale);
                dateFormat.setTimeZone(LocalizedDateFormatter.hongKongZone);
                String iconStyle = "wxicon_pic".equals(arwfFragment.preferences.getWeatherIconPrefix()) ? "traditional" : "outline";
                // The "arwf_graph_link" template takes the station code, the timestamp, the
                // language code and the icon style, in that order.
                String url = String.format(arwfFragment.localizer.config.getValue("arwf_graph_link"), aRWFData.stationCode,
                        dateFormat.format(calendar.getTime()), arwfFragment.preferences.getLanguageCode(), iconStyle);
                arwfFragment.binding.webView.loadUrl(url.trim());
            } catch (Exception e) {
            }
        }
    }
}

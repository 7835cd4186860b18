package sourceobservers;

import android.webkit.WebView;

import androidx.lifecycle.Observer;

import common.LocalResourceReader;
import common.TimeHelper;
import common.preference.PreferenceControl;

import hko.homepage_v3.arwf.common.model.ARWFData;
import hko.homepage_v3.localweather.fragment.ARWFCardFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Observer of the forecast data of the card's location (kind 3): shows the forecast graph of its station.
 */
public final class ArwfDataObserver implements Observer<ARWFData> {
    public final ARWFCardFragment fragment;
    public final int kind;

    public ArwfDataObserver(ARWFCardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ARWFData value) {
        loadGraph(fragment.binding.webView, fragment.prefControl, fragment.localResReader, value);
    }

    /**
     * Loads the forecast graph of the data's station into the web view: the "arwf_graph_link" template takes the
     * station code, the Observatory time (yyyyMMddHHmm, Hong Kong time), the language and the icon style
     * ("traditional" for the "wxicon_pic" icons, else "outline"). Nothing happens without data.
     */
    public static void loadGraph(WebView webView, PreferenceControl prefControl, LocalResourceReader localResReader, ARWFData arwfData) {
        if (arwfData == null) {
            return;
        }
        try {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH);
            dateFormat.setTimeZone(TimeHelper.HK_TIMEZONE);
            String iconStyle = "wxicon_pic".equals(prefControl.getWeatherIconPrefix()) ? ARWFCardFragment.PARAM_TRADITIONAL : ARWFCardFragment.PARAM_OUTLINE;
            String url = String.format(localResReader.getResStrIgnoreLang("arwf_graph_link"), arwfData.getStationCode(),
                    dateFormat.format(prefControl.getHKODate()), prefControl.getLanguage(), iconStyle);
            webView.loadUrl(url.trim());
        } catch (Exception e) {
        }
    }
}

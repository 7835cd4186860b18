/*
 * Shows one card of a GBA location page, where kind picks both the view that is built and the data
 * that is watched. Kind 0 builds a WebView and reloads the area forecast link whenever the
 * selected location changes. Kinds 1 and 2 build a TextView and rebuild its whole text whenever
 * the page weather changes. Location and weather come from the parent fragment's view model, while
 * icon descriptions and warning titles come from the activity's keyed GbaViewModel, which every
 * card shares.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import common.TimeHelper;

import hko.CalleVo_v1_0.CalleVoBaseFragment;
import hko.CalleVo_v1_0.R;
import hko.callevo.gba.weather.model.CodeBasedFieldData;
import hko.callevo.gba.weather.model.GBAPageLocation;
import hko.callevo.gba.weather.model.GBAWeather;
import hko.multidaysforecast.SevenDayListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A card of a GBA location page (GbaLocationWeatherFragment): kind 0 the area forecast page
 * (gba_arwf_link), 1 (SecondaryPanelFragment) the current weather, 2 (TertiaryPanelFragment) the
 * daily forecast, each from the page's GbaLocationViewModel.
 */
public class PrimaryPanelFragment extends CalleVoBaseFragment {
    public final int kind;
    public TextView text;
    public WebView webView;

    /**
     * This constructor always gives kind 0.
     */
    public PrimaryPanelFragment() {
        this(0);
    }

    public PrimaryPanelFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the view for this kind is created, so webView stays null for kinds 1 and 2 and text
        // stays null for kind 0; show relies on that split.
        return kind == 0 ? (webView = new WebView(requireContext())) : (text = new TextView(requireContext()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireParentFragment throws unless the card is nested in a fragment, and that parent
        // scopes the location view model.
        GbaLocationViewModel page = new ViewModelProvider(requireParentFragment()).get(GbaLocationViewModel.class);
        GbaViewModel gba = new ViewModelProvider(requireActivity()).get("gba_view_model_key", GbaViewModel.class);
        (kind == 0 ? page.selectedLocation : page.weather).observe(getViewLifecycleOwner(), value -> show(page, gba));
    }

    public final void show(GbaLocationViewModel page, GbaViewModel gba) {
        GBAPageLocation location = (GBAPageLocation) page.selectedLocation.getValue();
        GBAWeather weather = (GBAWeather) page.weather.getValue();
        String lang = getString(R.string.lang_short);
        List descs = (List) gba.wxIconDescs.getValue();
        StringBuilder sb = new StringBuilder();
        if (kind == 0) {
            if (location != null) {
                // The link template is filled with the place code, the current device time as
                // yyyyMMddHHmm with English digits, and the language code, in that order.
                webView.loadUrl(String.format(getString(R.string.gba_arwf_link), location.getPlaceCode(), new SimpleDateFormat("yyyyMMddHHmm", Locale.ENGLISH).format(new Date()), lang));
            }
            // Returns before setText, because text is null for kind 0.
            return;
        }
        // Unless the location, the weather and its current reading all exist, kind 1 adds nothing
        // and its text is cleared.
        if (kind == 1 && location != null && weather != null && weather.now != null) {
            sb.append(location.getRegionName(lang)).append(' ').append(location.getPlaceName(lang)).append('\n')
                    .append(getString(R.string.earth_weather_temp_layer)).append(' ').append(weather.now.temp).append("°C\n")
                    .append(getString(R.string.earth_weather_relative_humidity_layer)).append(' ').append(weather.now.rh).append("%\n").append(desc(descs, weather.now.wxDesc, lang));
            // The warnings with a title in the language and a known icon, under the provider's title (GD
            // alerts, HKO and SMG warnings) with their count.
            List titles = (List) gba.warningTitles.getValue();
            StringBuilder warnings = new StringBuilder();
            int count = 0;
            if (titles != null && weather.warning != null) {
                for (GBAWeather.Warning item : weather.warning.data) {
                    String title = desc(titles, item.titleId, lang);
                    // A warning counts only when its id is set, the title list has text for it in
                    // this language and it maps to an icon. For example, three warnings with one
                    // lacking an icon give a count of 2.
                    if (StringUtils3.isNotEmpty(item.titleId) && StringUtils3.isNotEmpty(title) && WarningIconMapper.getWarningIconRes(item.titleId) != 0) {
                        warnings.append('\n').append(title);
                        count++;
                    }
                }
            }
            String provider = StringUtils3.trimNullToEmpty(location.getProvider());
            // No warnings, no title; the title stays empty for any other provider.
            if (count > 0) {
                // The count is formatted with the English locale. For example, two GD alerts put
                // the alert title with 2 above the two alert lines.
                sb.append('\n').append(provider.equals("GD") ? String.format(Locale.ENGLISH, getString(R.string.gba_alert_title_format), count)
                        : provider.equals("HKO") || provider.equals("SMG") ? String.format(Locale.ENGLISH, getString(R.string.gba_warning_title_format), count) : "").append(warnings);
            }
        }
        // Each day adds one line holding the formatted date, the minimum to maximum temperature
        // and the day description.
        if (kind == 2 && weather != null && weather.dailyForecast != null && weather.dailyForecast.data != null) {
            for (GBAWeather.DailyWxForecast day : weather.dailyForecast.data) {
                sb.append(SevenDayListAdapter.formatDate(new TimeHelper(requireContext(), prefControl), day.dateTime)).append("  ").append(day.minTemp).append(" - ").append(day.maxTemp).append("°C  ")
                        .append(desc(descs, day.wxDayDescId, lang)).append('\n');
            }
        }
        // For kinds 1 and 2 this always replaces the text, so missing data empties the card.
        text.setText(sb);
    }

    /** The text of the description with this code, or "" when the list lacks it. */
    public static String desc(List descs, String code, String lang) {
        // A null list yields "". Otherwise the first entry whose code matches wins, and a match
        // with no text for the language also gives "".
        if (descs != null) {
            for (Object o : descs) {
                if (StringUtils3.isEqual(((CodeBasedFieldData) o).code, code)) {
                    return StringUtils3.trimNullToEmpty(((CodeBasedFieldData) o).getValue(lang));
                }
            }
        }
        return "";
    }
}

/*
 * Shows the multi-day forecast: a general situation text, an update time and a list filled by
 * SevenDayListAdapter, all parsed from a JSON string kept in preferences. onCreateView and
 * refreshUI each parse that string and pass the result to bindForecast, which finds the views,
 * fills them and sets a new adapter. startDownload hands off to the two-argument overload, which
 * does nothing.
 */
package hko.weatherForecast;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;
import common.TimeHelper;

import hko.CalleVo_v1_0.CalleVoFragment;
import hko.CalleVo_v1_0.R;
import hko.multidaysforecast.MultipleDaysForecastParser;
import hko.multidaysforecast.SevenDayListAdapter;
import hko.vo.NDaysForecast;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class NDaysForecastFragment extends CalleVoFragment
{
    public TextView mainAppSevenDayGenSit;
    public TextView mainAppSevenDayUpdateTime;
    public ListView mainAppSevenDayView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rv = inflater.inflate(R.layout.mainappsevenday, container, false);
        // The general situation shows above the list here, so the forecast/situation switch of the layout has no use.
        rv.findViewById(R.id.mainAppWarningInform_ButtonGroup).setVisibility(View.GONE);
        try
        {
            // A parse failure is logged and the layout is returned unfilled.
            NDaysForecast ndf = MultipleDaysForecastParser.parseMultiDaysForecastJSON(context, prefControl.getNDaysDownloadString());
            bindForecast(rv, ndf);
        }
        catch (Exception e)
        {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return rv;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void refreshUI()
    {
        NDaysForecast multipleDaysForecast;

        // Any failure, such as unparsable text or getView() returning null before the view exists,
        // is dropped silently, so the screen keeps what it showed before.
        try
        {
            multipleDaysForecast = MultipleDaysForecastParser.parseMultiDaysForecastJSON(context, prefControl.getNDaysDownloadString());
            bindForecast(getView(), multipleDaysForecast);
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void startDownload()
    {
        startDownload(localResReader, prefControl);
    }

    /**
     * Returns without change for a null forecast. Views are looked up on each call and stored in
     * the fields, and a new adapter replaces the old one so the list shows the new data.
     */
    public final void bindForecast(View rv, NDaysForecast multipleDaysForecast)
    {
        if(multipleDaysForecast == null){return;}

        TextView generalSituation = mainAppSevenDayGenSit = rv.findViewById(R.id.mainAppSevenDayGenSit);
        // Lets a long general situation text scroll within its own view.
        generalSituation.setMovementMethod(new ScrollingMovementMethod());
        mainAppSevenDayUpdateTime = rv.findViewById(R.id.mainAppSevenDayUpdateTime);

        mainAppSevenDayView = rv.findViewById(R.id.mainAppSevenDayView);
        mainAppSevenDayGenSit.setText(multipleDaysForecast.getGeneralSituation());
        SimpleDateFormat df;

        // Language codes "sc" and "tc" get Chinese patterns and any other value gets the English
        // one; Locale.ENGLISH keeps the number formatting the same whatever the device locale.
        switch (prefControl.getLanguage())
        {
            case "sc":
                df = new SimpleDateFormat("yyyy年MM月dd日HH时mm分更新", Locale.ENGLISH);
                break;

            case "tc":
                df = new SimpleDateFormat("yyyy年MM月dd日HH時mm分更新", Locale.ENGLISH);
                break;

            default:
                df = new SimpleDateFormat("'Updated at' HH:mm 'HKT' dd/MM/yyyy", Locale.ENGLISH);
                break;
        }

        // Times show in Hong Kong time whatever the device zone; an update at 14:30 Hong Kong time
        // prints "Updated at 14:30 HKT" followed by day/month/year in English.
        df.setTimeZone(TimeHelper.HK_TIMEZONE);
        mainAppSevenDayUpdateTime.setText(df.format(multipleDaysForecast.getUpdateDateTime()));
        SevenDayListAdapter sda = new SevenDayListAdapter(context, this, multipleDaysForecast);
        mainAppSevenDayView.setAdapter(sda);
    }

    @Override
    public void startDownload(LocalResourceReader lrr, PreferenceControl pc)
    {
        //do nothing
    }
}

/*
 * Fills the METAR/SPECI screen as an RxJava Action and Consumer pair. run() puts the activity into
 * its loading state. accept() then unwraps the Optional result and adds one text view per report
 * line under the title's parent, in a fixed order: code, observation time, then wind through
 * trend. Finally it calls doPostDownloadProcess.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.vo.AviationMetar;
import hko.vo.Optional;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/**
 * METAR/SPECI screen: run() starts the loading state before the load, accept adds the report
 * (its code, then each "title: value" line) under the title and ends the loading state.
 */
public final class MetarSpeciHandler implements Action, Consumer<Object> {
    public final CalleVo_app_AviationMETARAndSPECI activity;

    public MetarSpeciHandler(CalleVo_app_AviationMETARAndSPECI activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object wrapper) {
        CalleVo_app_AviationMETARAndSPECI activity = this.activity;
        // The casts expect an Optional whose data is an AviationMetar; data is null when nothing
        // was loaded, and then only the post-download step runs.
        AviationMetar data = (AviationMetar) ((Optional) wrapper).data;
        if (data != null) {
            // Lines are appended to the title's parent after any views already there, so each call
            // adds another full set.
            ViewGroup layout = (ViewGroup) activity.findViewById(R.id.metar_speci_title).getParent();
            addLine(layout, data.getCode());
            try {
                // Times are shown in UTC whatever the device zone. A formatting or null error
                // drops only this line, and the remaining lines are still added.
                SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                addLine(layout, data.getObservationTimeTitle() + ": " + utcFormat.format(data.getObservationTime()));
            } catch (Exception e) {
            }
            addLine(layout, data.getWindTitle() + ": " + data.getWind());
            addLine(layout, data.getVisibilityTitle() + ": " + data.getVisibility());
            addLine(layout, data.getWeatherTitle() + ": " + data.getWeather());
            addLine(layout, data.getCloudTitle() + ": " + data.getCloud());
            addLine(layout, data.getTemperatureTitle() + ": " + data.getTemperature());
            addLine(layout, data.getDewPointTitle() + ": " + data.getDewPoint());
            addLine(layout, data.getPressureTitle() + ": " + data.getPressure());
            addLine(layout, data.getTrendTitle() + ": " + data.getTrend());
        }
        // Called even when the response has no data, so the progress state always advances.
        activity.doPostDownloadProcess();
    }

    private void addLine(ViewGroup layout, String text) {
        TextView textView = new AppCompatTextView(activity, null);
        // Each line gets a new text view, and a null text is shown as empty.
        textView.setText(StringUtils3.trimNullToEmpty(text));
        layout.addView(textView);
    }

    @Override
    public void run() {
        activity.doPreDownloadProcess();
    }
}

/*
 * Serves as both the Action and the Consumer of an RxJava pipeline, driving the download steps of
 * the screen object it wraps. run only calls the screen's pre-download step. accept unwraps an
 * Optional and, when its data is an AviationTAF, fills the title, raw code, valid-time and
 * update-time text views, shows the decode button, and appends decoded period rows to the decode
 * layout. The post-download step runs whether or not data was present.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.aviation.MyObersvatory_app_AviationTAF;
import hko.vo.AviationTAF;
import hko.vo.Optional;
import hko.vo.TAFElement;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class AviationTafUpdater implements Action, Consumer<Object> {

    /**
     * Shared by both callbacks: supplies the views, the resource reader, the language preference
     * and the pre- and post-download hooks.
     */
    public final MyObersvatory_app_AviationTAF taf;

    public AviationTafUpdater(final MyObersvatory_app_AviationTAF taf) {
        this.taf = taf;
    }

    @Override
    public void run() {

        // Only delegates; this class keeps no state of its own between run and accept.
        taf.doPreDownloadProcess();

    }

    // Consume Response
    @Override
    public void accept(final Object o) {

        // Any object that is not an Optional fails here with a ClassCastException, before
        // the loaded mark is reached.
        final Optional response = (Optional) o;

        // Data that is not an AviationTAF throws ClassCastException here. Null data skips every
        // view update but still reaches the post-download step.
        final AviationTAF aviationTaf = (AviationTAF) response.data;
        if ( null != aviationTaf ) {
            final TextView tafCodeTitle = (TextView) taf.findViewById(R.id.taf_code_title);
            // Two resource strings are joined by a space only for English, then a colon is added:
            // parts "A" and "B" give "A B:" in English and "AB:" otherwise.
            tafCodeTitle.setText(
                new StringBuilder().append(
                    taf.localResReader.getResString("aviation_the_latest_")
                ).append(
                    "en".equals(taf.preferenceControl.getLanguage()) ? " " : ""
                ).append(
                    taf.localResReader.getResString("aviation_taf_")
                ).append(":").toString()
            );

            final TextView tafCode = (TextView) taf.findViewById(R.id.taf_code);
            tafCode.setText(aviationTaf.code);

            final TextView tafDecodeTitle = (TextView) taf.findViewById(R.id.taf_decode_title);
            tafDecodeTitle.setText(taf.localResReader.getResString("aviation_taf_decode_title_"));

            final TextView decodeValidDate = taf.createTextView(true, R.id.taf_decode_valid_date);
            final String validTimeTemplate = taf.localResReader.getResString("aviation_taf_decode_valid_time_");
            final DateFormat dateFormat;
            if ("en".equals(taf.preferenceControl.getLanguage())) {
                dateFormat = new SimpleDateFormat("HH 'UTC', dd MM yyyy");
            } else {
                dateFormat = new SimpleDateFormat("yyyy\u5e74 MM\u6708 dd\u65e5HH");
            }
            // Both templates label the times UTC.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // String.replace swaps every occurrence of each placeholder. With the English pattern,
            // hour 6 on day 3 of month 4 renders as "06 UTC, 03 04 " followed by the year.
            final String startTime = validTimeTemplate.replace("[start_time]", dateFormat.format(aviationTaf.startTime));
            final String validTime = startTime.replace("[end_time]", dateFormat.format(aviationTaf.endTime));
            decodeValidDate.setText(validTime);

            final TextView updatedAt = (TextView) taf.findViewById(R.id.updated_at);
            // This format uses the device's default time zone.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The issue time comes first, then a space, then the localized suffix.
            updatedAt.setText(
                new StringBuilder().append(simpleDateFormat.format(aviationTaf.issueTime)).append(" ").append(
                    taf.localResReader.getResString("aviation_update_")).toString()
            );

            final ViewGroup decodeLayout = (ViewGroup) taf.findViewById(R.id.decode_layout);

            final Button decodeAndEncode = (Button) taf.findViewById(R.id.decode_encode_button);
            decodeAndEncode.setVisibility(View.VISIBLE);
            decodeAndEncode.setText(
                taf.localResReader.getResString("aviation_decode_")
            );
            decodeAndEncode.setOnClickListener(new DecodeToggleListener(taf));

            // Each wind and cloud period adds five rows in a fixed order: a time header created
            // with the true flag, then wind, visibility, weather and cloud rows created with
            // false. Nothing here clears the layout, so each call appends after any rows already
            // present.
            for (int i = 0; i < aviationTaf.windCloudElementList.size(); i++) {
                final TAFElement period = aviationTaf.windCloudElementList.get(i);
                final TextView headerLine =  taf.createTextView(true, null);
                // Every row reads as the title, a space, a colon, then the value, for example
                // "Wind :" followed by the value.
                headerLine.setText(aviationTaf.timeTitle + " :" + period.time);
                decodeLayout.addView(headerLine);
                final TextView secondLine =  taf.createTextView(false, null);
                secondLine.setText(aviationTaf.windTitle + " :" + period.wind);
                decodeLayout.addView(secondLine);
                final TextView thirdLine =  taf.createTextView(false, null);
                thirdLine.setText(aviationTaf.visibilityTitle + " :" + period.visibility);
                decodeLayout.addView(thirdLine);
                final TextView fourthLine =  taf.createTextView(false, null);
                fourthLine.setText(aviationTaf.weatherTitle + " :" + period.weather);
                decodeLayout.addView(fourthLine);
                final TextView fifthLine =  taf.createTextView(false, null);
                fifthLine.setText(aviationTaf.cloudTitle + " :" + period.cloud);
                decodeLayout.addView(fifthLine);
            }
            // Temperature periods are listed after all wind and cloud periods. Each adds two rows:
            // a header and a detail row.
            for (int i = 0; i < aviationTaf.temperatureElementList.size(); i++) {
                final TAFElement tafPeriod = aviationTaf.temperatureElementList.get(i);
                final TextView changeHeader =  taf.createTextView(true, null);
                changeHeader.setText(aviationTaf.temperatureTimeTitle + " :" + tafPeriod.temperatureTime);
                decodeLayout.addView(changeHeader);
                final TextView changeDetail =  taf.createTextView(false, null);
                changeDetail.setText(aviationTaf.temperatureTitle + " :" + tafPeriod.temperature);
                decodeLayout.addView(changeDetail);
            }
        }

        // Runs after the view updates, so the screen's closing step sees the filled views.
        taf.doPostDownloadProcess();

    }

}

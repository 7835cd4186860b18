package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.aviation.MyObersvatory_app_AviationTAF;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * This type handles both completion of the request and the response value for the same TAF screen.
 */
public final class AviationTafUpdater implements CompletionAction, ResultConsumer {

    public final MyObersvatory_app_AviationTAF taf;

    public AviationTafUpdater(final MyObersvatory_app_AviationTAF taf) {
        this.taf = taf;
    }

    @Override
    public void run() {

        int screenId = MyObersvatory_app_AviationTAF.SCREEN_ID;
        taf.loadingStatus.markFinished();

    }

    // Consume Response
    @Override
    public void accept(final Object o) {

        // Any object that is not a ResponseWrapper fails here with a ClassCastException, before
        // the loaded mark is reached.
        final ResponseWrapper response = (ResponseWrapper) o;

        int screenId = MyObersvatory_app_AviationTAF.SCREEN_ID;
        final AviationTaf aviationTaf = (AviationTaf) response.value;
        // A null value leaves every view untouched, but the loaded mark at the end is still set,
        // so an empty response still ends the loading state.
        if ( null != aviationTaf ) {
            final TextView tafCodeTitle = (TextView) taf.findViewById(R.id.taf_code_title);
            tafCodeTitle.setText(
                new StringBuilder().append(
                    taf.localeSettings.getString(new StringBuilder().append("aviation_the_latest_").append(
                        taf.languageHelper.readSetting("lang")).toString())
                ).append(
                    "en".equals(taf.languageHelper.readSetting("lang")) ? " " : ""
                ).append(
                    taf.localeSettings.getString(new StringBuilder().append("aviation_taf_").append(
                        taf.languageHelper.readSetting("lang")).toString())
                ).append(":").toString()
            );

            final TextView tafCode = (TextView) taf.findViewById(R.id.taf_code);
            tafCode.setText(aviationTaf.code);

            final String decodeTitleKey = "aviation_taf_decode_title_";
            final TextView tafDecodeTitle = (TextView) taf.findViewById(R.id.taf_decode_title);
            // The language setting is passed as the key "lang", the same setting read directly
            // elsewhere in this method.
            LocalizedTextHelper.setLocalizedText(
                taf.languageHelper,
                "lang",
                new StringBuilder().append(decodeTitleKey),
                taf.localeSettings,
                tafDecodeTitle
            );

            final TextView decodeValidDate = taf.createTextView(true, R.id.taf_decode_valid_date);
            final String validTimeKey = "aviation_taf_decode_valid_time_";
            final String validTimeTemplate = LocalizedTextHelper.getLocalizedText(
                taf.languageHelper,
                "lang",
                new StringBuilder().append(validTimeKey),
                taf.localeSettings
            );
            final DateFormat dateFormat;
            // The English format puts the hour first, then day, month and year with spaces. The
            // other format runs from year down to hour with unit characters.
            if ("en".equals(taf.languageHelper.readSetting("lang"))) {
                dateFormat = new SimpleDateFormat("HH 'UTC', dd MM yyyy");
            } else {
                dateFormat = new SimpleDateFormat("yyyy\u5e74 MM\u6708 dd\u65e5HH");
            }
            // Each placeholder is replaced at every occurrence, and a template without a
            // placeholder passes through unchanged. Both ends of the range use the same format.
            final String startTime = validTimeTemplate.replace("[start_time]", dateFormat.format(aviationTaf.validFrom));
            final String validTime = startTime.replace("[end_time]", dateFormat.format(aviationTaf.validTo));
            decodeValidDate.setText(validTime);

            final TextView updatedAt = (TextView) taf.findViewById(R.id.updated_at);
            // This format and the ones above use the device's default time zone.
            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            final String updatedTime = simpleDateFormat.format(aviationTaf.updateTime);
            updatedAt.setText(
                new StringBuilder().append(updatedTime).append(" ").append(
                    taf.localeSettings.getString(new StringBuilder().append("aviation_update_").append(
                        taf.languageHelper.readSetting("lang")).toString())).toString()
            );

            final ViewGroup decodeLayout = (ViewGroup) taf.findViewById(R.id.decode_layout);

            final Button decodeAndEncode = (Button) taf.findViewById(R.id.decode_encode_button);
            // The toggle is shown only once data has arrived, and it starts with the decode
            // caption.
            decodeAndEncode.setVisibility(View.VISIBLE);
            decodeAndEncode.setText(
                taf.localeSettings.getString(
                    new StringBuilder().append("aviation_decode_").append(
                            taf.languageHelper.readSetting("lang")).toString()
                )
            );
            decodeAndEncode.setOnClickListener(new DecodeToggleListener(taf));

            // Each period appends five rows: one header row, created with true, then four rows
            // created with false. The labels come from the forecast and the values from the
            // period.
            for (int i = 0; i < aviationTaf.periods.size(); i++) {
                final TafPeriod period = (TafPeriod) aviationTaf.periods.get(i);
                final TextView headerLine =  taf.createTextView(true, null);
                headerLine.setText(aviationTaf.firstLabel + " :" + period.firstValue);
                decodeLayout.addView(headerLine);
                final TextView secondLine =  taf.createTextView(false, null);
                secondLine.setText(aviationTaf.secondLabel + " :" + period.secondValue);
                decodeLayout.addView(secondLine);
                final TextView thirdLine =  taf.createTextView(false, null);
                thirdLine.setText(aviationTaf.thirdLabel + " :" + period.thirdValue);
                decodeLayout.addView(thirdLine);
                final TextView fourthLine =  taf.createTextView(false, null);
                fourthLine.setText(aviationTaf.fourthLabel + " :" + period.fourthValue);
                decodeLayout.addView(fourthLine);
                final TextView fifthLine =  taf.createTextView(false, null);
                fifthLine.setText(aviationTaf.fifthLabel + " :" + period.fifthValue);
                decodeLayout.addView(fifthLine);
            }
            // After all periods, each change appends a header row and a detail row, so change rows
            // always follow the period rows.
            for (int i = 0; i < aviationTaf.changes.size(); i++) {
                final TafPeriod tafPeriod = (TafPeriod) aviationTaf.changes.get(i);
                final TextView changeHeader =  taf.createTextView(true, null);
                changeHeader.setText(aviationTaf.changeLabel + " :" + tafPeriod.changeValue);
                decodeLayout.addView(changeHeader);
                final TextView changeDetail =  taf.createTextView(false, null);
                changeDetail.setText(aviationTaf.changeDetailLabel + " :" + tafPeriod.changeDetailValue);
                decodeLayout.addView(changeDetail);
            }
        }

        // This runs whether or not a forecast was present.
        taf.loadingStatus.markLoaded();

    }

}

package hko.regionalweather;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.View;

import hko.regionalweather.vo.RegionalWeatherMapsRemark;
import hko.vo.jsonconfig.JSONMenuItem;

import unnamed.AgreementActivity;

public final class RegionalWeatherAgreementActivity extends AgreementActivity {

    public final void launchRegionalWeather() {
        Intent caller = this.getIntent();
        Intent intent = new Intent(this, RegionalWeatherActivity.class);
        // SINGLE_TOP reuses a RegionalWeatherActivity already at the top instead of stacking a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        JSONMenuItem menuItem = this.thisFunctionMenuItem;
        if (menuItem != null) {
            intent.putExtra("sourcecode", menuItem.getSourceString());
        }
        if (caller != null) {
            // fragment_index becomes -1 when the caller did not set it; uri is forwarded as is and
            // may be null.
            intent.putExtra("fragment_index", caller.getIntExtra("fragment_index", -1));
            Parcelable datauri = caller.getParcelableExtra("uri");
            intent.putExtra("uri", datauri);
        }
        this.startActivity(intent);
        // Finishing removes the agreement from the back stack, so Back does not return to it.
        this.finish();
    }

    @Override
    public void onAgreeClick(View v) {
        // Storing the number first lets later opens pass the 246 check in onCreate and skip this
        // screen.
        this.preferenceControl.setRegionalWeatherAgreementNumber(246);
        this.launchRegionalWeather();
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.pageName = this.localResReader.getResString("mainApp_mainMenu_regional_weather_");
        int versionNumber = this.preferenceControl.getRegionalWeatherAgreementNumber();
        RegionalWeatherMapsRemark remarkConfig = RegionalWeatherMapsRemark.loadConfig(this);

        if (this.displayOnly) {
            if (remarkConfig == null) return;
            if (this.mapsDisclaimer) {
                String mapDisclaimer = this.localResReader.getResString("map_disclaimer_");
                this.setHeaderText(mapDisclaimer);

                Spanned mapDisclaimerSpanned = remarkConfig.getMapDisclaimerSpannable();
                this.binding.disclaimerText.setText(mapDisclaimerSpanned);

                return;
            }

            if (this.mapsCopyright) {
                String copyrightHeader = this.localResReader.getResString("map_copyright_");
                this.setHeaderText(copyrightHeader);

                Spanned mapCopyright = remarkConfig.getMapCopyRightSpannable();
                this.binding.disclaimerText.setText(mapCopyright);

                return;
            }

            String notesHeader = this.localResReader.getResString("notes_");
            this.setHeaderText(notesHeader);

            Spanned notes = remarkConfig.getRemarkSpannable();
            this.binding.disclaimerText.setText(notes);

            return;
        }

        // Skip the agreement if this version was already accepted.
        if (246 <= versionNumber) {
            launchRegionalWeather();
            return;
        }
        if (remarkConfig == null) {
            return;
        }
        // The agreement page gets an empty header above the agreement text.
        String empty = "";
        this.setHeaderText(empty);

        Spanned agreementText = remarkConfig.getAgreementSpannable();
        this.binding.disclaimerText.setText(agreementText);
    }

    public static final int DEFAULT_STATE = 0;
}

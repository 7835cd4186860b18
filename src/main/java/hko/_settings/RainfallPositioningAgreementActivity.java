package hko._settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.rainfallnowcast.RainfallNowcastSettingsMapPage;
import hko.settings.vo.MyLocationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;

public final class RainfallPositioningAgreementActivity extends AgreementActivity {

    @Override
    public void onAgreeClick(View view) {
        // Storing 217 meets the check in onCreate, so later visits skip the agreement text.
        preferenceControl.setRainForecastPositioningAgreementNumber(217);

        startActivity(new Intent(RainfallPositioningAgreementActivity.this, RainfallNowcastSettingsMapPage.class));
        // Finished so that going back from the map page does not return to the agreement.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageName = localResReader.getResString("homepage_add_page_current_name_");

        int agreeNbr = preferenceControl.getRainForecastPositioningAgreementNumber();
        BaseMapsRemarkConfig config = MyLocationMapsRemark.loadConfig(this);
        // Display-only mode never navigates; mapsDisclaimer is checked before mapsCopyright, and
        // notes are shown when neither is set.
        if (displayOnly) {
            if (config != null) {
                if (mapsDisclaimer) {
                    setHeaderText(localResReader.getResString("map_disclaimer_"));
                    binding.disclaimerText.setText(config.getMapDisclaimerSpannable());
                } else if (mapsCopyright) {
                    setHeaderText(localResReader.getResString("map_copyright_"));
                    binding.disclaimerText.setText(config.getMapCopyRightSpannable());
                } else {
                    setHeaderText(localResReader.getResString("notes_"));
                    binding.disclaimerText.setText(config.getRemarkSpannable());
                }
            }
        } else if (217 > agreeNbr) {
            if (config != null) {
                setHeaderText("");
                binding.disclaimerText.setText(config.getAgreementSpannable());
            }
        } else {
            startActivity(new Intent(this, RainfallNowcastSettingsMapPage.class));
            finish();
        }
    }
}

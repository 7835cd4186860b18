/*
 * Shows agreement or remark text for the observation feature and hands over to
 * MyWeatherObservationActivity once the agreement is accepted. Accepting stores version 246. At
 * creation, a stored version of 246 or more skips the text and goes straight on, unless
 * displayOnly asks for the remarks alone.
 */
package hko.my_weather_observation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hko.my_weather_observation.vo.MyWeatherObservationMapsRemark;
import hko.vo.maps.BaseMapsRemarkConfig;

import unnamed.AgreementActivity;

public final class MyWeatherObservationAgreementActivity extends AgreementActivity {
    @Override
    public void onAgreeClick(View view) {
        // Storing 246 matches the check in onCreate, so later launches skip the agreement.
        preferenceControl.setCWOSAgreementNbr(246);
        startActivity(new Intent(this, MyWeatherObservationActivity.class));
        // finish removes this screen, so back does not return to it.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        int currentAgreementNumber = preferenceControl.getCWOSAgreementNbr();
        pageName = localResReader.getResString("my_weather_observation_title_");
        BaseMapsRemarkConfig remarkConfig = MyWeatherObservationMapsRemark.loadConfig(this, preferenceControl);
        if (displayOnly) {
            if (remarkConfig != null) {
                if (mapsDisclaimer) {
                    setHeaderText(localResReader.getResString("map_disclaimer_"));
                    binding.disclaimerText.setText(remarkConfig.getMapDisclaimerSpannable());
                } else if (mapsCopyright) {
                    setHeaderText(localResReader.getResString("map_copyright_"));
                    binding.disclaimerText.setText(remarkConfig.getMapCopyRightSpannable());
                } else {
                    setHeaderText(localResReader.getResString("notes_"));
                    binding.disclaimerText.setText(remarkConfig.getRemarkSpannable());
                }
            }
        } else if (246 <= currentAgreementNumber) {
            startActivity(new Intent(this, MyWeatherObservationActivity.class));
            finish();
        } else if (remarkConfig != null) {
            setHeaderText("");
            binding.disclaimerText.setText(remarkConfig.getAgreementSpannable());
        }
    }
}

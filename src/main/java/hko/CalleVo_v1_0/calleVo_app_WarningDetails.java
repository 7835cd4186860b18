package hko.CalleVo_v1_0;

import android.os.Bundle;

import hko.warningdetails.WarningDetailsActivity;

/**
 * Entry to a warning's details from the older homepage: the caller stores the position of the
 * tapped warning ("warningSelected") before starting this page, and the details page of the
 * warning at that position of "mainAppWarning" is opened.
 */
public final class calleVo_app_WarningDetails extends CalleVoFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] warningCodes = preferenceControl.getWarningDownloadString().split("#");
        int index = preferenceControl.getSelectedIconIndex();
        if (index >= 0 && index < warningCodes.length) {
            startActivity(WarningDetailsActivity.createIntent(this, warningCodes[index], false));
            overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
        }
        finish();
    }

    @Override
    public void setPermissions() {
        //intentionally EMPTY
    }
}

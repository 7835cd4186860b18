/*
 * Shows a disclaimer before the SCCW screen and records agreement by storing the app's version
 * code in preferences. On create, it compares the stored number with the current version code. A
 * newer version, or display-only mode, shows the note from the local config; otherwise it goes
 * straight on to SCCWActivity. Agreeing stores the current version and forwards the same way,
 * passing the menu item's source string along.
 */
package hko.sccw;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import common.MyLog;

import dagger.hilt.android.AndroidEntryPoint;

import hko.vo.jsonconfig.sccw.SCCWConfig;

import unnamed.AgreementActivity;

@AndroidEntryPoint
public final class SCCWAgreementActivity extends AgreementActivity {
    @Override
    public void onAgreeClick(View view) {
        int currentVersion = 0;
        try {
            // Falls back to 0 if the package lookup fails, and that 0 is then what gets stored.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.e("MY_OB_ERROR", "onAgreeClick can't get PackageName", e);
        }
        preferenceControl.setSCCWAgreementNumber(currentVersion);
        Intent intent = new Intent(this, SCCWActivity.class);
        if (thisFunctionMenuItem != null) {
            intent.putExtra("sourcecode", thisFunctionMenuItem.getSourceString());
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back from SCCWActivity does not
        // land here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SCCWConfig config = SCCWUtils.getConfigFromLocal(this, preferenceControl);
        int numberAgree = preferenceControl.getSCCWAgreementNumber();
        int currentVersion = 0;
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            MyLog.e("MY_OB_ERROR", "onAgreeClick can't get PackageName", e);
        }
        // Example: agreement stored at version 40 while running 41 shows the disclaimer again;
        // with 41 stored, it is skipped.
        if ((currentVersion > numberAgree || displayOnly)) {
            // A missing or unparsable config leaves the text empty rather than failing.
            binding.disclaimerText.setText(config != null ? config.getNote() : "");
        } else {
            Intent intent = new Intent(this, SCCWActivity.class);
            if (thisFunctionMenuItem != null) {
                intent.putExtra("sourcecode", thisFunctionMenuItem.getSourceString());
            }
            startActivity(intent);
            finish();
        }
    }
}

/*
 * Registers the calleVo_v1.0 shared preferences, the file AgreementPage writes screen details
 * into, for Android backup and restore under the helper key prefs.
 */
package hko.CalleVo_v1_0;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

@SuppressWarnings("java:S110")
public final class MyBackupAgent extends BackupAgentHelper {

    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferencesBackupHelper preference =
                new SharedPreferencesBackupHelper(this, "calleVo_v1.0");
        this.addHelper("prefs", preference);
    }

}

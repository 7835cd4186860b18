/*
 * Updates the warning screen according to message.what. Code 1 sets every button to alpha 120 and
 * posts UI task 0. Code 2 resets all 21 "WarningInforceSet_" flags. It then marks each warning
 * listed in "warninginformData" as in force, sets its button to 255, and records ISSUE rows in
 * selectedWarningType before starting refreshWarningsTask on a new thread. Code 3 paints the
 * recorded rows red or black depending on currentWarningIndex. Code 4 posts UI task 1, and code 6
 * colours the explanation background depending on currentPageIndex.
 */
package hko.CalleVo_v1_0;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import unnamed.WarningUiTask;

public final class WarningInfoHandler
extends Handler {
    public final calleVo_app_WarningInfo warningInfo;

    public WarningInfoHandler(calleVo_app_WarningInfo info) {
        this.warningInfo = info;
    }

    @Override
    public final void handleMessage(Message message) {
        // Any failure while updating the warning views is ignored.
        try {
            int what = message.what;
            calleVo_app_WarningInfo info = this.warningInfo;
            if (what == 1) {
                int buttonHeight = info.warningButtons[0].getLayoutParams().height;
                for (int i = 0; i < info.warningButtons.length; ++i) {
                    // Button i is paired with key i, so a button array longer than the 21 keys
                    // would throw here.
                    calleVo_app_WarningInfo.setButtonAlpha(info, info.warningButtons[i], info.warningTypeKeys[i], 120);
                }
                info.runOnUiThread(new WarningUiTask(this, 0));
                return;
            }
            if (what == 2) {
                // Clear every in-force flag, then mark the warnings listed in the stored data.
                info.selectedWarningType = "";
                String[] warningRows = info.appPreferences.readData("warninginformData").split("@");
                String[] warningCodes = new String[]{"TC1", "TC3", "TC8NE", "TC8NW", "TC8SE", "TC8SW", "TC9", "TC10", "WRAINA", "WRAINR", "WRAINB", "WTS", "WFNTSA", "WL", "WMSGNL", "WFROST", "WFIREY", "WFIRER", "WCOLD", "WHOT", "WTM"};
                // 21 is the length of warningCodes, and a code's position also indexes
                // warningButtons and warningTypeKeys.
                for (int i = 0; i < 21; ++i) {
                    info.appPreferences.saveData("WarningInforceSet_" + warningCodes[i], "FALSE");
                }
                // The title starts as the no-warning text for the stored language and is cleared
                // as soon as any row matches a code.
                String title = info.localResReader.getResStrIgnoreLang("mainApp_todaywarning_noWarningInforce_" + info.appPreferences.readData("lang"));
                for (int row = 0; row < warningRows.length; ++row) {
                    String[] fields = warningRows[row].split("#");
                    for (int code = 0; code < 21; ++code) {
                        // Matching only while the flag is still "FALSE" means a code repeated in
                        // several rows is handled once, from its first row. An ISSUE in a later
                        // duplicate row is therefore not recorded.
                        if (!fields[0].equals(warningCodes[code]) || !info.appPreferences.readData("WarningInforceSet_" + warningCodes[code]).equals("FALSE")) continue;
                        info.appPreferences.saveData("WarningInforceSet_" + warningCodes[code], "TRUE");
                        calleVo_app_WarningInfo.setButtonAlpha(info, info.warningButtons[code], info.warningTypeKeys[code], 255);
                        // A matching row needs at least four '#'-separated fields. A shorter row
                        // throws and stops the update before the title is set.
                        if (fields[3].equals("ISSUE")) {
                            // This builds a '#'-terminated list of code positions, for example
                            // "6#10#" for TC9 and WRAINB, which message 3 splits back apart.
                            info.selectedWarningType = info.selectedWarningType + code + "#";
                        }
                        title = "";
                    }
                }
                ((TextView)info.findViewById(R.id.mainAppWarningInform_WarningTitle)).setText(title);
                new Thread(info.refreshWarningsTask).start();
                return;
            }
            if (what == 3) {
                // With no ISSUE rows the string is empty and split gives [""]. parseInt("") then
                // throws, so nothing is painted.
                String[] selected = info.selectedWarningType.split("#");
                for (int i = 0; i < selected.length; ++i) {
                    if (info.currentWarningIndex == 0) {
                        // Index 0 selects the red highlight, and any other index selects black.
                        info.warningGroupBackgrounds[Integer.parseInt(selected[i])].setBackgroundColor(Color.parseColor("#D61900"));
                    } else {
                        info.warningGroupBackgrounds[Integer.parseInt(selected[i])].setBackgroundColor(Color.BLACK);
                    }
                }
                return;
            }
            if (what == 4) {
                info.runOnUiThread(new WarningUiTask(this, 1));
                return;
            }
            if (what == 6) {
                ViewGroup background = (ViewGroup)info.findViewById(R.id.warninginforce_explanation1_bg);
                // Same rule as message 3, keyed on the page instead: page 0 is red and any other
                // page is black.
                if (info.currentPageIndex == 0) {
                    background.setBackgroundColor(Color.parseColor("#D61900"));
                    return;
                }
                background.setBackgroundColor(Color.BLACK);
            }
        }
        catch (Exception e) {
        }
    }
}

/*
 * Handles a tap on a warning icon button. When the alpha value stored for the button's tag is 255
 * or 120, it finds the tag's position in the warning key list, saves that position under
 * "warningSummaryNum", and opens the warning summary screen with a slide animation. Any exception,
 * such as a missing or non-numeric alpha value, ends the click with no action.
 */
package hko.CalleVo_v1_0;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;


public final class WarningClickListener
implements View.OnClickListener {
    public final calleVo_app_WarningInfo warningInfo;

    public WarningClickListener(calleVo_app_WarningInfo info) {
        this.warningInfo = info;
    }

    @Override
    public final void onClick(View view) {
        calleVo_app_WarningInfo info = this.warningInfo;
        try {
            ImageButton button = (ImageButton)view;
            // The key is the button's tag plus "Alpha", so tag "tc9" reads "tc9Alpha".
            int alpha = Integer.parseInt(info.appPreferences.readData(button.getTag() + "Alpha"));
            if (alpha == 255 || alpha == 120) {
                info.appPreferences.readData("mainAppWarning").split("#");
                String[] warningRows = info.appPreferences.readData("warninginformData").split("@");
                String[] warningCodes = new String[]{"TC1", "TC3", "TC8NE", "TC8NW", "TC8SE", "TC8SW", "TC9", "TC10", "WRAINA", "WRAINR", "WRAINB", "WTS", "WFNTSA", "WL", "WMSGNL", "WFROST", "WFIREY", "WFIRER", "WCOLD", "WHOT", "WTM"};
                // These keys run parallel to warningCodes: position i in each names the same
                // warning.
                info.warningTypeKeys = new String[]{"tc1", "tc3", "tc8ne", "tc8nw", "tc8se", "tc8sw", "tc9", "tc10", "raina", "rainr", "rainb", "ts", "ntfl", "landslip", "sms", "frost", "firey", "firer", "cold", "vhot", "tsunami_warn"};
                int index = 0;
                // A tag that matches no key leaves index at 21, past the end of warningCodes, so
                // the loop below throws and nothing opens.
                while (index < info.warningTypeKeys.length && !info.warningTypeKeys[index].equals("" + button.getTag())) {
                    ++index;
                }
                // The search result is not used; malformed data still aborts the click.
                for (int row = 0; row < warningRows.length; ++row) {
                    String[] fields = warningRows[row].split("#");
                    if (fields[0].equals(warningCodes[index]) && fields[3].equals("ISSUE")) {
                        break;
                    }
                }
                // The index is saved as a decimal string, for example "6" for tag "tc9".
                info.appPreferences.saveData("warningSummaryNum", "" + index);
                info.startActivity(new Intent(info, calleVo_app_WarningSummary.class));
                info.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
            }
        }
        catch (Exception e) {
        }
    }
}

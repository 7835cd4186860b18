/*
 * One dialog click listener serves many dialogs, and the mode given to the constructor picks the
 * behaviour in onClick. Most modes dismiss the dialog: some first check that the dialog is not
 * null, and some catch and ignore exceptions thrown by dismiss. Several modes do nothing at all.
 * The result depends on the mode alone, whichever button fired the click.
 */
package unnamed;

import android.content.DialogInterface;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.CommonLogic;

import hko.CalleVo_v1_0.calleVo_app_SplashScreen;
import hko._weather_chart.WeatherChartPage;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Picks the branch in onClick; values 0 to 18 have their own cases, and any other value takes
     * the default.
     */
    public final int mode;

    public DialogButtonListener(int mode) {
        this.mode = mode;
    }

    private final void handleClick(final DialogInterface dialogInterface, final int i) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        switch (this.mode) {
            case 18: {
                return;
            }
            case 17: {
                return;
            }
            case 16: {
                int defaultMode = WeatherChartPage.defaultMode;
                dialog.dismiss();
                return;
            }
            case 15:
                dialog.dismiss();
                return;
            // After dismissing, control falls to the break, which ends onClick just as a return
            // would.
            case 14: {
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
            break;
            case 13: {

            }
            break;
            case 12: {
                return;
            }
            // Any exception from dismiss is caught and ignored, so a failed dismiss still counts
            // as a handled click.
            case 11: {
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 10: {
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 9: {
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            }
            case 8: {
                return;
            }
            case 7: {
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
            break;
            case 6: {
                ObjectMapper objectMapper = CommonLogic.JSON_MAPPER;
                return;
            }
            case 5: {
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
            break;
            // These modes return from both branches instead of using break like the null-checked
            // modes above, but the effect is the same.
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 3: {
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
            break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 1: {
                if (dialog == null) {
                    return;
                }
                dialog.dismiss();
            }
            break;
            case 0:
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            // Any mode outside 0 to 18, such as 19 or -1, lands here and dismisses the dialog if
            // it is not null.
            default: {
                int launchState = calleVo_app_SplashScreen.SPLASH_FLAG;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
        }
    }
}

/*
 * Click handler for the earth-weather screen, with a mode fixed at construction choosing the
 * action. Mode 0 opens an information dialog, mode 1 hides the bottom sheet, and mode 2 or any
 * other value toggles the activity's popup.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import hko.CalleVo_v1_0.R;
import hko.earthweather.EarthWeatherActivity;

public final class EarthWeatherClickListener implements View.OnClickListener {
    public final int mode;
    public final EarthWeatherActivity activity;

    public EarthWeatherClickListener(EarthWeatherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        EarthWeatherActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String wxInfoContent = activity.getString(R.string.earth_weather_wxinfo_content);
                builder.setMessage(wxInfoContent);
                String confirm = activity.getString(R.string.base_confirm);
                // A positive button with a null listener simply dismisses the dialog when tapped.
                builder.setPositiveButton(confirm, null);
                Dialog dialog = builder.create();
                // The dialog is passed to the activity's addAutoDismiss before it is shown.
                activity.addAutoDismiss(dialog);
                dialog.show();
                break;
            case 1:
                try {
                    // Hides the bottom sheet; any exception from the call is swallowed so a click
                    // never crashes the screen.
                    activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                catch (Exception exception) {
                }
                break;
            case 2:
                activity.togglePopup();
                break;
			// Unknown modes behave like mode 2.
			default:
                activity.togglePopup();
                break;
        }
    }
}

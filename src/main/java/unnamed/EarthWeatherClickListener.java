package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import hko.CalleVo_v1_0.R;
import hko.earthweather.EarthWeatherActivity;

/**
 * One listener class serves three buttons, chosen by mode; any mode other than 0 or 1 toggles the
 * popup.
 */
public final class EarthWeatherClickListener implements View.OnClickListener {
    public final int mode;
    public final EarthWeatherActivity activity;

    public EarthWeatherClickListener(EarthWeatherActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        EarthWeatherActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Reading defaultModel makes sure EarthWeatherActivity's statics are initialised
                // before the click is handled.
                ForecastModel tw = EarthWeatherActivity.DEFAULT_MODEL;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                String wxInfoContent = activity.getString(R.string.earth_weather_wxinfo_content);
                builder.setMessage(wxInfoContent);
                String confirm = activity.getString(R.string.base_confirm);
                builder.setPositiveButton(confirm, null);
                Dialog dialog = builder.create();
                // Handing the dialog to the activity before showing it lets the activity keep
                // track of it.
                activity.addAutoDismiss(dialog);
                dialog.show();
                break;
            case 1:
                ForecastModel tw1 = EarthWeatherActivity.DEFAULT_MODEL;
                try {
                    // State 5 is the hidden state of the bottom sheet; any exception from the call
                    // is swallowed so a click never crashes the screen.
                    activity.bottomSheetBehavior.setState(5);
                }
                catch (Exception exception) {
                }
                break;
            case 2:
                ForecastModel tw2 = EarthWeatherActivity.DEFAULT_MODEL;
                activity.togglePopup();
                break;
			default:
				ForecastModel tw3 = EarthWeatherActivity.DEFAULT_MODEL;
                activity.togglePopup();
                break;
        }
    }
}

package unnamed;

import android.content.DialogInterface;

import hko.CalleVo_v1_0.WeatherForecastActivity;

/**
 * Item listener of the weather forecast page's share dialog: the chosen extended outlook chart
 * (maximum temperature, minimum temperature, mean sea level pressure) is shared with its title.
 * Kind 2 is the weather forecast page, the only caller.
 */
public final class ShareItemListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ShareItemListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeatherForecastActivity activity = (WeatherForecastActivity) target;
        String[] titleKeys = {"extended_outlook_max_temp_", "extended_outlook_min_temp_", "extended_outlook_mslp_"};
        String[] fileNames = {"chance_tmax.png", "chance_tmin.png", "chance_mslp.png"};
        if (which >= 0 && which < fileNames.length) {
            activity.shareImage(activity.localResReader.getResString(titleKeys[which]), fileNames[which]);
        }
    }
}

/*
 * One listener class serves several radio groups, and kind selects which one. Kinds 0 to 2 treat
 * owner as a WeatherObservationOptionDialog and save the chosen option as an int preference. Any
 * other kind treats owner as the widget configuration activity and sets its colorName. The owner
 * passed in must match the kind, or the cast throws ClassCastException on the first check change.
 */
package unnamed;

import android.widget.RadioGroup;

import hko.CalleVo_v1_0.R;
import hko._widget.WidgetConfigurationActivity;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public RadioCheckListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(this.kind) {
            case 0: {
                WeatherObservationOptionDialog dialog = (WeatherObservationOptionDialog)this.owner;
                if(checkedId == R.id.time_option_six_hour) {
                    // save takes the value first and the key second; the hour count itself is
                    // stored, so picking twelve hours saves 12.
                    dialog.settingsStore.preferences.save(6, "my_weather_observation_display_range");
                }
                else if(checkedId == R.id.time_option_twelve_hour) {
                    dialog.settingsStore.preferences.save(12, "my_weather_observation_display_range");
                }
                else if(checkedId == R.id.time_option_twenty_four_hour) {
                    dialog.settingsStore.preferences.save(24, "my_weather_observation_display_range");
                }
                // A checked id matching none of the three options saves nothing and leaves the
                // earlier range in place.
                return;
            }
            case 1: {
                WeatherObservationOptionDialog dialog = (WeatherObservationOptionDialog)this.owner;
                if(checkedId == R.id.sort_latest) {
                    // Latest-first is stored as 0 and like-sorted as 1, under the same
                    // display-mode key used by kind 2.
                    dialog.settingsStore.preferences.save(0, "my_weather_observation_display_mode");
                }
                else if(checkedId == R.id.sort_like) {
                    dialog.settingsStore.preferences.save(1, "my_weather_observation_display_mode");
                }
                return;
            }
            case 2: {
                WeatherObservationOptionDialog dialog = (WeatherObservationOptionDialog)this.owner;
                if(checkedId == R.id.sort_latest) {
                    dialog.settingsStore.preferences.save(0, "my_weather_observation_display_mode");
                }
                else if(checkedId == R.id.sort_like) {
                    dialog.settingsStore.preferences.save(1, "my_weather_observation_display_mode");
                }
                return;
            }
            default: {
                // Option ids are read from the activity's views at each change and compared in a
                // fixed order, so the first match wins.
                WidgetConfigurationActivity activity = (WidgetConfigurationActivity)this.owner;
                int blueId = activity.blueOption.getId();
                if(checkedId == blueId) {
                    activity.colorName = "blue";
                    return;
                }
                int greenId = activity.greenOption.getId();
                if(checkedId == greenId) {
                    activity.colorName = "green";
                    return;
                }
                int purpleId = activity.purpleOption.getId();
                if(checkedId == purpleId) {
                    activity.colorName = "purple";
                    return;
                }
                int transparentId = activity.transparentOption.getId();
                if(checkedId == transparentId) {
                    activity.colorName = "transparent";
                    return;
                }
                int grayId = activity.grayOption.getId();
                if(checkedId == grayId) {
                    activity.colorName = "gary";
                    return;
                }
                int blackId = activity.blackOption.getId();
                if(checkedId == blackId) {
                    activity.colorName = "black";
                    return;
                }
                int fullyTransparentId = activity.fullyTransparentOption.getId();
                if(checkedId == fullyTransparentId) {
                    activity.colorName = "fully_transparent";
                    return;
                }
                // Any id matching no option, including -1 when the group is cleared, falls back to
                // "blue".
                activity.colorName = "blue";
            }
        }
    }
}

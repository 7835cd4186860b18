/*
 * Click listener for the extended outlook tabs in which the position fixed at construction chooses
 * the image that the hosting WeatherForecastActivity shows. A click does nothing when the host's
 * y() is not that activity.
 */
package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.WeatherForecastActivity;

public final class TabClickListener implements View.OnClickListener {

    public final int position;
    public final ExtendedOutlookFragment host;

    public TabClickListener(ExtendedOutlookFragment host, int index) {
        this.position = index;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Positions 0 and 1 show images 1 and 2; any other position shows image 3.
        switch (this.position) {
            case 0:
                if (this.host.y() instanceof WeatherForecastActivity) {
                    ((WeatherForecastActivity)this.host.y())
                            .showExtendedOutlookImage(1);
                }
                return;
            case 1:
                if (this.host.y() instanceof WeatherForecastActivity) {
                    ((WeatherForecastActivity)this.host.y())
                            .showExtendedOutlookImage(2);
                }
                return;
            default:
                if (this.host.y() instanceof WeatherForecastActivity) {
                    ((WeatherForecastActivity)this.host.y())
                            .showExtendedOutlookImage(3);
                }
        }
    }
}

/*
 * Dialog button handler whose behavior depends on a selector fixed at construction. Selectors 0
 * and 1 both pass the report to MyWeatherObservationFragment.handleReport. Any other value treats
 * the host as a homepage activity and shares a link through an ACTION_SEND chooser-free intent.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.BaseHomepageActivity;
import hko.my_weather_observation.common.model.Report;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(switching_field) {
            case 0:
                ((MyWeatherObservationFragment) frag).handleReport((Report) report);
                break;
            case 1:
                ((MyWeatherObservationFragment) frag).handleReport((Report) report);
                break;
            default:
                // Shares the link as plain text; failures are ignored
                Context context = (BaseHomepageActivity) frag;
                // These casts sit outside the try, so the wrong object types throw instead of
                // being ignored.
                LinkItem linkItem = (LinkItem) report;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The text is the tc_part2_topic2 string, a blank line, and then the link.
                    intent.putExtra("android.intent.extra.TEXT",
                            String.format("%1$s\n\n%2$s", context.getString(R.string.tc_part2_topic2), linkItem.link));
                    context.startActivity(intent);
                } catch (Exception ignored) {
                }
        }
    }

    /**
     * The meaning of frag and report depends on switching_field: a MyWeatherObservationFragment
     * and a Report for 0 and 1, or a BaseHomepageActivity and a LinkItem otherwise.
     */
    public final Object frag;
    public final Object report;
    public final int switching_field;

    public ReportDialogClickListener(int switching_field, Object frag, Object report) {
        this.switching_field = switching_field;
        this.frag = frag;
        this.report = report;
    }
}

package c8;

import android.content.DialogInterface;

import hko.my_weather_observation.home.fab.report.fragment.ReportWeatherDialogFragment;

/**
 * OK button of the blocked-account notice: closes the notice.
 */
public final class BlockErrorOkListener implements DialogInterface.OnClickListener {
    public final ReportWeatherDialogFragment fragment;

    public BlockErrorOkListener(ReportWeatherDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Dialog button listener that only dismisses the dialog it is attached to. The click does not read
 * the fragment it holds.
 */
package c8;

import android.content.DialogInterface;

import hko.my_weather_observation.home.fab.report.fragment.ReportWeatherDialogFragment;

/**
 * OK button of the quota / block notice: closes the notice.
 */
public final class QuotaDialogOkListener implements DialogInterface.OnClickListener {
    public final ReportWeatherDialogFragment fragment;

    public QuotaDialogOkListener(ReportWeatherDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * One click listener class serves several buttons of the obsolete-report dialog, chosen by the
 * action code. Each case pushes a value onto a static subject of MyWeatherObservationFragment and
 * then dismisses the dialog.
 */
package unnamed;

import android.view.View;

public final class DialogButtonListener2
implements View.OnClickListener {
    public final int action;
    public final ObsoleteReportDialogFragment dialog;

    public DialogButtonListener2(ObsoleteReportDialogFragment obsoleteReportDialogFragment, int n) {
        this.action = n;
        this.dialog = obsoleteReportDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MyWeatherObservationFragment.refreshSubject.onNext(Boolean.TRUE);
                this.dialog.dismissDialog();
                return;
            }
            case 1: {
                MyWeatherObservationFragment.hkoSubject.onNext(Boolean.TRUE);
                this.dialog.dismissDialog();
                return;
            }
            case 2: {
                MyWeatherObservationFragment.cwosSubject.onNext("");
                this.dialog.dismissDialog();
                return;
            }
            // Any code other than 0, 1 or 2 lands here; the stored timestamp is reset to 0 before
            // the range subject emits.
            default: {
                this.dialog.preferences.setTimestamp(0L);
                MyWeatherObservationFragment.rangeSubject.onNext(Boolean.TRUE);
                this.dialog.dismissDialog();
                return;
            }
        }
    }
}

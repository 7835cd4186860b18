/*
 * Click handler that always calls z0(false, false) on its fragment; with selector 0 it then also
 * emits TRUE on MyWeatherObservationFragment.dialogDismissed, and any other selector does nothing
 * more.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch(switching_field) {
            case 0:
                frg.z0(false, false);
                // Runs only after z0 has returned, so subscribers see the signal after that call.
                MyWeatherObservationFragment.dialogDismissed.onNext(Boolean.TRUE);
                break;
            default:
                frg.z0(false, false);
        }
    }

    public final BaseDialogFragment frg;
    public final int switching_field;

    public DismissClickListener(BaseDialogFragment frag, int switching_field) {
        this.frg = frag;
        this.switching_field = switching_field;
    }
}

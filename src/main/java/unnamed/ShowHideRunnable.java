/*
 * Runnable that drives the warning-info activity by action code. Action 0 sets the activity's S
 * flag to TRUE and then calls K(); any other action calls J() and then sets S to FALSE.
 */
package unnamed;

import hko.CalleVo_v1_0.WarningInfoHandler;
import hko.CalleVo_v1_0.calleVo_app_WarningInfo;

public final class ShowHideRunnable implements Runnable {
    public final int action;
    public final WarningInfoHandler owner;

    public ShowHideRunnable(WarningInfoHandler warningInfoHandler, int action) {
        this.action = action;
        this.owner = warningInfoHandler;
    }

    @Override
    public final void run() {
        int action = this.action;
        WarningInfoHandler warningInfoHandler = this.owner;
        switch (action) {
            case 0: {
                ActivityBase activity = warningInfoHandler.warningInfo;
                // The two branches order their steps differently: the flag is raised before K()
                // runs, but lowered only after J() returns.
                activity.S = Boolean.TRUE;
                int ignored = calleVo_app_WarningInfo.K0;
                activity.K();
                return;
            }
            default: {
                ActivityBase activity = warningInfoHandler.warningInfo;
                int ignored = calleVo_app_WarningInfo.K0;
                activity.J();
                activity.S = Boolean.FALSE;
                return;
            }
        }
    }
}

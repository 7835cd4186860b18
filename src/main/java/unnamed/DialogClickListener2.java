/*
 * Click listener tied to a DeleteAllReportFragment, with an action code chosen at construction.
 */
package unnamed;

import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final DeleteAllReportFragment target;

    public DialogClickListener2(DeleteAllReportFragment target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 and every other action make the same call, dismissInternal with two false
        // arguments.
        switch (this.action) {
            case 0:
                DeleteAllReportFragment deleteAllReportFragment = this.target;
                final boolean isYes = false;
                deleteAllReportFragment.dismissInternal(isYes, false);
                break;
            default:
                DeleteAllReportFragment deleteAllReportFragment2 = this.target;
                final boolean isNo = false;
                deleteAllReportFragment2.dismissInternal(isNo, false);
                break;
        }
    }
}

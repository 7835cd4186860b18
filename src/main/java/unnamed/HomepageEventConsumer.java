/*
 * A single consumer class serves four homepage events, chosen by the eventType given at
 * construction. Type 0 shows or dismisses the weather view model's progress dialog from an integer
 * state. Type 1 marks a redirect as pending. Type 2 shows a flash earthquake dialog with close and
 * share buttons. Any other type shows a dialog for a list entry with only a close button.
 */
package unnamed;

import android.app.Dialog;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.BaseHomepageActivity;

public final class HomepageEventConsumer implements Consumer3 {

    public final int eventType;
    public final BaseHomepageActivity homepage;

    public HomepageEventConsumer(BaseHomepageActivity homepage, int eventType) {
        this.eventType = eventType;
        this.homepage = homepage;
    }

    @Override
    public final void accept(Object obj) {
        switch (eventType) {
            case 0 : {
                // A null state is ignored; 1 shows the dialog unless one is already showing, 2
                // dismisses it, and other values do nothing.
                Integer state = (Integer) obj;
                if (state != null) {
                    try {
                        // Any exception while showing or dismissing is caught and discarded, so
                        // the event ends quietly.
                        switch (state) {
                            case 1:
                                if (homepage.weatherViewModel != null && (homepage.weatherViewModel.dialog == null || !homepage.weatherViewModel.dialog.isShowing())) {
                                    homepage.weatherViewModel.showDialog(homepage.getSupportFragmentManager(), ProgressDialogFragment.class.getCanonicalName());
                                }
                                break;
                            case 2:
                                homepage.weatherViewModel.dismissDialog(false, false);
                                if (homepage.weatherViewModel != null && homepage.weatherViewModel.dialog != null && homepage.weatherViewModel.dialog.isShowing()) {
                                    homepage.weatherViewModel.dismissDialog(false, false);
                                }
                                break;
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            }
            case 1 : {
                Long thisHomepageShownOnResumeTimestamp = (Long) obj;
                // The timestamp value is not read; only the pending flag is set.
                homepage.redirectPending = true;
                return;
            }
            case 2 : {
                final ListEntry flashEarthquake = (ListEntry) obj;
                // A null entry shows nothing; otherwise the entry's label and detail become the
                // dialog's title and message.
                if(flashEarthquake != null) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(homepage);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = flashEarthquake.label;
                    params.message = flashEarthquake.detail;
                    builder.setNegativeButton(homepage.getString(R.string.base_close), new DialogButtonListener(3));
                    builder.setPositiveButton(homepage.getString(R.string.base_share), 
                    new ReportDialogClickListener(2, homepage, flashEarthquake));
                    final Dialog dialog = builder.create();
                    // The dialog is registered with the homepage before it is shown.
                    homepage.trackDialog(dialog);
                    dialog.show();
                }
                return;
            }
            default: {
                final ListEntry tc_report = (ListEntry) obj;
                if(tc_report != null) {
                    final AlertDialogBuilder builder = new AlertDialogBuilder(homepage);
                    DialogParams params = (DialogParams) builder.params;
                    params.title = tc_report.label;
                    params.message = tc_report.detail;
                    // Built like the earthquake dialog but without a share button, and its close
                    // button uses listener mode 4.
                    builder.setNegativeButton(homepage.getString(R.string.base_close), new DialogButtonListener(4));
                    final Dialog dialog = builder.create();
                    homepage.trackDialog(dialog);
                    dialog.show();
                }
                return;
            }
        }
    }
}

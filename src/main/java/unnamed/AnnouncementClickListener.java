/*
 * Handles a tap on an announcement. It stores the announcement's bulletin time in the settings
 * preferences as the read marker and moves the activity's announcement state to PRE_COLLAPSED. It
 * then starts a 250 ms animation on the tapped view and opens a title-less dialog that shows the
 * announcement's title and content with an OK button. Any exception along the way is swallowed, so
 * a failure partway leaves the earlier steps in effect.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.vo.HKOAnnouncement;

public final class AnnouncementClickListener implements View.OnClickListener {

    
    public final HomepageViewBinder owner;

    public final HKOAnnouncement announcement;

    public final Homepage2Activity activity;

    public final View view;

    public final String timestamp;

    @Override  // android.view.View$OnClickListener
    public void onClick(View view) {
        HomepageViewBinder owner = this.owner;
        HKOAnnouncement announcement = this.announcement;
        final Homepage2Activity activity = this.activity;
        final View view2 = this.view;
        Dialog customDialog;
        try {
            SettingsStore localSettingsStore = owner.settingsStore;
            String str = this.timestamp;
            // The key is used exactly as spelled; changing it would leave values stored under the
            // old key unread.
            localSettingsStore.preferences.putString("ahko_read_timpstamp", str);
            activity.announcementState.setValue(AnnouncementState.PRE_COLLAPSED);
            // Clears any running animation on the view first, so the new 250 ms animation is the
            // only one acting on it.
            view2.clearAnimation();
            AnimationHelper.animate(
                    view2,
                    250,
                    new AnimationEndAction(
                            view2,
                            activity));
            customDialog = new Dialog(activity);
            Window customDialogWindow = customDialog.getWindow();
            // Works as a null check: a dialog without a window throws here, and the catch below
            // swallows it before any styling happens.
            customDialogWindow.getClass();
            // A fully transparent background lets only the custom layout's own shapes show around
            // the content.
            customDialogWindow.setBackgroundDrawable(new ColorDrawable(0x0));
            // Android requires window features to be requested before setContentView, or it
            // throws.
            customDialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
            customDialog.setContentView(R.layout.custom_dialog);
            ((TextView) customDialog.findViewById(R.id.title)).setText(announcement.getTitle());
            ((TextView) customDialog.findViewById(R.id.content)).setText(announcement.getContent());
            Button customDialogOkayButton = (Button) customDialog.findViewById(R.id.buttonOk);
            customDialogOkayButton.setText(owner.strings.getString("mainApp_ok_str_"));
            customDialogOkayButton.setOnClickListener(new DialogClickListener(customDialog, 0));
            customDialog.show();
            // The activity receives the dialog only after it is shown.
            activity.registerDialog(customDialog);
        }
        catch(Exception localException) {

        }
    }

    public AnnouncementClickListener(
            HomepageViewBinder homepageViewBinder,
            HKOAnnouncement announcement,
            Homepage2Activity homepage2Activity,
            View view) {
        this.owner = homepageViewBinder;
        this.announcement = announcement;
        this.activity = homepage2Activity;
        this.view = view;
        // The bulletin time is read once at construction, so a click stores the value from when
        // this listener was made.
        this.timestamp = announcement.getBulletinTime();
    }
}

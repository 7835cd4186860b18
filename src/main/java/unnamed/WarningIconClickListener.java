/*
 * Handles a tap on a warning icon on the home page. It logs the icon position and the warning
 * index through the settings tracker, then opens the warning details screen for this warning.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import hko.homepage.Homepage2Activity;
import hko.warningdetails.WarningDetailsActivity;

public final class WarningIconClickListener implements View.OnClickListener {
    public final WarningDataHolder dataHolder;
    public final int iconIndex;
    public final Integer warningIndex;
    public final Homepage2Activity activity;
    public final String warningId;

    public WarningIconClickListener(WarningDataHolder dataHolder, int iconIndex, Integer warningIndex, Homepage2Activity activity, String warningId) {
        this.dataHolder = dataHolder;
        this.iconIndex = iconIndex;
        this.warningIndex = warningIndex;
        this.activity = activity;
        this.warningId = warningId;
    }

    @Override
    public final void onClick(View view) {
        UserSettings settings = this.dataHolder.settings;
        // The icon index and the warning index are logged as two separate events before the
        // details screen starts.
        settings.tracker.logEvent(this.iconIndex, "warningSelectedIcon");
        settings.tracker.logEvent(this.warningIndex, "warningSelected");

        Context context = this.activity;
        String id = this.warningId;
        // The details intent carries only this warning's id and a false flag, and the home
        // activity starts it.
        Intent detailsIntent = WarningDetailsActivity.createIntent(context, id, false);

        context.startActivity(detailsIntent);
    }
}

package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import hko.common.drawer.vo.AppMenu$Item;
import hko.homepage.Homepage2Activity;
import hko.satellite.SatelliteActivity;
import hko.vo.HKOAnnouncement;

/**
 * Click listener whose three object slots are read according to kind. Kind 1 opens an announcement
 * link from the homepage, and kind 0 launches a drawer menu item. Any other kind saves the
 * satellite settings dialog and restarts the satellite screen.
 */
public final class ClickActions implements View.OnClickListener {
  public final Object first;
  public final Object second;
  public final Object third;
  public final int kind;

  public ClickActions(Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 1: {
        HomepageObservables observables = (HomepageObservables) first;
        HKOAnnouncement announcement = (HKOAnnouncement) second;
        Homepage2Activity activity = (Homepage2Activity) third;
        try {
          // The link opens only while the observables report enabled; in any other state the click
          // does nothing.
          if (observables.isEnabled()) {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(announcement.getTarget()));
            activity.startActivity(intent);
          }
        } catch (Exception e) {
          // Failures to open the announcement target are ignored
        }
        return;
      }
      case 0: {
        ShortcutBinder binder = (ShortcutBinder) first;
        AppMenu$Item item = (AppMenu$Item) second;
        HostActivity activity = (HostActivity) third;
        try {
          item.startActivity(activity, binder.preferences);
        } catch (Exception e) {
          // Failures to open the menu item are ignored
        }
        return;
      }
        default:

    }

    SatelliteActivity activity = (SatelliteActivity) first;
    SettingsBinding settingsBinding = (SettingsBinding) second;
    Dialog dialog = (Dialog) third;
    int index = SatelliteActivity.DEFAULT_INDEX;
    // Each spinner's selected position is stored as it is under its preference key, with the value
    // passed before the key.
    activity.settings.preferences.putInt(settingsBinding.unitSpinner.getSelectedItemPosition(), "satellite_images_type");
    activity.settings.preferences.putInt(settingsBinding.languageSpinner.getSelectedItemPosition(), "satellite_images_time_interval");
    activity.settings.preferences.putInt(settingsBinding.regionSpinner.getSelectedItemPosition(), "satellite_images_region");
    // Speed is stored inverted from the seek bar. Progress 5 gives (15 - 5) * 100 = 1000 and
    // progress 15 gives 0, so a higher progress stores a smaller number.
    activity.settings.preferences.putInt((15 - settingsBinding.thresholdSeekBar.getProgress()) * 100, "satellite_playing_speed");
    dialog.cancel();
    // Restart the activity so the new settings take effect
    Intent intent = activity.getIntent();
    // Finishing and then starting the saved intent relaunches the activity with the same intent,
    // so it reads the new preferences.
    activity.finish();
    activity.startActivity(intent);
  }
}

/*
 * Adds two overflow entries to the tide screen's menu, one for notes and one for station remarks,
 * and handles taps on them. onPrepareMenu sets each title's plural by the count of loaded notes,
 * or of remarks for the station on the current pager page, and hides an entry whose count is zero.
 * onMenuItemSelected opens the matching screen.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

import hko.CalleVo_v1_0.R;
import hko.callevo.CalleVoMainActivity;
import hko.callevo.astrotide.AstroTideActivity;
import hko.callevo.astrotide.AstroTideRemarksActivity;
import hko.callevo.astrotide.data.TideNotes;
import hko.callevo.astrotide.data.TideRemarks;
import hko.callevo.common.json.SimpleContents;

public final class AstroTideMenuCallback implements MenuProvider {
  public final AstroTideActivity activity;

  public AstroTideMenuCallback(AstroTideActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onMenuItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    AstroTideActivity activity = this.activity;

    // Item ids 10001 and 10000 must match the ids given in onCreateMenu.
    if (itemId == 10001) {
      // Any failure to start a screen is swallowed, so the tap then has no effect.
      try {
        activity.startActivity(CalleVoMainActivity.createIntent(activity, "astrotide_notes", null));
      } catch (Exception throwable) {
      }
    } else if (item.getItemId() == 10000) {
      try {
        String stationId = null;
        // The pager position indexes the station id array; a position outside it sends a null
        // station id, as with position 5 and five ids.
        int position = activity.viewPager.getCurrentItem();

        String[] stationList = activity.getResources().getStringArray(R.array.tide_station_ids);

        if (position >= 0 && position < stationList.length) {
          stationId = stationList[position];
        }

        Intent intent = new Intent(activity, AstroTideRemarksActivity.class);
        intent.putExtra("bundle_station_id", stationId);
        activity.startActivity(intent);
      } catch (Exception throwable) {
      }
    }

    // Returning false reports the item as not consumed here, whichever branch ran.
    return false;
  }

  @Override
  public final void onMenuClosed(Menu menu) {

  }

  @Override
  public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
    AstroTideActivity context = this.activity;
    String title = context.getString(R.string.base_note2);
    // Both entries sit in the overflow, with notes ordered before remarks (100, then 102).
    menu.add(0, 10001, 100, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    title = context.getString(R.string.base_remark);
    menu.add(0, 10000, 102, title).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
  }

  @Override
  public final void onPrepareMenu(Menu menu) {
    MenuItem item = menu.findItem(10001);
    AstroTideActivity context;
    if (item != null) {
      context = this.activity;
      TideNotes notes = (TideNotes)context.viewModel.notes.getValue();

      // A missing notes value counts as zero, which hides the entry.
      int size = notes == null ? 0 : notes.size();

      Resources res = context.getResources();
      item.setTitle(res.getQuantityString(R.plurals.base_note2, size));
      item.setVisible(size > 0);
    }

    item = menu.findItem(10000);
    if (item != null) {
      context = this.activity;

      TideRemarks tideRemarks = (TideRemarks)context.viewModel.remarks.getValue();

      SimpleContents tideRemark = null;

      if (tideRemarks != null) {
        int position = context.viewPager.getCurrentItem();

        boolean inRange = false;

        String[] stationList = context.getResources().getStringArray(R.array.tide_station_ids);
        if (position >= 0) {
          if (position < stationList.length) {
            inRange = true;
          }
        }

        // Uses the same lookup as the remarks tap: the current page picks the station, or null
        // when out of range, so the title and visibility follow the page shown when the menu is
        // prepared.
        String stationId = inRange ? stationList[position] : null;

        tideRemark = tideRemarks.find(stationId);
      }

      int size = tideRemark == null ? 0 : tideRemark.size();

      Resources res = context.getResources();
      item.setTitle(res.getQuantityString(R.plurals.base_remark, size));
      item.setVisible(size > 0);
    }
  }
}

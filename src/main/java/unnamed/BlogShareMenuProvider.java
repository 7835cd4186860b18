/*
 * Adds a share item to the blog details activity's menu and, when it is chosen, sends the
 * activity's pending title as plain text through an ACTION_SEND intent.
 */
package unnamed;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;
import hko.CalleVo_v1_0.R;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;

public final class BlogShareMenuProvider implements MenuProvider {
    public final HKOBlogDetailsActivity activity;

    public BlogShareMenuProvider(HKOBlogDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        HKOBlogDetailsActivity activity = this.activity;
        // 90002 is the id given to the share item in onCreateMenu.
        if (menuItem.getItemId() == 90002) {
            // Any exception from building or starting the intent is swallowed, so a missing share
            // target does nothing.
            try {
                if (StringUtils3.isNotNullOrEmpty(activity.pendingTitle)) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, activity.pendingTitle);
                    activity.startActivity(intent);
                }
            } catch (Exception unused) {
            }
        }
        // Returns false even after sharing, so the selection is never reported as consumed.
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Order 100 and SHOW_AS_ACTION_IF_ROOM put the icon in the app bar only when there is
        // space.
        menu.add(0, 90002, 100, this.activity.getString(R.string.share)).setIcon(R.drawable.baseline_share_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}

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
        HKOBlogDetailsActivity hKOBlogDetailsActivity = this.activity;
        // Must match the item id 90002 given in onCreateMenu.
        if (menuItem.getItemId() == 90002) {
            try {
                final String str = "android.intent.extra.TEXT";
                // Nothing is shared without a title; any failure to start the share activity is
                // swallowed.
                if (StringUtils3.isNotNullOrEmpty(hKOBlogDetailsActivity.pendingTitle)) {
                    Intent intent = new Intent("android.intent.action.SEND");
                    // 805306368 is 0x30000000, FLAG_ACTIVITY_NEW_TASK plus
                    // FLAG_ACTIVITY_SINGLE_TOP.
                    intent.addFlags(805306368);
                    intent.setType("text/plain");
                    intent.putExtra(str, hKOBlogDetailsActivity.pendingTitle);
                    hKOBlogDetailsActivity.startActivity(intent);
                }
            } catch (Exception unused) {
            }
        }
        // Returns false even after sharing, so the selection is reported as not consumed.
        return false;
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // Show-as-action 1 is SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, 90002, 100, this.activity.getString(R.string.share)).setIcon(R.drawable.baseline_share_white).setShowAsAction(1);
    }

    @Override
    public final void onMenuClosed(Menu menu) {
    }
}

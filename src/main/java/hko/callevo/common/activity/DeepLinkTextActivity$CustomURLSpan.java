package hko.callevo.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import hko.vo.jsonconfig.JSONMenuItem;

import unnamed.DeepLinkResult;
import unnamed.DeepLinkBaseActivity;
import unnamed.ArrayUtils;

/**
 * Link span that opens resolved in-app targets directly and falls back to the default URL handling
 * otherwise.
 */
public class DeepLinkTextActivity$CustomURLSpan extends URLSpan {
    public final DeepLinkBaseActivity activity;

    public DeepLinkTextActivity$CustomURLSpan(DeepLinkBaseActivity activity, String url) {
        super(url);
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        DeepLinkBaseActivity activity = this.activity;
        try {
            String url = this.getURL();
            DeepLinkResult result;
            // Only resolved links whose target type equals 1 start an activity; everything else
            // drops to the default handling below.
            if ((result = activity.deepLinkResolver.resolve(url)).isResolved() && ArrayUtils.isEqual(1, result.targetType)) {
                Intent intent = new Intent(activity, (Class) result.activityClass);
                // 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(0x10000000);
                intent.putExtra("sourcecode", ((JSONMenuItem) result.menuItem).getSourceString());
                intent.putExtra("fragment_index", ((JSONMenuItem) result.menuItem).getFragmentIndex());
                intent.putExtra("app_menu_id", ((JSONMenuItem) result.menuItem).getId());
                intent.putExtra("uri", (Uri) result.uri);
                activity.startActivity(intent);
                return;
            }
        }catch(Exception ignore) {
        }
        // Reached when the link is unresolved, has another target type, or launching threw.
        super.onClick(widget);
    }
}

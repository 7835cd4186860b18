/*
 * Intercepts URLs from a web view and resolves each one through a DeepLinkResolver. A resolved
 * link of type 1 opens the app's own screen for the matching menu item. Anything else is opened
 * with a general view intent.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import hko.CalleVo_v1_0.SimpleWebViewActivity;
import hko.vo.jsonconfig.JSONMenuItem;

public final class MenuUrlOverrideClient extends ViewDelegate {
    public final SimpleWebViewActivity activity;
    public final DeepLinkResolver menuResolver;

    @Override
    public boolean handleUrl(WebView webView, String url) {
        DeepLinkResult deepLinkResult;
        boolean b;
        // Returns true on every path; when resolving throws, nothing is opened.
        try {
            deepLinkResult = this.menuResolver.resolve(url);
            b = deepLinkResult.isResolved();
        } catch (Exception e) {
            return true;
        }
        SimpleWebViewActivity simpleWebViewActivity = this.activity;
        // A failure to start either activity, such as no app being able to handle the URL, is
        // swallowed.
        try {
            if (!b || !CompareHelpers.isEqual(1, deepLinkResult.type)) {
                simpleWebViewActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } else {
                Intent intent = new Intent(simpleWebViewActivity, (Class<?>) deepLinkResult.activityClass);
                intent.setFlags(268435456);
                // The menu item's source, fragment index and id, plus the link's Uri, travel as
                // extras to the target activity.
                intent.putExtra("sourcecode", ((JSONMenuItem) deepLinkResult.menuItem).getSourceString());
                intent.putExtra("fragment_index", ((JSONMenuItem) deepLinkResult.menuItem).getFragmentIndex());
                intent.putExtra("app_menu_id", ((JSONMenuItem) deepLinkResult.menuItem).getId());
                intent.putExtra("uri", (Uri) deepLinkResult.uri);
                simpleWebViewActivity.startActivity(intent);
            }
        } catch (Exception e2) {
        }
        return true;
    }

    public MenuUrlOverrideClient(SimpleWebViewActivity simpleWebViewActivity, DeepLinkResolver deepLinkResolver) {
        super(simpleWebViewActivity);
        this.activity = simpleWebViewActivity;
        this.menuResolver = deepLinkResolver;
    }
}

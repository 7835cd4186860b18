package hko.callevo.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.style.URLSpan;
import android.view.View;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.deeplink.DeepLinkBuilder;

/**
 * Link span that opens in-app (deep link) targets directly and falls back to the default URL
 * handling otherwise.
 */
public class CustomURLSpan extends URLSpan {
    public final CalleVoFragmentActivity activity;

    public CustomURLSpan(CalleVoFragmentActivity activity, String url) {
        super(url);
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        try {
            Uri uri = DeepLinkBuilder.toUri(this.getURL());
            // Only app links are resolved here; everything else drops to the default handling
            // below.
            if (DeepLinkBuilder.isDeepLink(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                DeepLinkBuilder builder = new DeepLinkBuilder(activity, activity.getChatbotViewModel());
                if (builder.load(intent) || builder.startActivity(intent)) {
                    return;
                }
            }
        }catch(Exception ignore) {
        }
        // Reached when the link is not an app link, or opening it failed.
        super.onClick(widget);
    }
}

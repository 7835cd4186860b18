package hko.callevo.common.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import hko.vo.jsonconfig.JSONMenuItem;

import unnamed.DeepLinkResult;
import unnamed.DeepLinkResolver;
import unnamed.HiltInjectedFragmentBase;
import unnamed.ArrayUtils;

/**
 * Fragment that swaps plain URL spans for spans routed through the deep-link resolver.
 */
public class DeepLinkTextFragment extends HiltInjectedFragmentBase {
    public DeepLinkResolver urlRouter;

    public DeepLinkTextFragment() {
        super(8);
    }

    /**
     * Works on a copy, so the given text is not modified; null input gives an empty builder.
     */
    public final SpannableStringBuilder replaceUrlSpans(Spanned text) {
        SpannableStringBuilder spn = text == null ? new SpannableStringBuilder() : new SpannableStringBuilder(text);
        int len = spn.length();
        URLSpan[] spans = spn.getSpans(0, len, URLSpan.class);
        for (URLSpan span : spans) {
            int start = spn.getSpanStart(span);
            int end = spn.getSpanEnd(span);
            int flags = spn.getSpanFlags(span);
            String url = span.getURL();
            spn.removeSpan(span);
            // The original start, end and flags are reused so the replacement covers exactly the
            // same text.
            spn.setSpan(new CustomURLSpan(url), start, end, flags);
        }
        return spn;
    }

    public class CustomURLSpan extends URLSpan {
        public CustomURLSpan(String url) {
            super(url);
        }

        @Override
        public final void onClick(View widget) {
            try {
                String url = this.getURL();
                DeepLinkResult result;
                // Uses the fragment's resolver, so it must be set before a link is clicked; a null
                // resolver throws and falls through to the default handling.
                if ((result = urlRouter.resolve(url)).isResolved() && ArrayUtils.isEqual(1, result.targetType)) {
                    Intent intent = new Intent(hostActivity, (Class) result.activityClass);
                    // 0x10000000 is FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(0x10000000);
                    intent.putExtra("sourcecode", ((JSONMenuItem) result.menuItem).getSourceString());
                    intent.putExtra("fragment_index", ((JSONMenuItem) result.menuItem).getFragmentIndex());
                    intent.putExtra("app_menu_id", ((JSONMenuItem) result.menuItem).getId());
                    intent.putExtra("uri", (Uri) result.uri);
                    launchActivity(intent);
                    return;
                }
            } catch (Exception ignore) {
            }
            // Default URL handling when the link is not an in-app target or launching failed.
            super.onClick(widget);
        }
    }
}

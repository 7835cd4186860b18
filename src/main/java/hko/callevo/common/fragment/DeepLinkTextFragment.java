/*
 * Fragment base that copies styled text and replaces each URL span with a CustomURLSpan tied to
 * the host activity, keeping each span's range and flags, so taps on those links go through the
 * app's deep-link handling.
 */
package hko.callevo.common.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import androidx.fragment.app.Fragment;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.callevo.common.activity.CustomURLSpan;

/**
 * Fragment that swaps plain URL spans for spans routed through the app's deep links.
 */
public class DeepLinkTextFragment extends Fragment {

    public final SpannableStringBuilder replaceUrlSpans(Spanned text) {
        // Works on a copy, so the caller's Spanned is left untouched; null input gives an empty
        // result.
        SpannableStringBuilder spn = text == null ? new SpannableStringBuilder() : new SpannableStringBuilder(text);
        int len = spn.length();
        URLSpan[] spans = spn.getSpans(0, len, URLSpan.class);
        for (URLSpan span : spans) {
            int start = spn.getSpanStart(span);
            int end = spn.getSpanEnd(span);
            int flags = spn.getSpanFlags(span);
            String url = span.getURL();
            // The old span is removed before the new one is set, so each range carries only the
            // replacement. requireActivity throws if the fragment is detached, and the cast
            // requires the host to be a CalleVoFragmentActivity.
            spn.removeSpan(span);
            spn.setSpan(new CustomURLSpan((CalleVoFragmentActivity) requireActivity(), url), start, end, flags);
        }
        return spn;
    }
}

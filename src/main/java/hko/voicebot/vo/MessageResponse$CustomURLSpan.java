/*
 * A link span that, on click, asks the resolver to build an Intent from the normalized URL and
 * passes that Intent to x0 on the referenced object. If either weak reference is cleared, no
 * Intent results, or anything throws, it falls back to URLSpan's default click. The weak
 * references keep text holding this span from pinning those objects.
 */
package hko.voicebot.vo;

import android.text.style.URLSpan;
import android.view.View;

import androidx.fragment.app.b;

import java.lang.ref.WeakReference;

import unnamed.DeepLinkResolver;
import unnamed.StringUtils3;

class MessageResponse$CustomURLSpan extends URLSpan {
	public final WeakReference<b> fragmentRef;
	public final WeakReference<DeepLinkResolver> resolverRef;

	public MessageResponse$CustomURLSpan(String url, b fragment, DeepLinkResolver resolver) {
		super(url);
		fragmentRef = new WeakReference<>(fragment);
		resolverRef = new WeakReference<>(resolver);
	}

	@Override
	public final void onClick(View widget) {
		var fragment = fragmentRef.get();
		var resolver = resolverRef.get();

		if (fragment != null && resolver != null) {
			try {
				var intent = resolver.createIntent(StringUtils3.normalize(getURL()));

				if (intent != null) {
					fragment.x0(intent);
					// Returning here skips the default URLSpan handling.
					return;
				}
			}
			catch (Exception ignored) {
			}
		}

		super.onClick(widget);
	}
}

package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

/**
 * Passes model loading calls on to the inner loader. Kind 0 turns a {@link String} into a {@link android.net.Uri}
 * (absolute paths and strings without a scheme become file Uris) and only loads it if the inner loader handles it;
 * any other kind wraps a {@link URL}.
 */
public final class UriModelLoader implements ModelResolver {

	public final int kind;
	public final ModelResolver delegate;

	public UriModelLoader(ModelResolver delegate, int kind) {
		this.kind = kind;
		this.delegate = delegate;
	}

	@Override
	public final LoadData buildLoadData(Object model, int width, int height, FileWriteCallback callback) {
		Uri uri = null;
		int kind = this.kind;
		ModelResolver delegate = this.delegate;
		if (kind != 0) {
			URL url = ((URL) model);
			return delegate.buildLoadData(new UrlWrapper(url), width, height, callback);
		} else {
			String path = ((String) model);
			if (!TextUtils.isEmpty(path)) {
				// Character 47 is '/', so an absolute path goes straight to a file Uri without
				// being parsed as a Uri.
				if (path.charAt(0) != 47) {
					uri = Uri.parse(path);
					// A string with no scheme, such as a relative path, is read as a file path
					// instead.
					if (uri.getScheme() == null) {
						uri = Uri.fromFile(new File(path));
					}
				} else {
					uri = Uri.fromFile(new File(path));
				}
			}
			// An empty or null string leaves uri null, so the result is null rather than a call to
			// the delegate.
			if ((uri != null) && (delegate.handles(uri))) {
				return delegate.buildLoadData(uri, width, height, callback);
			}
			return null;
		}
	}

	@Override
	public final boolean handles(Object model) {
		int kind = this.kind;
		if (kind != 0) {
			URL url = ((URL) model);
		} else {
			String path = ((String) model);
		}
		return true;
	}
}

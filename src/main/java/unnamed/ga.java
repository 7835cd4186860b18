/*
 * Holds optional GIF and WebP image instances, created by reflection once at class load and left
 * null if creation throws. a fills a yi0 builder with the url and imaging's c, builds vl0 from it,
 * and releases the builder's c and d in finally even if construction fails.
 */
package unnamed;

import com.facebook.animated.gif.GifImage;
import com.facebook.animated.webp.WebPImage;

import java.util.ArrayList;

public final class ga {
	public static final ea a;
	public static final ea b;

	public ga(nk1 provider, ke3 factory, boolean flag) {
	}

	public static j20 a(String url, yw1 imaging, ba context) {
		imaging.getClass();
		yi0 builder = new yi0(context);
		builder.c = null;
		builder.d = null;
		builder.e = imaging.c;
		builder.f = url;
		vl0 result;
		try {
			result = new vl0(builder);
		} finally {
			cj0.u((cj0) builder.c);
			builder.c = null;
			cj0.v((ArrayList) builder.d);
			builder.d = null;
		}
		j20 response = new j20();
		response.h = result;
		response.i = true;
		return response;
	}

	static {
		ea gif = null;
		try {
			gif = (ea) GifImage.class.newInstance();
		} catch (Throwable th) {
		}
		a = gif;
		ea webp = null;
		try {
			webp = (ea) WebPImage.class.newInstance();
		} catch (Throwable th) {
		}
		b = webp;
	}
}

/*
 * Supplies the key that the base decoder and its pool use for a request: the byte count BitmapUtil
 * computes from width, height and options.inPreferredConfig, with an error raised through
 * ErrorThrowingHelper when that config is null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ConfigAwareDecoder extends BitmapDecoder {
    public ConfigAwareDecoder(final DecoderPool pool, final Selector selector, final WebViewProviderFactoryFallback webViewProviderFactoryFallback) {
        super(pool, selector, webViewProviderFactoryFallback);
    }

    @Override
    public final int createKey(final int width, final int height, final BitmapFactory.Options options) {
        final Bitmap.Config inPreferredConfig = options.inPreferredConfig;
        if (inPreferredConfig != null) {
            return BitmapUtil.byteCount(width, height, inPreferredConfig);
        }
        ErrorThrowingHelper.throwIllegalStateSimple("Required value was null.");
        return 0;
    }
}

package common.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Bitmap drawing helpers.
 */
public final class CanvasUtils {

    /**
     * A copy of base with overlay drawn at its centre, scaled down (keeping its ratio) when it is
     * larger than base.
     */
    public static Bitmap createDrawCenterWithScale(Bitmap base, Bitmap overlay) {
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        float scale = Math.min(1f, Math.min(base.getWidth() * 1f / overlay.getWidth(), base.getHeight() * 1f / overlay.getHeight()));
        float width = overlay.getWidth() * scale;
        float height = overlay.getHeight() * scale;
        float left = (base.getWidth() - width) / 2f;
        float top = (base.getHeight() - height) / 2f;
        new Canvas(result).drawBitmap(overlay, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()),
                new RectF(left, top, left + width, top + height), null);
        return result;
    }
}

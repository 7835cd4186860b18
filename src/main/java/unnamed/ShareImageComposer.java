/*
 * Turns a captured bitmap into a shareable JPEG: it draws the app icon in the top-left corner and,
 * when withOverlay is set, dims the whole image and stacks up to four optional bitmaps below the
 * icon, shrinking them to fit. The result is written to typhoon_cyclone_track.jpg through
 * AppHelpers and returned as a Uri; any exception makes apply return null instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import hko.CalleVo_v1_0.R;

import java.io.File;

public final
class ShareImageComposer implements Transformer2 {
    public final TcTrackGisFragment config;
    public final boolean withOverlay;
    public final boolean whiteIcon;

    public ShareImageComposer(TcTrackGisFragment context, boolean configurable, boolean reset) {
        this.config = context;
        this.withOverlay = configurable;
        this.whiteIcon = reset;
    }

    @Override
    public final Object apply(Object o) {
        TcTrackGisFragment ctx = config;
        // Index 0 is the base image, drawn on in place; indices 1 to 4 are read only when
        // withOverlay is set and each may be null.
        Bitmap[] bitmap = (Bitmap[]) o;
        try {
            Bitmap b0 = bitmap[0];
            Canvas canvas = new Canvas(b0);
            boolean hasOverlay = withOverlay;
            int iconRes;
            // The white icon is used over the dark overlay or when whiteIcon asks for it.
            if(hasOverlay || whiteIcon) {
                iconRes = R.drawable.hko_icon_white;
            } else {
                iconRes = R.drawable.icon;
            }

            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inMutable = true;
            Bitmap.Config bitmapConfig = opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap icon0 = BitmapFactory.decodeResource(ctx.getResources(), iconRes, opt);
            // The icon sits 10 dp from the top-left edge and is scaled to 6% of the base width, so
            // 60 px wide on a 1000 px image.
            int padding = ((int)AlertDialogBuilder.dpToPx(ctx.activity, 10.0F));
            int iconWidth = ((int)(b0.getWidth() * 0.06F));
            Bitmap icon1 = BitmapLoader.resize(iconWidth, icon0);

            if(hasOverlay) {
                int padding1 = ((int)ctx.getResources().getDimension(R.dimen.dp_8));
                Bitmap tsb = bitmap[1];
                Bitmap lgb = bitmap[2];
                Bitmap ltb = bitmap[3];
                Bitmap tlb = bitmap[4];
                // The overlay starts below the icon, leaving padding above and below it.
                int y = icon1.getHeight() + padding + padding;

                int w = b0.getWidth();
                // Height is the sum of the present bitmaps plus padding1 twice; the first bitmap
                // is centred horizontally, the rest are left-aligned at padding1 and stacked
                // downward, with padding1 only after the first.
                Bitmap targetScaled = Bitmap.createBitmap(w,
                        (tsb != null ? tsb.getHeight() : 0) + padding1 + (lgb != null ? lgb.getHeight() : 0)
                        + (ltb != null ? ltb.getHeight() : 0) + (tlb != null ? tlb.getHeight() : 0) + padding1,
                        bitmapConfig);
                Canvas target = new Canvas(targetScaled);
                int y0;
                if(tsb != null) {
                    target.drawBitmap(tsb, (w - tsb.getWidth()) / 2.0F, 0.0F, null);
                    y0 = tsb.getHeight() + padding1;
                } else {
                    y0 = 0;
                }

                if(lgb != null) {
                    target.drawBitmap(lgb, padding1, y0, null);
                    y0 += lgb.getHeight();
                }

                if(ltb != null) {
                    target.drawBitmap(ltb, padding1, y0, null);
                    y0 += ltb.getHeight();
                }

                if(tlb != null) {
                    target.drawBitmap(tlb, padding1, y0, null);
                }

                // Shrink the overlay to fit below the icon, within the maximum bitmap size
                if(targetScaled.getHeight() > b0.getHeight() - y) {
                    // Height is limited first to the space below the icon, then to maxSize; width
                    // follows the aspect ratio, and if it reaches maxSize the width is pinned
                    // there and the height recomputed. A 1000x2000 overlay with 800 px available
                    // and maxSize 4096 becomes 400x800.
                    int availableHeight = b0.getHeight() - y;
                    int maxSize = -1;
                    try {
                        maxSize = BitmapLoader.getMaxSize();
                    } catch(Exception e) {
                        // keeps -1 when the limit is unavailable
                    }
                    int overlayWidth = targetScaled.getWidth();
                    int overlayHeight = targetScaled.getHeight();
                    int oh = ((int)Math.floor(availableHeight));
                    if(oh >= maxSize) {
                        oh = maxSize;
                    }
                    double aspectRatio = overlayWidth * 1.0 / overlayHeight;
                    int scaledWidth = ((int)Math.floor(oh * aspectRatio));
                    int ow;
                    if(scaledWidth >= maxSize) {
                        oh = ((int)Math.floor(maxSize / aspectRatio));
                        ow = maxSize;
                    } else {
                        ow = scaledWidth;
                    }

                    targetScaled = Bitmap.createScaledBitmap(targetScaled, ow, oh, true);
                }

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Black at about 75% opacity, drawn over the whole base image before the overlay.
                paint.setColor(Color.parseColor("#be000000"));
                canvas.drawRect(0.0F, 0.0F, (float)canvas.getWidth(), (float)canvas.getHeight(), paint);

                // The overlay is centred horizontally, starting at y below the icon.
                float imageX = (canvas.getWidth() - targetScaled.getWidth()) / 2.0F;
                canvas.drawBitmap(targetScaled, imageX, (float)y, null);
            }

            // The icon is drawn last so it stays above the dimming layer.
            canvas.drawBitmap(icon1, ((float)padding), ((float)padding), null);

            Sink sink = AppHelpers.getDefaultFile(ctx.activity, "typhoon_cyclone_track.jpg").compressTo(b0, Bitmap.CompressFormat.JPEG);
            File file = (File)sink.file;
            return AlertDialogBuilder.toUri(ctx.activity, file);
        } catch(Exception e) {
            return null;
        }
    }
}

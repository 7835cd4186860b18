package common.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.CommonLogic;

/**
 * Decodes images at about the size they are shown, and scales bitmaps to a width, a height or
 * the screen.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** How the wanted size bounds the image; -1 stands for the side that follows the ratio. */
    public enum ScaleMethod {
        FIT_WIDTH,
        FIT_HEIGHT,
        CENTER_INSIDE
    }

    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight, ScaleMethod method) {
        return decodeSampledBitmapFromFile(path, reqWidth, reqHeight, method, new BitmapFactory.Options());
    }

    /**
     * Decodes the file sampled down towards the wanted size, then scales it exactly by the method;
     * null when the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight, ScaleMethod method, BitmapFactory.Options options) {
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int[] size = targetSize(options.outWidth, options.outHeight, reqWidth, reqHeight, method);
        options.inSampleSize = CommonLogic.calculateInSampleSize(options, size[0], size[1]);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
    }

    private static int[] targetSize(int width, int height, int reqWidth, int reqHeight, ScaleMethod method) {
        double ratio;
        switch (method) {
            case FIT_WIDTH:
                ratio = (double) reqWidth / width;
                break;
            case FIT_HEIGHT:
                ratio = (double) reqHeight / height;
                break;
            default:
                ratio = Math.min(1.0, Math.min((double) reqWidth / width, (double) reqHeight / height));
                break;
        }
        return new int[]{Math.max(1, (int) Math.round(width * ratio)), Math.max(1, (int) Math.round(height * ratio))};
    }

    public static Bitmap scaleHeight(Bitmap bitmap, int height) {
        int width = Math.max(1, (int) Math.round((double) bitmap.getWidth() * height / bitmap.getHeight()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The drawable resource scaled to the given share of the screen width; null when it cannot
     * be decoded.
     */
    public static Bitmap fitScreenWidth(Context context, int resId, double ratio) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, (int) (ratio * Resources.getSystem().getDisplayMetrics().widthPixels));
        int height = Math.max(1, (int) Math.round((double) bitmap.getHeight() * width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap scaled down to fit inside the screen; a smaller one is returned as it is.
     */
    public static Bitmap fitScreen(Context context, Bitmap bitmap) {
        int[] size = targetSize(bitmap.getWidth(), bitmap.getHeight(), context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels, ScaleMethod.CENTER_INSIDE);
        return Bitmap.createScaledBitmap(bitmap, size[0], size[1], true);
    }
}

package common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import common.image.Dimension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Bitmap loading, scaling, turning and saving.
 */
public final class ImageHelper {
    private ImageHelper() {
    }

    /**
     * The file decoded at 1/sampleSize of its size.
     */
    public static Bitmap ShrinkBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The bitmap turned upright by its EXIF orientation; the same object when no turn is needed.
     */
    public static Bitmap fixRotatedImage(Bitmap bitmap, int orientation) {
        int degrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                degrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                degrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                degrees = 270;
                break;
            default:
                return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as a JPEG file dir/name; a failure is logged.
     */
    public static void saveImageBeJpgToDisk(Bitmap bitmap, int quality, String dir, String name) {
        File folder = new File(dir);
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    public static Bitmap scaleImage(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scaled to the width, the height following the aspect ratio.
     */
    public static Bitmap scaleImageByWidth(Bitmap bitmap, int width) {
        int height = Math.max(1, Math.round((float) bitmap.getHeight() * width / bitmap.getWidth()));
        return scaleImage(bitmap, width, height);
    }

    /**
     * Scaled to the height, the width following the aspect ratio.
     */
    public static Bitmap scaleImageByHeight(Bitmap bitmap, int height) {
        int width = Math.max(1, Math.round((float) bitmap.getWidth() * height / bitmap.getHeight()));
        return scaleImage(bitmap, width, height);
    }

    /**
     * The size of the drawable resource as decoded, without decoding its pixels.
     */
    public static BitmapFactory.Options measureOriginalBitmapSize(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            // Not a bitmap (a vector or shape drawable): its own size.
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable != null) {
                options.outWidth = drawable.getIntrinsicWidth();
                options.outHeight = drawable.getIntrinsicHeight();
            }
        }
        return options;
    }

    /**
     * The drawable's size fitted to the height, keeping its aspect ratio.
     */
    public static Dimension calculateByHeight(Context context, int resId, float height) {
        BitmapFactory.Options options = measureOriginalBitmapSize(context, resId);
        return new Dimension(height * options.outWidth / options.outHeight, height);
    }

    /**
     * The drawable's size fitted to the share of the screen width, keeping its aspect ratio.
     */
    public static Dimension calculateByScreenWidth(Activity activity, int resId, double ratio) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float width = (float) (metrics.widthPixels * ratio);
        BitmapFactory.Options options = measureOriginalBitmapSize(activity, resId);
        return new Dimension(width, width * options.outHeight / options.outWidth);
    }

    /**
     * The drawable drawn at its own size into a new bitmap.
     */
    public static Bitmap loadDrawableAsBitmap(Context context, int resId, Bitmap.Config config) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        return drawToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), config);
    }

    /**
     * The nine-patch (or any) drawable stretched to the size in a new bitmap.
     */
    public static Bitmap loadNinePatchAsBitmap(int resId, int width, int height, Context context, Bitmap.Config config) {
        return drawToBitmap(ContextCompat.getDrawable(context, resId), width, height, config);
    }

    private static Bitmap drawToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}

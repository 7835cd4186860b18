/*
 * Static pass-throughs to newer Android APIs for velocity tracking, fling limits per input device,
 * accessibility node data, text line height and job scheduling, plus two bitmap decoders with a
 * special path. On API 34, when the caller asks for a hardware bitmap, BitmapWorkaroundFlag is
 * enabled and the BitmapSource reports a gainmap, the decoders switch opts to ARGB_8888, decode,
 * hand the result to copyWithGainmap for a hardware copy, and put the caller's config back. In
 * every other case they decode directly with the given options.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Gainmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.TextView;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public abstract class PlatformCompat2 {

    public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
        return velocityTracker.getAxisVelocity(axis);
    }

    public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfig, int inputDeviceId, int source, int axis) {
        return viewConfig.getScaledMaximumFlingVelocity(inputDeviceId, source, axis);
    }

    public static int getScaledMinFlingVelocity(ViewConfiguration viewConfig, int inputDeviceId, int source, int axis) {
        return viewConfig.getScaledMinimumFlingVelocity(inputDeviceId, source, axis);
    }

    public static boolean isAccessibilityDataSensitive(final AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isAccessibilityDataSensitive();
    }

    public static void setLineHeight(final TextView view, final int unit, final float lineHeight) {
        view.setLineHeight(unit, lineHeight);
    }

    public static void getBoundsInWindow(final AccessibilityNodeInfo nodeInfo, final Rect outBounds) {
        nodeInfo.getBoundsInWindow(outBounds);
    }

    /**
     * Returns a scheduler scoped to the fixed namespace string below; requireNonNull turns a null
     * from forNamespace into a NullPointerException instead of returning null.
     */
    public static JobScheduler forWorkNamespace(final JobScheduler jobScheduler) {
        final JobScheduler namespaceJobScheduler =
                jobScheduler.forNamespace("androidx.work.systemjobscheduler");
        return Objects.requireNonNull(namespaceJobScheduler);
    }

    public static CharSequence getContainerTitle(final AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getContainerTitle();
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirectionAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }

    public static Bitmap decodeFileDescriptorSafely(FileDescriptor fd, BitmapFactory.Options opts,
                                                    BitmapSource source) {
        // The == test limits the special path to exactly API 34; older and newer releases fall
        // through to the plain decode at the end.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            if (opts.inPreferredConfig == Bitmap.Config.HARDWARE && ((Boolean) BitmapWorkaroundFlag.enabled.get()).booleanValue()) {
                boolean hasGainmap = false;
                try {
                    // An IOException while probing leaves hasGainmap false, so the data is decoded
                    // normally with the hardware config.
                    hasGainmap = source.hasGainmap();
                } catch (IOException e) {
                }
                if (hasGainmap) {
                    AppHelpers.check("", opts.inPreferredConfig == Bitmap.Config.HARDWARE);
                    // Decode in ARGB_8888 first, then copy it so the gainmap is kept.
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = null;
                    Bitmap copy = null;
                    try {
                        bitmap = BitmapFactory.decodeFileDescriptor(fd, null, opts);
                        if (bitmap != null) {
                            copy = copyWithGainmap(bitmap);
                        }
                    } catch (Throwable th) {
                        // On any failure the intermediate bitmap is recycled and opts is set back
                        // to HARDWARE before rethrowing, so the caller's options object is not
                        // left at ARGB_8888.
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        opts.inPreferredConfig = Bitmap.Config.HARDWARE;
                        throw th;
                    }
                    // The ARGB_8888 decode is only an intermediate and is recycled; the hardware
                    // copy is returned, and a null decode returns null.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    opts.inPreferredConfig = Bitmap.Config.HARDWARE;
                    return copy;
                }
            }
        }
        return BitmapFactory.decodeFileDescriptor(fd, null, opts);
    }

    /**
     * Same flow as decodeFileDescriptorSafely but for a stream, with the hardware config taken
     * from BitmapConfigs.hardwareConfig() for both the check and the restore.
     */
    public static Bitmap decodeStreamSafely(InputStream in, BitmapFactory.Options opts, BitmapSource source) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

            if (opts.inPreferredConfig == BitmapConfigs.hardwareConfig() && ((Boolean) BitmapWorkaroundFlag.enabled.get()).booleanValue()) {
                boolean hasGainmap = false;
                try {
                    hasGainmap = source.hasGainmap();
                } catch (IOException e) {
                }
                if (hasGainmap) {
                    Bitmap.Config config = BitmapConfigs.hardwareConfig();
                    AppHelpers.check("", opts.inPreferredConfig == config);
                    // Decode in ARGB_8888 first, then copy it so the gainmap is kept.
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = null;
                    Bitmap copy = null;
                    try {
                        bitmap = BitmapFactory.decodeStream(in, null, opts);
                        if (bitmap != null) {
                            copy = copyWithGainmap(bitmap);
                        }
                    } catch (Throwable th) {
                        if (bitmap != null) {
                            bitmap.recycle();
                        }
                        opts.inPreferredConfig = BitmapConfigs.hardwareConfig();
                        throw th;
                    }
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    opts.inPreferredConfig = config;
                    return copy;
                }
            }
        }
        return BitmapFactory.decodeStream(in, null, opts);
    }

    /**
     * Returns an immutable copy in the config from BitmapConfigs.hardwareConfig(); a gainmap whose
     * contents are ALPHA_8 is first replaced on the input bitmap by an ARGB_8888 version, while a
     * missing or other-format gainmap is left as it is.
     */
    public static Bitmap copyWithGainmap(Bitmap bitmap) {
        Gainmap gainmap = bitmap.getGainmap();
        if (gainmap != null && gainmap.getGainmapContents().getConfig() == Bitmap.Config.ALPHA_8) {
            ColorMatrixColorFilter filter = GainmapColorFilter.FILTER;
            Bitmap gainmapContents = gainmap.getGainmapContents();
            if (gainmapContents.getConfig() == Bitmap.Config.ALPHA_8) {
                AppHelpers.check("", gainmapContents.getConfig() == Bitmap.Config.ALPHA_8);
                // The new contents keep the old size, e.g. 100 by 80 ALPHA_8 becomes 100 by 80
                // ARGB_8888, drawn through GainmapColorFilter.FILTER; setBitmap(null) then
                // detaches the canvas from bmp.
                Bitmap bmp = Bitmap.createBitmap(gainmapContents.getWidth(), gainmapContents.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bmp);
                Paint paint = new Paint();
                paint.setColorFilter(GainmapColorFilter.FILTER);
                canvas.drawBitmap(gainmapContents, 0.0f, 0.0f, paint);
                canvas.setBitmap(null);
                Gainmap newGainmap = new Gainmap(bmp);
                // Each metadata value is copied per channel at indexes 0 to 2, plus the two
                // display ratios, so the rebuilt gainmap keeps the original's parameters and
                // differs only in its contents.
                float[] array = gainmap.getRatioMin();
                newGainmap.setRatioMin(array[0], array[1], array[2]);
                float[] array2 = gainmap.getRatioMax();
                newGainmap.setRatioMax(array2[0], array2[1], array2[2]);
                float[] array3 = gainmap.getGamma();
                newGainmap.setGamma(array3[0], array3[1], array3[2]);
                float[] array4 = gainmap.getEpsilonSdr();
                newGainmap.setEpsilonSdr(array4[0], array4[1], array4[2]);
                float[] array5 = gainmap.getEpsilonHdr();
                newGainmap.setEpsilonHdr(array5[0], array5[1], array5[2]);
                newGainmap.setDisplayRatioForFullHdr(gainmap.getDisplayRatioForFullHdr());
                newGainmap.setMinDisplayRatioForHdrTransition(gainmap.getMinDisplayRatioForHdrTransition());
                gainmap = newGainmap;
            }
            // This replaces the gainmap on the caller's bitmap itself, not just on the returned
            // copy.
            bitmap.setGainmap(gainmap);
        }
        return bitmap.copy(BitmapConfigs.hardwareConfig(), false);
    }
}

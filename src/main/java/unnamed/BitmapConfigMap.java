/*
 * Fills the lookup table once, when the class loads. Configs it does not list keep 0, so a switch
 * over it lands in its default branch for them.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Maps each {@link Bitmap.Config} ordinal to a switch case number.
 */
public abstract class BitmapConfigMap {
    public static final int[] $SwitchMap$android$graphics$Bitmap$Config;

    static {
        int[] map = new int[Bitmap.Config.values().length];
        // Each assignment has its own try, so a constant missing on the running platform throws
        // NoSuchFieldError and leaves only its own slot at 0.
        try {
            map[Bitmap.Config.ARGB_8888.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.Config.ALPHA_8.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.Config.ARGB_4444.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.Config.RGB_565.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[BitmapConfigCompat.rgbaF16().ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[Bitmap.Config.RGBA_1010102.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[BitmapConfigCompat.hardware().ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Bitmap$Config = map;
    }
}

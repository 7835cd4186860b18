/*
 * Reads text sizes from the activity theme's TextAppearance attributes. Each getter falls back to
 * a fixed default when the attribute is missing or reading fails.
 */
package common.text;

import android.app.Activity;
import android.content.res.TypedArray;

import androidx.annotation.StyleableRes;

import hko.CalleVo_v1_0.R;

public final class TextSizeUtils {

    public static float getBodyTextSize(Activity context) {
        // The raw index must match the attribute order in R.styleable.TextAppearance, or a
        // different attribute is read.
        return getTextSize(context, 19, 14.0f);
    }

    public static float getTitleTextSize(Activity context) {
        return getTextSize(context, 25, 18.0f);
    }

    public static float getSubheadTextSize(Activity context) {
        return getTextSize(context, 24, 16.0f);
    }

    public static float getCaptionTextSize(Activity context) {
        return getTextSize(context, 21, 12.0f);
    }

    public static float getHeadlineTextSize(Activity context) {
        return getTextSize(context, 22, 20.0f);
    }

    public static float getTextSize(Activity context, @StyleableRes int styleableIndex,
                                    float defaultSize) {
        float retSize = defaultSize;

        TypedArray textAppearance = context.getTheme().obtainStyledAttributes(R.styleable.TextAppearance);

        try {
            // getDimension returns pixels when the attribute is set. Otherwise the default, such
            // as 14.0f, is returned unchanged.
            retSize = textAppearance.getDimension(styleableIndex, defaultSize);
        } catch (Exception e) {
        } finally {
            // Recycled in finally so the TypedArray is released even when reading throws; it must
            // not be used afterwards.
            textAppearance.recycle();
        }

        return retSize;
    }

}

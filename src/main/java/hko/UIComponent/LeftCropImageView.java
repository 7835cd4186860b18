/*
 * A CropImageView whose constructors each set mHorizontalOffsetPercent to 0. The assignment runs
 * after the superclass constructor, so it replaces whatever value that constructor left.
 */
package hko.UIComponent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public final class LeftCropImageView extends CropImageView {
    public LeftCropImageView(Context context) {
        super(context);
        mHorizontalOffsetPercent = 0;
    }

    public LeftCropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mHorizontalOffsetPercent = 0;
    }

    public LeftCropImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHorizontalOffsetPercent = 0;
    }
}

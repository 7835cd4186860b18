package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Lets the tint of a compound button's drawable be set and read back.
 */
public interface TintableCompoundButton {

    void setSupportButtonTintList(ColorStateList tint);

    /* Returns the tint applied to the button drawable. */
    ColorStateList getSupportButtonTintList();

    void setSupportButtonTintMode(PorterDuff.Mode tintMode);
}

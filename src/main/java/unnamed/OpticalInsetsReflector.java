package unnamed;

import android.graphics.drawable.Drawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Reflection helper holder for Drawable.getOpticalInsets / android.graphics.Insets.
// Eagerly resolves the Method + four Fields once at class init. If any lookup fails,
// `available` is cleared and all cached references are nulled.
public abstract class OpticalInsetsReflector {

    public static Method getOpticalInsetsMethod;
    /**
     * True only when the method and all four fields resolved. When false, every cached reference
     * is null.
     */
    public static boolean available;
    public static Field leftField;
    public static Field topField;
    public static Field rightField;
    public static Field bottomField;

    static {
        try {
            // Insets is looked up by name, so nothing links to it directly; when it is absent, the
            // ClassNotFoundException is caught below.
            Class insetsClass = Class.forName("android.graphics.Insets");
            getOpticalInsetsMethod = Drawable.class.getMethod("getOpticalInsets");
            leftField = insetsClass.getField("left");
            topField = insetsClass.getField("top");
            rightField = insetsClass.getField("right");
            bottomField = insetsClass.getField("bottom");
        } catch (NoSuchMethodException ex) {
            // unresolved lookups are cleared below
        } catch (ClassNotFoundException ex) {
            // unresolved lookups are cleared below
        } catch (NoSuchFieldException ex) {
            // unresolved lookups are cleared below
        }
        // Reflection succeeded only when the method and all four fields were resolved.
        if (getOpticalInsetsMethod != null
                && leftField != null
                && topField != null
                && rightField != null
                && bottomField != null) {
            available = true;
        } else {
            // Clearing all five means callers never see a partly resolved set; check available
            // before using any of them.
            getOpticalInsetsMethod = null;
            leftField = null;
            topField = null;
            rightField = null;
            bottomField = null;
            available = false;
        }
    }
}

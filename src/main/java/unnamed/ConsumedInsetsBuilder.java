/*
 * Builds a WindowInsetsCompat on top of a platform WindowInsets. An instance starts either from a
 * copy of the platform's consumed insets, found by reflection, or from an existing compat's
 * platform insets. setMainInsets replaces the system-window insets on that object, and setPadding
 * records stable insets. createHelper wraps the result and pushes the per-type insets, stable
 * insets and rects onto the wrapper's impl. Reflection results live in static fields that every
 * instance shares.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public final class ConsumedInsetsBuilder extends WindowInsetsHolder {
    public static Field consumedField;
    public static boolean consumedFieldLookedUp;
    public static Constructor insetsConstructor;
    public static boolean constructorLookedUp;
    public WindowInsets insets;
    public Insets2 stableInsets;

    public ConsumedInsetsBuilder() {
        super();
        this.insets = ConsumedInsetsBuilder.createConsumedInsets();
    }

    public ConsumedInsetsBuilder(WindowInsetsCompat compat) {
        super(compat);
        this.insets = compat.toPlatform();
    }

    // copies WindowInsets.CONSUMED, falling back to the hidden Rect constructor
    private static WindowInsets createConsumedInsets() {
        Constructor constructor;
        if(!ConsumedInsetsBuilder.consumedFieldLookedUp) {
            try {
                ConsumedInsetsBuilder.consumedField = WindowInsets.class.getDeclaredField("CONSUMED");
            }
            catch(ReflectiveOperationException e) {
            }

            // The flag is set even when the lookup fails, so a missing field is probed once per
            // process rather than on every construction.
            ConsumedInsetsBuilder.consumedFieldLookedUp = true;
        }

        if(ConsumedInsetsBuilder.consumedField != null) {
            try {
                WindowInsets consumed = (WindowInsets)ConsumedInsetsBuilder.consumedField.get(null);
                if(consumed != null) {
                    return new WindowInsets(consumed);
                }
            }
            catch(ReflectiveOperationException e) {
            }
        }

        // This second route is used when the field is absent or holds null. It calls the Rect
        // constructor with an empty Rect, so all four system-window insets are zero.
        if(!ConsumedInsetsBuilder.constructorLookedUp) {
            try {
                ConsumedInsetsBuilder.insetsConstructor = WindowInsets.class.getConstructor(Rect.class);
            }
            catch(ReflectiveOperationException e) {
            }

            ConsumedInsetsBuilder.constructorLookedUp = true;
        }

        constructor = ConsumedInsetsBuilder.insetsConstructor;
        if(constructor != null) {
            try {
                return (WindowInsets)constructor.newInstance(new Rect());
            }
            catch(ReflectiveOperationException e) {
            }
        }

        // When both routes fail the result is null: setMainInsets then leaves insets null, and
        // createHelper wraps null.
        return null;
    }

    @Override
    public WindowInsetsCompat createHelper() {
        // applyInsets runs before the platform object is wrapped, so anything it changes is
        // captured in the result.
        this.applyInsets();
        WindowInsetsCompat compat = WindowInsetsCompat.fromPlatform(null, this.insets);
        Insets2[] insetsByType = this.insetsByType;
        WindowInsetsImpl2 impl = compat.impl;
        impl.setInsetsByType(insetsByType);
        impl.setStableInsets(this.stableInsets);
        impl.setRootInsets(null);
        impl.setPrimaryRects(this.primaryRects);
        impl.setSecondaryRects(this.secondaryRects);
        return compat;
    }

    @Override
    public void setPadding(Insets2 bounds) {
        this.stableInsets = bounds;
    }

    @Override
    public void setMainInsets(Insets2 insets) {
        WindowInsets current = this.insets;
        if(current != null) {
            // replaceSystemWindowInsets returns a new object, so the result must be stored back.
            // For example, Insets2 of left 0, top 24, right 0, bottom 48 sets top to 24 and bottom
            // to 48.
            this.insets = current.replaceSystemWindowInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
    }
}

/*
 * Resolves theme attributes to TypedValue, following references because resolveRefs is true.
 * resolveTypedValue returns null when the theme lacks the attribute. resolveBoolean falls back to
 * the default unless the value has boolean type. resolveOrThrow reports a missing attribute
 * through ErrorUtils.failFormatted, naming the caller and the attribute's resource name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeAttributes {

    public static TypedValue resolveTypedValue(Resources.Theme theme, int attributeResId) {
        TypedValue value = new TypedValue();
        if (theme.resolveAttribute(attributeResId, value, true)) {
            return value;
        }
        return null;
    }

    public static boolean resolveBoolean(Resources.Theme theme, int attributeResId, boolean defaultValue) {
        TypedValue value = resolveTypedValue(theme, attributeResId);

        // An attribute set to an integer or a string rather than a boolean also yields
        // defaultValue.
        if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any non-zero data counts as true.
            return value.data != 0;
        }
        return defaultValue;
    }

    public static TypedValue resolveOrThrow(
            int attributeResId, Context context, String errorMessageComponent) {
        TypedValue value = resolveTypedValue(context.getTheme(), attributeResId);

        if (value != null) {
            return value;
        } else {
            ErrorUtils.failFormatted("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{errorMessageComponent, context.getResources().getResourceName(attributeResId)});
            // Reached only if failFormatted returns instead of throwing.
            return null;
        }
    }

    public static TypedValue resolveOrThrowForView(View view, int attributeResId) {
        // getCanonicalName() is null for anonymous and local classes, so the message would then
        // name null.
        return resolveOrThrow(attributeResId, view.getContext(), view.getClass().getCanonicalName());
    }

}

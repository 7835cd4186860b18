/*
 * Turns a font request whose URI has the systemfont scheme into a Font. The URI authority is used
 * as the family name, the resulting typeface is converted to a Font, and any variation settings
 * from the request are applied on top.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.net.Uri;
import android.text.TextUtils;

import j$.util.Objects;

import java.io.IOException;

public final class SystemFontProvider extends FontProvider {
    @Override
    public final Font createFont(FontRequest fontRequest) {
        Uri uri = fontRequest.uri;
        String fontVar = fontRequest.variationSettings;
        String nameStr = Objects.equals(uri.getScheme(), "systemfont") ? uri.getAuthority() : null;
        // Other schemes, or a missing authority, give null.
        if (nameStr == null) return null;
        Typeface typeface =
                Typeface.create(
                        nameStr,
                        Typeface.NORMAL
                );
        Typeface def =
                Typeface.create(
                        Typeface.DEFAULT,
                        Typeface.NORMAL
                );
        // an unknown family name falls back to the default typeface
        if (typeface != null && typeface.equals(def)) typeface = null;
        if (typeface == null) return null;
        Font build = null;
        Font font = TypefaceFontConverter.toFont(typeface);
        // Conversion can fail, and that also gives null.
        if (font == null) return null;
        if (TextUtils.isEmpty(fontVar)) {
            // With no variation settings, the converted font is returned unchanged.
            return font;
        }
        try {
            Font.Builder b = new Font.Builder(font);
            build = b.setFontVariationSettings(fontVar).build();
        } catch (IOException unused) {
            // the font could not be built with these variation settings
        }
        // This is null when building with the variation settings threw an IOException.
        return build;

    }
}

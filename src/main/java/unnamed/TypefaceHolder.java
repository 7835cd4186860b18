/*
 * Holds either a loaded typeface with status 0, or a null typeface with a caller-supplied status.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final Typeface typeface;
    public final int status;

    public TypefaceHolder(int status) {
        this.typeface = null;
        this.status = status;
    }

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.status = 0;
    }
}

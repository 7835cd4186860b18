/*
 * Editable factory that wraps the source in ta4 with the class stored in c when c is set, and
 * builds default editables otherwise.
 */
package unnamed;

import android.text.Editable;

public final class fz0 extends Editable.Factory {
    public static volatile fz0 b;
    public static Class<?> c;
    public static final Object a = new Object();

    @Override
    public final Editable newEditable(CharSequence source) {
        Class<?> cls = c;
        if (cls != null) {
            return new ta4(cls, source);
        }
        return super.newEditable(source);
    }
}

/*
 * Predicate-style transformer that reports whether a key is missing from the wrapped Bundle,
 * returning the answer as a boxed Boolean.
 */
package unnamed;

import android.os.Bundle;

public final class BundleKeyAbsentFilter implements ValueTransformer {
    public final int mode;
    public final Bundle bundle;

    public BundleKeyAbsentFilter(int i, Bundle bundle) {
        this.mode = i;
        this.bundle = bundle;
    }

    @Override
    public final Object transform(Object obj) {
        // The input must be a String key, or the cast throws ClassCastException. Either mode gives
        // true only when containsKey is false.
        String str = (String) obj;
        switch (this.mode) {
            case 0:
                Bundle bundle = this.bundle;
                // getClass makes a null key throw NullPointerException before the bundle is
                // queried.
                str.getClass();
                return Boolean.valueOf(!bundle.containsKey(str));
            default:
                Bundle fallbackBundle = this.bundle;
                str.getClass();
                return Boolean.valueOf(!fallbackBundle.containsKey(str));
        }
    }
}

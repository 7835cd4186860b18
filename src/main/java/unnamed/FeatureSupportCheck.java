/*
 * Narrows the yb check in b() by kind. Kind 0 passes only when super.b() passes and the package
 * info obtained for this SDK level reports a version code of at least 636700000. Kind 1 needs
 * super.b() and the "MULTI_PROCESS" flag, then returns isMultiProcessEnabled from m55.a's statics.
 * Any other kind needs "MULTI_PROFILE" and then defers to super.b().
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;

public final class FeatureSupportCheck extends yb {
    public final int kind;

    public FeatureSupportCheck(int i9, String str, String str2) {
        // Always passes 2 to yb along with the two strings.
        super(2, str, str2);
        this.kind = i9;
    }

    @Override
    public final boolean b() {
        PackageInfo packageInfo;
        switch (this.kind) {
            case 0:
                boolean supported = false;
                if (super.b()) {
                    int ignored = h55.a;
                    // API 26 and above get the info from b12.i(); older levels call h55.a(), whose
                    // reflection exceptions are swallowed and leave packageInfo null, which makes
                    // the check false.
                    if (Build.VERSION.SDK_INT >= 26) {
                        packageInfo = b12.i();
                    } else {
                        packageInfo = null;
                        try {
                            packageInfo = h55.a();
                        } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                        }
                    }
                    if (packageInfo != null) {
                        // API 28 and above get the code through ub.g; older levels read the int
                        // versionCode field.
                        long versionCode = Build.VERSION.SDK_INT >= 28 ? ub.g(packageInfo) : packageInfo.versionCode;
                        if (versionCode >= 636700000) {
                            supported = true;
                        }
                        return supported;
                    }
                }
                break;
            case 1:
                if (super.b() && ah5.n("MULTI_PROCESS")) {
                    int ignored = h55.a;
                    // Throws the exception built by k55.a() rather than returning false.
                    if (!k55.b.b()) {
                        throw k55.a();
                    }
                    return m55.a.getStatics().isMultiProcessEnabled();
                }
                return false;
            default:
                // Checks the flag before super.b(), the reverse of kind 1's order.
                if (ah5.n("MULTI_PROFILE")) {
                    return super.b();
                }
                return false;
        }
        return false;
    }
}

/*
 * Reads a package's signatures from PackageManager, requesting its package info with flag value
 * 64; an uninstalled package throws NameNotFoundException.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class PackageSignatures extends InstantFactory {
    public PackageSignatures(int size) {
        super(size);
    }

    @Override
    public final Signature[] getSignatures(PackageManager manager, String name) throws PackageManager.NameNotFoundException {
        return manager.getPackageInfo(name, 64).signatures;
    }
}

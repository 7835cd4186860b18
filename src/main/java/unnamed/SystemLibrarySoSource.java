/*
 * Loads a native library through System.loadLibrary, returning 1 on success and 0 only if an
 * Exception is thrown.
 */
package unnamed;

import android.os.StrictMode;

public final class SystemLibrarySoSource extends SoSource {
    @Override
    public final int loadLibrary(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        try {
            // Drops three chars at each end, so libfoo.so becomes foo, the bare name loadLibrary
            // expects.
            System.loadLibrary(str.substring(3, str.length() - 3));
        } catch (Exception unused) {
            return 0;
        }
        return 1;
    }

    @Override
    public final String toString() {
        return "SystemLoadWrapperSoSource[" + LockFiles.getClassLoaderLdLoadLibrary() + "]";
    }

    @Override
    public final String getLibraryDirectories() {
        throw null;
    }
}

/*
 * Loads native libraries from the app's nativeLibraryDir through a FileLibrary built over that
 * directory, and passes every loadLibrary call straight to it.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

import java.io.File;

public final class ApplicationSoSource extends LibraryFile implements ReloadableSoSource {
    public final int flags;

    public FileLibrary directorySource;

    public ApplicationSoSource(Context paramContext, int paramInt) {
        this.flags = paramInt;
        this.directorySource = new FileLibrary(new File(paramContext.getApplicationInfo().nativeLibraryDir), paramInt);
    }

    /**
     * Swaps in a FileLibrary over the given context's directory with bit 0x1 added; flags keeps
     * the constructor's value, so repeated calls build the same source.
     */
    @Override
    public final LibraryFile prepare(Context paramContext) {
        this
                .directorySource = new FileLibrary(new File(paramContext.getApplicationInfo().nativeLibraryDir), this.flags | 0x1);
        return this;
    }

    @Override
    public final int loadLibrary(String paramString1, int paramInt, StrictMode.ThreadPolicy paramThreadPolicy) {
        return this.directorySource.loadLibrary(paramString1, paramInt, paramThreadPolicy);
    }

    @Override
    public final void reload(int paramInt) {
        this.directorySource.getClass();
    }

    @Override
    public final String toString() {
        // The label nests the delegate's own toString inside ApplicationSoSource[...].
        FileLibrary fileLibrary = this.directorySource;
        return "ApplicationSoSource[" + fileLibrary.toString() + "]";
    }

    @Override
    public final String getLibraryName() {
        throw null;
    }
}

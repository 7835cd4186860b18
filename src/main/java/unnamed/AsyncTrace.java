/*
 * Static wrappers over android.os.Trace async sections; a section opened with a name and cookie is
 * closed by endSection with the same pair.
 */
package unnamed;

import android.os.Trace;

public abstract class AsyncTrace {
    public static void beginSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}

/*
 * Decides whether the running process is the app's main process by comparing its name with the
 * application's processName. On API 28 and above, the name comes from ProcessNames. Below that, it
 * is read by reflection from ActivityThread.currentProcessName. If that yields nothing, the name
 * is found by matching the current pid among the running app processes.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.util.List;

public abstract class ProcessUtils {

    static {
        CipherSuiteRegistry.toWorkTag("ProcessUtils");
    }

    /**
     * Returns {@code true} if the current process is the main process of this application.
     */
    public static final boolean isMainProcess(Context context, ExecutorConfig workManagerTaskExecutor) {
        String currentProcess;
        if (Build.VERSION.SDK_INT >= 28) {
            currentProcess = ProcessNames.getProcessName();
        } else {
            currentProcess = null;
            try {
                Method currentProcessName = Class.forName("android.app.ActivityThread", false,
                        WorkRuntime.class.getClassLoader()).getDeclaredMethod("currentProcessName", (Class<?>[]) null);
                currentProcessName.setAccessible(true);
                Object name = currentProcessName.invoke(null, (Object[]) null);
                // a null result is treated as a failure
                name.getClass();
                if (name instanceof String) {
                    currentProcess = (String) name;
                }
            } catch (Throwable e) {
                // only obtains the logger; nothing is logged here
                CipherSuiteRegistry.get().getClass();
            }
            // This fallback runs whenever reflection threw or returned something other than a
            // String.
            if (currentProcess == null) {
                int myPid = android.os.Process.myPid();
                Object systemService = context.getSystemService("activity");
                List<ActivityManager.RunningAppProcessInfo> processes =
                        ((ActivityManager) systemService).getRunningAppProcesses();
                // getRunningAppProcesses may return null; the name then stays null and only the
                // final comparison decides.
                if (processes != null) {
                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == myPid) {
                            currentProcess = info.processName;
                            break;
                        }
                    }
                }
            }
        }
        return Intrinsics.equalsSafely(currentProcess, context.getApplicationInfo().processName);
    }
}

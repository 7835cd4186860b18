package common;

import android.util.Log;

/**
 * App-wide logging through android.util.Log, by tag.
 */
public final class MyLog {
    private final String tag;
    private final String prefix;

    /**
     * A logger for one method: each message is prefixed with "source.method: ".
     */
    public MyLog(String tag, Object source, String method) {
        this.tag = tag;
        String name = source instanceof Class ? ((Class<?>) source).getName()
                : source instanceof String ? (String) source
                : source == null ? "" : source.getClass().getName();
        this.prefix = name + "." + method + ": ";
    }

    public void debug(String msg) {
        d(this.tag, this.prefix + msg);
    }

    public void error(String msg, Throwable tr) {
        e(this.tag, this.prefix + msg, tr);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}

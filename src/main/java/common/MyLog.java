/*
 * Logs through android.util.Log in two ways: static calls that take an explicit tag, or an
 * instance that fixes a tag and a "class.method: " prefix for one method. Once toDebugLog has
 * given an instance a context, its debug messages are also appended with a timestamp to a file in
 * the app's files folder. Errors from an instance go to logcat only. The static helpers turn a
 * null message into the text "null" before logging.
 */
package common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App-wide logging through android.util.Log, by tag.
 */
public final class MyLog {
    private final String tag;
    private final String prefix;
    /**
     * Null means debug messages go to logcat only.
     */
    private Context debugFileContext;

    /**
     * A logger for one method: each message is prefixed with "source.method: ".
     */
    public MyLog(String tag, Object source, String method) {
        this.tag = tag;
        // A Class gives its full name, a String is used as given, null gives an empty name, and
        // any other object gives its runtime class name. For example, source "Foo" with method
        // "run" gives the prefix "Foo.run: ".
        String name = source instanceof Class ? ((Class<?>) source).getName()
                : source instanceof String ? (String) source
                : source == null ? "" : source.getClass().getName();
        this.prefix = name + "." + method + ": ";
    }

    /**
     * The same logger, also appending its debug messages to the debug log file
     * (files/debug_log.txt, as CommonLogic.writeDebugFileLog).
     */
    public MyLog toDebugLog(Context context) {
        this.debugFileContext = context;
        return this;
    }

    public void debug(String msg) {
        d(this.tag, this.prefix + msg);
        if (this.debugFileContext != null) {
            // The file is opened for each message in append mode and closed by the try block, so
            // each line is written at once and no file handle is kept open.
            File file = new File(this.debugFileContext.getFilesDir(), "debug_log.txt");
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()) + " "
                        + this.prefix + msg + System.lineSeparator());
            } catch (Exception e) {
                e(this.tag, "", e);
            }
        }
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

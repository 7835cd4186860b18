/*
 * Static helpers that wrap Android platform calls, mostly behind API-level checks. They make a
 * window draw edge to edge, turn a drawable into a colour list, set or check notification
 * delegation to the com.google.android.gms package, start a foreground service, and pick an
 * ImageDecoder source for a file-like input. enableEdgeToEdge relies on setDrawBehindSystemBars,
 * and setProxyNotificationDelegate shares its uid check and delegate package with
 * isNotificationDelegated. The class holds no fields; the only persistent state is the preference
 * flag written by setProxyNotificationDelegate.
 */
package unnamed;

import android.app.Activity;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.ImageDecoder;
import android.graphics.Insets;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.work.impl.foreground.SystemForegroundService;

import j$.util.Objects;

public abstract class CompatUtils {
    /**
     * Colour 0 is fully transparent ARGB, so both bars show the content laid out behind them. The
     * cutout mode is short edges on API 28 and 29 and always from API 30, and the attributes are
     * written back only when the mode differs.
     */
    public static void enableEdgeToEdge(final Window window) {
        Objects.requireNonNull(window);
        // Fetches the decor view, which installs it if needed, before its flags are changed below.
        window.getDecorView();
        setDrawBehindSystemBars(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        if (Build.VERSION.SDK_INT >= 28) {
            int mode;
            if(Build.VERSION.SDK_INT >= 30) {
                mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
            }else {
                mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            final WindowManager.LayoutParams layers2 = window.getAttributes();
            if (layers2.layoutInDisplayCutoutMode != mode) {
                layers2.layoutInDisplayCutoutMode = mode;
                window.setAttributes(layers2);
            }
        }
        // From API 29 the system would otherwise draw a contrast scrim behind the now transparent
        // bars.
        if (Build.VERSION.SDK_INT >= 29) {
            window.setStatusBarContrastEnforced(false);
            window.setNavigationBarContrastEnforced(false);
        }
    }

    /**
     * Any other drawable yields null, and so does a colour-state-list drawable below API 29.
     */
    public static ColorStateList toColorStateList(final Drawable drawable) {
        if(drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable)drawable).getColor());
        }else if(Build.VERSION.SDK_INT >= 29 && drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable)drawable).getColorStateList();
        }else {
            return null;
        }
    }

    public static String getOpPackageName(final Context context) {
        return context.getOpPackageName();
    }

    /**
     * The preference flag proxy_notification_initialized gates all of the work. It is written only
     * on API 29 and later, and only when the caller runs under the app's own uid. The choice
     * defaults to delegating, and the boolean manifest meta-data flag overrides it when present. A
     * missing package is caught and leaves the default.
     */
    public static void setProxyNotificationDelegate(final Context context){
        if(!PreferenceHelper.getPrefs(context).getBoolean("proxy_notification_initialized", false)){
            // Delegation stays enabled unless the manifest meta-data turns it off.
            boolean def = true;
            try {
                final Context applicationContext = context.getApplicationContext();
                final PackageManager pm = applicationContext.getPackageManager();
                if(pm != null){
                    final ApplicationInfo aInfo = pm.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
                    if(aInfo != null && aInfo.metaData != null && aInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled")){
                        def = aInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            // Below API 29 the flag is never written, so every call repeats the meta-data lookup.
            if(Build.VERSION.SDK_INT >= 29){
                final JsonReader taskCompletionSource = new JsonReader();
                try{
                    // Outside a binder transaction getCallingUid returns this process's uid, so
                    // local calls pass this check. A foreign caller changes nothing.
                    if(Binder.getCallingUid() == context.getApplicationInfo().uid){
                        final SharedPreferences.Editor edit = PreferenceHelper.getPrefs(context).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();

                        final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (def) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate(null);
                        }
                    }else{
                        context.getPackageName();
                    }
                }finally {
                    // The completion object gets a null result on every path, including a failed
                    // uid check or an escaping exception.
                    taskCompletionSource.setResult(null);
                }
            } else {
                AndroidUtils.forResult(null);
            }
        }
    }

    public static boolean isTracing() {
        return Trace.isEnabled();
    }

    /**
     * Returns true only on API 29 and later, for a caller under the app's own uid, when the
     * delegate is exactly that package.
     */
    public static boolean isNotificationDelegated(final Context context) {
        if (Build.VERSION.SDK_INT >= 29){
            if(Binder.getCallingUid() == context.getApplicationInfo().uid){
                if ("com.google.android.gms".equals(context.getSystemService(NotificationManager.class).getNotificationDelegate())) {
                    return true;
                }
            }else{
                context.getPackageName();
            }
        }
        return false;
    }

    public static Insets ofInsets(final int left, final int top, final int right, final int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static void rebaseTheme(final Resources.Theme theme) {
        theme.rebase();
    }

    public static final void registerLifecycleCallbacks(final Activity activity, final LifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }

    public static void setContextualActionsAllowed(final Notification.Builder builder, final boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void clearBubbleMetadata(final Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void clearContextual(final Notification.Action.Builder builder) {
        builder.setContextual(false);
    }

    public static void setDrawBehindSystemBars(final Window window, final boolean drawBehind) {
        // API 35, and then API 30 and later, go through WindowHelper; older versions edit the
        // decor view's visibility flags directly.
        if(Build.VERSION.SDK_INT >= 35){
            WindowHelper.setDrawBehindSystemBarsApi35(window, drawBehind);
        }else if(Build.VERSION.SDK_INT >= 30) {
            WindowHelper.setDrawBehindSystemBarsApi30(window, drawBehind);
        }else {
            final View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
            if(drawBehind){
                // -1793 is the bitwise complement of 1792. So true clears exactly those three
                // flags and false sets them, and every other visibility bit stays as it was.
                flags &= -1793;
            }else{
                flags |= 1792;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }

    public static void startForeground(final SystemForegroundService service, final int id, final Notification notification, final int foregroundServiceType) {
        service.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * A refused start, reported as either exception, ends here after
     * CipherSuiteRegistry.getInstance(). The caller gets no signal that the service did not enter
     * the foreground.
     */
    public static void startForegroundSafely(final SystemForegroundService service, final int id, final Notification notification, final int foregroundServiceType) {
        try {
            service.startForeground(id, notification, foregroundServiceType);
        } catch (final ForegroundServiceStartNotAllowedException e) {
            CipherSuiteRegistry.getInstance();
        } catch (final SecurityException e2) {
            CipherSuiteRegistry.getInstance();
        }
    }

    /**
     * Takes the first match in a fixed order: a local file, an asset path, an asset descriptor on
     * API 29 and later, one of this app's resources, then a buffer; otherwise it returns null. For
     * example, a resource from another package skips the resource branch and falls through to the
     * buffer check.
     */
    public static final ImageDecoder.Source createImageDecoderSource(final CloseableSource closeableSource, final ContextHolder contextHolder) {
        if(closeableSource.getFileSystem() == FileSystemHandle.LOCAL_FILE_SYSTEM) {
            final SinkHandle sinkHandle = closeableSource.getLocalSink();
            // A local source without a sink falls through to the metadata checks.
            if(sinkHandle != null) {
                return ImageDecoder.createSource(sinkHandle.toFile());
            }
        }
        final FileMetadata metadata = closeableSource.getMetadata();
        if(metadata instanceof FileTileSource) {
            return ImageDecoder.createSource(contextHolder.context.getAssets(), ((FileTileSource)metadata).path);
        }
        if(metadata instanceof AssetFileMetadata && Build.VERSION.SDK_INT >= 29) {
            try {
                final AssetFileDescriptor descriptor = ((AssetFileMetadata)metadata).descriptor;
                // The descriptor's file can hold more than this asset, so the position is moved to
                // the asset's start offset before decoding. A failed seek returns null without
                // trying the later cases.
                Os.lseek(descriptor.getFileDescriptor(), descriptor.getStartOffset(), OsConstants.SEEK_SET);
                return ImageDecoder.createSource(new AssetFileDescriptorSource(descriptor, 0));
            } catch (ErrnoException ignore) {
                return null;
            }
        }
        if(metadata instanceof ResourceMetadata) {
            final ResourceMetadata resourceMetadata = (ResourceMetadata)metadata;
            if(resourceMetadata.packageName.equals(contextHolder.context.getPackageName())) {
                return ImageDecoder.createSource(contextHolder.context.getResources(), resourceMetadata.resId);
            }
        }
        if(metadata instanceof BufferMetadata) {
            return ImageDecoder.createSource(((BufferMetadata)metadata).value);
        }
        return null;
    }
}

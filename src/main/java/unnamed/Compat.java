/*
 * Static wrappers that forward to platform APIs: notification settings and builders,
 * device-protected storage, locale lists, HTML parsing, ICU decimal symbols, job trigger data,
 * clipboard sensitivity, pointer icons, user unlock state and default network callbacks. Each
 * method makes one framework call with its arguments and returns that result. Only markSensitive
 * checks the API level, and only markSensitive catches exceptions.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.icu.text.DecimalFormatSymbols;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.LocaleList;
import android.os.UserManager;
import android.text.Html;
import android.text.Spanned;
import android.view.PointerIcon;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import j$.util.stream.IntStream;

import java.util.Locale;

public abstract class Compat {


  public static boolean notificationsEnabled(@NonNull NotificationManager manager) {
  	return manager.areNotificationsEnabled();
  }


  /**
   * Same call as getDeviceProtectedContext; either gives a context whose files live in
   * device-protected storage.
   */
  public static Context getDeviceStorageContext(Context context){
    return context.createDeviceProtectedStorageContext();
  }

  public static LocaleList localeList(Locale... roots) {
    return new LocaleList(roots);
  }

  public static Spanned fromHtml(String html){
    // 63 is the value of Html.FROM_HTML_MODE_COMPACT, which separates block-level elements with
    // single line breaks.
    return Html.fromHtml(html,63);
  }
  public static Spanned fromHtmlWithGetter(String html,HtmlImageGetter getter){
    // Same compact mode, with getter resolving img tags; the null tag handler means unknown tags
    // get no custom handling.
    return Html.fromHtml(html,63,getter,null);
  }

  public static DecimalFormatSymbols decimalSymbols(Locale locale) {
		return DecimalFormatSymbols.getInstance(locale);
	}

  @NonNull
  public static LocaleList localesOf(Configuration config){
    return config.getLocales();
  }

  public static IntStream codePointStream(CharSequence seq) {
		return CharSequences.codePoints(seq);
	}

	public static IntStream codePointStreamOf(CharSequence chars) {
		return ErrorThrowingHelper.codePointStream(chars);
	}


	
  public static String[] triggeredAuthorities(android.app.job.JobParameters params){
    return params.getTriggeredContentAuthorities();
  }

	public static Uri[] triggeredUris(android.app.job.JobParameters params){
		return params.getTriggeredContentUris();
	}

  public static void markSensitive(android.content.ClipData clip) {
    try {
      // The sensitive extra is set only on API 33 and later. Any exception from the clip
      // description is swallowed, so a failure leaves the clip unmarked without affecting the
      // caller.
      if (android.os.Build.VERSION.SDK_INT >= 33) {
        android.os.PersistableBundle bundle = new android.os.PersistableBundle();
        bundle.putBoolean("android.content.extra.IS_SENSITIVE", true);
        clip.getDescription().setExtras(bundle);
      }
    } 
    catch (Exception localException) {}
  }

  public static void	clearRemoteInputHistory(@NonNull Notification.Builder builder) {
  	// Passing null leaves the builder with no remote input history.
  	builder.setRemoteInputHistory((CharSequence[]) null);
  }


	public static void setReplyGenerationAllowed(@NonNull Notification.Action.Builder actionBuilder, boolean allowGeneratedReplies) {
  	actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies);
  }



  public static void setCustomBigView(android.app.Notification.Builder builder, RemoteViews content) {
    builder.setCustomBigContentView(content);
  }

  public static void setCustomView(android.app.Notification.Builder builder, RemoteViews content) {
    builder.setCustomContentView(content);
  }


	public static PointerIcon systemPointerIcon(Context context) {
		return PointerIcon.getSystemIcon(context, 1002);
	}

	public static boolean isDeviceProtected(Context c) {
		return c.isDeviceProtectedStorage();
	}

	public static Context getDeviceProtectedContext(Context context){
		return context.createDeviceProtectedStorageContext();
	}

	public static boolean isUserUnlocked2(Context context) {
		return context.getSystemService(UserManager.class).isUserUnlocked();
	}

	public static final void registerDefaultNetworkCallback(ConnectivityManager manager, ConnectivityManager.NetworkCallback callback) {
		manager.registerDefaultNetworkCallback(callback);
	}
}

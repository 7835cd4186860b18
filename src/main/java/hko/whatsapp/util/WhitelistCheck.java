/*
 * Tells whether a pack from this app's sticker provider is whitelisted in a given WhatsApp
 * package, consumer or business. It first checks through PackageManager that the package is
 * installed and enabled, then queries that package's whitelist-check provider with this app's
 * authority and the pack identifier. The public wrappers only fix the package name before calling
 * isPackageInstalled or isWhitelistedFromProvider.
 */
package hko.whatsapp.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp (consumer or business app) through its whitelist provider whether a sticker pack
 * of this app is already added.
 */
public final class WhitelistCheck {
    public static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    public static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    /**
     * This is the same authority that StickerPackLoader builds its URIs with. It is sent to
     * WhatsApp as the "authority" query parameter.
     */
    public static final String STICKER_APP_AUTHORITY = "hko.CalleVo_v1_0.whatsapp.stickerContentProvider";

    public static boolean isWhatsAppConsumerAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(CONSUMER_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isWhatsAppSmbAppInstalled(PackageManager packageManager) {
        return isPackageInstalled(SMB_WHATSAPP_PACKAGE_NAME, packageManager);
    }

    public static boolean isStickerPackWhitelistedInWhatsAppConsumer(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME);
    }

    public static boolean isStickerPackWhitelistedInWhatsAppSmb(Context context, String identifier) {
        return isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME);
    }

    /**
     * An app that is not installed does not count against the pack, so it reports true.
     */
    public static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsappPackageName) {
        PackageManager packageManager = context.getPackageManager();
        if (!isPackageInstalled(whatsappPackageName, packageManager)) {
            return true;
        }
        // The authority is derived from the package name; for example, "com.whatsapp" gives
        // "com.whatsapp.provider.sticker_whitelist_check".
        String providerAuthority = whatsappPackageName + ".provider.sticker_whitelist_check";
        ProviderInfo providerInfo = packageManager.resolveContentProvider(providerAuthority, PackageManager.GET_META_DATA);
        // An installed app that has no such provider counts as not whitelisted.
        if (providerInfo == null) {
            return false;
        }
        Uri queryUri = new Uri.Builder().scheme("content").authority(providerAuthority).appendPath("is_whitelisted")
                .appendQueryParameter("authority", STICKER_APP_AUTHORITY).appendQueryParameter("identifier", identifier).build();
        // try-with-resources closes the cursor on every path and skips the close when the cursor
        // is null.
        try (Cursor cursor = context.getContentResolver().query(queryUri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row's "result" column is read. A value of 1 means whitelisted;
                // any other value, or a null or empty cursor, gives false.
                return cursor.getInt(cursor.getColumnIndexOrThrow("result")) == 1;
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // A package that is installed but disabled counts as not installed.
            return applicationInfo.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

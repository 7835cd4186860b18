/*
 * Reads and writes typed preference values through a content provider. Each call builds a URI from
 * the fixed provider authority, this object's authority, the method name and the key. Reads query
 * that URI and take the value from the cursor's extras under query_value; writes send a
 * single-entry ContentValues through update. Read failures fall back to the caller's default, and
 * write failures are dropped without notice.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.OperationCanceledException;

import common.preference.vo.Constants;
import common.preference.vo.UriContent;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;

public final class ProviderSettings {
    /**
     * Context whose resolver and resources every call uses.
     */
    public Context context;
    /**
     * Passed to UriContent together with Constants.AUTHORITY when each method's URI is built.
     */
    public String authority;

    public ProviderSettings(CalleVoFragmentActivity host, String authority) {
        if (authority.equals(this.authority)) {
            this.context = host;
        } else {
            this.context = ContextUtils.createContext(host, authority);
            this.authority = authority;
        }
    }

    /**
     * Returns a copy of the cursor's extras, or an empty Bundle when the cursor is null or any
     * step throws. Callers therefore always get a non-null bundle and fall back to their own
     * defaults.
     */
    public static Bundle queryBundle(Context context, String authority, String api, String key) {
        Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, authority, api, key);
        try {
            ContentResolver resolver = context.getContentResolver();

            Cursor queried;
            try {
                // The six-argument query passes null for the projection, selection, selection
                // arguments, sort order and cancellation signal.
                queried = resolver.query(uri, null, null, null, null, null);
            } catch (Exception e) {
                // The platform cancellation exception becomes the androidx type, and the outer
                // catch then turns it, like any other exception, into an empty bundle.
                if (e instanceof OperationCanceledException) {
                    throw new androidx.core.os.OperationCanceledException("The operation has been canceled.");
                }
                throw e;
            }
            // The cursor is closed once its extras are copied; try-with-resources skips closing
            // when the cursor is null.
            try (Cursor cursor = queried) {
                if (cursor != null) {
                    return new Bundle(cursor.getExtras());
                } else {
                    return new Bundle();
                }
            }
        } catch (Exception e) {
            return new Bundle();
        }
    }

    public boolean getBoolean(String key, boolean defValue) {
        Bundle bundle = queryBundle(context, authority, "getBoolean", key);
        // A missing key or a failed query returns defValue.
        return bundle.getBoolean("query_value", defValue);
    }

    /**
     * Takes the default first and the key second, unlike getBoolean and getString.
     */
    public int getInt(int defValue, String key) {
        Bundle bundle = queryBundle(context, authority, "getInt", key);
        return bundle.getInt("query_value", defValue);
    }

    /**
     * Takes no default parameter; 0 is returned when the value is absent or the query fails.
     */
    public long getLong(String key) {
        Bundle bundle = queryBundle(context, authority, "getLong", key);
        return bundle.getLong("query_value", 0L);
    }

    public String getResourceString(int resId) {
        return this.context.getResources().getString(resId);
    }

    public String getString(String key, String defValue) {
        Bundle bundle = queryBundle(context, authority, "getString", key);
        return bundle.getString("query_value", defValue);
    }

    /**
     * Takes the value first and the key second, unlike the other setters.
     */
    public void setInt(int value, String key) {
        try {
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, this.authority, "setInt", key);

            ContentValues values = new ContentValues();
            // The key also names the single entry in the values sent to the provider.
            values.put(key, value);

            // The where clause and its arguments are null, and the returned row count is not read;
            // any exception is caught and discarded.
            resolver.update(uri, values, null, null);
        } catch (Exception e) {
        }
    }

    public void setLong(String key, long value) {
        try {
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, this.authority, "setLong", key);

            ContentValues values = new ContentValues();
            values.put(key, value);

            resolver.update(uri, values, null, null);
        } catch (Exception e) {
        }
    }

    public void setString(String key, String value) {
        try {
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, this.authority, "setString", key);

            ContentValues values = new ContentValues();
            values.put(key, value);

            resolver.update(uri, values, null, null);
        } catch (Exception e) {
        }
    }

    public void setBoolean(String key, boolean value) {
        try {
            ContentResolver resolver = this.context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, this.authority, "setBoolean", key);

            ContentValues values = new ContentValues();
            values.put(key, value);

            resolver.update(uri, values, null, null);
        } catch (Exception e) {
        }
    }

    /**
     * Uses the given context and authority as they are, with no derived context.
     */
    public ProviderSettings(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }
}

package common.preference.vo;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Class for representing the content uri used in {@link common.preference.PreferenceProvider}
 * for querying purpose.
 * <p>
 * The uri is like the following:
 * {@code content://authority/prefName?method=methodName&key=keyName}
 * <li>scheme - content
 * <li>authority - The authority of the content provider
 * <li>path - The segments of {@link #prefName}
 * <li>query - including two query parameters {@link #method}, {@link #key}
 */
public final class UriContent {

    public final String prefName;
    public final String key;
    public final String method;
    public final String authority;

    /**
     * The URI must have at least one path segment, or segments.get(0) throws; method and key are
     * null when absent.
     */
    public UriContent(@NonNull Uri uri){

        final List<String> segments = uri.getPathSegments();
        authority = uri.getAuthority();
        prefName = segments.get(0);
        method = uri.getQueryParameter("method");
        key = uri.getQueryParameter("key");
    }

    /**
     * Specify the method and key name for the uri.
     *
     * @param authority Authority of the content provider.
     * @param prefName Where is shared preference stored in.
     * @param method Which method for the uri is chosen.
     * @param key Which value should be get replaced or found.
     * @return The uri with query, consisting method and key.
     */
    public static Uri getMethodKeyUri(String authority, String prefName, String method, @Nullable String key){
        // Jelly Bean (API 16) has some difficulties with "+" sign in key.
        if(key != null) {
            // The check runs before the URI is built, so such keys are never sent; the exception
            // is unchecked.
            if(key.contains("+")){
                throw new UnsupportedOperationException("getQueryParameter does not support + in Jelly Bean");
            }
        }
        // Uri.Builder encodes the values; with a null key, appendQueryParameter's handling
        // determines the query text.
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .appendPath(prefName)
                .appendQueryParameter("method", method)
                .appendQueryParameter("key", key)
                .build();
    }

    /**
     * @return Preference name.
     * @see #UriContent(Uri)
     */
    public String getPrefName(){
        return prefName;
    }

    /**
     * @return Key name for {@link #getMethodKeyUri(String, String, String, String)}.
     * @see #UriContent(Uri)
     */
    public String getKey() {
        return key;
    }

    /**
     * @return String specified for the method for
     * {@link #getMethodKeyUri(String, String, String, String)}, or an empty string if absent.
     * @see #UriContent(Uri)
     */
    @NonNull
    public String getMethod() {

        // Both null and "" become the empty string, so callers may compare without a null check.
        return StringUtils.isNotEmpty(method) ? method : Constants.EMPTY;
    }

    /**
     * @return Authority of this current uri.
     */
    public String getAuthority(){

        return authority;
    }
}

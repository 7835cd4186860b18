/*
 * Exposes named SharedPreferences files through ContentProvider calls, so settings are read and
 * written by URI: the first path segment picks the file, the method query parameter picks the
 * operation and the key parameter picks the entry. update writes the value stored under that key
 * in ContentValues, delete removes the entry, and query returns a read result under "query_value"
 * in a Bundle wrapped in a BundleCursor. Failures are swallowed: update and delete return 0
 * whatever happens, and query returns whatever the Bundle held when the failure occurred.
 */
package common.preference.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import common.CommonLogic;
import unnamed.BundleCursor;
import unnamed.CodedException;
import unnamed.StringUtils;

/**
 * Provides universal interface to data in {@link SharedPreferences}.
 *
 * <hr/>
 *
 * <b>URI format:</b>
 * <pre>
 * content://{authority}/{preferenceName}
 *     ?method={preferenceMethod}
 *     &key={key}
 * </pre>
 *
 * <br/>
 *
 * Put '{value}' in {@link ContentValues} with key to be the same as '{key}'
 * defined in URI.
 */
public final class PreferenceProvider extends ContentProvider {
    /**
     * Turns JSON array text such as ["a","b"] into the set {a, b}. A value that is not a String,
     * or text Jackson cannot read as a string array, yields an empty set, so setStringSet would
     * store an empty set while add and remove leave existing contents unchanged.
     */
    public static Set<String> parseStringSet(Object object) {
        try {
            return CommonLogic.JSON_MAPPER.readValue((String) object,
                    new TypeReference<HashSet<String>>() {
                    });
        } catch (Exception e) {
            return new HashSet<>();
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection,
                      String[] selectionArgs) {
        try {
            // A URI with no path segment throws here, and the catch returns 0 without touching any
            // file.
            final String name = uri.getPathSegments().get(0);
            uri.getAuthority();
            uri.getQueryParameter("method");
            final String key = uri.getQueryParameter("key");

            final SharedPreferences sharedPreferences =
                    getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedPreferences.edit();

            editor.remove(key);
            // apply writes asynchronously, so the removal may not yet be on disk when this
            // returns; removing an absent key has no effect.
            editor.apply();

            // Return 0 by default.
            return 0;
        } catch (Exception e) {
            // Return 0 by default.
            return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        try {
            final String name = uri.getPathSegments().get(0);
            uri.getAuthority();
            final String method = uri.getQueryParameter("method");
            final String key = uri.getQueryParameter("key");

            final SharedPreferences sharedPreferences =
                    getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            // values.get returns null when ContentValues lacks the key; the primitive setters then
            // fail on unboxing and nothing is written.
            final Object value = values.get(key);

            // A null or empty method becomes "" and falls to the default branch, as does any
            // unknown name. Each branch's cast throws ClassCastException on a mismatched type, for
            // example an Integer sent with setLong, so the put never reaches apply.
            switch (StringUtils.isNotEmpty(method) ? method : "") {
                case "setBoolean": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean(key, (Boolean) value);
                    editor.apply();
                    break;
                }

                case "setFloat": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putFloat(key, (Float) value);
                    editor.apply();
                    break;
                }

                case "setInt": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt(key, (Integer) value);
                    editor.apply();
                    break;
                }

                case "setLong": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putLong(key, (Long) value);
                    editor.apply();
                    break;
                }

                case "setString": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    // A null string is allowed and, per SharedPreferences, removes the entry.
                    editor.putString(key, (String) value);
                    editor.apply();
                    break;
                }

                case "setStringSet": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putStringSet(key, parseStringSet(value));
                    editor.apply();
                    break;
                }

                case "addStringSet": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    // Copies the stored set before changing it, since SharedPreferences does not
                    // allow the returned set to be modified; a missing key starts from an empty
                    // set. For example, stored {a, b} plus ["b","c"] gives {a, b, c}.
                    final Set<String> set = sharedPreferences.getStringSet(key, null);
                    final Set<String> temp = set != null ? new HashSet<>(set) : new HashSet<>();
                    temp.addAll(parseStringSet(value));
                    editor.putStringSet(key, temp);
                    editor.apply();
                    break;
                }

                case "removeStringSet": {
                    final SharedPreferences.Editor editor = sharedPreferences.edit();
                    final Set<String> set = sharedPreferences.getStringSet(key, null);
                    final Set<String> temp = set != null ? new HashSet<>(set) : new HashSet<>();
                    // Set difference: stored {a, b} minus ["b","c"] gives {a}; a missing key ends
                    // up stored as an empty set.
                    temp.removeAll(parseStringSet(value));
                    editor.putStringSet(key, temp);
                    editor.apply();
                    break;
                }

                default: {
                    // Caught below, so an unknown method also returns 0 with nothing written.
                    throw new CodedException(4);
                }
            }

            // Return 0 by default.
            return 0;
        } catch (Exception e) {
            // Return 0 by default.
            return 0;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection,
                        String selection, String[] selectionArgs,
                        String sortOrder) {
        final Bundle bundle = new Bundle();

        try {
            final String preferenceName = uri.getPathSegments().get(0);
            uri.getAuthority();
            final String method = uri.getQueryParameter("method");
            final String key = uri.getQueryParameter("key");

            final SharedPreferences sharedPreferences =
                    getContext().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

            final String true_method = StringUtils.isNotEmpty(method) ? method : "";

            // The typed reads run only when the key exists, so the defaults passed to them are
            // never returned; for a missing key the Bundle stays empty unless the method is commit
            // or contains.
            if (sharedPreferences.contains(key)) {
                switch (true_method) {
                    case "getBoolean": {
                        // A stored value of another type makes the getter throw
                        // ClassCastException, which leaves the Bundle empty.
                        bundle.putBoolean("query_value", sharedPreferences.
                                getBoolean(key, false));
                        break;
                    }

                    case "getFloat": {
                        bundle.putFloat("query_value", sharedPreferences.
                                getFloat(key, 0.0f));
                        break;
                    }

                    case "getInt": {
                        bundle.putInt("query_value", sharedPreferences.
                                getInt(key, 0));
                        break;
                    }

                    case "getLong": {
                        bundle.putLong("query_value", sharedPreferences.
                                getLong(key, 0));
                        break;
                    }

                    case "getString": {
                        bundle.putString("query_value", sharedPreferences.
                                getString(key, null));
                        break;
                    }

                    case "getStringSet": {
                        // The set is copied into an ArrayList because Bundle holds string lists,
                        // not sets.
                        bundle.putStringArrayList("query_value",
                                new ArrayList<>(sharedPreferences.
                                        getStringSet(key, new HashSet<String>())));
                        break;
                    }

                    default: {

                    }
                }
            }

            // Runs whether or not the key exists; these names never match the typed reads above,
            // so only one of the two switches writes query_value.
            switch (true_method) {
                case "commit": {
                    // Commits an edit with no changes and reports the boolean that commit returns.
                    bundle.putBoolean("query_value", sharedPreferences.edit().commit());
                    break;
                }

                case "contains": {
                    bundle.putBoolean("query_value", sharedPreferences.contains(key));
                    break;
                }
            }

        } catch (Exception e) {

        }

        // Even after a failure a cursor is returned, built from whatever the Bundle holds,
        // possibly nothing.
        return new BundleCursor(bundle);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}

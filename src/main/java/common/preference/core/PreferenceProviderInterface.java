package common.preference.core;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContentResolverCompat;

import com.fasterxml.jackson.databind.ObjectMapper;

import common.MyLog;
import common.Sets;
import common.preference.vo.Constants;
import common.preference.vo.UriContent;

import java.util.AbstractList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Interface for interacting with {@link common.preference.PreferenceProvider}.
 *
 * <p>Simulate the access of shared preference {@link android.content.SharedPreferences} via
 * content provider. The focus of this class is to enable convenient access for
 * {@link common.preference.PreferenceProvider}.
 *
 * <p>This class does not support any update operation {@link android.content.ContentValues}
 * along with the URI. All update operation will be performed within
 * the {@link android.content.ContentProvider#update(Uri, ContentValues, String, String[])} method.
 * The content values will contain the key-value pair which wants to repalce with.
 * Nonetheless, URI with specified key can be queried and deleted.
 */
public final class PreferenceProviderInterface {

    /**
     * Both fields are fixed at construction; every getter and setter below routes through this
     * context and preference name.
     */
    public final Context context;
    public final String prefName;

    /**
     * Instantiating this class to enable the access from
     * preferences via the specified {@link #prefName}.
     *
     * @param context Any valid context.
     * @param prefName Shared preferences' filename.
     * @see android.content.Context#getSharedPreferences(String, int)
     */
    public PreferenceProviderInterface(Context context, String prefName) {
        this.context = context;
        this.prefName = prefName;
    }

    /**
     * Query the URI by the method and key.
     * If the cursor is null or the query fails, an empty bundle is returned.
     *
     * @param method Which method should be invoked.
     * @param key Which preference key should be queried.
     * @return A bundle containing the extras with value being stored in preference.
     * @see android.content.ContentProvider#query(Uri, String[], String, String[], String)
     */
    @NonNull
    public final Bundle query(Context context, String prefName, String method, @Nullable String key){
        // Building the URI can throw UnsupportedOperationException for a key containing "+", but
        // that happens before the try block, so it reaches the caller instead of yielding an empty
        // bundle.
        Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName, method, key);
        Bundle bundle;
        try{
            // The restricted-API warning is suppressed only for ContentResolverCompat.query; the
            // cancellation signal passed is null.
            @SuppressLint("RestrictedApi")
            Cursor cursor = ContentResolverCompat.query(context.getContentResolver(), uri, null, null,
                    null, null, null);
            try {
                // The value comes back in the cursor's extras, not in its rows, so it is copied
                // into a new Bundle before the cursor is closed.
                bundle = (cursor != null) ? new Bundle(cursor.getExtras()) : new Bundle();
            } finally {
                // The cursor is closed in a finally block, so extraction failures never leak it.
                if(cursor != null) cursor.close();
            }
        }catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
            bundle = new Bundle();
        }
        return bundle;
    }

    /**
     * Update everything from the specified content values with {@link #prefName}.
     * The set is serialized to JSON before being sent to the provider.
     *
     * @param method Which method should be invoked.
     * @param key Which preference key should be queried.
     * @param set Set of value pairs that will be inserted or removed.
     * @see #removeSet(String, String)
     * @see #addSet(String, String)
     */
    public final void updateSet(String method, String key, Set<String> set){
        // Every failure is logged and swallowed, so callers cannot tell whether the provider
        // applied the update.
        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName, method, key);
            ContentValues values = new ContentValues();
            // If JSON serialization fails, the empty string is sent in place of the set.
            String strValue = Constants.EMPTY;
            try{
                // For example a set holding "a" and "b" is sent as the JSON array ["a","b"], in
                // the set's iteration order.
                strValue = new ObjectMapper().writeValueAsString(set);
            }catch(Exception e){
                MyLog.e("MY_OB_ERROR", "", e);
            }
            // The ContentValues entry uses the preference key itself as its column name, matching
            // the key in the URI.
            values.put(key, strValue);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Commit the data like {@link android.content.SharedPreferences.Editor#commit()}.
     *
     * @return Whether the commit is succeeded.
     * @see android.content.SharedPreferences.Editor
     */
    public boolean commit() {
        // The arguments are passed as method null and key "commit", the reverse of every other
        // call here, so the commit path travels in the key query parameter.
        Bundle bundle = query(context, prefName, null, Constants.PATH_COMMIT);
        // An empty bundle from a failed query reads as false, so a provider failure is reported as
        // an unsuccessful commit.
        return bundle.getBoolean(Constants.QUERY_VALUE, false);
    }

    /**
     * Whether the preference contains the specified {@code key}.
     *
     * @param key Any key query that will be checked in the preference.
     * @return Whether the preference contains the specified {@code key}.
     */
    public boolean contains(String key) {
        Bundle bundle = query(context, prefName, Constants.PATH_CONTAINS, key);
        // A failed query gives false, the same answer as an absent key.
        return bundle.getBoolean(Constants.QUERY_VALUE);
    }

    /**
     * Get the boolean value from the specified {@code key}. The default value of boolean
     * is false.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return false.
     */
    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * Get the boolean value from the specified {@code key} with the default value {@code def_value}.
     *
     * @param key A key will be queried from the preference.
     * @param def_value Using this value as the default value.
     * @return The preference value if key exists and the value matches the type. Otherwise,
     * this method returns {@code def_value} as returning value.
     */
    public boolean getBoolean(String key, boolean def_value) {
        Bundle bundle = query(context, prefName,
                Constants.PATH_GET_BOOLEAN, key);
        // The default is also returned when the query fails, because the bundle is then empty.
        return bundle.getBoolean(Constants.QUERY_VALUE, def_value);
    }

    /**
     * Get the float value from the specified {@code key}. The default value of float
     * is 0.0.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return 0.0.
     */
    public float getFloat(String key) {
        return getFloat(key, 0.0F);
    }

    /**
     * Get the float value from the specified {@code key} with the default value {@code def_value}.
     *
     * @param key A key will be queried from the preference.
     * @param def_value Using this value as the default value.
     * @return The preference value if key exists and the value matches the type. Otherwise,
     * this method returns {@code def_value} as returning value.
     */
    public float getFloat(String key, float def_value) {
        Bundle bundle = query(context, prefName,
                Constants.PATH_GET_FLOAT, key);
        // Bundle.getFloat returns the default when the stored entry is not a float.
        return bundle.getFloat(Constants.QUERY_VALUE, def_value);
    }

    /**
     * Get the int value from the specified {@code key}. The default value of int
     * is 0.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return 0.
     */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Get the int value from the specified {@code key} with the default value {@code def_value}.
     *
     * @param key A key will be queried from the preference.
     * @param def_value Using this value as the default value.
     * @return The preference value if key exists and the value matches the type. Otherwise,
     * this method returns {@code def_value} as returning value.
     */
    public int getInt(String key, int def_value) {
        Bundle bundle = query(context, prefName,
                Constants.PATH_GET_INT, key);
        // Bundle.getInt returns the default when the stored entry is not an int.
        return bundle.getInt(Constants.QUERY_VALUE, def_value);
    }

    /**
     * Get the long value from the specified {@code key}. The default value of long
     * is 0L.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return 0L.
     */
    public long getLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * Get the long value from the specified {@code key} with the default value {@code def_value}.
     *
     * @param key A key will be queried from the preference.
     * @param def_value Using this value as the default value.
     * @return The preference value if key exists and the value matches the type. Otherwise,
     * this method returns {@code def_value} as returning value.
     */
    public long getLong(String key, long def_value) {
        Bundle bundle = query(context, prefName,
                Constants.PATH_GET_LONG, key);
        // Bundle.getLong returns the default when the stored entry is not a long.
        return bundle.getLong(Constants.QUERY_VALUE, def_value);
    }

    /**
     * Get a String value from the specified {@code key}. The default value of String is null.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return null.
     */
    @Nullable
    public String getString(String key) {
        return getString(key, null);
    }

    /**
     * Get the String value from the specified {@code key} with the default value {@code def_value}.
     *
     * @param key A key will be queried from the preference.
     * @param def_value Using this value as the default value.
     * @return The preference value if key exists and the value matches the type. Otherwise,
     * this method returns {@code def_value} as returning value.
     */
    public String getString(String key, String def_value) {
        Bundle bundle = query(context, prefName,
                Constants.PATH_GET_STRING, key);
        // A present entry whose value is null gives null here, not the default.
        return bundle.getString(Constants.QUERY_VALUE, def_value);
    }

    /**
     * Get the HashSet of String values from the specified {@code key}. The default value of HashSet
     * is empty.
     *
     * @param key A key will be queried from the preference.
     * @return The preference value if key exists and the value matches the type. Otherwise, it will
     * return empty set.
     */
    @NonNull
    public HashSet<String> getStringHashSet(String key) {
        // The provider returns the set as a string ArrayList under QUERY_VALUE.
        Bundle bundle = query(context, prefName, Constants.PATH_GET_STRING_SET, key);
        AbstractList<String> defArr;
        AbstractList<String> result = bundle.getStringArrayList(Constants.QUERY_VALUE);
        // A missing list, caused by a failed query or an absent key, becomes an empty set, so the
        // result is never null.
        if(result == null){
            defArr = new LinkedList<>();
        }else{
            defArr = result;
        }
        // A new HashSet is always built, so changing the result does not touch the bundle's list.
        return new HashSet<>(defArr);
    }

    /**
     * Remove the specified {@code key} from this preference.
     *
     * @param key Any key query that will be removed from the preference.
     */
    public void remove(String key) {
        // Unlike the setters, remove has no try block, so URI and resolver exceptions reach the
        // caller.
        Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                Constants.PATH_DELETE, key);
        ContentResolver resolver = context.getContentResolver();
        resolver.delete(uri, null, null);
    }

    /**
     * Remove the {@code value} from the HashSet of Strings specified by {@code key}.
     *
     * @param key Any key query that will be updated.
     * @param value Using this value to be removed in {@code key}.
     */
    public void removeSet(String key, String value) {
        // Sets.asSet wraps the single value so that it can use the same JSON update path as the
        // bulk overload.
        Set<String> set = Sets.asSet(value);
        updateSet(Constants.PATH_REMOVE_STRING_SET, key, set);
    }

    /**
     * Remove all {@code values} from the HashSet of Strings specified by {@code key}.
     *
     * @param key Any key query that will be updated.
     * @param values Values to be removed in {@code key}.
     */
    public void removeSet(String key, HashSet<String> values) {
        updateSet(Constants.PATH_REMOVE_STRING_SET, key, values);
    }

    /**
     * Add new {@code value} of String into HashSet associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value to be inserted in {@code key}.
     */
    public void addSet(String key, String value) {
        Set<String> set = Sets.asSet(value);
        updateSet(Constants.PATH_ADD_STRING_SET, key, set);
    }

    /**
     * Add all {@code values} into HashSet associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param values Values to be inserted in {@code key}.
     */
    public void addSet(String key, HashSet<String> values) {
        updateSet(Constants.PATH_ADD_STRING_SET, key, values);
    }

    /**
     * Set {@code value} of boolean associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, boolean value) {

        // The boolean goes through ContentValues, and the path tells the provider which type to
        // store.
        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                    Constants.PATH_SET_BOOLEAN, key);

            ContentValues values = new ContentValues();
            values.put(key, value);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Set {@code value} of float associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, float value) {

        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                    Constants.PATH_SET_FLOAT, key);

            ContentValues values = new ContentValues();
            values.put(key, value);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Set {@code value} of int associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, int value) {

        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                    Constants.PATH_SET_INT, key);

            ContentValues values = new ContentValues();
            values.put(key, value);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Set {@code value} of long associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, long value) {

        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                    Constants.PATH_SET_LONG, key);

            ContentValues values = new ContentValues();
            values.put(key, value);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Set {@code value} of String associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, String value) {

        try{
            ContentResolver resolver = context.getContentResolver();
            Uri uri = UriContent.getMethodKeyUri(Constants.AUTHORITY, prefName,
                    Constants.PATH_SET_STRING, key);

            // A null value can be put into ContentValues, so the provider may receive a null
            // string.
            ContentValues values = new ContentValues();
            values.put(key, value);
            resolver.update(uri, values, null, null);
        }catch(Exception ex){
            MyLog.e("MY_OB_ERROR", "", ex);
        }
    }

    /**
     * Set {@code value} of Set of String associate with {@code key}.
     *
     * @param key A key specificed for the preference update.
     * @param value Using this value.
     */
    public void set(String key, Set<String> value) {
        // Replacing the whole set uses the same JSON path as add and remove, with only the method
        // path differing.
        updateSet(Constants.PATH_SET_STRING_SET, key, value);
    }
}

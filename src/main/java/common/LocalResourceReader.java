/*
 * Looks up strings, arrays, drawables and view ids by resource name in the app's package through
 * Resources.getIdentifier, where id 0 means not found. Lookups with a language suffix read the
 * current language from PreferenceControl on each call. Theme attributes are read through a
 * TypedArray that is recycled afterwards, and readSaveData and readResourceConfig objects are
 * built on the same context.
 */
package common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.readResourceConfig;
import hko.CalleVo_v1_0.readSaveData;

/**
 * Reads the app's resources by name. Names ending in "_" get the chosen language ("en", "tc" or
 * "sc") appended, so "mainApp_no_str_" reads mainApp_no_str_en in English.
 */
public final class LocalResourceReader {
    private final Context context;

    public LocalResourceReader(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * A new PreferenceControl is built on each call, so a change of language shows on the next
     * lookup without a new reader.
     */
    private String getLanguage() {
        return new PreferenceControl(this.context).getLanguage();
    }

    /**
     * Returns 0 when no resource of that name and type exists in the app's package. The callers
     * below turn 0 into "", an empty array or null.
     */
    private int getIdentifier(String name, String type) {
        return this.context.getResources().getIdentifier(name, type, this.context.getPackageName());
    }

    public String getResString(String key) {
        return getResString(key, getLanguage());
    }

    /**
     * The key and language are joined with no separator, so "mainApp_no_str_" with "tc" looks up
     * mainApp_no_str_tc.
     */
    public String getResString(String key, String lang) {
        return getResStrIgnoreLang(key + lang);
    }

    /**
     * Returns "" when no string has that name.
     */
    public String getResStrIgnoreLang(String name) {
        int id = getIdentifier(name, "string");
        if (id == 0) {
            return "";
        }
        return this.context.getResources().getString(id);
    }

    public String[] getResStringArray(String key) {
        return getResStringArrayIgnoreLang(key + getLanguage());
    }

    public String[] getResStringArrayIgnoreLang(String name) {
        int id = getIdentifier(name, "array");
        if (id == 0) {
            return new String[0];
        }
        return this.context.getResources().getStringArray(id);
    }

    /**
     * Drawable names get no language suffix, so the name is looked up as given, and 0 comes back
     * when nothing matches.
     */
    public int getDrawableId(String name) {
        return getDrawableIdIgnoreLang(name);
    }

    public int getDrawableIdIgnoreLang(String name) {
        return getIdentifier(name, "drawable");
    }

    /**
     * The view id of that name.
     */
    public int getLayoutIdIgnoreLang(String name) {
        return getIdentifier(name, "id");
    }

    public Drawable getDrawable(int resId) {
        return AppCompatResources.getDrawable(this.context, resId);
    }

    public Drawable getDrawable(String name) {
        int id = getDrawableIdIgnoreLang(name);
        if (id == 0) {
            return null;
        }
        return getDrawable(id);
    }

    public static int getColorAttr(Context context, int attr) {
        return getColorAttr(context, attr, 0);
    }

    public static int getColorAttr(Context context, int attr, int defaultColor) {
        // The attribute array has a single entry, so index 0 reads attr, and defaultColor comes
        // back when the theme leaves it unset.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, defaultColor);
        } finally {
            // Recycling in finally runs even when getColor throws.
            a.recycle();
        }
    }

    /**
     * The drawable that the theme's attribute names; null when it names none.
     */
    public static Drawable getDrawableAttr(Context context, int attr) {
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    public readSaveData getReadSaveData() {
        return new readSaveData(this.context);
    }

    public readResourceConfig getReadResourceConfig() {
        return new readResourceConfig(this.context);
    }
}

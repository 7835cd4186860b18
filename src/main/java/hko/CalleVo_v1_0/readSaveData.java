package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single text values of the app's settings store "calleVo_v1.0" by key.
 */
public final class readSaveData {
    public final SharedPreferences preferences;

    public readSaveData(Context context) {
        this(context.getSharedPreferences("calleVo_v1.0", Context.MODE_PRIVATE));
    }

    public readSaveData(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The stored value as text; "" when the key was never saved.
     */
    public String readData(String key) {
        Object value = preferences.getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public void saveData(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}

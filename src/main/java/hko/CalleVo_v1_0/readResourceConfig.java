package hko.CalleVo_v1_0;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks the app's resources up by type and name ("string", "drawable", "array").
 */
public final class readResourceConfig {
    public final Context context;

    public readResourceConfig(Context context) {
        this.context = context;
    }

    /**
     * The resource id; 0 when the app has no resource of that type and name.
     */
    public int getResourceid(String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * The text of the resource; "" when it is missing.
     */
    public String getString(String type, String name) {
        try {
            return context.getResources().getString(getResourceid(type, name));
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /**
     * The string array of the resource; empty when it is missing.
     */
    public String[] getStringArray(String type, String name) {
        try {
            return context.getResources().getStringArray(getResourceid(type, name));
        } catch (Resources.NotFoundException e) {
            return new String[0];
        }
    }
}

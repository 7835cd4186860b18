package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

/**
 * Owns the shared preferences used by inflated screens and batches their writes while inflating.
 */
@SuppressWarnings("WeakerAccess")
public final class PreferenceHelper {
    public androidx.preference.i primaryPreferences;
    public androidx.preference.i secondaryPreferences;
    public androidx.preference.i tertiaryPreferences;

    public final Context context;

    public PreferenceScreen screen;

    public final String preferencesName;
    public long nextKeyCounter = 0;

    public SharedPreferences preferences;
    public boolean batchMode;
    public SharedPreferences.Editor pendingEditor;

    /**
     * Create a PreferenceHelper for the context
     *
     * @param context the context for PreferenceScreens
     */
    public PreferenceHelper(Context context) {
        this.context = context;
        // File name is the package name with "_preferences" appended.
        preferencesName = context.getPackageName() + "_preferences";
        preferences = null;
    }

    /**
     * Returns an editor to make changes of shared preferences
     *
     * @return return shared preferences editor
     */
    public final SharedPreferences.Editor getEditor() {
        // In batch mode every caller gets the same editor, so writes made during inflation are
        // applied once at the end.
        if (this.batchMode) {
            if (null == this.pendingEditor) {
                this.pendingEditor = this.getPreferences().edit();
            }
            return this.pendingEditor;
        } else {
            return this.getPreferences().edit();
        }
    }

    /**
     * Returns an incrementing key for auto assignment of key for the Preferences
     *
     * @return return an incrementing key
     */
    public final long nextKey() {
        // Synchronized so that concurrent callers never receive the same key.
        synchronized (this) {
            return nextKeyCounter++;
        }
    }

    /**
     * Returns the shared preference
     *
     * @return returns the shared preference
     */
    public final SharedPreferences getPreferences() {
        // Opened lazily on first use and cached afterwards.
        if (null == preferences) {
            preferences = context.getSharedPreferences(
                    preferencesName,
                    Context.MODE_PRIVATE
            );
        }
        return preferences;
    }

    /**
     * Inflates a preference hierarchy from XML and then applies the pending preference updates.
     *
     * @param context        The application context using this library
     * @param preferencesId  The XML preference resource to inflate
     * @param rootPreference The preference object to inflate into, or null
     * @return Returns the {@link PreferenceScreen} which is the root preference for containing all preferences
     */
    public final PreferenceScreen inflatePreferenceScreen(
            @NonNull final Context context,
            @XmlRes final int preferencesId,
            PreferenceScreen rootPreference
    ) {
        // Batch mode must be on before inflating so default values written by preferences go to a
        // single pending editor.
        this.batchMode = true;

        final PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, this);
        final XmlResourceParser parser = context.getResources().getXml(preferencesId);
        final PreferenceGroup group;
        try {
            group = inflater.inflate(parser, rootPreference);
        } finally {
            parser.close();
        }
        // The inflated group must be a PreferenceScreen, or the cast throws.
        rootPreference = (PreferenceScreen) group;
        rootPreference.k(this);
        // The pending editor is applied asynchronously; if inflation throws, batch mode stays on.
        if (null != this.pendingEditor) {
            this.pendingEditor.apply();
        }
        this.batchMode = false;
        return rootPreference;
    }
}

/*
 * A supplier whose kind picks what get builds from the two Object fields, which are cast on every
 * call. Kind 0 has the runtime's registry provide a new ModelProvider over that runtime and a
 * component. Kind 1 builds a NamedPreferenceStore from a context and a name. Any other kind works
 * out whether data collection is on by default. A kind paired with arguments of the wrong types
 * fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

public final class FirebaseServiceFactory implements Supplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public FirebaseServiceFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ServiceComponent component = (ServiceComponent) first;
                ServiceRuntime runtime = (ServiceRuntime) second;
                return runtime.registry.provide(new ModelProvider(runtime, component));
            case 1:
                return new NamedPreferenceStore((Context) first, (String) second);
            default:
                AppInstance app = (AppInstance) first;
                Context context = (Context) second;
                String persistenceKey = app.getPersistenceKey();
                RegisteredComponent registeredComponent = (RegisteredComponent) app.components.get(RegisteredComponent.class);
                DataCollectionConfig config = new DataCollectionConfig();
                // On API 24 and later, the preferences are read through the context that
                // Compat.getDeviceStorageContext returns instead of the one passed in.
                if (Build.VERSION.SDK_INT >= 24) {
                    context = Compat.getDeviceStorageContext(context);
                }
                // The file name is the fixed prefix followed by the app's persistence key, opened
                // in private mode (0), so each app instance reads its own file.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:".concat(persistenceKey), 0);
                // This default of true stands when neither the preferences nor the manifest
                // metadata set the flag.
                boolean enabled = true;
                // A stored preference wins, and the manifest metadata is read only when the
                // preference key is absent.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            // Flag 128 is PackageManager.GET_META_DATA; without it metaData would
                            // not be filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                config.enabled = enabled;
                return config;
        }
    }
}

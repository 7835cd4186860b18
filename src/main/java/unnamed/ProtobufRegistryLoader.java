/*
 * Looks up the ExtensionRegistry class by name once, during class initialization, leaving
 * extensionRegistryClass null when the class is absent, so readers must handle null.
 */
package unnamed;

public abstract class ProtobufRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class loadedExtensionRegistryClass;
        try {
            loadedExtensionRegistryClass =
                    Class.forName("androidx.datastore.preferences.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            loadedExtensionRegistryClass = null;
        }
        extensionRegistryClass = loadedExtensionRegistryClass;
    }
}

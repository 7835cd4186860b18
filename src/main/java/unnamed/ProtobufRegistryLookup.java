/*
 * Looks up the protobuf extension registry class once, when the class loads; the field stays null
 * when protobuf is not on the classpath.
 */
package unnamed;

public abstract class ProtobufRegistryLookup {
    public static final Class<?> EXTENSION_REGISTRY_CLASS;

    static {
        Class<?> resolved = null;
        try {
            resolved = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            // Ignored
        }
        EXTENSION_REGISTRY_CLASS = resolved;
    }
}

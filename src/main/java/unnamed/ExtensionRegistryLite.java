/*
 * Looks up extensions by field number and containing message type, and hands out one shared
 * registry. b() resolves that registry lazily with double-checked locking. It calls
 * getEmptyRegistry on the loaded registry class by reflection. It falls back to the static empty
 * instance c when the class is absent, the call throws or it returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite c;
    public final Map<ExtensionKey, RegisteredExtension> a;
    public static volatile ExtensionRegistryLite b;

    static {
        c = new ExtensionRegistryLite();
    }

    public ExtensionRegistryLite() {
        // Instances built here hold an immutable empty map, so a() finds nothing on them.
        this.a = Collections.EMPTY_MAP;
    }

    public static ExtensionRegistryLite b() {
        Class runtimeClass = AndroidRuntimeProbe.probedClass;
        // The volatile field is read once without the lock and read again inside it. Only the
        // first thread through the lock creates and stores a registry, and later callers return at
        // the first read.
        ExtensionRegistryLite registry = ExtensionRegistryLite.b;
        if (registry == null) {
            ExtensionRegistryLite created;
            synchronized (ExtensionRegistryLite.class) {
                created = ExtensionRegistryLite.b;
                if (created == null) {
                    Class registryClass = ExtensionRegistryLoader.registryClass;
                    created = null;
                    if (registryClass != null) {
                        try {
                            created = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry", (Class[]) null)
                                    .invoke(null, (Object[]) null);
                        } catch (Exception e) {
                        }
                    }
                    if (created == null) {
                        created = c;
                    }
                    ExtensionRegistryLite.b = created;
                }
            }
            return created;
        }
        return registry;
    }

    /**
     * A new key is built from the number and default instance for every lookup, so matching
     * depends on ExtensionKey's equals and hashCode. A miss returns null.
     */
    public final RegisteredExtension a(int number, ProtoMessageType defaultInstance) {
        return (RegisteredExtension) a.get(new ExtensionKey(number, defaultInstance));
    }
}

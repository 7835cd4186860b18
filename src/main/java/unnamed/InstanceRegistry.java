/*
 * Holds one static, insertion-ordered set shared by the whole process, with no locking of its own.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class InstanceRegistry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}

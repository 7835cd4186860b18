/*
 * Every constructed instance adds itself to the shared static set.
 */
package unnamed;

import java.util.HashSet;

public final class LiveInstanceRegistry {

    public static final HashSet instances = new HashSet();

    public LiveInstanceRegistry() {
        instances.add(this);
    }
}

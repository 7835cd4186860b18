/*
 * Concrete work request that passes its UUID, definition and set straight to the base class.
 */
package unnamed;

import java.util.HashSet;
import java.util.UUID;

public final class SingleWorkRequest extends BaseWorkRequest {
    public SingleWorkRequest(UUID uuid, WorkDefinition workDefinition, HashSet hashSet) {
        super(uuid, workDefinition, hashSet);
    }
}

/*
 * Returns the same extras map it was built with, without copying it.
 */
package unnamed;

import java.util.Map;

public final class ExtrasHolder implements ExtrasProvider {
    public final Map extras;

    public ExtrasHolder(Map extras) {
        this.extras = extras;
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }
}

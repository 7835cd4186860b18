/*
 * Immutable holder for one LocalResourceReader reference that is set at construction.
 */
package unnamed;

import common.LocalResourceReader;

public final class SourceHolder {
    public final LocalResourceReader source;

    public SourceHolder(LocalResourceReader source) {
        this.source = source;
    }
}

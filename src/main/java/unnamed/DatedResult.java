/*
 * Immutable pairing of a TileCache with a Date, both held as final references.
 */
package unnamed;

import java.util.Date;

public final class DatedResult {
    public final TileCache source;
    public final Date timestamp;

    public DatedResult(TileCache source, Date timestamp) {
        this.source = source;
        this.timestamp = timestamp;
    }
}

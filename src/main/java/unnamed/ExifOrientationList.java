/*
 * A raw ArrayList subclass whose only addition is a constructor that presizes its capacity.
 */
package unnamed;

import java.util.ArrayList;

public final class ExifOrientationList extends ArrayList {
    public ExifOrientationList(final int capacity) {
        super(capacity);
    }
}

/*
 * Immutable pair of a ThunderStormWarning and a TimeRange2 value, stored without null checks.
 */
package unnamed;

import hko.vo.ThunderStormWarning;

public final class ThunderStormWarningEntry {
    public final TimeRange2 location;
    public final ThunderStormWarning warning;

    public ThunderStormWarningEntry(TimeRange2 location, ThunderStormWarning warning) {
        this.location = location;
        this.warning = warning;
    }
}

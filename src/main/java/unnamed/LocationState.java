/*
 * Mutable holder that pairs a location with a raw HashMap of extra values.
 */
package unnamed;

import common.location.vo.MyHKLocation;

import java.util.HashMap;

public final class LocationState {
    public MyHKLocation location;
    public HashMap extras;
}

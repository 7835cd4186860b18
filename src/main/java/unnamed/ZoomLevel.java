/*
 * Protobuf enum for zoom levels numbered 0 to 3, with UNRECOGNIZED at -1. getNumber returns the
 * stored number but throws IllegalArgumentException for UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ZoomLevel implements Internal.EnumLite {
    all_level(0),
    zoom_in_level2(1),
    zoom_in_level3(2),
    zoom_in_level4(3),
    UNRECOGNIZED(-1);

    public final int value;

    ZoomLevel(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }
}

package unnamed;

public enum ZoomLevel implements CountProvider {
    all_level(0),
    zoom_in_level2(1),
    zoom_in_level3(2),
    zoom_in_level4(3),
    UNRECOGNIZED(-1);

    public final int value;

    ZoomLevel(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED has no wire value, so asking for it fails instead of returning -1.
     */
    @Override
    public final int count() {
        if (this == UNRECOGNIZED) {
            Checks.failUnrecognized();
            throw null;
        }
        return value;
    }
}

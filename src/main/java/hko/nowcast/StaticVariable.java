package hko.nowcast;

/**
 * Fixed values of the nowcast screen.
 */
public final class StaticVariable {
    /**
     * Minimum zoom of the nowcast map once the Hong Kong area is shown (the map of one district
     * fits the screen at 9, as on the location picker map).
     */
    public static final float HK_AREA_MINIMUM_ZOOM_LEVEL = 9f;
}

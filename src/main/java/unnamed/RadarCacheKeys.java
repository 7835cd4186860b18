package unnamed;

/**
 * Folder names, under the app's "radar" folder, of the cached radar thumbnails: the widget's
 * thumbnail and the main app's one of a radar type are kept apart so one does not overwrite the
 * other.
 */
public final class RadarCacheKeys {

    private RadarCacheKeys() {
    }

    public static String widgetKey(String radarType) {
        return "widget_" + radarType;
    }

    public static String defaultKey(String radarType) {
        return radarType;
    }
}

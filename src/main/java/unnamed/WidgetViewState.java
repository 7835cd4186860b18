package unnamed;

/**
 * Display values of the radar widget, read once and shared by all its layout variants.
 */
public final class WidgetViewState {
    public String lastUpdateText;
    public String locationName;
    public boolean isLocationFromRequest;
    public int nowIconRes;
    public String nowIconDesc;
    public int nowIcon2Res;
    public String nowIcon2Desc;
    public String temp;
    public String rh;
    public String chanceOfRain;
    public int[] warningIconRes;
    public String[] warningDescs;
    public int warningCount;
}

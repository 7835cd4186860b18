/*
 * Immutable holder of six strings for one forecast day: a title and a subtitle, each with a
 * description, plus an icon code and a value, all set in the constructor.
 */
package unnamed;

/**
 * One day of a world-weather city's forecast, as the card lists it.
 */
public final class ForecastItem {
    public final String title;
    public final String titleDescription;
    public final String subtitle;
    public final String subtitleDescription;
    public final String iconCode;
    public final String value;

    public ForecastItem(String title, String titleDescription, String subtitle, String subtitleDescription, String iconCode, String value) {
        this.title = title;
        this.titleDescription = titleDescription;
        this.subtitle = subtitle;
        this.subtitleDescription = subtitleDescription;
        this.iconCode = iconCode;
        this.value = value;
    }
}

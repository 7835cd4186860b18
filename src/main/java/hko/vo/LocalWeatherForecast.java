/*
 * Splits a raw '#'-separated forecast response into up to two weather icon ids and a list of
 * description lines, and rebuilds a text paragraph from those lines. The constructor does all the
 * parsing; after that this class only reads the lists, and the getters return the live lists.
 * toJson and create use Moshi to write and read the object.
 */
package hko.vo;


import com.squareup.moshi.Moshi;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils3;

public final class LocalWeatherForecast {

// attributes
    private final String raw;
    private final List<String> iconIdList = new ArrayList<String>();
    private final List<String> forecastDescription = new ArrayList<String>();

    public LocalWeatherForecast(String rawResponse) {
        raw = rawResponse;
        try {
            // Parcels 0 and 1 are icon ids and every later parcel is a description line, so for
            // "a#b#x#y" the icons are [a, b] and the lines are [x, y]. A blank parcel 0 or 1 is
            // skipped, so for "#b#x" the current icon becomes b. If anything here throws, the
            // exception is swallowed and the lists keep whatever was added so far.
            String[] parcels = StringUtils3.clean(rawResponse).split("#");
            for (int i = 0; i < parcels.length; i++) {
                if((i == 0 || i == 1) && StringUtils3.hasText(parcels[i])) {
                    iconIdList.add(parcels[i]);
                }
                if (i >= 2) {
                    forecastDescription.add(StringUtils3.clean(parcels[i]));
                }
            }
        } catch (Exception ignored) {}
    }

    public static LocalWeatherForecast create(String json) {
        LocalWeatherForecast localWeatherForecast;
        try {
            if (!StringUtils3.hasText(json))
                return null;
            localWeatherForecast = (LocalWeatherForecast) new Moshi.Builder().build().adapter(LocalWeatherForecast.class)
                    .fromJson(json);
        } catch (Exception e) {
            localWeatherForecast = null;
        }
        return localWeatherForecast;
    }

    public String getCurrentIcon() {
        return (iconIdList != null) && !iconIdList.isEmpty() ? iconIdList.get(0) : null;
    }

    public List<String> getForecastDescription() {
        return forecastDescription;
    }

    public List<String> getIconIdList() {
        return iconIdList;
    }

    public String getNextIcon() {
        return (iconIdList != null) && iconIdList.size() >= 2 ? iconIdList.get(1) : null;
    }

    public String getRaw() {
        return StringUtils3.clean(raw);
    }

    /**
     * Each line is followed by a blank line only if it has text. Without special tips the last
     * line is left out: ["A", "B", "Tip"] gives "A\n\nB\n\n", and an empty list gives an empty
     * string.
     */
    public String toForecastDescParagraph(boolean includeSpecialWeatherTips) {
        StringBuilder forecastDescParagraph = new StringBuilder();

        if (includeSpecialWeatherTips) {
            for (String line : forecastDescription) {
                forecastDescParagraph.append(line);
                if (StringUtils3.hasText(line))
                    forecastDescParagraph.append("\n\n");
            }
        } else {
            for (int i = 0; i < forecastDescription.size() - 1; i++) {
                forecastDescParagraph.append(forecastDescription.get(i));
                if (StringUtils3.hasText(forecastDescription.get(i)))
                    forecastDescParagraph.append("\n\n");
            }
        }

        return forecastDescParagraph.toString();
    }

    public String toJson() {
        String json;
        try {
            json = new Moshi.Builder().build().adapter(LocalWeatherForecast.class)
                    .toJson(this);
        } catch (Exception e) {
            json = "";
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson();
    }

}

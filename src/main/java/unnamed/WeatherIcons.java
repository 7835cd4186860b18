/*
 * Turns a day forecast's psr fields into display values: trimmed text, and a drawable for psr ids
 * 0 through 4, with a transparent drawable otherwise.
 */
package unnamed;

import hko.CalleVo_v1_0.R;

public abstract class WeatherIcons {
    public static String getText(DayForecast info) {
        String psr = GridIdEncoder.trimToEmpty(info.psr);
        // Text that is empty after GridIdEncoder.trimToEmpty comes back as the literal empty
        // string.
        return GridIdEncoder.isEmpty(psr) ? "" : psr;
    }

    public static int getPsrIconRes(DayForecast info) {
        String psrId = GridIdEncoder.trimToEmpty(info.psrId);
        psrId.getClass();
        switch (psrId) {
            case "0":
                return R.drawable.psr_0;
            case "1":
                return R.drawable.psr_1;
            case "2":
                return R.drawable.psr_2;
            case "3":
                return R.drawable.psr_3;
            case "4":
                return R.drawable.psr_4;
        }
        // Any other id, including an empty one, maps to the transparent drawable, so the icon slot
        // stays blank.
        return R.drawable.transparent;
    }
}

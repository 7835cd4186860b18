/*
 * Turns a wind speed text and a direction text in degrees into a direction code plus short and
 * long display strings. Missing or unparsable input, or a direction of 32767, gives code 11 and
 * "M". A direction of 0 gives code 9 with the speed text. A direction of 9999 gives code 10 and
 * "VRB". Any other bearing picks one of eight compass codes, and the long text fills an
 * accessibility format with the full direction name and the speed.
 */
package unnamed;

import android.content.res.Resources;

import hko.CalleVo_v1_0.R;

public final class WindDescriptor {

    public final String longText;

    public final String shortText;
    public final int directionCode;

    public WindDescriptor(Resources resources, String speedText,
                   String directionText) {
        Double d;
        try {
            // A parse failure leaves d null, which then takes the missing branch instead of
            // throwing.
            d = (GridIdEncoder.isNotEmpty(directionText) && !RegionalWeatherHelper.isMissing(directionText)) ? Double.parseDouble(directionText) : null;
        } catch (Exception e) {
            d = null;
        }
        if (d == null || d == 32767.0d || RegionalWeatherHelper.isMissing(speedText) ||
                RegionalWeatherHelper.isMissing(
                        directionText)) {
            this.directionCode = 11;
            this.shortText = "M";
            this.longText = "M";
        } else if (d.doubleValue() == 0.0d) {
            this.directionCode = 9;
            this.shortText = speedText;
            this.longText = speedText;
        } else if (d.doubleValue() ==
                9999.0d) {
            this.directionCode = 10;
            this.shortText = "VRB";
            this.longText = "VRB";
        } else {
            String directionName;
            // Maps the bearing to one of eight compass sectors of 45 degrees each
            int floor = (int) Math.floor(((((d % 360.0d) +
                    360.0d) % 360.0d) + 22.5d) / 45.0d) % 8;
            int[] directions = new int[]{1, 2, 3, 4,
                                    5, 6, 7, 8};
            this.directionCode = directions[
                    floor];
            this.shortText = speedText;
            int formatId = R.string.accessibility_wind_dial_format;
            // The case comes from EnumUtil.ordinal of the code, and an ordinal outside 0 to 7
            // leaves the direction name empty.
            switch (EnumUtil.ordinal(this.directionCode)) {
                case 0:
                    directionName = resources.getString(R.string.base_wind_dir_full_n);
                    break;
                case 1:
                    directionName = resources.getString(R.string.base_wind_dir_full_ne);
                    break;
                case 2:
                    directionName = resources.getString(R.string.base_wind_dir_full_e);
                    break;
                case 3:
                    directionName = resources.getString(R.string.base_wind_dir_full_se);
                    break;
                case 4:
                    directionName = resources.getString(R.string.base_wind_dir_full_s);
                    break;
                case 5:
                    directionName = resources.getString(R.string.base_wind_dir_full_sw);
                    break;
                case 6:
                    directionName = resources.getString(R.string.base_wind_dir_full_w);
                    break;
                case 7:
                    directionName = resources.getString(R.string.base_wind_dir_full_nw);
                    break;
                default:
                    directionName = "";
                    break;
            }
            // The format receives the direction name first and the speed text second.
            this.longText = resources.getString(formatId, directionName, speedText);
        }
    }
}

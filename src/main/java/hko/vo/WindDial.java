/*
 * Turns an English wind direction, given as a compass letter code or a full word, into a localized
 * label read from string resources by key.
 */
package hko.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.LocalResourceReader;

public final class WindDial {

  public static String getWindDirection(@NonNull LocalResourceReader localResourceReader,
      @Nullable String engWindDirStr) {
    // A null input gives an empty string rather than an exception.
    if (engWindDirStr == null) {
      return "";
    }
    final String ret;
    // Upper-casing first makes the match case-insensitive, so "nw" and "Northwest" both reach the
    // base_wind_direction_nw_ key. Only the eight compass points and VARIABLE have cases; a name
    // such as NNE falls to the default.
    switch (engWindDirStr.toUpperCase()) {

      case "N":
      case "NORTH":
        ret = localResourceReader.getResString("base_wind_direction_n_");
        break;
      case "E":
      case "EAST":
        ret = localResourceReader.getResString("base_wind_direction_e_");
        break;
      case "S":
      case "SOUTH":
        ret = localResourceReader.getResString("base_wind_direction_s_");
        break;
      case "W":
      case "WEST":
        ret = localResourceReader.getResString("base_wind_direction_w_");
        break;
      case "NE":
      case "NORTHEAST":
        ret = localResourceReader.getResString("base_wind_direction_ne_");
        break;
      case "NW":
      case "NORTHWEST":
        ret = localResourceReader.getResString("base_wind_direction_nw_");
        break;
      case "SE":
      case "SOUTHEAST":
        ret = localResourceReader.getResString("base_wind_direction_se_");
        break;
      case "SW":
      case "SOUTHWEST":
        ret = localResourceReader.getResString("base_wind_direction_sw_");
        break;
      case "VARIABLE":
        ret = localResourceReader.getResString("base_wind_direction_var_");
        break;
      // Unknown text returns an empty string. This includes input with surrounding spaces, since
      // nothing trims it.
      default:
        ret = "";
        break;
    }
    return ret;
  }

}

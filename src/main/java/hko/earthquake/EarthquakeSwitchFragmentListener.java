/*
 * Callback for switching earthquake views, from a list item to the map or from chosen filter
 * levels.
 */
package hko.earthquake;

import hko.vo.Earthquake;

import java.math.BigDecimal;

public interface EarthquakeSwitchFragmentListener {
    void switchFromListToMap(Earthquake item, String eqListSort);

    void switchFromFilter(Integer magLevel,Integer daysLevel,BigDecimal distLevel);
}

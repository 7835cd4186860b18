/*
 * Immutable value bundling four maps, a favourite city list, refresh info and a city, with value
 * equality and hashing over all seven fields.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class WWISData {

    public final Map memberMap;
    public final Map cityMap;
    public final Map departmentMap;
    public final Map wxIconDescMap;
    public final List favouriteCities;
    public final RefreshInfo refreshInfo;
    public final City city;

    public WWISData(Map memberMap, Map cityMap, Map departmentMap, Map wxIconDescMap, List favouriteCities, RefreshInfo refreshInfo, City city) {
        // Only favouriteCities and refreshInfo are checked: getClass throws NullPointerException
        // for null, while the maps and city may be null.
        favouriteCities.getClass();
        refreshInfo.getClass();
        this.memberMap = memberMap;
        this.cityMap = cityMap;
        this.departmentMap = departmentMap;
        this.wxIconDescMap = wxIconDescMap;
        this.favouriteCities = favouriteCities;
        this.refreshInfo = refreshInfo;
        this.city = city;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WWISData) {
            WWISData other = (WWISData) obj;
            // The maps and city are compared null-safely, so a null in any of them
            // is only equal to another null.
            return java.util.Objects.equals(this.memberMap, other.memberMap) && java.util.Objects.equals(this.cityMap, other.cityMap) && java.util.Objects.equals(this.departmentMap, other.departmentMap) && java.util.Objects.equals(this.wxIconDescMap, other.wxIconDescMap) && java.util.Objects.equals(this.favouriteCities, other.favouriteCities) && java.util.Objects.equals(this.refreshInfo, other.refreshInfo) && java.util.Objects.equals(this.city, other.city);
        }
        return false;
    }

    /**
     * refreshInfo and favouriteCities are hashed without a null guard because the constructor
     * already rejected null for them. Example: if memberMap hashed to 1 and every other field to
     * 0, the result would be 31 to the sixth power, 887503681; larger sums wrap on int overflow.
     */
    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over all seven fields in declaration order; a null field
        // contributes 0.
        return java.util.Objects.hashCode(this.city) + ((this.refreshInfo.hashCode() + ((this.favouriteCities.hashCode() + ((java.util.Objects.hashCode(this.wxIconDescMap) + ((java.util.Objects.hashCode(this.departmentMap) + ((java.util.Objects.hashCode(this.cityMap) + (java.util.Objects.hashCode(this.memberMap) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Fields are joined by string concatenation, so a null map or city appears as the text
        // null.
        return "WWISData(memberMap=" + this.memberMap + ", cityMap=" + this.cityMap + ", departmentMap=" + this.departmentMap + ", wxIconDescMap=" + this.wxIconDescMap + ", favouriteCities=" + this.favouriteCities + ", refreshInfo=" + this.refreshInfo + ", city=" + this.city + ")";
    }

}

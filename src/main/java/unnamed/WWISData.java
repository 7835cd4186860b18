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
        // Fails fast with a NullPointerException when favouriteCities or refreshInfo is null.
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
            WWISData whatToDoWithTolerantNegative = (WWISData) obj;
            // The maps and city are compared with their own equals, so a null in any of them
            // throws here rather than returning false.
            return this.memberMap.equals(whatToDoWithTolerantNegative.memberMap) && this.cityMap.equals(whatToDoWithTolerantNegative.cityMap) && this.departmentMap.equals(whatToDoWithTolerantNegative.departmentMap) && this.wxIconDescMap.equals(whatToDoWithTolerantNegative.wxIconDescMap) && java.util.Objects.equals(this.favouriteCities, whatToDoWithTolerantNegative.favouriteCities) && java.util.Objects.equals(this.refreshInfo, whatToDoWithTolerantNegative.refreshInfo) && this.city.equals(whatToDoWithTolerantNegative.city);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over all seven fields in declaration order; a null field
        // throws.
        return this.city.hashCode() + ((this.refreshInfo.hashCode() + ((this.favouriteCities.hashCode() + ((this.wxIconDescMap.hashCode() + ((this.departmentMap.hashCode() + ((this.cityMap.hashCode() + (this.memberMap.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WWISData(memberMap=" + this.memberMap + ", cityMap=" + this.cityMap + ", departmentMap=" + this.departmentMap + ", wxIconDescMap=" + this.wxIconDescMap + ", favouriteCities=" + this.favouriteCities + ", refreshInfo=" + this.refreshInfo + ", city=" + this.city + ")";
    }

}

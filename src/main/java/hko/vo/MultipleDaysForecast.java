/*
 * Plain mutable holder for a multi-day forecast with public fields and no parsing. toString prints
 * the update time, the general situation and the list, leaving out the outlook and remarks.
 */
package hko.vo;

import java.util.ArrayList;
import java.util.Date;

public final class MultipleDaysForecast {
    public ArrayList daysForecastList;
    public String generalSituation;
    public String outlook;
    public String remarks;
    public Date updateDateTime;

    @Override
    public String toString() {
        return "MultipleDaysForecast [updateDateTime=" + this.updateDateTime + ", generalSituation=" + this.generalSituation + ", daysForecastList=" + this.daysForecastList + "]";
    }
}

package hko.vo;

import java.util.Date;
import java.util.List;

/**
 * The earthquake XML feed: its update time and the verified events.
 */
public final class EarthquakeReport {
    public Date updateTime;
    public List<Earthquake> eqList;
    public Date getUpdateTime() {
        return updateTime;
    }
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
    public List<Earthquake> getEqList() {
        return eqList;
    }
    public void setEqList(List<Earthquake> eqList) {
        this.eqList = eqList;
    }
}

package hko.my_weather_observation.common.model;

import common.location.vo.MyLatLng;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import unnamed.AndroidUtils;
import unnamed.StringUtils;

@Getter
@Setter
public final class Report extends AndroidUtils {

    /**
     * postTime is stored as boxed milliseconds, so null means unset. The Date accessors below
     * convert and return a new Date each time.
     */
    Long postTime;
    long postUnixTime;

    int postType;

    boolean isRead;

    String caseNo;

    int mediaMeta;

    String name;

    int     wxType;
    double  temp;
    int     wind;
    Integer[] answers;

    boolean shouldContact;
    MyLatLng latLng;

    public Report() {
        super(10);
    }

    /**
     * Two distinct reports are equal only when both have the same non-empty caseNo. A report with
     * no caseNo equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Report report = (Report) obj;
        return StringUtils.isNotEmpty(caseNo) && caseNo.contentEquals(report.caseNo);
    }

    /**
     * Falls back to identity hashing without a caseNo, which stays consistent with equals. Setting
     * caseNo after adding a report to a hash set breaks lookup.
     */
    @Override
    public int hashCode() {
        return StringUtils.isNotEmpty(caseNo) ? caseNo.hashCode() : super.hashCode();
    }

    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getShouldContact() {
        return shouldContact;
    }

    public Date getPostTime() {
        return postTime == null ? null : new Date(postTime);
    }

    public void setPostTime(Date postTime) {
        this.postTime = postTime == null ? null : postTime.getTime();
    }
}

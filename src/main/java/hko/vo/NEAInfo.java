package hko.vo;

import java.util.Date;

/**
 * The nuclear event alert headline: its text and the time it was issued.
 */
public final class NEAInfo {
    private String desc;
    private Date updateDate;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }
}

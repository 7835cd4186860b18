package hko.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * A wind reading as shown: direction code, mean speed and gust, and (for past readings) the time
 * it was taken.
 */
public final class Wind implements Serializable {
    private String direction;
    private String speed;
    private String gust;
    private Date updatedDate;

    public String getDirection() {
        return direction;
    }

    public String getGust() {
        return gust;
    }

    public String getSpeed() {
        return speed;
    }

    public Date getUpdatedDate() {
        return updatedDate;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setGust(String gust) {
        this.gust = gust;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setUpdatedDate(Date updatedDate) {
        this.updatedDate = updatedDate;
    }

    @Override
    public String toString() {
        return "Wind{direction='" + direction + "', speed='" + speed + "', gust='" + gust + "'}";
    }
}

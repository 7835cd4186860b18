package hko.vo;

import java.io.Serializable;

/**
 * A wind reading as shown: direction code, mean speed and gust.
 */
public final class Wind implements Serializable {
    private String direction;
    private String speed;
    private String gust;

    public String getDirection() {
        return direction;
    }

    public String getGust() {
        return gust;
    }

    public String getSpeed() {
        return speed;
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

    @Override
    public String toString() {
        return "Wind{direction='" + direction + "', speed='" + speed + "', gust='" + gust + "'}";
    }
}

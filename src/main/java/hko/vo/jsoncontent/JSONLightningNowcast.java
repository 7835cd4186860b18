/*
 * Holds a lightning nowcast that Jackson reads from JSON. The base time and update time come from
 * their snake_case keys. The nested Data, which Jackson skips, carries a forecast time and a map
 * from string keys to GridContent entries that each hold one radius. Every class extends
 * JSONSimpleObject and exposes plain getters and setters, and two of them build readable toString
 * summaries.
 */
package hko.vo.jsoncontent;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import hko.vo.jsonconfig.JSONSimpleObject;

import java.util.HashMap;

public final class JSONLightningNowcast extends JSONSimpleObject {
    /**
     * Jackson ignores the whole data property, getter and setter included, so after parsing it
     * stays null until code calls setData.
     */
    @JsonIgnore
    protected Data data;
    @JsonProperty("forecast_basetime")
    protected String forecastBaseTime;
    @JsonProperty("update_datetime")
    protected String updateDateTime;

    public Data getData(){return data;}

    public String getForecastBaseTime() {
        return forecastBaseTime;
    }

    public String getUpdateDateTime(){return updateDateTime;}

    public void setData(Data data){this.data = data;}

    public void setForecastBaseTime(String t){forecastBaseTime = t;}

    public void setUpdateDateTime(String t){updateDateTime = t;}

    @Override
    public String toString() {
        // Null fields print as null, and data prints through whatever toString Data inherits,
        // since Data defines none of its own.
        return new StringBuffer("JSONLightningNowcast{")
            .append("updateDateTime='").append(updateDateTime).append("', ")
            .append("forecastBaseTime='").append(forecastBaseTime).append("', ")
            .append("data=").append(data)
            .append('}')
            .toString();
    }

    public static class Data extends JSONSimpleObject {
        @JsonProperty("affected_grid")
        protected HashMap<String, GridContent> affectedGrid;
        @JsonProperty("forecast_datetime")
        protected String forecastDateTime;

        public HashMap<String, GridContent> getAffectedGrid() {
            return affectedGrid;
        }

        public String getForecastDateTime() {
            return forecastDateTime;
        }

        public void setAffectedGrid(HashMap<String, GridContent> affectedGrid) {
            this.affectedGrid = affectedGrid;
        }

        public void setForecastDateTime(String forecastDateTime) {
            this.forecastDateTime = forecastDateTime;
        }
    }

    public static class GridContent extends JSONSimpleObject {
        /**
         * A radius missing from the JSON leaves the primitive at 0.0, which cannot be told apart
         * from a real zero.
         */
        @JsonProperty("radius")
        protected double radius;

        public double getRadius() {
            return radius;
        }

        public void setRadius(double radius) {
            this.radius = radius;
        }

        @Override
        public String toString() {
            return new StringBuffer("GridContent{")
                .append("radius=").append(radius)
                .append('}')
                .toString();
        }
    }
}

/*
 * Maps the major-cities JSON, bundled as a text resource, onto a list of regions, each with its
 * own coordinates, three localized names and a list of cities. Moshi builds a fresh reflective
 * adapter on each call. Every toJson and create returns null instead of throwing, and create also
 * returns null for blank text, so callers must check for null. create(Context) reads the resource
 * and hands its text to create(String).
 */
package hko.major_cities_forecast.vo;

import android.content.Context;

import com.squareup.moshi.Moshi;

import java.util.List;

import common.ResourceHelper;
import com.squareup.moshi.Json;
import unnamed.StringUtils3;

public final class Config {
    public Config() {
    }

    @Json(ignore = true)
    public String toJson() {
        try {
            Moshi.Builder b = new Moshi.Builder();
            return b.build().adapter(Config.class).toJson(this);
        } catch(Exception ae) {
            return null;
        }
    }
    public static Config create(String json) {
        try {
            if (StringUtils3.hasText(json)) {
                Moshi.Builder b = new Moshi.Builder();
                return b.build().adapter(Config.class).fromJson(json);
            }
            return null;
        } catch(Exception ae) {
            return null;
        }
    }
    public static Config create(Context context) {
        try {
            return create(ResourceHelper.GetAllText(context, "text/major_cities_forecast/major_cities.json"));
        } catch(Exception ae) {
            return null;
        }
    }

    /**
     * Filled from the "regions" array; stays null when the JSON omits it.
     */
    @Json(name = "regions")
    public List<Region> regions;

    public final static class Region {
        public Region() {
        }

        @Json(ignore = true)
        public String toJson() {
            try {
                Moshi.Builder b = new Moshi.Builder();
                return b.build().adapter(Region.class).toJson(this);
            } catch(Exception ae) {
                return null;
            }
        }
        public static Region create(String json) {
            try {
                if (StringUtils3.hasText(json)) {
                    Moshi.Builder b = new Moshi.Builder();
                    return b.build().adapter(Region.class).fromJson(json);
                }
                return null;
            } catch(Exception ae) {
                return null;
            }
        }
        /**
         * Any code other than "tc" or "sc", including "en", gives the English name; a null code
         * throws NullPointerException from the string switch.
         */
        @Json(ignore = true)
        public String getName(String language) {
            switch(language) {
                case "en": default: return nameEn;
                case "tc": return nameTc;
                case "sc": return nameSc;
            }
        }

        @Json(name = "id")
        public String id;
        /**
         * Boxed, so a region whose JSON has no "lat" or "lng" keeps null here.
         */
        @Json(name = "lat")
        public Double lat;
        @Json(name = "lng")
        public Double lng;
        @Json(name = "name_en")
        public String nameEn;
        @Json(name = "name_tc")
        public String nameTc;
        @Json(name = "name_sc")
        public String nameSc;
        @Json(name = "cities")
        public List<City> cities;
    }

    public final static class City {
        public City() {
        }

        /**
         * Same language fallback as Region.getName.
         */
        @Json(ignore = true)
        public String getName(String language) {
            switch(language) {
                case "en": default: return nameEn;
                case "tc": return nameTc;
                case "sc": return nameSc;
            }
        }

        @Json(name = "city_id")
        public String cityId;
        /**
         * Primitive, so a city with no "lat" or "lng" keeps 0.0 rather than null.
         */
        @Json(name = "lat")
        public double lat;
        @Json(name = "lng")
        public double lng;
        @Json(name = "name_en")
        public String nameEn;
        @Json(name = "name_tc")
        public String nameTc;
        @Json(name = "name_sc")
        public String nameSc;
    }
}

package hko.major_cities_forecast.vo;

import android.content.Context;

import com.squareup.moshi.c;

import java.util.List;

import unnamed.AssetReader;
import unnamed.AndroidUtils;
import unnamed.JsonField;
import unnamed.StringUtils3;

public final class Config extends AndroidUtils {
    public Config() {
        super(10);
    }

    @JsonField(ignore = true)
    public String toJson() {
        try {
            com.squareup.moshi.a b = new com.squareup.moshi.a();
            return new c(b).a(Config.class).toJson(this);
        } catch(Exception ae) {
            return null;
        }
    }
    /**
     * Returns null for blank text and for text that fails to parse. Callers cannot tell these two
     * cases apart.
     */
    public static Config create(String source_) {
        try {
            if (StringUtils3.hasText(source_)) {
                com.squareup.moshi.a b = new com.squareup.moshi.a();
                return (Config) new c(b).a(Config.class).fromJson(source_);
            }
            return null;
        } catch(Exception ae) {
            return null;
        }
    }
    /**
     * Reads the bundled major-cities JSON asset. Any read or parse failure gives null rather than
     * an exception.
     */
    public static Config create(Context context) {
        try {
            return (Config)create(AssetReader.readText(context, "text/major_cities_forecast/major_cities.json"));
        } catch(Exception ae) {
            return null;
        }
    }

    /**
     * Filled by Moshi from the "regions" key. It stays null if the key is absent.
     */
    @JsonField(name = "regions")
    public List<Region> regions;

    public final static class Region extends AndroidUtils {
        public Region() {
            super(10);
        }

        @JsonField(ignore = true)
        public String toJson() {
            try {
                com.squareup.moshi.a b = new com.squareup.moshi.a();
                return new c(b).a(Region.class).toJson(this);
            } catch(Exception ae) {
                return null;
            }
        }
        /**
         * Same contract as Config.create: null for blank or unparseable input.
         */
        public static Region create(String source_) {
            try {
                if (StringUtils3.hasText(source_)) {
                    com.squareup.moshi.a b = new com.squareup.moshi.a();
                    return (Region) new c(b).a(Region.class).fromJson(source_);
                }
                return null;
            } catch(Exception ae) {
                return null;
            }
        }
        @JsonField(ignore = true)
        public String getName(String language_) {
            // Unknown language codes fall back to English. A null code throws, because a switch on
            // a String dereferences it.
            switch(language_) {
                case "en": default: return nameEn;
                case "tc": return nameTc;
                case "sc": return nameSc;
            }
        }

        @JsonField(name = "id")
        public String id;
        @JsonField(name = "lat")
        public Double lat;
        @JsonField(name = "lng")
        public Double lng;
        @JsonField(name = "name_en")
        public String nameEn;
        @JsonField(name = "name_tc")
        public String nameTc;
        @JsonField(name = "name_sc")
        public String nameSc;
        @JsonField(name = "cities")
        public List<City> cities;
    }

    public final static class City extends AndroidUtils {
        public City() {
            super(10);
        }

        @JsonField(ignore = true)
        public String getName(String language_) {
            switch(language_) {
                case "en": default: return nameEn;
                case "tc": return nameTc;
                case "sc": return nameSc;
            }
        }

        @JsonField(name = "city_id")
        public String cityId;
        /**
         * Primitive field, so a city missing "lat" or "lng" keeps 0.0 rather than null.
         */
        @JsonField(name = "lat")
        public double lat;
        @JsonField(name = "lng")
        public double lng;
        @JsonField(name = "name_en")
        public String nameEn;
        @JsonField(name = "name_tc")
        public String nameTc;
        @JsonField(name = "name_sc")
        public String nameSc;
    }
}

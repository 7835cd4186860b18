/*
 * Favourite cities kept as a list of city ids and saved as JSON with Moshi; create and toJson
 * never throw.
 */
package hko.callevo.wwis.model;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils3;

public final class FavouriteCities {
    public final List<FavouriteCity> cities = new ArrayList();

    public FavouriteCities() {
    }

    public static final class FavouriteCity {
        public String id;

        public FavouriteCity(String id) {
            this.id = id;
        }
    }

    public boolean isEmpty() {
        return this.cities.isEmpty();
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(FavouriteCities.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Null, empty, malformed or JSON-null input returns a new empty list, so the result can always
     * be checked with isEmpty.
     */
    public static FavouriteCities create(String json) {
        FavouriteCities parsed = null;
        try {
            if (StringUtils3.isNotEmpty(json)) {
                parsed = new Moshi.Builder().build().adapter(FavouriteCities.class).fromJson(json);
            }
        } catch (Exception e) {
        }
        return parsed == null ? new FavouriteCities() : parsed;
    }
}

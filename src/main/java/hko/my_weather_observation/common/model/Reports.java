/*
 * Holds a list of Report entries and converts it to and from JSON with Moshi, whose reflective
 * adapter reads and writes the private list field directly. getInstance returns a new empty
 * Reports when the text has no content or parsing fails. toJson returns an empty string on
 * failure. As a result, exceptions from either direction do not reach callers.
 */
package hko.my_weather_observation.common.model;

import com.squareup.moshi.Moshi;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils3;

public final class Reports {

    private List<Report> list = new ArrayList<>();

    public Reports() {
    }

    public static Reports getInstance(String json) {
        Reports instance = null;

        try {
            if (StringUtils3.hasText(json)) {
                // A new Moshi instance and adapter are built on every call.
                instance = new Moshi.Builder().build().adapter(Reports.class).fromJson(json);
            }
        } catch (Exception e) {
            // do nothing
        }

        return instance == null ? new Reports() : instance;
    }

    public void add(Report info) {
        if (list != null) list.add(info);
    }

    /**
     * Guards against a null list, which a JSON null for the list key would leave in the field
     * after parsing.
     */
    public List<Report> getList() {
        if (list == null) list = new ArrayList<>();

        return list;
    }

    /**
     * Copies the entries into the existing list. A null argument makes addAll throw.
     */
    public void setList(List<Report> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public String toJson() {
        try {
            return new Moshi.Builder().build().adapter(Reports.class).toJson(this);
        } catch (Exception e) {
            return "";
        }
    }
}

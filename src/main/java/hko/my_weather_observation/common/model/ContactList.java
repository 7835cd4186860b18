/*
 * Wraps a list of Report entries restored from a JSON string with Jackson. getInstance returns a
 * new empty ContactList when the string is empty or parsing fails, so callers never receive null.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;
import unnamed.StringUtils;

public final class ContactList extends BaseModel {

    private List<Report> list = new ArrayList<>();

    public static ContactList getInstance(String json) {
        ContactList instance = null;

        try {
            ObjectMapper objectMapper = new ObjectMapper();

            if (StringUtils.isNotEmpty(json)) {
                instance = objectMapper.readValue(json, ContactList.class);
            }
        } catch (Exception ignored) {
            // do nothing
        }

        return instance == null ? new ContactList() : instance;
    }

    /**
     * Appends without checking for duplicates, even though Report treats entries with the same
     * caseNo as equal.
     */
    public void add(Report info) {
        if (list != null) list.add(info);
    }

    public List<Report> getList() {
        if (list == null) list = new ArrayList<>();

        return list;
    }

    /**
     * Copies the given items into the existing list instead of keeping the caller's list. The
     * argument must not be null, because addAll would throw.
     */
    public void setList(List<Report> list) {
        this.list.clear();
        this.list.addAll(list);
    }
}

/*
 * Holds a list of Login entries restored from JSON with Jackson. getInstance falls back to a new
 * empty LoginList when the input is empty or any parse error occurs.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseModel;
import unnamed.StringUtils;

public final class LoginList extends BaseModel {

    private List<Login> list = new ArrayList<>();

    public static LoginList getInstance(String json) {
        LoginList instance = null;

        try {
            ObjectMapper objectMapper = new ObjectMapper();

            // Empty input skips parsing entirely and reaches the empty-list fallback without going
            // through the exception path.
            if (StringUtils.isNotEmpty(json)) {
                instance = objectMapper.readValue(json, LoginList.class);
            }
        } catch (Exception ignored) {
            // do nothing
        }

        return instance == null ? new LoginList() : instance;
    }

    public void add(Login info) {
        if (list != null) list.add(info);
    }

    /**
     * Recreates the list when it is null, so callers always get a list they can add to.
     */
    public List<Login> getList() {
        if (list == null) list = new ArrayList<>();

        return list;
    }

    /**
     * Copies the entries into the current list. A null argument makes addAll throw.
     */
    public void setList(List<Login> list) {
        this.list.clear();
        this.list.addAll(list);
    }
}

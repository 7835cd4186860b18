/*
 * Holds a list of Video entries restored from JSON with Jackson, and removes entries matched by
 * fbPostId. getInstance falls back to an empty VideoList when the input is empty or a parse error
 * occurs, so callers never receive null.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.BaseModel;
import unnamed.StringUtils;

public final class VideoList extends BaseModel {

    private List<Video> list = new ArrayList<>();

    public static VideoList getInstance(String json) {
        VideoList instance = null;

        try {
            ObjectMapper objectMapper = new ObjectMapper();

            if (StringUtils.isNotEmpty(json)) {
                instance = objectMapper.readValue(json, VideoList.class);
            }
        } catch (Exception e) {
            // do nothing
        }

        return instance == null ? new VideoList() : instance;
    }

    public void add(Video e) {
        if (list == null) return;

        list.add(e);
    }

    public List<Video> getList() {
        if (list == null) list = new ArrayList<>();

        return list;
    }

    public void remove(Video e) {
        if (list == null) return;

        // Exceptions are swallowed here, for example from a null argument when the list is not
        // empty, so remove never reports a failure.
        try {
            int index = -1;

            // The scan stops at the first match, so only one entry is removed even if several
            // share an fbPostId. Objects.equals treats two null ids as a match.
            for (int i = 0; i < list.size(); i++) {
                if (Objects.equals(list.get(i).getFbPostId(), e.getFbPostId())) {
                    index = i;
                    break;
                }
            }

            // index stays -1 when nothing matches, which leaves the list unchanged.
            if (index >= 0) {
                list.remove(index);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Copies the entries into the current list. A null argument makes addAll throw.
     */
    public void setList(List<Video> list) {
        this.list.clear();
        this.list.addAll(list);
    }
}

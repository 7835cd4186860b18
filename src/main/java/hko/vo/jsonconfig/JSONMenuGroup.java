package hko.vo.jsonconfig;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import unnamed.ExtensibleJsonModel;

/**
 * A heading of the main menu: the group that menu items name by their group_id.
 */
public final class JSONMenuGroup extends ExtensibleJsonModel {
    @JsonProperty("id")
    private String id;
    @JsonProperty("name")
    private String name;

    /**
     * The group with the id; null when the list holds none.
     */
    public static JSONMenuGroup getMenuGroupById(List<JSONMenuGroup> groups, String id) {
        for (JSONMenuGroup group : groups) {
            if (group != null && id != null && id.equals(group.getId())) {
                return group;
            }
        }
        return null;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package hko.vo.jsoncontent;

import java.util.List;

import unnamed.BaseModel;

/**
 * A group of the web service list: its id, display name and sort order.
 */
public final class JSONWebServiceListGroup extends BaseModel {
    public String id;
    public String name;
    public int order;

    /**
     * Returns the group with the given id, or null when none matches.
     */
    public static JSONWebServiceListGroup getGroupByID(List<JSONWebServiceListGroup> groups, String id) {
        for (JSONWebServiceListGroup group : groups) {
            if (group.id != null && group.id.equals(id)) {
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

    public int getOrder() {
        return order;
    }
}

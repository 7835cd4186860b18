package hko.vo.jsoncontent;

import unnamed.BaseModel;

/**
 * One web service entry of the web service list; sorted by its group's order and then by name.
 */
public final class JSONWebServiceListItem extends BaseModel implements Comparable<JSONWebServiceListItem> {
    public String id;
    public String name;
    public String group;
    public String actionTarget;
    public boolean isVisible = true;
    /**
     * Copied from the item's group by the list adapter; not part of the JSON.
     */
    public int groupOrder;

    public String getActionTarget() {
        return actionTarget;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int compareTo(JSONWebServiceListItem other) {
        if (groupOrder != other.groupOrder) {
            return Integer.compare(groupOrder, other.groupOrder);
        }
        return String.valueOf(name).compareTo(String.valueOf(other.name));
    }
}

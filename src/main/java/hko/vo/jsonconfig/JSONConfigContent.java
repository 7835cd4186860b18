/*
 * Jackson-mapped entry describing one service: an id, display name, target class name, data link,
 * type, loading-dialog mode and a left-drawer flag, each bound to a snake_case JSON key through
 * its field annotation. Getters and setters only pass values through.
 */
package hko.vo.jsonconfig;

import com.fasterxml.jackson.annotation.JsonProperty;

public final class JSONConfigContent {

    @JsonProperty("id")
    private String id;

    @JsonProperty("service_name")
    private String name;

    @JsonProperty("service_class")
    private String targetClassName;

    @JsonProperty("service_datalink")
    private String dataLink;

    @JsonProperty("service_type")
    private String type;

    @JsonProperty("show_loading_dialog_mode")
    private String showLoadingDialogMode;

    /**
     * Boxed so a missing key stays null; unboxing it straight into a boolean throws
     * NullPointerException.
     */
    @JsonProperty("is_show_left_drawer")
    private Boolean isShowLeftDrawer;

    public String getDataLink() {
        return dataLink;
    }

    public String getId() {
        return id;
    }

    public Boolean getIsShowLeftDrawer() {
        return isShowLeftDrawer;
    }

    public String getName() {
        return name;
    }

    public String getShowLoadingDialogMode() {
        return showLoadingDialogMode;
    }

    public String getTargetClassName() {
        return targetClassName;
    }

    public String getType() {
        return type;
    }

    public void setDataLink(String dataLink) {
        this.dataLink = dataLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsShowLeftDrawer(Boolean isShowLeftDrawer) {
        this.isShowLeftDrawer = isShowLeftDrawer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowLoadingDialogMode(String showLoadingDialogMode) {
        this.showLoadingDialogMode = showLoadingDialogMode;
    }

    public void setTargetClassName(String targetClassName) {
        this.targetClassName = targetClassName;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints every field except type.
        return "JSONConfigContent{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", targetClassName='" + targetClassName + '\'' +
                ", dataLink='" + dataLink + '\'' +
                ", showLoadingDialogMode='" + showLoadingDialogMode + '\'' +
                ", isShowLeftDrawer=" + isShowLeftDrawer +
                '}';
    }
}

/*
 * Models one menu entry that Jackson reads from a menu config. It holds names in three languages
 * plus the name in the file's own language, two icon aliases, a link, share text, a target class
 * and fragment index, grouping and ordering data, and display flags. containInList checks a list
 * for an entry by id. MenuItemCompare sorts entries by order number. isSelected carries no
 * @JsonProperty and starts false.
 */
package hko.vo.jsonconfig;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Comparator;
import java.util.List;

import unnamed.ExtensibleJsonModel;

@SuppressWarnings({"NullableProblems", "unused"})
public final
class JSONMenuItem extends ExtensibleJsonModel {
	
	@JsonProperty("name_tc")
	private String nameTc;
	@JsonProperty("name_en")
	private String nameEn;
	@JsonProperty("name_sc")
	private String nameSc;
	// The name in the language of the menu file that was read (menu_en, menu_tc, menu_sc).
	@JsonProperty("name")
	private String name;
	@JsonProperty("icon_alias_id")
	private String iconAliasId;
	@JsonProperty("icon_alias_id2")
	private String iconAliasId2;
	// Set by the parser from the icon alias; not read from the config.
	private int iconId;
	@JsonProperty("chatbot_id")
	private String chatbotId;
	@JsonProperty("service_datalink")
	private String dataLink;
	@JsonProperty("share_content")
	private String shareContent;
	@JsonProperty("target_class")
	private String targetClassName;
	// A primitive int is never null, so NON_NULL does not omit it when writing, and a missing
	// fragment_idx leaves 0.
	@JsonProperty("fragment_idx")
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private int fragmentIndex;
	@JsonProperty("service_type")
	private String type;
	@JsonProperty("show_loading_dialog_mode")
	private String showLoadingDialogMode;
	@JsonProperty("group_id")
	private String groupId;
	@JsonProperty("id")
	private String id;
	// Like isHighlight below, this is a primitive that stays false when the key is absent.
	@JsonProperty("isNew")
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private boolean isNew;
	@JsonProperty("isHighlight")
	@JsonInclude(value = JsonInclude.Include.NON_NULL)
	private boolean isHighlight;
	// Boxed so that a missing order_number stays null; MenuItemCompare then places that entry
	// after the numbered ones.
	@JsonProperty("order_number")
	private Integer orderNumber;
	// Boxed Boolean, so it has three states: true, false, or null when the key is absent.
	@JsonProperty("is_show_left_drawer")
	private Boolean isShowLeftDrawer;
	// Stays false when the visible key is absent, as does tablet_only below.
	@JsonProperty("visible")
	private boolean isVisible;
	@JsonProperty("tablet_only")
	private boolean tabletOnly;
	private boolean isSelected = false;
	
	public
	String getChatbotId() {
		return chatbotId;
	}
	
	public
	String getDataLink() {
		return dataLink;
	}
	
	public
	int getFragmentIndex() {
		return fragmentIndex;
	}
	
	public
	String getGroupId() {
		return groupId;
	}
	
	public
	String getId() {
		return id;
	}
	
	public
	Boolean getIsShowLeftDrawer() {
		return isShowLeftDrawer;
	}
	
	// Chooses the name by language code. sc and tc return those names, and every other code, en
	// included, returns the English name. A null code throws NullPointerException, because a
	// switch on a String calls hashCode.
	public
	String getName(String id) {
		switch (id) {
			case "sc":
				return nameSc;
			case "tc":
				return nameTc;
			case "en":
			default:
				return nameEn;
		}
	}
	
	public
	String getName() {
		return name;
	}
	
	public
	void setName(String name) {
		this.name = name;
	}
	
	public
	String getIconAliasId() {
		return iconAliasId;
	}
	
	public
	String getIconAliasId2() {
		return iconAliasId2;
	}
	
	public
	void setIconId(int iconId) {
		this.iconId = iconId;
	}
	
	// true when the list holds an item of the same id.
	public static
	boolean containInList(List<JSONMenuItem> list, JSONMenuItem item) {
		// Matches only on ids by equals, so list entries with a null id are skipped. An item whose
		// id is null matches nothing. Example: list ids [null, "a"] with item id "a" return true
		// on the second entry.
		for (JSONMenuItem listItem : list) {
			if (listItem.getId() != null && listItem.getId().equals(item.getId())) {
				return true;
			}
		}
		return false;
	}
	
	// Orders the menu by order number; items without one go last.
	public
	class MenuItemCompare implements Comparator<JSONMenuItem> {
		/**
		 * As a non-static inner class, the comparator must be created through an existing item, as
		 * in item.new MenuItemCompare().
		 */
		@Override
		public
		int compare(JSONMenuItem a, JSONMenuItem b) {
			// Trace of the null cases: a null with b 5 gives 1, so a sorts after b. a 5 with b
			// null gives -1. Both null give 0. Non-null pairs use Integer.compareTo, so 2 sorts
			// before 7.
			if (a.getOrderNumber() == null || b.getOrderNumber() == null) {
				return a.getOrderNumber() == null ? (b.getOrderNumber() == null ? 0 : 1) : -1;
			}
			return a.getOrderNumber().compareTo(b.getOrderNumber());
		}
	}
	
	public
	String getNameEn() {
		return nameEn;
	}
	
	public
	String getNameSc() {
		return nameSc;
	}
	
	public
	String getNameTc() {
		return nameTc;
	}
	
	public
	Integer getOrderNumber() {
		return orderNumber;
	}
	
	public
	String getShareContent() {
		return shareContent;
	}
	
	public
	String getShowLoadingDialogMode() {
		return showLoadingDialogMode;
	}
	
	public
	String getTargetClassName() {
		return targetClassName;
	}
	
	public
	String getType() {
		return type;
	}
	
	public
	boolean isHighlight() {
		return isHighlight;
	}
	
	public
	boolean isNew() {
		return isNew;
	}
	
	public
	boolean isSelected() {
		return isSelected;
	}
	
	public
	boolean isTabletOnly() {
		return tabletOnly;
	}
	
	public
	boolean isVisible() {
		return isVisible;
	}
	
	public
	void setChatbotId(String chatbotId) {
		this.chatbotId = chatbotId;
	}
	
	public
	void setDataLink(String dataLink) {
		this.dataLink = dataLink;
	}
	
	public
	void setFragmentIndex(int fragmentIndex) {
		this.fragmentIndex = fragmentIndex;
	}
	
	public
	void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	
	public
	void setHighlight(boolean highlight) {
		isHighlight = highlight;
	}
	
	public
	void setId(String id) {
		this.id = id;
	}
	
	public
	void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}
	
	public
	void setIsShowLeftDrawer(Boolean isShowLeftDrawer) {
		this.isShowLeftDrawer = isShowLeftDrawer;
	}
	
	public
	void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}
	
	public
	void setNameSc(String nameSc) {
		this.nameSc = nameSc;
	}
	
	public
	void setNameTc(String nameTc) {
		this.nameTc = nameTc;
	}
	
	public
	void setOrderNumber(Integer orderNumber) {
		this.orderNumber = orderNumber;
	}
	
	public
	void setSelected(boolean selected) {
		isSelected = selected;
	}
	
	public
	void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}
	
	public
	void setShowLoadingDialogMode(String showLoadingDialogMode) {
		this.showLoadingDialogMode = showLoadingDialogMode;
	}
	
	public
	void setTabletOnly(boolean tabletOnly) {
		this.tabletOnly = tabletOnly;
	}
	
	public
	void setTargetClassName(String targetClassName) {
		this.targetClassName = targetClassName;
	}
	
	public
	void setType(String type) {
		this.type = type;
	}
	
	public
	void setVisible(boolean visible) {
		isVisible = visible;
	}
	
}

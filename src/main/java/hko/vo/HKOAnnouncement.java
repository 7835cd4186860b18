package hko.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.BaseModel;
import unnamed.StringUtils;

/**
 * Announcement of the Observatory (AHKO) shown on the homepage: a title and content, the time of
 * the bulletin, an optional image and the page a tap opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class HKOAnnouncement extends BaseModel {

	/**
	 * Returns null for empty or unparseable JSON.
	 */
	public static HKOAnnouncement getInstance(String jsonString) {
		HKOAnnouncement vo = null;

		try {
			if (StringUtils.isNotEmpty(jsonString)) {
				vo = new ObjectMapper().readValue(jsonString, HKOAnnouncement.class);
			}
		}
		catch (Exception e) {
			// no action needed
		}

		return vo;
	}

	private String title;
	private String content;
	private String bulletinTime;
	private String imageUrl;
	private String target;

	public HKOAnnouncement() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getBulletinTime() {
		return bulletinTime;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTarget() {
		return target;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setBulletinTime(String bulletinTime) {
		this.bulletinTime = bulletinTime;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setTarget(String target) {
		this.target = target;
	}
}

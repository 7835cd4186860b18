package hko.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.BaseModel;
import unnamed.StringUtils;

/**
 * Tsunami information message shown as a homepage card while it is set to display.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class TsunamiInfo extends BaseModel {

	/**
	 * Returns null for empty or unparseable JSON, so a bad message hides the card.
	 */
	public static TsunamiInfo getInstance(String jsonString) {
		TsunamiInfo vo = null;

		try {
			if (StringUtils.isNotEmpty(jsonString)) {
				vo = new ObjectMapper().readValue(jsonString, TsunamiInfo.class);
			}
		}
		catch (Exception e) {
			// no action needed
		}

		return vo;
	}

	private String title;
	private String content;
	private boolean display;

	public TsunamiInfo() {
		super();
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public boolean isDisplay() {
		return display && StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDisplay(boolean display) {
		this.display = display;
	}
}

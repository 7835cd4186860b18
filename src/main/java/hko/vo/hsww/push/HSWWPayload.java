/*
 * Holds one push message with code, action, title and content fields. getInstance builds it from a
 * JSON string with Jackson, and the plain getters and setters read and change it afterwards.
 */
package hko.vo.hsww.push;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils;

public final
class HSWWPayload extends ExtensibleJsonModel {
	
	@JsonProperty("code")
	private String code;
	@JsonProperty("action")
	private String action;
	@JsonProperty("title")
	private String title;
	@JsonProperty("content")
	private String content;
	
	/**
	 * Returns null when StringUtils.isNotEmpty rejects the string, and also on any parse failure,
	 * because every exception is swallowed. Callers must check for null before using the result.
	 */
	public static
	HSWWPayload getInstance(String jsonString) {
		try {
			if (StringUtils.isNotEmpty(jsonString)) {
				ObjectMapper om = new ObjectMapper();
				return om.readValue(jsonString, HSWWPayload.class);
			}
		}
		catch (Exception ignore) {}
		return null;
	}
	
	public
	String getAction() {
		return action;
	}
	
	public
	String getCode() {
		return code;
	}
	
	public
	String getContent() {
		return content;
	}
	
	public
	String getTitle() {
		return title;
	}
	
	public
	void setAction(String action) {
		this.action = action;
	}
	
	public
	void setCode(String code) {
		this.code = code;
	}
	
	public
	void setContent(String content) {
		this.content = content;
	}
	
	public
	void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public
	String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HKHIPayload{")
		       .append("code='").append(code)
		       .append("', action='").append(action)
		       .append("', title='").append(title)
		       .append("', content='");
		// Each field is appended as it stands, so a null field prints as the text null inside its
		// quotes.
		return builder.append(content).append("'}").toString();
	}
}

package hko.vo.locallyfelt.push;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;

import unnamed.ExtensibleJsonModel;
import unnamed.StringUtils;

/**
 * Push payload of a locally felt earth tremor message: its title and content.
 */
public final
class LocallyFeltPayload extends ExtensibleJsonModel {
	
	@JsonProperty("title")
	private String title;
	@JsonProperty("content")
	private String content;
	
	/**
	 * Parses a push payload from JSON text. Returns null for null or empty input and also when
	 * parsing fails.
	 */
	public static
	LocallyFeltPayload getInstance(String jsonString) {
		try {
			if (StringUtils.isNotEmpty(jsonString)) {
				ObjectMapper om = new ObjectMapper();
				return om.readValue(jsonString, LocallyFeltPayload.class);
			}
		}
		catch (Exception ignore) {}
		return null;
	}
	
	public
	String getContent() {
		return content;
	}
	
	public
	String getTitle() {
		return title;
	}
}

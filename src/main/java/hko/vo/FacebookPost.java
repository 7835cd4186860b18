/*
 * Models a post with an id, a creation time string and a retrieval time string, read as a JSON
 * array through Moshi in getInstance. The two date getters turn the raw strings into Date values
 * and fall back to null or to the current time when the text does not parse.
 */
package hko.vo;


import com.squareup.moshi.Moshi;
import com.squareup.moshi.Json;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.StringUtils3;
import com.squareup.moshi.Types;

public final class FacebookPost {	
	
	@Json(name = "created_time")	
	private String createdTime;
	
	@Json(name = "id")
	private String id;
	
	@Json(name = "retrieved_time")
	private String retrievedTime;
	
	public FacebookPost() {
	}
	
	@SuppressWarnings("unchecked")
	public static List<FacebookPost> getInstance(String facebookPostStr) {
		List<FacebookPost> posts = null;
		
		try {
			if (StringUtils3.hasText(facebookPostStr)) {
				Moshi moshi = new Moshi.Builder().build();
				Type listType = Types.newParameterizedType(List.class, FacebookPost.class);
				posts = (List<FacebookPost>) moshi.adapter(listType).fromJson(facebookPostStr);
			}
		}
		catch (Exception ex) {
			posts = null;
		}
		
		if (posts == null) {
			posts = new LinkedList<FacebookPost>();
		}
		
		return posts;		
	}
	
	public Date getCreatedDateTime() {
		try {
			// The Z pattern expects a numeric offset such as +0800 directly after the seconds. A
			// null or differently shaped string makes parse throw, and the method then returns
			// null.
			SimpleDateFormat dateFormatWithTimezone = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
			return dateFormatWithTimezone.parse(createdTime);
		}
		catch (Exception e) {
			return null;
		}
	}
	
	public String getCreatedTime() {
		return createdTime;
	}
	
	public String getId() 
	{
		return id;
	}
	
	public Date getRetrievedDateTime() {
		Date returnValue = null;
		
		try {
			returnValue = new Date();
			// The stored value is read as whole seconds, so "1500" becomes 1,500,000 milliseconds
			// since the epoch.
			returnValue.setTime(Long.parseLong(retrievedTime) * 1000);
		}
		catch (Exception e) {
			// falls back to the current time
		}		
		return returnValue;
	}
	
	public String getRetrievedTime() {
		return retrievedTime;
	}
	
	public void setCreatedTime(String createdTime) 
	{
		this.createdTime = createdTime;
	}
	
	public void setId(String id) 
	{
		this.id = id;
	}
	
	public void setRetrievedTime(String retrievedTime) 
	{
		this.retrievedTime = retrievedTime;
	}
}

/*
 * Loads the standard terms for one language from a bundled text resource chosen by language code:
 * month and weekday names in several forms, and the am/pm strings. The static getInstance reads
 * the whole text, takes its content object, maps that object with Jackson, and keeps the full text
 * through setSourceString. The PreferenceControl overload passes the code from getLanguage to that
 * method.
 */
package hko.vo.jsonconfig.common;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

import unnamed.ExtensibleJsonModel;
import common.preference.PreferenceControl;

@SuppressWarnings("unused")
public final
class JSONStandardTerms extends ExtensibleJsonModel {
	
	@JsonProperty("lang")
	private String lang;
	@JsonProperty("month_numeric_form")
	private List<String> monthNumericForm;
	@JsonProperty("month_short_form")
	private List<String> monthShortForm;
	@JsonProperty("month_full_form")
	private List<String> monthFullForm;
	@JsonProperty("weekday_short_form")
	private List<String> weekShortForm;
	@JsonProperty("weekday_full_form")
	private List<String> weekFullForm;
	@JsonProperty("weekday_widget_form")
	private List<String> weekday_widget_form;
	@JsonProperty("am_pm")
	private List<String> am_pm;
	
	/**
	 * Throws on any read or parse failure instead of returning null. Example: langCode en reads
	 * the resource text/common/standard_terms_en.
	 */
	public static
	JSONStandardTerms getInstance(
			Context appCtx, String langCode
	) throws Exception {
		String s = common.ResourceHelper.GetAllText(
			appCtx, "text/common/standard_terms_" + langCode
		);
		ObjectMapper om = new ObjectMapper();
		// get returns null for a missing content key, and node.toString() then throws
		// NullPointerException. A content value that is not an object fails the cast with
		// ClassCastException.
		ObjectNode node = (ObjectNode)(om.readTree(s).get("content"));
		// The content subtree is turned back into text and parsed again, this time into this
		// class.
		JSONStandardTerms result =
			om.readValue(node.toString(), JSONStandardTerms.class);
		// The stored source is the whole file text, wrapper included, not just the content object.
		result.setSourceString(s);
		return result;
	}
	
	
	public
	List<String> getAm_pm() {
		return am_pm;
	}
	
	public
	String getLang() {
		return lang;
	}
	
	public
	List<String> getMonthFullForm() {
		return monthFullForm;
	}
	
	public
	List<String> getMonthNumericForm() {
		return monthNumericForm;
	}
	
	public
	List<String> getMonthShortForm() {
		return monthShortForm;
	}
	
	public
	List<String> getWeekFullForm() {
		return weekFullForm;
	}
	
	public
	List<String> getWeekShortForm() {
		return weekShortForm;
	}
	
	public
	List<String> getWeekday_widget_form() {
		return weekday_widget_form;
	}
	
	public
	void setAm_pm(List<String> am_pm) {
		this.am_pm = am_pm;
	}
	
	public
	void setLang(String lang) {
		this.lang = lang;
	}
	
	public
	void setMonthFullForm(List<String> monthFullForm) {
		this.monthFullForm = monthFullForm;
	}
	
	public
	void setMonthNumericForm(List<String> monthNumericForm) {
		this.monthNumericForm = monthNumericForm;
	}
	
	public
	void setMonthShortForm(List<String> monthShortForm) {
		this.monthShortForm = monthShortForm;
	}
	
	public
	void setWeekFullForm(List<String> weekFullForm) {
		this.weekFullForm = weekFullForm;
	}
	
	public
	void setWeekShortForm(List<String> weekShortForm) {
		this.weekShortForm = weekShortForm;
	}
	
	public
	void setWeekday_widget_form(List<String> weekday_widget_form) {
		this.weekday_widget_form = weekday_widget_form;
	}
	
	@Override
	public
	String toString() {
		// The lang field is not printed.
		final StringBuffer sb = new StringBuffer("JSONStandardTerms{");
		sb.append("monthNumericForm=").append(monthNumericForm);
		sb.append(", monthShortForm=").append(monthShortForm);
		sb.append(", monthFullForm=").append(monthFullForm);
		sb.append(", weekShortForm=").append(weekShortForm);
		sb.append(", weekFullForm=").append(weekFullForm);
		sb.append(", weekday_widget_form=").append(weekday_widget_form);
		sb.append(", am_pm=").append(am_pm);
		sb.append('}');
		return sb.toString();
	}
	
	public static
	JSONStandardTerms getInstance(
			Context appCtx, PreferenceControl prefControl
	) throws Exception {
		// Throws in the same cases as the other overload; the resource read depends on whatever
		// getLanguage returns.
		return getInstance(appCtx, prefControl.getLanguage());
	}
}

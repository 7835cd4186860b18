/*
 * Holds a submitted count with its date, read from JSON with Jackson. getInstance returns a fresh
 * WxCount with a count of 0 and a null date when the text is empty or cannot be parsed.
 */
package hko.my_weather_observation.common.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;

import unnamed.BaseModel;
import unnamed.StringUtils;

public final class WxCount extends BaseModel {

    /**
     * The camel-case accessors give the stored JSON key submittedNum; the setter also reads the
     * field's own name, submitted_num.
     */
    private int submitted_num;
    private Date date;

    public static WxCount getInstance(String json) {
        WxCount instance = new WxCount();

        try {
            if (StringUtils.isNotEmpty(json)) {
                ObjectMapper objectMapper = new ObjectMapper();
                instance = objectMapper.readValue(json, WxCount.class);
            }
        } catch (Exception ignored) {
            // do nothing
        }

        return instance;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getSubmittedNum() {
        return submitted_num;
    }

    @JsonAlias("submitted_num")
    public void setSubmittedNum(int submitted_num) {
        this.submitted_num = submitted_num;
    }

    @Override
    public String toString() {
        // The text is labelled WxQuota rather than with the class name, and the count appears in
        // quotes, so log searches must match that form.
        return "WxQuota{" +
                " submitted_num='" + submitted_num + '\'' +
                ", date=" + date +
                '}';
    }
}

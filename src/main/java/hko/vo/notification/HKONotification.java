package hko.vo.notification;

import com.fasterxml.jackson.annotation.JsonIgnore;

import common.CommonLogic;
import common.preference.PreferenceControl;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * A message to post as a notification: its title and content, and whether the user's settings
 * let it be sent.
 */
public class HKONotification {
    protected String title;
    protected String content;

    public HKONotification() {
    }

    public HKONotification(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The notification id: the same kind of message with the same text replaces the one posted
     * before instead of adding another.
     */
    @JsonIgnore
    public int getId() {
        return Objects.hash(getClass().getName(), getTitle(), getContent());
    }

    /**
     * Sendable once it has some content.
     */
    public boolean shouldSend() {
        return StringUtils.isNotEmpty(getContent());
    }

    /**
     * Sendable when it has content and the user has notifications on.
     */
    public boolean shouldSend(PreferenceControl prefControl) {
        return shouldSend() && prefControl.isWarningNotificationOn();
    }

    public String toJson() {
        try {
            return CommonLogic.JSON_MAPPER.writeValueAsString(this);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{title='" + title + "', content='" + content + "'}";
    }
}

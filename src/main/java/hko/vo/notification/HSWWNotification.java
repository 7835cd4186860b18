/*
 * Builds a notification from an HSWW payload string, copying the title, content, code and action
 * when the payload parses. shouldSend requires non-empty title and content, warning notifications
 * switched on, and the HSWW subscription flag, which defaults to false when it has never been
 * stored.
 */
package hko.vo.notification;

import common.preference.PreferenceControl;

import hko.vo.hsww.push.HSWWPayload;

import org.apache.commons.lang3.StringUtils;

public final class HSWWNotification extends HKONotification {

    // ---------- Fields ---------- //
    private String code;
    private String action;

    // ---------- Constructor ---------- //
    public HSWWNotification (String payload) {
        HSWWPayload hswwPayload = HSWWPayload.getInstance(payload);
        // If parsing yields null, code and action stay null, and title and content keep whatever
        // the base class set.
        if (hswwPayload != null) {
            this.title = hswwPayload.getTitle();
            this.content = hswwPayload.getContent();
            this.code = hswwPayload.getCode();
            this.action = hswwPayload.getAction();
        }
    }

    // ---------- Getters ---------- //
    public String getAction() {
        return action;
    }

    public String getCode() {
        return code;
    }

    // ---------- Overridden methods ---------- //
    @Override
    public boolean shouldSend(PreferenceControl sm) {
        return StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content) &&
               sm.isWarningNotificationOn() && sm.mainPreferences.getBoolean("is_subscribe_notification_hsww", false);
    }
}

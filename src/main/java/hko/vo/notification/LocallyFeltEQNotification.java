/*
 * Builds a notification from a locally felt earth tremor payload, copying its title and content.
 * shouldSend requires both to be non-empty and warning notifications to be on. Its subscription
 * flag defaults to true, so users who never set it still receive these.
 */
package hko.vo.notification;

import common.preference.PreferenceControl;

import hko.vo.locallyfelt.push.LocallyFeltPayload;

import org.apache.commons.lang3.StringUtils;

public final class LocallyFeltEQNotification extends HKONotification {

    // ---------- Constructor ---------- //
    public LocallyFeltEQNotification (String payload) {
        LocallyFeltPayload feltPayload = LocallyFeltPayload.getInstance(payload);
        if (feltPayload != null) {
            this.title = feltPayload.getTitle();
            this.content = feltPayload.getContent();
        }
    }

    // ---------- Overridden methods ---------- //
    @Override
    public boolean shouldSend(PreferenceControl sm) {
        return StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content) &&
               sm.isWarningNotificationOn() && sm.mainPreferences.getBoolean("is_subscribe_notification_locally_felt_earth_tremor", true);
    }
}

package hko.vo.notification;

import hko.vo.locallyfelt.push.LocallyFeltPayload;

import settings.SettingsManager;

import text.StringUtils;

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
    public boolean shouldSend(SettingsManager sm) {
        return StringUtils.isNotEmpty(title) && StringUtils.isNotEmpty(content) &&
               sm.isPushEnabled() && sm.isLocallyFeltPushEnabled();
    }
}

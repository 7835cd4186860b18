/*
 * Describes an incoming push by its kind, its language and whether it came from the production or
 * the test channel. Topic subclasses build these through toMessage. Callers use isAppLangMatched
 * to check that a push fits the user's language, and isTopic to check that it belongs to a
 * subscribable topic.
 */
package hko.fcm.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.preference.PreferenceControl;

public final class Message {
    @Nullable
    public Type type;

    @NonNull
    public Lang lang;

    public boolean prod;

    public Message(@Nullable Type type, @NonNull Lang lang, boolean prod) {
        this.type = type;
        this.lang = lang;
        this.prod = prod;
    }

    @NonNull
    public Lang getLang() {
        return lang;
    }

    @Nullable
    public Type getType() {
        return type;
    }

    /**
     * Compares the message language with the app language preference codes "tc", "en" and "sc". A
     * message with UNSPECIFIED language matches any app language; for example, an UNSPECIFIED push
     * is accepted whether the app is set to "en" or to "tc".
     */
    public boolean isAppLangMatched(@NonNull PreferenceControl pref) {
        switch (lang) {
            case TC:
                return "tc".equals(pref.getLanguage());
            case EN:
                return "en".equals(pref.getLanguage());
            case SC:
                return "sc".equals(pref.getLanguage());
        }
        return true;
    }

    public boolean isFromHKO() {
        return Type.HKO == type;
    }

    public boolean isProd() {
        return prod;
    }

    /**
     * True only for the six kinds that have a Topic subclass here. A null type, UNKNOWN, HKO,
     * WARNING and NOWCAST all return false.
     */
    public boolean isTopic() {
        if (type == null) {
            return false;
        }

        switch (type) {
            case SWT:
            case POTD:
            case HKO_NEWS:
            case SPECIAL_TC_NEWS:
            case LOCSPC_HEAVY_RAIN_ALERT:
            case CWOS_FOLLOWUP:
                return true;
            default:
                return false;
        }
    }

    public void setLang(@NonNull Lang lang) {
        this.lang = lang;
    }

    public void setProd(boolean prod) {
        this.prod = prod;
    }

    public void setType(@Nullable Type type) {
        this.type = type;
    }

    @Override
    @NonNull
    public String toString() {
        return String.format("Type: %s, Lang: %s, IsTopic: %b, IsProd: %s", type.name(), lang.name(), isTopic(), prod);
    }

    public enum Type {
        UNKNOWN, HKO, WARNING, NOWCAST, POTD, SWT, HKO_NEWS, SPECIAL_TC_NEWS, LOCSPC_HEAVY_RAIN_ALERT, CWOS_FOLLOWUP
    }

    public enum Lang {
        UNSPECIFIED, TC, EN, SC
    }

}

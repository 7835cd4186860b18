/*
 * Base class for FCM topics. Each subclass supplies a message type and a base name, and the
 * per-language topic names are built by appending ".en", ".tc" or ".sc". Test names insert ".test"
 * before that suffix. Subclasses decide subscription through isPrefSubscribed, and toMessage wraps
 * the type into a Message.
 */
package hko.fcm.vo;

import androidx.annotation.NonNull;

import common.preference.PreferenceControl;

import hko.fcm.core.FCMLogic;

import java.util.Arrays;
import java.util.List;

public abstract class Topic {

    public static final String EN = ".en";
    public static final String TC = ".tc";
    public static final String SC = ".sc";
    public static final String TEST = ".test";

    public Message.Type type;

    public String topic;

    public Topic(@NonNull Message.Type type, @NonNull String topic) {
        this.type = type;
        this.topic = topic;
    }

    /**
     * Picks the test name when FCMLogic reports debug mode; for example, it returns
     * "HKO.NEWS.test.en" instead of "HKO.NEWS.en".
     */
    public String getActiveEN() {
        return FCMLogic.isDebug() ? getTestEN() : getEN();
    }

    public String getActiveSC() {
        return FCMLogic.isDebug() ? getTestSC() : getSC();
    }

    public String getActiveTC() {
        return FCMLogic.isDebug() ? getTestTC() : getTC();
    }

    public final List<String> getAll() {
        return Arrays.asList(getEN(), getTC(), getSC());
    }

    public String getEN() {
        return topic + EN;
    }

    public String getSC() {
        return topic + SC;
    }

    public String getTC() {
        return topic + TC;
    }

    /**
     * Uses the same EN, TC, SC order as getAll, so the two lists line up index by index.
     */
    public final List<String> getTestAll() {
        return Arrays.asList(getTestEN(), getTestTC(), getTestSC());
    }

    public String getTestEN() {
        return topic + TEST + EN;
    }

    public String getTestSC() {
        return topic + TEST + SC;
    }

    public String getTestTC() {
        return topic + TEST + TC;
    }

    abstract public boolean isPrefSubscribed(PreferenceControl pref);

    public final Message toMessage(Message.Lang lang, boolean prod) {
        return new Message(type, lang, prod);
    }

}

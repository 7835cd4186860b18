/*
 * Topic for the post of the day under the base name "WR". It counts as subscribed when warning
 * notifications and its own preference are both on.
 */
package hko.fcm.vo;

import common.preference.PreferenceControl;

public final class PostOfTheDayTopic extends Topic {

    public PostOfTheDayTopic() {
        super(Message.Type.POTD, "WR");
    }

    /**
     * All three languages share the bare name "WR" with no language suffix. As a result, the test
     * names become "WR.test" rather than "WR.test.en", and getAll returns the same name three
     * times.
     */
    @Override
    public String getTC() {
        return topic;
    }

    @Override
    public String getSC() {
        return topic;
    }

    @Override
    public String getEN() {
        return topic;
    }

    @Override
    public String getTestEN() {
        return getEN() + Topic.TEST;
    }

    @Override
    public String getTestSC() {
        return getSC() + Topic.TEST;
    }

    @Override
    public String getTestTC() {
        return getTC() + Topic.TEST;
    }

    @Override
    public boolean isPrefSubscribed(PreferenceControl pref) {
        return pref.isWarningNotificationOn()
                && pref.getIsScbscribeNotificaionDr();
    }
}

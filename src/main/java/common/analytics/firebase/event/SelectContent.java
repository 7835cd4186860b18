/*
 * Event subclass made by Event.Builder.SelectContent; eventName and label return this for
 * chaining, and send() runs Event's duplicate checks before sendImpl.
 */
package common.analytics.firebase.event;

import common.analytics.firebase.FirebaseAnalyticsHelper;

public final class SelectContent extends Event
{
    public SelectContent(FirebaseAnalyticsHelper helper)
    {
        super(helper);
    }

    public SelectContent eventName(String eventName)
    {
        return this;
    }

    public SelectContent label(String eventLabel)
    {
        return this;
    }

    @Override
    public void sendImpl()
    {

    }
}

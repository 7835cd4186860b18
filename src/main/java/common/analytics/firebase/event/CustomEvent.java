/*
 * Event subclass made by Event.Builder.CustomEvent; eventName returns this for chaining, and
 * send() applies Event's duplicate checks before sendImpl.
 */
package common.analytics.firebase.event;

import common.analytics.firebase.FirebaseAnalyticsHelper;

public final class CustomEvent extends Event
{
    public CustomEvent(FirebaseAnalyticsHelper helper)
    {
        super(helper);
    }

    public CustomEvent eventName(String eventName)
    {
        return this;
    }

    @Override
    public void sendImpl()
    {

    }
}

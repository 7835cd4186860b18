/*
 * Deprecated Event subclass made by Event.Builder.SpendVirtualCurrency; its chaining methods
 * return this, and send() applies Event's duplicate checks before calling sendImpl.
 */
package common.analytics.firebase.event;

import common.analytics.firebase.FirebaseAnalyticsHelper;

@Deprecated
public final class SpendVirtualCurrency extends Event
{
    public SpendVirtualCurrency(FirebaseAnalyticsHelper helper)
    {
        super(helper);
    }

    public SpendVirtualCurrency eventName(String encounteredItem)
    {
        return this;
    }

    public SpendVirtualCurrency label(String eventLabel)
    {
        return this;
    }

    @Override
    public void sendImpl()
    {

    }
}

/*
 * Builds a nowcast notification from one of two sources: nowcast data converted to a payload, or a
 * Base64 string holding serialized payload bytes. Both paths go through setPayload, which copies
 * the payload's title and content. Any failure leaves the payload null, and shouldSend then
 * returns false.
 */
package hko.vo.notification;

import android.util.Base64;

import com.google.android.gms.maps.model.LatLng;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.messaging.nowcast.vo.NowcastPayloadOuterClass.NowcastPayload;
import hko.nowcast.util.NowcastUtils;
import hko.nowcast.vo.NowcastData;

import org.apache.commons.lang3.StringUtils;

public final class NowcastNotification extends HKONotification {
    private NowcastPayload payload;

    public static final String NOWCAST_MESSAGE_TYPE = "Nowcast Message";

    public NowcastNotification(PreferenceControl settingsManager, LocalResourceReader stringProvider, NowcastData nowcastData, LatLng location) {
        try {
            setPayload(NowcastUtils.toPayload(settingsManager, stringProvider, nowcastData, location));
        }
        catch (Exception e) {
            // NOTHING
        }
    }

    public NowcastNotification(String base64) {
        try {
            // A string that is not valid Base64 throws here, and the catch leaves the payload
            // null.
            byte[] notification = Base64.decode(base64, Base64.DEFAULT);
            // Parses the whole input; a truncated input or a message missing required fields
            // throws.
            setPayload(NowcastPayload.parseFrom(notification));
        }
        catch (Exception e) {
            // NOTHING
        }
    }

    private void setPayload(NowcastPayload payload) {
        try {
            this.payload = payload;
            // A null payload leaves title and content as the base class set them.
            if (this.payload != null) {
                this.title = this.payload.getTitle();
                this.content = this.payload.getContent();
            }
        }
        catch (Exception e) {
            // NOTHING
        }
    }

    // ---------- Overridden methods ---------- //
    @Override
    public boolean shouldSend(PreferenceControl sm) {
        // The null-payload check comes before the title and content checks, so a failed parse is
        // rejected regardless of the base fields.
        return super.shouldSend(sm) && sm.isRainfallNowcastNotificationOn() && this.payload != null && StringUtils.isNotEmpty(this.title) && StringUtils.isNotEmpty(this.content);
    }
}

package hko.vo.notification;

import android.util.Base64;

import hko.nowcast.vo.NowcastData;

import maps.LatLng;

import nowcastbuilder.NowcastPayloadBuilder;

import nowcastproto.NowcastProto;

import protolite.CodedInputStream;
import protolite.ExtensionRegistryLite;
import protolite.InvalidProtocolBufferException;
import protolite.MessageLite;
import protolite.Parser;
import protolite.ParserSupport;

import settings.SettingsManager;

import text.StringUtils;

import util.StringProvider;

public final class NowcastNotification extends HKONotification {
    private NowcastProto.Payload payload;

    public static final String NOWCAST_MESSAGE_TYPE = "Nowcast Message";

    public NowcastNotification(SettingsManager settingsManager, StringProvider stringProvider, NowcastData nowcastData, LatLng location) {
        try {
            setPayload(NowcastPayloadBuilder.build(settingsManager, stringProvider, nowcastData, location));
        }
        catch (Exception e) {
            // NOTHING
        }
    }

    /**
     * Decodes a Base64 protobuf payload; any error leaves the payload null, so shouldSend returns
     * false.
     */
    public NowcastNotification(String base64) {
        try {
            byte[] notification = Base64.decode(base64, Base64.DEFAULT);
            Parser parser = NowcastProto.Payload.PARSER;
            ExtensionRegistryLite registry = ParserSupport.EMPTY_REGISTRY;

            // Parse the payload and make sure the whole input has been consumed
            CodedInputStream.ArrayDecoder input = CodedInputStream.newInstance(notification, 0, notification.length, false);
            MessageLite message = (MessageLite) parser.parsePartialFrom(input, registry);
            try {
                // Requires the input to end cleanly at a tag of 0; otherwise the partly parsed
                // message is attached to the thrown error.
                input.checkLastTagWas(0);
            }
            catch (InvalidProtocolBufferException e) {
                e.unfinishedMessage = message;
                throw e;
            }
            // Rejects a message that is missing required fields.
            ParserSupport.checkMessageInitialized(message);
            setPayload((NowcastProto.Payload) message);
        }
        catch (Exception e) {
            // NOTHING
        }
    }

    private void setPayload(NowcastProto.Payload payload) {
        try {
            this.payload = payload;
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
    public boolean shouldSend(SettingsManager sm) {
        return super.shouldSend(sm) && sm.isNowcastPushEnabled() && this.payload != null && StringUtils.isNotEmpty(this.title) && StringUtils.isNotEmpty(this.content);
    }
}

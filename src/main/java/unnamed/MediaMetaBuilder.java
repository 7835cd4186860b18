/*
 * Sets MEDIA_META fields one at a time and returns the builder for chaining. Each setter first
 * calls copyOnWrite, so the builder edits its own copy and a message already built from it stays
 * unchanged.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$MEDIA_META;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.MEDIA_META messages.
 */
public final class MediaMetaBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$MEDIA_META, MediaMetaBuilder> {
    public MediaMetaBuilder(ProtobufMyObsCrowdsourcing$MEDIA_META defaultInstance) {
        // Starts from the given instance; fields that are never set keep its values.
        super(defaultInstance);
    }

    public MediaMetaBuilder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
    }

    public MediaMetaBuilder setMediaLink(String value) {
        copyOnWrite();
        instance.setMediaLink(value);
        return this;
    }

    public MediaMetaBuilder setMediaType(MediaType value) {
        copyOnWrite();
        instance.setMediaType(value);
        return this;
    }

    public MediaMetaBuilder setThumbnailLink(String value) {
        copyOnWrite();
        instance.setThumbnailLink(value);
        return this;
    }

    public MediaMetaBuilder setWidth(int value) {
        copyOnWrite();
        instance.setWidth(value);
        return this;
    }
}

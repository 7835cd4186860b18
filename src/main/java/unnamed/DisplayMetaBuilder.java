/*
 * Builder for the DISPLAY_META message with no setters of its own. It only starts from the default
 * instance passed in.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DISPLAY_META;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DISPLAY_META messages.
 */
public final class DisplayMetaBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DISPLAY_META, DisplayMetaBuilder> {
    public DisplayMetaBuilder(ProtobufMyObsCrowdsourcing$DISPLAY_META defaultInstance) {
        super(defaultInstance);
    }
}

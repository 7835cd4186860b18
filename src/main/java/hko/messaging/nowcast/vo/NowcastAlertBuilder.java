package hko.messaging.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.MessageBuilder;
import unnamed.MessageLiteOrBuilder;

/**
 * Builder for a protobuf lite message; it only wraps the default instance given to the superclass.
 */
public final class NowcastAlertBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public NowcastAlertBuilder(i0 defaultInstance) {
        super(defaultInstance);
    }
}

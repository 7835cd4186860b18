package hko.messaging.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.MessageBuilder;
import unnamed.MessageLiteOrBuilder;

/**
 * Builder for a protobuf lite message; all behaviour comes from MessageBuilder and the default
 * instance.
 */
public final class NowcastSummaryBuilder extends MessageBuilder implements MessageLiteOrBuilder {
    public NowcastSummaryBuilder(i0 defaultInstance) {
        super(defaultInstance);
    }
}

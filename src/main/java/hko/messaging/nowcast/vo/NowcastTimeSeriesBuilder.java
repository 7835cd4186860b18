package hko.messaging.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.MessageBuilder;
import unnamed.ProtoOrBuilder;

/**
 * Builder for a protobuf lite message; it only wraps the default instance given to the superclass.
 */
public final class NowcastTimeSeriesBuilder extends MessageBuilder implements ProtoOrBuilder {
    public NowcastTimeSeriesBuilder(i0 defaultInstance) {
        super(defaultInstance);
    }
}

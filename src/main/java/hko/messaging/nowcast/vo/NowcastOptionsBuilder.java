package hko.messaging.nowcast.vo;

import com.google.protobuf.i0;

import unnamed.MessageBuilder;

/**
 * Builder that also serves as a NowcastRecordSource, so callers may read fields before building.
 */
public final class NowcastOptionsBuilder extends MessageBuilder implements NowcastRecordSource {
    public NowcastOptionsBuilder(i0 defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Protobuf lite builder adding nothing of its own; construction just passes the default message
 * up.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.GeneratedMessageLite;

public final class NowcastRegionBuilder extends GeneratedMessageLite.Builder {
    public NowcastRegionBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

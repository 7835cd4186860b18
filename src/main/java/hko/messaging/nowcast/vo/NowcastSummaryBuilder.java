/*
 * Protobuf lite builder with no members of its own, built over the given default message.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.GeneratedMessageLite;

public final class NowcastSummaryBuilder extends GeneratedMessageLite.Builder {
    public NowcastSummaryBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

/*
 * Protobuf lite builder, starting from the given default message, that is also typed as a
 * NowcastRecordSource.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.GeneratedMessageLite;

public final class NowcastOptionsBuilder extends GeneratedMessageLite.Builder implements NowcastRecordSource {
    public NowcastOptionsBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}

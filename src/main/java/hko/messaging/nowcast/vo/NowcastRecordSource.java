/*
 * Interface adding nothing to MessageLiteOrBuilder; NowcastOptionsBuilder is typed through it.
 */
package hko.messaging.nowcast.vo;

import com.google.protobuf.MessageLiteOrBuilder;

public interface NowcastRecordSource extends MessageLiteOrBuilder {
}

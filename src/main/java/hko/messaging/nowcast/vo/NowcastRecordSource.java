package hko.messaging.nowcast.vo;

import unnamed.MessageLiteOrBuilder;

/**
 * Marker interface with no members, used only to type readers of nowcast records.
 */
public interface NowcastRecordSource extends MessageLiteOrBuilder {
}

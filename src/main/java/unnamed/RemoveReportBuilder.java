/*
 * Fills in a RemoveReport message through chained setters for its four fields, each returning the
 * builder for the next call. Every setter runs copyOnWrite before writing to instance, so a
 * message already handed out by build() keeps its earlier values.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$RemoveReport;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.RemoveReport messages.
 */
public final class RemoveReportBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$RemoveReport, RemoveReportBuilder> {
    public RemoveReportBuilder(ProtobufMyObsCrowdsourcing$RemoveReport defaultInstance) {
        super(defaultInstance);
    }

    public RemoveReportBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    public RemoveReportBuilder setCaseNum(ByteString value) {
        copyOnWrite();
        instance.setCaseNum(value);
        return this;
    }

    /**
     * The time goes in as a raw long; no unit or range is checked here.
     */
    public RemoveReportBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public RemoveReportBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}

/*
 * Builds a DeleteObsoletedReports request with the same three fields as the delete-account
 * request: access token, submission time and user id. Every setter copies on write first, so the
 * prototype passed in is not altered. It then returns this builder for chaining.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$DeleteObsoletedReports;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;

/**
 * Builder of ProtobufMyObsCrowdsourcing.DeleteObsoletedReports messages.
 */
public final class DeleteObsoletedReportsBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$DeleteObsoletedReports, DeleteObsoletedReportsBuilder> {
    /**
     * Starts from the given default message instance.
     */
    public DeleteObsoletedReportsBuilder(ProtobufMyObsCrowdsourcing$DeleteObsoletedReports defaultInstance) {
        super(defaultInstance);
    }

    public DeleteObsoletedReportsBuilder setAccessToken(ByteString value) {
        copyOnWrite();
        instance.setAccessToken(value);
        return this;
    }

    /**
     * The time is stored as passed in; no unit check or conversion is done here.
     */
    public DeleteObsoletedReportsBuilder setSubmissionTime(long value) {
        copyOnWrite();
        instance.setSubmissionTime(value);
        return this;
    }

    public DeleteObsoletedReportsBuilder setUserId(ByteString value) {
        copyOnWrite();
        instance.setUserId(value);
        return this;
    }
}

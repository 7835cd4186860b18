/*
 * Builder for report response messages that adds no setters; it only hands the default instance to
 * the protobuf lite base builder.
 */
package unnamed;

import calleVo.ProtobufMyObsCrowdsourcing$HKO_REPORT_RES;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder of ProtobufMyObsCrowdsourcing.HKO_REPORT_RES messages.
 */
public final class HkoReportResBuilder extends GeneratedMessageLite.Builder<ProtobufMyObsCrowdsourcing$HKO_REPORT_RES, HkoReportResBuilder> {
    public HkoReportResBuilder(ProtobufMyObsCrowdsourcing$HKO_REPORT_RES defaultInstance) {
        super(defaultInstance);
    }
}

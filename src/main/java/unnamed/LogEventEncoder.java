/*
 * Encodes one log event record into an encoder context as four fields. The descriptors are built
 * once at class load, each pairing a field name with protobuf tag attributes 1 to 4: window,
 * logSourceMetrics, globalMetrics and appNamespace. Encoding reads the four values from the record
 * and adds them in that tag order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements x63 {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor2 windowDescriptor;
    public static final FieldDescriptor2 logSourceMetricsDescriptor;
    public static final FieldDescriptor2 globalMetricsDescriptor;
    public static final FieldDescriptor2 appNamespaceDescriptor;

    @Override
    public final void a(Object obj, Object ctx) throws IOException {
        // Both arguments are cast without checks, so any other type throws ClassCastException.
        LogEventData value = (LogEventData) obj;
        EncoderContext objectEncoderContext = (EncoderContext) ctx;
        objectEncoderContext.add(windowDescriptor, value.window);
        objectEncoderContext.add(logSourceMetricsDescriptor, value.logSourceMetrics);
        objectEncoderContext.add(globalMetricsDescriptor, value.globalMetrics);
        objectEncoderContext.add(appNamespaceDescriptor, value.appNamespace);
    }

    static {
        // A new attribute map is made for each tag before that descriptor is built.
        HashMap attributes = SharedHelpers.protobufMap(ProtobufAttributes.class, new ProtobufAnnotation(1));
        windowDescriptor = new FieldDescriptor2(SharedHelpers.buildAttributes(attributes), "window");
        attributes = SharedHelpers.protobufMap(ProtobufAttributes.class, new ProtobufAnnotation(2));
        logSourceMetricsDescriptor = new FieldDescriptor2(SharedHelpers.buildAttributes(attributes), "logSourceMetrics");
        attributes = SharedHelpers.protobufMap(ProtobufAttributes.class, new ProtobufAnnotation(3));
        globalMetricsDescriptor = new FieldDescriptor2(SharedHelpers.buildAttributes(attributes), "globalMetrics");
        attributes = SharedHelpers.protobufMap(ProtobufAttributes.class, new ProtobufAnnotation(4));
        appNamespaceDescriptor = new FieldDescriptor2(SharedHelpers.buildAttributes(attributes), "appNamespace");
    }
}

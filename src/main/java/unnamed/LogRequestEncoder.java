/*
 * Encoder that writes a batched log request's list of requests under the "logRequest" field
 * through an EncoderContext; one shared instance is exposed.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

// Encodes the "logRequest" field of a batched log request.
public final class LogRequestEncoder
    implements JsonStrategyMarker
{

    @Override
    public final void encode(Object obj, Object obj1)
        throws IOException
    {
        LogRequest data = (LogRequest)obj;
        EncoderContext jsonEncoder = (EncoderContext)obj1;
        // The value must be a BatchedLogRequest; any other LogRequest fails with
        // ClassCastException.
        ArrayList logRequests = ((BatchedLogRequest)data).logRequests;
        FieldDescriptor2 descriptor2 = logRequestKey;
        jsonEncoder.add(descriptor2, logRequests);
    }
    public static final LogRequestEncoder instance;
    static 
    {
        instance = new LogRequestEncoder();
    }
    public static final FieldDescriptor2 logRequestKey = FieldDescriptor2.of("logRequest");
}

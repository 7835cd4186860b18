/*
 * Stateless singleton encoder that writes a client record as two fields: clientType, always the
 * Android Firebase kind, and androidClientInfo, read from the record.
 */
package unnamed;

import java.io.IOException;

public final class ClientInfoEncoder implements ValueEncoder {
    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();
    public static final FieldName CLIENT_TYPE = FieldName.of("clientType");
    public static final FieldName ANDROID_CLIENT_INFO = FieldName.of("androidClientInfo");

    @Override
    public final void encode(Object value, Object encoderContext) throws IOException {
        ClientData clientInfo = (ClientData) value;
        EncoderContext context = (EncoderContext) encoderContext;
        context.add(CLIENT_TYPE, ClientKind.ANDROID_FIREBASE);
        // The value must be a ClientDataImpl, or the cast throws ClassCastException.
        context.add(ANDROID_CLIENT_INFO, ((ClientDataImpl) clientInfo).androidClientData);
    }
}

/*
 * Serializes JSON literal values, held as StyledText, through the kotlinx JSON encoder and
 * decoder. Decoding reads one element and rejects anything that is not a literal with a parse
 * error. That error includes the element text only when verbose errors are configured. Encoding
 * writes literals flagged formatted as strings. Other literals are tried in order as long,
 * unsigned long, double and boolean, and fall back to string.
 */
package unnamed;

public final class JsonLiteralSerializer implements KSerializer {
    public static final JsonLiteralSerializer INSTANCE = new JsonLiteralSerializer();
    public static final PrimitiveDescriptor descriptor = CoroutineIntrinsics.primitiveDescriptor("kotlinx.serialization.json.JsonLiteral");

    @Override
    public final Object deserialize(Decoder decoder) {
        JsonInput jsonInput = ProxyFactory.asJsonDecoder(decoder);
        ValueNode valueNode = jsonInput.decodeElement();
        if (!(valueNode instanceof StyledText)) {
            String message = "Unexpected JSON element, expected JsonLiteral, had " + ReflectionFactory.kotlinClass(valueNode.getClass());
            String input = jsonInput.getJson().configuration.verboseErrors ? ErrorMessages.truncate(valueNode.toString(), -1).toString() : null;
            throw new JsonParseException(ErrorMessages.format(-1, message, null, null, input));
        }
        return (StyledText) valueNode;
    }

    @Override
    public final MemberDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StyledText styledText = (StyledText) obj;
        String str = styledText.text;
        ProxyFactory.asJsonEncoder(encoder);
        if (styledText.formatted) {
            encoder.encodeString(str);
            return;
        }
        // Example: "42" parses here and is written as a long, while "18446744073709551615" is past
        // the Long range, so it reaches the unsigned step.
        Number l = StringParsing.toLongOrNull(str);
        if (l != null) {
            encoder.encodeLong(l.longValue());
            return;
        }
        ULongValue uLongValue = UnsignedParsing.toULongOrNull(str);
        if (uLongValue != null) {
            long data = uLongValue.data;
            // The unsigned value's bits go as a long through an inline encoder for the
            // unsigned-long descriptor.
            encoder.encodeInline(ULongSerializer.descriptor).encodeLong(data);
            return;
        }
        Double d;
        try {
            // Only text that passes the decimal check is parsed: "1.5" becomes a double, and a
            // parse failure leaves d null so encoding falls through.
            if (NumberFormatCheck.isDecimal(str)) {
                d = Double.valueOf(Double.parseDouble(str));
            } else {
                d = null;
            }
        } catch (NumberFormatException unused) {
            d = null;
        }
        if (d != null) {
            encoder.encodeDouble(d.doubleValue());
            return;
        }
        Boolean boolValueOf = null;
        // Only exact lowercase true and false become booleans; "True" is written as a string.
        if (str.equals("true")) {
            boolValueOf = Boolean.TRUE;
        } else if (str.equals("false")) {
            boolValueOf = Boolean.FALSE;
        }
        if (boolValueOf != null) {
            encoder.encodeBoolean(boolValueOf.booleanValue());
        } else {
            encoder.encodeString(str);
        }
    }
}

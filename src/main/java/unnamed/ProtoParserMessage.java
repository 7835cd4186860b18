package unnamed;

/**
 * Message built around the given i0 parser. It adds no behaviour of its own.
 */
public final class ProtoParserMessage extends MessageBuilder implements MessageLiteOrBuilder {

    public ProtoParserMessage(com.google.protobuf.i0 parser) {

        super(parser);
    }

}

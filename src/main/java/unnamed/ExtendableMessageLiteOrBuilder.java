/*
 * Marker interface that adds nothing beyond LiteMessageOrBuilder and only narrows the type.
 */
package unnamed;

public interface ExtendableMessageLiteOrBuilder extends LiteMessageOrBuilder {
}

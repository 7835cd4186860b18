/*
 * Declares an interface with no members of its own beyond those of MessageLiteOrBuilder.
 */
package unnamed;

public interface CallbackSink extends MessageLiteOrBuilder {}

/*
 * Declares access to a message's default instance and its initialization state.
 */
package unnamed;

public interface MessageLiteOrBuilder {
   ProtoMessageType getDefaultInstanceForType();

   boolean isInitialized();
}

/*
 * Builder for a generated protobuf message, created from that message type's default instance.
 */
package unnamed;

public final class GeneratedMessageBuilder
    extends GeneratedMessageBuilderBase implements GeneratedMessageOrBuilder {

  public GeneratedMessageBuilder(com.google.protobuf.i0 defaultInstance) {
    super(defaultInstance);
  }
}

package unnamed;

import com.google.protobuf.Value;

/**
 * Map entry for string keys and {@link Value} message values.
 */
public abstract class MessageFieldHolder {

  /** String map key entry. */
  public static final MapEntryFactory STRING_MESSAGE_TYPE =
      new MapEntryFactory(
          WireFieldType.STRING,
          WireFieldType.MESSAGE,
          Value.getDefaultInstance());
}

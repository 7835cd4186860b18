/*
 * Protobuf enum of media kinds. forNumber maps 0 to 2 to their constants and returns null for any
 * other number, and getNumber throws on UNRECOGNIZED.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum MediaType implements Internal.EnumLite{
  mediatype_undefined(0),
  image(1),
  video(2),
  UNRECOGNIZED(-1),
  ;

  @Override
public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return this.number;
  }

  public final int number;

  private MediaType(int value) {
    this.number = value;
  }

  public static MediaType forNumber(int value) {
    switch (value) {
      case 0: return mediatype_undefined;
      case 1: return image;
      case 2: return video;
      default: return null;
    }
  }
}

package unnamed;

public enum MediaType implements CountProvider{
  mediatype_undefined(0),
  image(1),
  video(2),
  UNRECOGNIZED(-1),
  ;

  @Override
public final int count() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED has no number, so asking for it always throws.
      Checks.unrecognizedValue();
      throw null;
    }
    return this.number;
  }

  public final int number;

  private MediaType(int value) {
    this.number = value;
  }
}

/*
 * Returns the shared UtcOffsetSerializer instance as this holder's serializer.
 */
package unnamed;

public final class SerializerHolder6 {
  public final KSerializer serializer() {
    return UtcOffsetSerializer.INSTANCE;
  }
}

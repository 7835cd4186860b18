/*
 * Exposes one string identifier through getTcId.
 */
package unnamed;

public interface TcIdentifiable {
  public String getTcId();
}

/*
 * Declares a single no-argument close method that declares no checked exceptions.
 */
package unnamed;

public interface Closeable2 {
   void close();
}

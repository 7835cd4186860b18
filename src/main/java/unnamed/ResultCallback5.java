/*
 * Single-method callback that receives a Marker2, so it can be implemented with a lambda.
 */
package unnamed;

public interface ResultCallback5 {
   void onResult(Marker2 marker);
}

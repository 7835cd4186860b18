/*
 * Single-method callback that receives one String value.
 */
package unnamed;

public interface StringCallback2 {
    void onResult(String input);
}

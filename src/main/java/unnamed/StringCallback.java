/*
 * Callback that receives a string through either a primary or a secondary method.
 */
package unnamed;

public interface StringCallback {

    void onPrimary(String value);

    void onSecondary(String value);
}

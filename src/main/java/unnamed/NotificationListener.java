/*
 * Callback with one method that receives a NotificationEvent when a result is reported.
 */
package unnamed;

public interface NotificationListener {
    void onResult(NotificationEvent from);
}

/*
 * Contract for objects that hold a state array, react to state changes and can jump straight to
 * their current state.
 */
package unnamed;

public interface StatefulDrawable {
    int[] getState();

    void jumpToCurrentState();

    boolean onStateChange(int[] state);
}

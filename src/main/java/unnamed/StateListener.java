/*
 * Callback contract for a reset event and for state changes identified by an int flag.
 */
package unnamed;

public interface StateListener {
  void onReset();

  void onStateChanged(int stateFlag);
}

/*
 * Callbacks for transition lifecycle events; onDetach and onReset take no transition.
 */
package unnamed;

import androidx.transition.d;

public interface TransitionListener {
  public void onDetach();

  public void onReset();

  public void onTransitionStart(d transition);

  public void onTransitionEnd(d transition);

  public void onTransitionCancel(d transition);

  public void onTransitionPause(d transition);

  public void onTransitionResume(d transition);


}

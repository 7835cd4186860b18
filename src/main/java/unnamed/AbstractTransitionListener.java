/*
 * Gives every transition listener callback an empty default, so a subclass overrides only what it
 * needs. The end and start callbacks are final and pass their transition on to the overridable
 * hooks onTransitionEndCallback and onStartCallback.
 */
package unnamed;

public abstract class AbstractTransitionListener implements TransitionListener {
   @Override
   public void onTransitionEndCallback(androidx.transition.d transition) {
   }

   @Override
   public final void onTransitionEnd(androidx.transition.d transition) {
      this.onTransitionEndCallback(transition);
   }

   @Override
   public void onTransitionCancel() {
   }

   @Override
   public void onTransitionPause(androidx.transition.d transition) {
   }

   @Override
   public void onTransitionResume() {
   }

   @Override
   public void onStartCallback(androidx.transition.d transition) {
   }

   @Override
   public final void onTransitionStart(androidx.transition.d transition) {
      this.onStartCallback(transition);
   }
}

/*
 * Animator listener with two modes chosen by the constructor. Kind 0 drives one item's view: it
 * shows the view on start and, on end, applies the visibility value stored in count unless the
 * animation was cancelled. Kind 1 tracks every animator of a set: it forwards the set's start
 * once, and forwards the end only after all member animators have ended, then resets its counter
 * and flags for the next run.
 */
package unnamed;

public final class AnimationCounter extends Animator2 {

	public final int kind;
	
	public final Object target;

  public int count;

  public boolean finished;

  /**
   * Set mode: count tallies member end callbacks, and finished records that the set's start was
   * already forwarded.
   */
  public AnimationCounter(AnimatorSet2 counter) {
  	kind = 1;
  	target = counter;
    finished = false;
    count = 0;
  }

  /**
   * Item mode: nv is the visibility to apply when the animation ends, kept in count.
   */
  public AnimationCounter(AnimatedItem target, int nv) {
		kind = 0;
		this.target = target;
		count = nv;
		finished = false;
	}

	@Override public final void onAnimationEnd() {
		switch (kind) {
			case 0 : {
				// A cancel sets finished first, so a cancelled animation leaves the view visible
				// instead of applying count.
				if (!finished) ((AnimatedItem)target).view.setVisibility(count);
				break;
			}
			default : {
				final AnimatorSet2 animator = ((AnimatorSet2) target);
				// Notifies the listener once every animator of the set has ended.
				if (++count == animator.animators.size()) {
					AnimationCallback animatorListener = animator.updateListener;
					if (animatorListener != null) {
						animatorListener.onAnimationEnd();
					}
					count = 0;
					finished = false;
					animator.started = false;
				}
			}
		}
  }

  @Override public void onAnimationCancel() {
  	switch (kind) {
			case 0 : {
				finished = true;
				break;
			}
			default : {
				break;
			}
		}
  }

  @Override public final void onAnimationStart() {
  	switch (kind) {
			case 0 : {
				((AnimatedItem)target).view.setVisibility(0);
				break;
			}
			default : {
				// Each member animator reports its own start, so finished keeps the listener from
				// being told more than once per run.
				if (!finished) {
					finished = true;
					AnimationCallback animatorListener = ((AnimatorSet2) target).updateListener;
					if (animatorListener != null) {
						animatorListener.onAnimationStart();
					}
				}
			}
		}
	}

}

/*
 * Starts a queued transition on its scene root at the first pre-draw. It takes the root out of the
 * pending set and records the transition among the root's running ones. It then pairs captured
 * start and end values per view, handles animators already running in the same window, and hands
 * the pairs to the transition. Both hooks unregister this object first, so it acts once per
 * registration. A detach before the pre-draw only drops the pending entry and starts nothing.
 */
package unnamed;

import android.animation.Animator;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowId;

import java.util.ArrayList;

public final class TransitionStartListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    /**
     * Both fields must be set before registration, because both hooks dereference them without a
     * check.
     */
    public androidx.transition.Transition mTransition;
    public ViewGroup mSceneRoot;

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Undoes the same registrations and pending entry as onPreDraw. It then calls B on each
        // transition running on this root and j(true) on mTransition, without matching any values.
        View sceneRoot = this.mSceneRoot;
        sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        sceneRoot.removeOnAttachStateChangeListener(this);
        SceneTransitions.pendingTransitions.remove(sceneRoot);
        ArrayList runningTransitions = (ArrayList) SceneTransitions.getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            int size = runningTransitions.size();
            int index = 0;
            while (index < size) {
                Object running = runningTransitions.get(index);
                index++;
                ((androidx.transition.Transition) running).B(sceneRoot);
            }
        }

        this.mTransition.j(true);
    }

    @Override
    public final boolean onPreDraw() {
        // Unregistering first keeps later draws of the root from reaching this listener again.
        this.mSceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
        this.mSceneRoot.removeOnAttachStateChangeListener(this);
        // If the root is no longer in the pending set, nothing is started and the draw proceeds.
        if (!SceneTransitions.pendingTransitions.remove(this.mSceneRoot)) {
            return true;
        } else {
            ArrayMap2 runningTransitions = SceneTransitions.getRunningTransitions();
            ArrayList currentTransitions = (ArrayList) runningTransitions.get(this.mSceneRoot);
            ArrayList previousTransitions;
            // A root seen for the first time gets its own list in the shared map. Otherwise, a
            // copy of the already-running transitions is taken before mTransition is added, so the
            // loop below calls B only on the earlier ones.
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(this.mSceneRoot, currentTransitions);
                previousTransitions = null;
            } else if (currentTransitions.size() > 0) {
                previousTransitions = new ArrayList(currentTransitions);
            } else {
                previousTransitions = null;
            }

            currentTransitions.add(this.mTransition);
            this.mTransition.a(new TransitionStartHandler(this, runningTransitions));
            this.mTransition.i(this.mSceneRoot, false);
            if (previousTransitions != null) {
                int size = previousTransitions.size();
                int index = 0;
                while (index < size) {
                    Object previous = previousTransitions.get(index);
                    index++;
                    ((androidx.transition.Transition) previous).B(this.mSceneRoot);
                }
            }

            // o and p are rebuilt as parallel lists. Entry k of each holds the start and end
            // values of one view, and either side may be null.
            this.mTransition.o = new ArrayList();
            this.mTransition.p = new ArrayList();
            KeyedValueHolder startMaps = this.mTransition.k;
            KeyedValueHolder endMaps = this.mTransition.l;
            // Working copies of the view-keyed start and end maps. Each pass removes what it
            // pairs, so later passes and the leftover loops see only unmatched views.
            CallbackLock unmatchedStart = new ArrayMap2((ArrayMap2) startMaps.viewValues);
            CallbackLock unmatchedEnd = new ArrayMap2((ArrayMap2) endMaps.viewValues);

            int matchIndex;
            int j;
            // n gives the passes in order. Code 1 matches by the same view, and codes 2, 3 and 4
            // match by shared keys of nameValues, idValues and itemIdValues. Any other code does
            // nothing.
            for (matchIndex = 0; matchIndex < this.mTransition.n.length; ++matchIndex) {
                switch (this.mTransition.n[matchIndex]) {
                    case 1:
                        // The loop walks backwards because removeAt shifts later entries down. The
                        // end entry for the same view is removed as soon as it is found. The pair
                        // is kept only when v returns true for both views.
                        for (j = unmatchedStart.count - 1; j >= 0; --j) {
                            View view = (View) unmatchedStart.keyAt(j);
                            if (view != null && this.mTransition.v(view)) {
                                ViewTransitionValues endValues = (ViewTransitionValues) unmatchedEnd.remove(view);
                                if (endValues != null && this.mTransition.v(endValues.view)) {
                                    ViewTransitionValues startValues = (ViewTransitionValues) unmatchedStart.removeAt(j);
                                    this.mTransition.o.add(startValues);
                                    this.mTransition.p.add(endValues);
                                }
                            }
                        }
                        break;
                    case 2: {
                        CallbackLock startNames = (ArrayMap2) startMaps.nameValues;
                        CallbackLock endNames = (ArrayMap2) endMaps.nameValues;
                        // The view under each key at the start is paired with the view under that
                        // key at the end. The pair counts only while both still have unmatched
                        // values, so views paired by an earlier pass are skipped.
                        int count = startNames.count;

                        for (j = 0; j < count; ++j) {
                            View startView = (View) startNames.valueAt(j);
                            if (startView != null && this.mTransition.v(startView)) {
                                View endView = (View) endNames.get(startNames.keyAt(j));
                                if (endView != null && this.mTransition.v(endView)) {
                                    ViewTransitionValues startValues = (ViewTransitionValues) unmatchedStart.get(startView);
                                    ViewTransitionValues endValues = (ViewTransitionValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        this.mTransition.o.add(startValues);
                                        this.mTransition.p.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 3: {
                        // Same as the name pass, keyed by the ints of idValues.
                        SparseArray startIds = (SparseArray) startMaps.idValues;
                        SparseArray endIds = (SparseArray) endMaps.idValues;
                        int count = startIds.size();

                        for (j = 0; j < count; ++j) {
                            View startView = (View) startIds.valueAt(j);
                            if (startView != null && this.mTransition.v(startView)) {
                                View endView = (View) endIds.get(startIds.keyAt(j));
                                if (endView != null && this.mTransition.v(endView)) {
                                    ViewTransitionValues startValues = (ViewTransitionValues) unmatchedStart.get(startView);
                                    ViewTransitionValues endValues = (ViewTransitionValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        this.mTransition.o.add(startValues);
                                        this.mTransition.p.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                        break;
                    }
                    case 4: {
                        // Same again, keyed by the longs of itemIdValues. As the last case, it
                        // needs no break.
                        LongToObjectMap startItemIds = (LongToObjectMap) startMaps.itemIdValues;
                        LongToObjectMap endItemIds = (LongToObjectMap) endMaps.itemIdValues;
                        int count = startItemIds.count();

                        for (j = 0; j < count; ++j) {
                            View startView = (View) startItemIds.valueAt(j);
                            if (startView != null && this.mTransition.v(startView)) {
                                View endView = (View) endItemIds.get(startItemIds.keyAt(j));
                                if (endView != null && this.mTransition.v(endView)) {
                                    ViewTransitionValues startValues = (ViewTransitionValues) unmatchedStart.get(startView);
                                    ViewTransitionValues endValues = (ViewTransitionValues) unmatchedEnd.get(endView);
                                    if (startValues != null && endValues != null) {
                                        this.mTransition.o.add(startValues);
                                        this.mTransition.p.add(endValues);
                                        unmatchedStart.remove(startView);
                                        unmatchedEnd.remove(endView);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A leftover start entry, such as a view present only at the start, is paired with a
            // null end when v returns true for its view.
            for (matchIndex = 0; matchIndex < unmatchedStart.count; ++matchIndex) {
                ViewTransitionValues startValues = (ViewTransitionValues) unmatchedStart.valueAt(matchIndex);
                if (this.mTransition.v(startValues.view)) {
                    this.mTransition.o.add(startValues);
                    this.mTransition.p.add(null);
                }
            }

            // A leftover end entry is paired with a null start, which keeps o and p the same
            // length.
            for (matchIndex = 0; matchIndex < unmatchedEnd.count; ++matchIndex) {
                ViewTransitionValues endValues = (ViewTransitionValues) unmatchedEnd.valueAt(matchIndex);
                if (this.mTransition.v(endValues.view)) {
                    this.mTransition.p.add(endValues);
                    this.mTransition.o.add(null);
                }
            }

            // q() gives a map of animators to TransitionInfo. It is walked from the end because
            // entries may be removed inside the loop.
            CallbackLock runningAnimators = androidx.transition.Transition.q();
            int animatorCount = runningAnimators.count;
            WindowId windowId = this.mSceneRoot.getWindowId();

            for (matchIndex = animatorCount - 1; matchIndex >= 0; --matchIndex) {
                Animator animator = (Animator) runningAnimators.keyAt(matchIndex);
                if (animator != null) {
                    TransitionInfo info = (TransitionInfo) runningAnimators.get(animator);
                    if (info != null) {
                        androidx.transition.Transition transition = info.transition;
                        View view = info.view;
                        // Only animators for a view in the scene root's window count. The new
                        // values come from s(view, true) and o(view, true), with l's view map as
                        // the end fallback when both are null.
                        if (view != null && windowId.equals(info.windowId)) {
                            ViewTransitionValues oldValues = info.values;
                            ViewTransitionValues startValues = this.mTransition.s(view, true);
                            ViewTransitionValues endValues = this.mTransition.o(view, true);
                            if (startValues == null && endValues == null) {
                                endValues = (ViewTransitionValues) ((ArrayMap2) this.mTransition.l.viewValues).get(view);
                            }

                            // When u on the animator's own transition returns true for its old
                            // values and the new end values, the animator is handled by its state.
                            // An idle one is only dropped from the map, and a started or running
                            // one is cancelled.
                            if ((startValues != null || endValues != null) && transition.u(oldValues, endValues)) {
                                // fails when p() yields null
                                transition.p().getClass();
                                if (!animator.isRunning() && !animator.isStarted()) {
                                    runningAnimators.remove(animator);
                                } else {
                                    animator.cancel();
                                }
                            }
                        }
                    }
                }
            }

            // With the pairs built, m receives the root, both captured maps and the two parallel
            // lists, and then C runs. Returning true lets the frame draw.
            this.mTransition.m(this.mSceneRoot, this.mTransition.k, this.mTransition.l, this.mTransition.o, this.mTransition.p);
            this.mTransition.C();
            return true;
        }
    }
}

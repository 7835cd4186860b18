/*
 * When a transition starts, removes it from the running list stored under the scene root and
 * passes itself to the transition's A method.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.ArrayList;

public final class TransitionRemover extends AbstractTransitionListener {
    public final ArrayMap2 viewGroupTransitions;
    public final SceneHolder sceneHolder;

    public TransitionRemover(final SceneHolder sceneHolder, final ArrayMap2 viewToTransitionMap) {
        this.sceneHolder = sceneHolder;
        this.viewGroupTransitions = viewToTransitionMap;
    }

    @Override
    public final void onStartCallback(androidx.transition.d transition) {
        // The map must already hold a list for this scene root when the start callback runs.
        ViewGroup sceneRoot = this.sceneHolder.sceneRoot;
        ((ArrayList) viewGroupTransitions.get(sceneRoot)).remove(transition);
        transition.A(this);
    }
}

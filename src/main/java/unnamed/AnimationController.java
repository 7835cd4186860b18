/*
 * Holds one raw list that is used in two ways. Built from an AnimationConfig, it holds Transition
 * objects: resolve filters them against a work definition and merges their handlers into one.
 * Built empty, it collects AnimationEntry items through add, and animate plays them on a view as
 * chained fades. animate casts every element to AnimationEntry and resolve casts every element to
 * Transition, so each instance works only with the method that matches how its list was filled.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AnimationController {
    /**
     * The element type depends on which constructor ran: Transition objects from the config
     * constructor, AnimationEntry items after add.
     */
    public final ArrayList entries;

    public AnimationController(AnimationConfig animationConfig) {
        animationConfig.getClass();
        int level = RuntimeInfo.level;
        BaseValueTracker firstTracker = (BaseValueTracker) animationConfig.firstTracker;
        BaseValueTracker secondTracker = (BaseValueTracker) animationConfig.secondTracker;
        // Each of the three fade transitions takes a different source: the first tracker with 0,
        // the slide transition, and the third tracker with 4.
        FadeTransition firstTransition = new FadeTransition(firstTracker, 0);
        SlideTransition slideTransition = (SlideTransition) animationConfig.slideTransition;
        FadeTransition secondTransition = new FadeTransition(slideTransition);
        BaseValueTracker thirdTracker = (BaseValueTracker) animationConfig.thirdTracker;
        ArrayList arrayListU = ActivityHelper.arrayListOf(new Transition[]{firstTransition, secondTransition, new FadeTransition(thirdTracker, 4)});
        // From API 28, one NetworkTransition built on the system ConnectivityManager is added.
        // Older releases get four tracker-based transitions instead.
        if (Build.VERSION.SDK_INT >= 28) {
            Context context = (Context) animationConfig.context;
            context.getClass();
            Object systemService = context.getSystemService("connectivity");
            systemService.getClass();
            arrayListU.add(new NetworkTransition((ConnectivityManager) systemService));
        } else {
            // requireNonNull makes a null second tracker throw here, but only on releases below
            // 28.
            arrayListU.addAll(ActivityHelper.listOf(new TrackerTransition[]{new FadeTransition(Objects.requireNonNull(secondTracker), 2), new FadeTransition(secondTracker, 3), new WifiTransition(secondTracker), new DataTransition(secondTracker)}));
        }
        this.entries = arrayListU;
    }

    /**
     * Each call wraps the spec in a fresh entry at the end of the list, and animate plays entries
     * in that order.
     */
    public final void add(AnimationSpec animationSpec) {
        AnimationEntry animationEntry = new AnimationEntry();
        animationEntry.spec = animationSpec;
        this.entries.add(animationEntry);
    }

    public final void animate(View view) {
        if (view == null) {
            return;
        }
        // Cancels any running animation so the new set starts from the view's current state.
        view.clearAnimation();
        // Passing false lets each fade keep its own accelerate or decelerate interpolator instead
        // of sharing one set-wide interpolator.
        AnimationSet animationSet = new AnimationSet(false);
        Iterator it = this.entries.iterator();
        // Running total of the durations of fades scheduled so far, used as the start offset of
        // the next one.
        long j2 = 0;
        while (it.hasNext()) {
            AnimationEntry animationEntry = (AnimationEntry) it.next();
            AnimationSpec animationSpec = animationEntry.spec;
            LinkedList linkedList = (LinkedList) animationSpec.listeners;
            // Ordinal 0 fades in only a view that is not VISIBLE, and ordinal 1 fades out only a
            // VISIBLE view. Any other case adds no animation and no delay.
            int iF = ArrayUtils.ordinalOf(animationSpec.kind);
            Animation alphaAnimation = null;
            if (iF != 0) {
                if (iF == 1 && view.getVisibility() == 0) {
                    AlphaAnimation alphaAnimation2 = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation2.setInterpolator(new AccelerateInterpolator());
                    alphaAnimation2.setDuration(animationSpec.duration);
                    // Appended to the spec's own listener list, which is then wrapped as the
                    // animation's listener. Each call to animate appends another one to the same
                    // list.
                    linkedList.add(new FadeAnimationListener(view, 1));
                    alphaAnimation2.setAnimationListener(new FadeAnimationListener(linkedList, 2));
                    alphaAnimation = alphaAnimation2;
                }
            } else if (view.getVisibility() != 0) {
                AlphaAnimation alphaAnimation3 = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation3.setInterpolator(new DecelerateInterpolator());
                alphaAnimation3.setDuration(animationSpec.duration);
                linkedList.add(new FadeAnimationListener(view, 0));
                alphaAnimation3.setAnimationListener(new FadeAnimationListener(linkedList, 2));
                alphaAnimation = alphaAnimation3;
            }
            // Fades are chained: with durations 300 and 200, the second starts at offset 300 and
            // j2 ends at 500.
            if (alphaAnimation != null) {
                alphaAnimation.setStartOffset(j2);
                animationSet.addAnimation(alphaAnimation);
                j2 += alphaAnimation.getDuration();
            }
        }
        view.startAnimation(animationSet);
    }

    /**
     * Keeps the transitions whose isApplicable accepts the work definition and asks each for
     * handlers built from its settings. It flattens them into one array, wraps it in a
     * ComposedFlow and passes that to ResultChecker.combine. When nothing matches, the array is
     * empty.
     */
    public final RequestHandler resolve(WorkDefinition workSpec) {
        workSpec.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            Transition transition = (Transition) it.next();
            if (transition.isApplicable(workSpec)) {
                arrayList.add(transition);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((Transition) it2.next()).createHandler(workSpec.settings));
        }
        return ResultChecker.combine(new ComposedFlow((RequestHandler[]) ListUtils.flatten(arrayList2).toArray(new RequestHandler[0]), 3));
    }

    /**
     * The options are not read, and the list starts empty.
     */
    public AnimationController(ControllerOptions options) {
        this.entries = new ArrayList();
        new ArrayList();
        new AtomicBoolean(false);
    }

    /**
     * Starts with an empty list, to be filled through add for use with animate.
     */
    public AnimationController() {
        this.entries = new ArrayList();
    }
}

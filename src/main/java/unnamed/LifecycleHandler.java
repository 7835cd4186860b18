/*
 * Lifecycle observer whose behavior is chosen by kind: the first constructor sets kind 0 and keeps
 * a FlowState, the second sets kind 1 and keeps a DispatchedContext. With kind 0, onResume posts
 * an ErrorFunction after 500 ms to the handler from ForecastLoader.createMainHandler and then
 * unregisters itself from the FlowState. With kind 1, onStart resumes the context with the unit
 * value. Every other callback and private handle method does nothing for either kind.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class LifecycleHandler implements LifecycleCallbacks {
    /**
     * Chooses the branch in each callback; only the values 0 and 1 are ever set.
     */
    public final int kind;
    /**
     * FlowState for kind 0, DispatchedContext for kind 1; each callback casts it back to the type
     * its kind implies.
     */
    public final Object owner;

    /**
     * The initializer argument is not stored; only the state is kept.
     */
    public LifecycleHandler(EmojiCompatInitializer initializer, FlowState state) {
        kind = 0;
        owner = state;
    }

    public LifecycleHandler(DispatchedContext context) {
        kind = 1;
        owner = context;
    }

    private final void handleCreate(LifecycleHost o) {
        switch (kind) {

        }
    }

    private final void handleDestroy(LifecycleHost o) {
        switch (kind) {
        }
    }

    private final void handleStart(LifecycleHost o) {
        switch (kind) {
        }
    }

    private final void handleStop(LifecycleHost o) {
        switch (kind) {
        }
    }

    private final void handleResume(LifecycleHost owner) {
        switch (kind) {
        }
    }

    private final void handlePause(LifecycleHost owner) {
        switch (kind) {
        }
    }

    private final void handleSave(LifecycleHost o) {
        switch (kind) {
        }
    }

    private final void handleRestore(LifecycleHost o) {
        switch (kind) {

        }
    }

    private final void handleConfigChange(LifecycleHost o) {
        switch (kind) {
        }
    }

    private final void handleLowMemory(LifecycleHost o) {
        switch (kind) {
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        switch (kind) {
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        switch (kind) {

        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        switch (kind) {
            case 0:
                break;
            // Any kind other than 0 takes this branch, which in practice means kind 1 from the
            // second constructor.
            default: {
                ((DispatchedContext) this.owner).resume(UnitValue.INSTANCE);
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        switch (kind) {

        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        switch (kind) {
            case 0: {
                // Posting comes before removing the observer, so the task is scheduled on this
                // resume even though the observer is dropped right after.
                ForecastLoader.createMainHandler().postDelayed(new ErrorFunction(0), 500L);
                ((FlowState) this.owner).removeObserver(this);
            }
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        switch (kind) {
        }
    }
}

/*
 * Makes a Dialog act as lifecycle, saved-state and back-press owner for the views it holds. Each
 * overridden content setter first tags the decor view with the dialog. onCreate restores saved
 * state and then sends ON_CREATE, onStart sends ON_RESUME, and onStop sends ON_DESTROY and drops
 * the lifecycle object, which is built lazily. Back presses go to the dispatcher, which on API 33
 * and up is bound to the window's OnBackInvokedDispatcher.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.runtime.R;

public class LifecycleDialog extends Dialog implements LifecycleHolder, SavedStateOwner {
    /**
     * Created on first need by getLifecycle, onCreate, onStart or onStop; onStop resets it to
     * null, so read it through getLifecycle.
     */
    public FlowState lifecycleRegistry;
    /**
     * onCreate restores into this controller and onSaveInstanceState saves from it, while
     * getSavedStateRegistry hands out its secondary field.
     */
    public final TaggedHolder2 savedStateRegistryController = new TaggedHolder2(new SavedStateController(this, new DispatchTask(this, 22)), 10);
    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher(new FrameRunnable(this, 6));

    public LifecycleDialog(Context context, int themeId) {
        super(context, themeId);
    }

    /**
     * Static route to the private superOnBackPressed for code that holds only a dialog reference.
     */
    public static void callSuperOnBackPressed(LifecycleDialog dialog) {
        dialog.superOnBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // The tags go on before the content is added, so views in it can find the three owners
        // through the decor view.
        setViewTreeOwners();
        super.addContentView(view, params);
    }

    @Override
    public final TaggedHolder2 getSavedStateRegistry() {
        return (TaggedHolder2) this.savedStateRegistryController.secondary;
    }

    /**
     * All three tags hold this dialog, so one object serves as lifecycle, back dispatcher and
     * saved-state registry owner for the whole window.
     */
    public final void setViewTreeOwners() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        window = this.getWindow();
        decorView = window.getDecorView();
        decorView.setTag(androidx.activity.R.id.view_tree_on_back_pressed_dispatcher_owner, this);
        window = this.getWindow();
        decorView = window.getDecorView();
        decorView.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final void onBackPressed() {
        // Dialog's own back handling is not run here; in this class it runs only through
        // callSuperOnBackPressed.
        this.onBackPressedDispatcher.invokeCallbacks();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // updateRegistration is rerun with the current state so an earlier registration choice
        // also applies to the newly attached platform dispatcher.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher dispatcher = this.getOnBackInvokedDispatcher();
            BackDispatcher backDispatcher = this.onBackPressedDispatcher;
            backDispatcher.backInvokedDispatcher = dispatcher;
            backDispatcher.updateRegistration(backDispatcher.registrationState);
        }

        // Restore comes before ON_CREATE, so anything reacting to creation already sees the
        // restored state.
        this.savedStateRegistryController.performRestore(savedInstanceState);
        FlowState lifecycle = this.lifecycleRegistry;
        if (lifecycle == null) {
            lifecycle = new FlowState(this);
            this.lifecycleRegistry = lifecycle;
        }

        lifecycle.handleLifecycleEvent(Task.ON_CREATE);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        Bundle outState = super.onSaveInstanceState();
        this.savedStateRegistryController.performSave(outState);
        return outState;
    }

    @Override
    public void onStart() {
        super.onStart();
        FlowState lifecycle = this.lifecycleRegistry;
        if (lifecycle == null) {
            lifecycle = new FlowState(this);
            this.lifecycleRegistry = lifecycle;
        }

        // The start callback reports ON_RESUME straight away.
        lifecycle.handleLifecycleEvent(Task.ON_RESUME);
    }

    @Override
    public void onStop() {
        FlowState lifecycle = this.lifecycleRegistry;
        if (lifecycle == null) {
            lifecycle = new FlowState(this);
            this.lifecycleRegistry = lifecycle;
        }

        // ON_DESTROY goes out on stop and the object is dropped, so the next start or getLifecycle
        // call builds a new one.
        lifecycle.handleLifecycleEvent(Task.ON_DESTROY);
        this.lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public final FlowState getLifecycle() {
        FlowState lifecycle = this.lifecycleRegistry;
        if (lifecycle == null) {
            lifecycle = new FlowState(this);
            this.lifecycleRegistry = lifecycle;
        }

        return lifecycle;
    }

    @Override
    public void setContentView(View view) {
        this.setViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(int layoutResID) {
        this.setViewTreeOwners();
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.setViewTreeOwners();
        super.setContentView(view, params);
    }

    // gives callbacks access to the default Dialog back handling
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

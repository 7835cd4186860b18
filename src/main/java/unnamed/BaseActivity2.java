/*
 * Activity base that owns a lifecycle registry and puts a pre-hierarchy hook in front of key
 * dispatch. Both key paths first offer the event to SharedHelpers.dispatchBeforeHierarchy on the
 * decor view and stop if it returns true. Plain key events then go to
 * SharedHelpers.dispatchKeyEvent, which gets this activity as the component whose
 * superDispatchKeyEvent reaches Activity's own dispatch.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

@SuppressWarnings({"java:S110", "java:S1192"})
public abstract class BaseActivity2 extends Activity implements LifecycleOwner, KeyEventComponent
{
    public final FlowState lifecycleRegistry;

    public BaseActivity2()
    {
        // Created in the constructor so the registry exists before any lifecycle callback can
        // touch it.
        this.lifecycleRegistry = new FlowState(this);
    }

    @Override
    public boolean dispatchKeyEvent(final KeyEvent event)
    {
        View decorView = this.getWindow().getDecorView();
        if (SharedHelpers.dispatchBeforeHierarchy(decorView, event))
        {
            return true;
        }
        return SharedHelpers.dispatchKeyEvent(this, decorView, this, event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(final KeyEvent event)
    {
        View decorView = this.getWindow().getDecorView();
        if (SharedHelpers.dispatchBeforeHierarchy(decorView, event))
        {
            return true;
        }
        return super.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean superDispatchKeyEvent(final KeyEvent event)
    {
        // Calls Activity's dispatch directly; helper code that called the overridden
        // dispatchKeyEvent here would re-enter the hook and recurse.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // To support lifecycle event
        LifecycleReporter.inject(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        // The registry is set to CREATED before the framework saves state, not after.
        this.lifecycleRegistry.setCurrentState(LifecycleState.CREATED);
        super.onSaveInstanceState(outState);
    }
}

/*
 * Reacts once to its view being attached to a window, with kind choosing the action. Kind 0 runs
 * the rebind runnable of the holder stored under the data-binding tag, and any other kind requests
 * a fresh inset pass. Each branch unregisters the listener, so later attaches do nothing, and
 * detaching never does anything.
 */
package unnamed;

import android.view.View;

import androidx.databinding.library.R;

public final class AttachStateListener implements View.OnAttachStateChangeListener
{
    public final int kind;
    
    private void onDetachTarget(final View view) {
    }
    
    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
    
    public AttachStateListener(final int kind) {
        this.kind = kind;
    }
    
    private void onAttachTarget(final View view) {
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        switch (this.kind) {
            default: {
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                view.requestApplyInsets();
                break;
            }
            case 0: {
                int n = R.id.dataBinding;
                ((BaseViewHolder)((view != null) ? view.getTag(n) : null)).rebindRunnable.run();
                view.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
                break;
            }
        }
    }
}

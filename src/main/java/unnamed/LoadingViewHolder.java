/*
 * Data binding for a loading layout with no bound variables. The loading flag only records that a
 * rebind was requested, and executeBindings simply clears it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingViewHolder extends LoadingBaseBinding {

	public long loading;

	public LoadingViewHolder(BindingComponent bindingComponent, View root, RecyclerView loadingIcon) {
        super(bindingComponent, root, loadingIcon);
    }

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (loading != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			loading = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int index, Object object) {
		return false;
	}

	@Override
	public final void requestRebind() {
		synchronized (this) {
			// From here until executeBindings resets the flag to 0, hasPendingBindings reports
			// true.
			loading = 1;
		}
		executePendingBindings();
	}
}

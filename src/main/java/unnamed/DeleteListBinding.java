/*
 * Data binding for a delete-list screen. The static table maps seven view IDs to binding slots 1
 * to 7, and the constructor hands six typed views to the base binding. pendingFlag, read and
 * written under this object's lock, records whether a rebind is due: invalidateAll sets it and
 * requests a rebind, clearDirtyFlags resets it, and onFieldChange never sets it because nothing is
 * observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class DeleteListBinding extends BaseDeleteBinding  {

	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.container, 1);
		viewIds.put(R.id.title, 2);
		viewIds.put(R.id.cancel_btn, 3);
		viewIds.put(R.id.list_recyclerview, 4);
		viewIds.put(R.id.delLinear, 5);
		viewIds.put(R.id.delAllBtn, 6);
		viewIds.put(R.id.progress_bar, 7);
	}

	/**
	 * Starts at 0, so a new binding reports no pending work until invalidateAll is called.
	 */
	public long pendingFlag;

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Checked under the same lock that invalidateAll and clearDirtyFlags take, so a
			// concurrent set or clear is seen whole.
			if (pendingFlag != 0) return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			pendingFlag = 1;
		}
	  requestRebind();
	}

	@Override
	public final boolean onFieldChange(int p0, int p1, Object p2) {
		return false;
	}

	@Override
	public final void clearDirtyFlags() {
		synchronized (this) {
			pendingFlag = 0;
		}
	}

	public DeleteListBinding(DataBindingComponent bindingComponent,
    View root,

		@NonNull AppCompatImageButton cancelBtn,

		@NonNull AppCompatButton delAllBtn,

		@NonNull LinearLayout delLinear,

		@NonNull RecyclerView listRecyclerview,

		@NonNull ProgressBar progressBar,

		@NonNull AppCompatTextView title) { super(bindingComponent,root, cancelBtn, delAllBtn, delLinear, listRecyclerview, progressBar, title); }

}

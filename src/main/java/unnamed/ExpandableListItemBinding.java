/*
 * Data-binding holder for an expandable list row that binds no variables. Its whole binding state
 * is dirtyFlags, which requestRebind sets, unbind clears and hasPendingBindings reads, always
 * under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class ExpandableListItemBinding extends ViewHolderBase {

	/**
	 * Maps layout view ids to binding indexes 1 to 5, built once for all instances.
	 */
	public static final SparseIntArray viewIdToIndex;
	public long dirtyFlags;

	static {
		viewIdToIndex = new SparseIntArray();
		viewIdToIndex.put(R.id.header_layout, 1);
		viewIdToIndex.put(R.id.icon, 2);
		viewIdToIndex.put(R.id.title, 3);
		viewIdToIndex.put(R.id.expand_image, 4);
		viewIdToIndex.put(R.id.recycler_view, 5);
	}

	public ExpandableListItemBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView expandImage, FrameLayout headerLayout, AppCompatImageView icon, RecyclerView recyclerView, AppCompatTextView title) {
		super(bindingComponent, view, expandImage, headerLayout, icon, recyclerView, title);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			// Any nonzero flag counts as a pending binding.
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void requestRebind() {
		synchronized (this) {
			// The flag is set under the lock, but executePendingBindings runs after the lock is
			// released.
			this.dirtyFlags = 1;
		}
		executePendingBindings();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
		// With no observed fields, no change is ever reported.
		return false;
	}

	@Override
	public final void unbind() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}

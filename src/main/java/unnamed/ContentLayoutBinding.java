/*
 * Data binding for a layout with a scroll view, an inner linear layout and a text view. The static
 * table maps view IDs to slots in the bindings array, the private constructor takes views from
 * those slots, and one dirty flag guarded by this object's lock records whether a rebind is
 * pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;

public final class ContentLayoutBinding  extends BaseContentBinding {

	public static final SparseIntArray viewIds = new SparseIntArray();

	static {
		viewIds.put(R.id.content_layout, 1);
		viewIds.put(R.id.txt_content, 2);
	}


	public long dirtyFlags = -1L;

	public ContentLayoutBinding(View root) {
		
		// Three slots: slot 0 is cast to the scroll view, and the table's IDs fill slots 1 and 2.
		this(root, BindingUtils.mapBindings(root, 3, null, viewIds));
	}

	private ContentLayoutBinding(View root, Object[] bindings) {
		super(null,root,(AppCompatTextView) bindings[2]);
		
		final LinearLayout cl = (LinearLayout) bindings[1];

		((ScrollView) bindings[0]).setTag(null);
		
		setRootTag( root);
		
		// Starting dirty ensures the first rebind actually runs.
		invalidateAll();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
			return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
		// No observable fields are bound, so a field change never marks this binding dirty.
		return false;
	}

	@Override
	public final void clearDirtyFlags() {

		synchronized (this) {
			dirtyFlags = 0L;
		}

	}
	
}

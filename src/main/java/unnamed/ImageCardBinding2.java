/*
 * Binds an image card layout. Views are looked up once through ID_TO_INDEX, and six of them go to
 * ContentBinding. dirtyFlags tracks whether a rebind is pending: requestRebind sets it and runs
 * the bindings, and clearDirtyFlags zeroes it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class ImageCardBinding2 extends ContentBinding
{
	public static final SparseIntArray ID_TO_INDEX;
	/**
	 * It starts at -1, so hasPendingBindings reports true until flags are first cleared.
	 */
	public long dirtyFlags = -1L;

	static
	{
		ID_TO_INDEX = new SparseIntArray();
		ID_TO_INDEX.put(R.id.image_layout, 1);
		ID_TO_INDEX.put(R.id.title_layout, 2);
		ID_TO_INDEX.put(R.id.title, 3);
		ID_TO_INDEX.put(R.id.img_layout, 4);
		ID_TO_INDEX.put(R.id.img, 5);
		ID_TO_INDEX.put(R.id.hko_horizontal_icon, 6);
		ID_TO_INDEX.put(R.id.bottom_txt_layout, 7);
		ID_TO_INDEX.put(R.id.unit, 8);
		ID_TO_INDEX.put(R.id.updated_date, 9);
		ID_TO_INDEX.put(R.id.note, 10);
		ID_TO_INDEX.put(R.id.rhr_btn, 11);
	}

	public ImageCardBinding2(View root)
	{
		// The 12 slots cover indexes 0 to 11. ID_TO_INDEX fills 1 to 11, and slot 0 is read as a
		// ConstraintLayout below.
		this(root, BindingUtils.mapBindings(root, 12, null, ID_TO_INDEX));
	}

	// The bindings are mapped once and shared between the super call and the body.
	private ImageCardBinding2(View root, Object[] bindings)
	{
		// Only indexes 1, 3, 5, 8, 9 and 11 are kept. The other mapped views are used only during
		// mapping.
		super(null, root, (ConstraintLayout)bindings[1], (AppCompatImageView)bindings[5], (MaterialButton)bindings[11], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[8], (AppCompatTextView)bindings[9]);
		((ConstraintLayout)bindings[0]).setTag(null);
		setRootView(root);
		// This runs in the constructor, so the views are bound as soon as the binding exists.
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if(this.dirtyFlags == 0)
			{
				return false;
			}
			return true;
		}
	}

	@Override
	public final void requestRebind()
	{
		synchronized(this)
		{
			this.dirtyFlags = 1;
		}
		executeBindings();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object obj)
	{
		// No observed fields exist, so a field change never triggers a rebind.
		return false;
	}

	@Override
	public final void clearDirtyFlags()
	{
		synchronized(this)
		{
			this.dirtyFlags = 0;
		}
	}
}

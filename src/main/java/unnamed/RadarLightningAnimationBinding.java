/*
 * Data binding for the radar and lightning animation screen. It includes the animation control
 * bottom sheet layout at slot 1 and maps ten further view IDs to slots 2 to 11. Its pending state
 * spans both bindings: hasPendingBindings also asks the included control, invalidateAll
 * invalidates it as well, and clearDirtyFlags runs the control's pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hko.CalleVo_v1_0.R;
import hko.component.OutlineTextView;

public final class RadarLightningAnimationBinding extends BaseRadarBinding {

	public static final TaggedHolder includes = new TaggedHolder(12);

	public static final SparseIntArray viewIds;

	static {
		final String[] layouts = {"simple_animation_control_bottom_sheet"};

		final int include = 1;

		final int[] field = {include};

		int[] fieldR = {R.layout.simple_animation_control_bottom_sheet};

		// Row 0 ties slot 1 to the included layout's name and resource ID.
		includes.setRowData(0, field, fieldR, layouts);

		viewIds = new SparseIntArray();
		
		viewIds.put(R.id.radar_lightning_animation_image_LinearLayout, 2);
		viewIds.put(R.id.animation_layout, 3);
		
		viewIds.put(R.id.radar_legend, 4);
		
		viewIds.put(R.id.radar_lightning_animation_Image, 5);
		viewIds.put(R.id.radar_lightning_images_time, 6);
		viewIds.put(R.id.radar_lightning_animation_image_no, 7);
		viewIds.put(R.id.radar_lightning_animation_scaler_btn, 8);
		viewIds.put(R.id.radar_lightning_animation_PlayPause_btn, 9);

		viewIds.put(R.id.radar_lightning_animation_Seekbar, 10);

		viewIds.put(R.id.outside, 11);
		
	}

	public long dirtyFlags;

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (animationControl.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Value 2 marks a full invalidation, distinct from bit 1, which onFieldChange sets
			// when the included control changes.
			dirtyFlags = 2;
		}
		animationControl.invalidateAll();
    requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
		// Local field 0 is the included control. Only field ID 0 on it marks this binding dirty
		// and returns true; any other ID or local field returns false.
		switch (localFieldId) {
			case 0: {
				IncludedControlBinding includedControl = (IncludedControlBinding) obj;
				if (fieldId == 0) {
					synchronized (this) {
						dirtyFlags |= 1;
						return true;
					}
				}
			}
		}

		return false;
	}

	@Override
	public final void clearDirtyFlags() {

		synchronized (this) {
			dirtyFlags = 0;
		}
		// Clearing this binding's flags also runs the included control's pending bindings, so both
		// sets of views update in the same pass.
		animationControl.executePendingBindings();

	}

	public RadarLightningAnimationBinding(
	DataBindingComponent bindingComponent,
	View root,

	@NonNull IncludedControlBinding includedControl,

	@NonNull CoordinatorLayout animationLayout,

	@NonNull FrameLayout imageLinearLayout,

	@NonNull AppCompatImageView animationImage,

	@NonNull AppCompatImageView imageNo,

	@NonNull AppCompatTextView imagesTime,

	@NonNull AppCompatImageView scalerBtn,

	@NonNull AppCompatImageView playPauseBtn,

	@NonNull AppCompatSeekBar seekBar,

	@NonNull OutlineTextView legend)
	{

		super(bindingComponent, root, includedControl, animationLayout,
		imageLinearLayout, animationImage, imageNo, imagesTime, scalerBtn, 
		playPauseBtn, seekBar, legend);

	}
}

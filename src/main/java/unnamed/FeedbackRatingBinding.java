/*
 * Binds a rating layout's views. The constructor casts thirteen view slots into the base binding's
 * fields, clears the root's tag, then calls I0 and C0; C0 sets the single dirty flag and calls H0.
 * A0 reports whether the flag is set and x0 clears it, while F0 always answers false, so no field
 * change marks the binding dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import hko.CalleVo_v1_0.R;

public final class FeedbackRatingBinding extends RatingBindingBase {
    /**
     * Maps each layout id to a slot number; the numbers match the indexes the constructor reads,
     * with slot 0 being the root, so the array has 13 entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Starts at -1, every bit set, so A0 reports dirty until x0 runs; the constructor's C0 call
     * sets it to 1.
     */
    public long dirtyFlags = -1L;


    static {
        VIEW_IDS.put(R.id.close_btn, 1);
        VIEW_IDS.put(R.id.layout1, 2);
        VIEW_IDS.put(R.id.title_txt, 3);
        VIEW_IDS.put(R.id.rating_star_1, 4);
        VIEW_IDS.put(R.id.rating_star_2, 5);
        VIEW_IDS.put(R.id.rating_star_3, 6);
        VIEW_IDS.put(R.id.rating_star_4, 7);
        VIEW_IDS.put(R.id.rating_star_5, 8);
        VIEW_IDS.put(R.id.submit_btn, 9);
        VIEW_IDS.put(R.id.layout2, 10);
        VIEW_IDS.put(R.id.thank_you_txt, 11);
        VIEW_IDS.put(R.id.confirm_btn, 12);
    }

    public FeedbackRatingBinding(View root) {
        this(root, BindingUtils.E0(root, 13, null, VIEW_IDS));
    }

    // The layout's views are mapped once and handed to the base binding.
    private FeedbackRatingBinding(View root, Object[] bindings) {
        // Indexes must match VIEW_IDS: for example slot 12 is confirm_btn, cast to MaterialButton,
        // and slot 0, the root, is cast below.
        super(null, root, (AppCompatImageView) bindings[1],
                (MaterialButton) bindings[12],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[10], (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[8],
                (MaterialButton) bindings[9],
                (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        I0(root);
        C0();
    }

    @Override
    public final boolean A0() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void C0() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        H0();
    }

    @Override
    public final boolean F0(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void x0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

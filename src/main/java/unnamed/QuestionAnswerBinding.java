/*
 * Binds the question-and-answer layout: a static table maps 24 view ids to slots in the binding
 * array, the public constructor fills that array from the inflated root, and the private one hands
 * selected views to the ScrollableWeatherBinding superclass. A single long of dirty flags, read
 * and written under the object's lock, tracks whether a rebind is pending. The layout has no bound
 * variables, so field changes are ignored and invalidation only schedules a rebind through the
 * base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class QuestionAnswerBinding extends ScrollableWeatherBinding {

    /**
     * Maps a layout view id to its slot in the bindings array; slot 0 is left out because it holds
     * the root wrapper.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    
    /**
     * Starts at -1 (all bits set), which is nonzero, so a binding counts as pending until
     * clearDirtyFlags() resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot numbers run 1 to 24 with no gaps, which is why the constructor asks mapBindings for
        // an array of 25.
        sViewsWithIds.put(R.id.start_barrier, 1);
        sViewsWithIds.put(R.id.top_barrier, 2);
        sViewsWithIds.put(R.id.end_barrier, 3);
        sViewsWithIds.put(R.id.bottom_barrier, 4);
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.top_decoration_img_left, 6);
        sViewsWithIds.put(R.id.top_decoration_img_right, 7);
        sViewsWithIds.put(R.id.start_decoration, 8);
        sViewsWithIds.put(R.id.bottom_decoration_img_left, 9);
        sViewsWithIds.put(R.id.bottom_decoration_img_right, 10);
        sViewsWithIds.put(R.id.end_decoration, 11);
        sViewsWithIds.put(R.id.top_end_space, 12);
        sViewsWithIds.put(R.id.bottom_start_space, 13);
        sViewsWithIds.put(R.id.barrier_top, 14);
        sViewsWithIds.put(R.id.barrier_bottom, 15);
        sViewsWithIds.put(R.id.question_layout_overlay, 16);
        sViewsWithIds.put(R.id.question, 17);
        sViewsWithIds.put(R.id.answer_container, 18);
        sViewsWithIds.put(R.id.answer, 19);
        sViewsWithIds.put(R.id.links_group, 20);
        sViewsWithIds.put(R.id.divider, 21);
        sViewsWithIds.put(R.id.links_container, 22);
        sViewsWithIds.put(R.id.links_header, 23);
        sViewsWithIds.put(R.id.recycler_view, 24);
    }


    public QuestionAnswerBinding(View _root) {
        // mapBindings walks the view tree under the root and fills a 25-slot array, placing each
        // view whose id is in sViewsWithIds at its mapped slot.
        this(_root, BindingUtils.mapBindings(_root, 25, null, sViewsWithIds));
    }

    private QuestionAnswerBinding(View _root, Object[] bindings) {
        // The superclass gets these views in its own parameter order, so each cast must match the
        // view type at that slot, for example slot 19 is the answer text view and slot 24 the
        // RecyclerView; a type mismatch throws ClassCastException.
        super(
                null,
                _root,
                (AppCompatTextView) bindings[19],
                (NestedScrollView) bindings[18],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[11],
                (NestedScrollView) bindings[22],
                (androidx.constraintlayout.widget.Group) bindings[20],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[17],
                (RecyclerView) bindings[24],
                (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7]
        );
        AppCompatTextView answer = (AppCompatTextView) bindings[19];
        NestedScrollView answerContainer = (NestedScrollView) bindings[18];
        Space background = (Space) bindings[5];
        Barrier barrierBottom = (Barrier) bindings[15];
        Barrier barrierTop = (Barrier) bindings[14];
        Barrier bottomBarrier = (Barrier) bindings[4];
        AppCompatImageView bottomDecorationImgLeft = (AppCompatImageView) bindings[9];
        AppCompatImageView bottomDecorationImgRight = (AppCompatImageView) bindings[10];
        Space bottomStartSpace = (Space) bindings[13];
        View divider = (View) bindings[21];
        Barrier endBarrier = (Barrier) bindings[3];
        AppCompatImageView endDecoration = (AppCompatImageView) bindings[11];
        NestedScrollView linksContainer = (NestedScrollView) bindings[22];
        androidx.constraintlayout.widget.Group linksGroup = (androidx.constraintlayout.widget.Group) bindings[20];
        AppCompatTextView linksHeader = (AppCompatTextView) bindings[23];
        AppCompatTextView question = (AppCompatTextView) bindings[17];
        ConstraintLayout questionLayoutOverlay = (ConstraintLayout) bindings[16];
        RecyclerView recyclerView = (RecyclerView) bindings[24];
        Barrier startBarrier = (Barrier) bindings[1];
        AppCompatImageView startDecoration = (AppCompatImageView) bindings[8];
        Barrier topBarrier = (Barrier) bindings[2];
        AppCompatImageView topDecorationImgLeft = (AppCompatImageView) bindings[6];
        AppCompatImageView topDecorationImgRight = (AppCompatImageView) bindings[7];
        Space topEndSpace = (Space) bindings[12];
        // Slot 0 is the root NestedScrollView, filled by mapBindings rather than through the id
        // table.
        NestedScrollView wrapper = (NestedScrollView) bindings[0];
        // Clears the wrapper's tag before the root tag is set, so only the tag written next is
        // left on the binding's views.
        wrapper.setTag(null);
        // Tags the root view with this binding, marking the root as belonging to it.
        setRootTag(_root);
        // Marks the binding dirty and schedules the first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1 or the 1 set by invalidateAll(), counts
            // as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of OR-ing in a bit, since this layout tracks only one
            // dirty state.
            dirtyFlags = 1L;
        }
        // Called after leaving the synchronized block, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false: no observable field feeds this layout, so no field change ever marks it
        // dirty.
        return false;
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings() return false until invalidateAll() sets
            // the flag again.
            dirtyFlags = 0;
        }
    }

}

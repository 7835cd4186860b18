/*
 * A RecyclerView whose top fading edge strength is always zero, so when fading edges are enabled
 * only the bottom edge fades.
 */
package hko.whatsapp.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomFadingRecyclerView extends RecyclerView {
    public BottomFadingRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return 0.0f;
    }
}

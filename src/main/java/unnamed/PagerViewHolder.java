package unnamed;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes the view straight to RecyclerView.ViewHolder and adds no state.
 */
public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public PagerViewHolder(View view) {
        super(view);
    }
}

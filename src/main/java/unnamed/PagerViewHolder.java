package unnamed;

import android.view.View;

/**
 * Passes the view straight to BaseViewHolder and adds no state.
 */
public final class PagerViewHolder extends BaseViewHolder {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    public PagerViewHolder(View view) {
        super(view);
    }
}

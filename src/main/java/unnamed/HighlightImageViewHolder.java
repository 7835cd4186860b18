/*
 * Row holder for a highlight item in a RecyclerView. The constructor only stores the item view, so
 * the container, text, icon and footer fields stay null until other code assigns them.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class HighlightImageViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup containerLayout;
    public AppCompatTextView textView;
    public AppCompatImageView iconImage;
    public ViewGroup footerLayout;

    public HighlightImageViewHolder(View itemView) {
        super(itemView);
    }
}

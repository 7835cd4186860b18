/*
 * Holds the RecyclerView item view and finds its sticker_preview SimpleDraweeView once, at
 * construction. The cast fails if that id belongs to a view of another type.
 */
package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

import hko.CalleVo_v1_0.R;
import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView preview;

    public StickerViewHolder(final View view) {
        super(view);
        this.preview = (SimpleDraweeView) view.findViewById(R.id.sticker_preview);
    }
}

/*
 * Holds the title text and thumbnail image of one blog row, found once by id when the holder is
 * created so that binding does not search the view again.
 */
package hko.observatory_blog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class HKOBlogViewHolder extends RecyclerView.ViewHolder {
    public TextView blogTitle;
    public ImageView blogThumbnail;

    public HKOBlogViewHolder(View view) {
        super(view);
        this.blogTitle = view.findViewById(R.id.director_blog_title);
        this.blogThumbnail = view.findViewById(R.id.director_blog_thumbnail);
    }
}

/*
 * Holds one highlight row's views, found once by id at construction: the thumbnail, the like-count
 * text, the like badge group and the tappable container.
 */
package hko.my_weather_observation.home.highlight.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import hko.CalleVo_v1_0.R;

public final class HighLightViewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView imageView;
    public ViewGroup facebook, container;
    public AppCompatTextView textView;
    public HighLightViewHolder(View itemView) {
        super(itemView);
        imageView =  itemView.findViewById(R.id.img);
        facebook = itemView.findViewById(R.id.facebook_like);
        textView = itemView.findViewById(R.id.like_txt);
        container = itemView.findViewById(R.id.container);
    }
}

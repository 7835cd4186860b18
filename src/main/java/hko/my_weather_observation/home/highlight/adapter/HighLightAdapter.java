/*
 * Shows crowdsourced observation posts as rounded thumbnails, each with its like count, and passes
 * a tapped post's Facebook post id to the view model. refresh copies and sorts the incoming posts,
 * stores them with a new cache signature and rebinds every row. onBindViewHolder then loads each
 * thumbnail through Glide into a custom target, which draws the image (with a video overlay where
 * needed) or a placeholder on failure. pendingTargets ties each holder to its current load, so a
 * rebind cancels the earlier one. Taps do nothing until setViewModel has supplied a view model.
 */
package hko.my_weather_observation.home.highlight.adapter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import common.LocalResourceReader;
import common.MyLog;
import androidx.core.util.ObjectsCompat;
import common.image.CanvasUtils;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

import unnamed.MediaType;

public final class HighLightAdapter extends RecyclerView.Adapter<HighLightViewHolder> {
    public final RequestManager glide;
    public final List<ProtobufMyObsCrowdsourcing$DATA> posts;
    /**
     * Cache key for thumbnail loads: it starts from the elapsed time at construction and is
     * replaced on every refresh.
     */
    public ObjectKey signature;
    public final LocalResourceReader localResReader;
    public final int thumbWidth, thumbHeight;
    /**
     * Stays null until setViewModel is called, and the click handler skips the call while it is
     * null.
     */
    public MyWeatherObservationViewModel viewModel;
    /**
     * Maps each holder to its in-flight Glide target; weak keys let entries for discarded holders
     * drop out without explicit removal.
     */
    private final Map<HighLightViewHolder, CustomTarget<Bitmap>> pendingTargets = new WeakHashMap<>();

    public void setViewModel(MyWeatherObservationViewModel viewModel) {
        this.viewModel = viewModel;
    }


    public HighLightAdapter(Fragment fragment, final LocalResourceReader localResReader) {
        this.localResReader = localResReader;
        glide = Glide.with(fragment);
        posts = new ArrayList<>();
        signature = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));
        double screenWidth = (double) Resources.getSystem().getDisplayMetrics().widthPixels;
        // Width is 20% of the screen width and height is three quarters of that, e.g. a 1080 px
        // wide screen gives 216 by 162.
        this.thumbWidth = (int) (screenWidth * 0.2D);
        this.thumbHeight = (int) (((double) this.thumbWidth / 4.0D) * 3.0D);
    }

    @Override
    @NonNull
    public HighLightViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.cwos_highlight_image, parent, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT));
        final HighLightViewHolder holder = new HighLightViewHolder(view);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while the row has no adapter position makes posts.get throw; the exception
                // is swallowed, so the tap is ignored.
                try {
                    if (viewModel != null)
                        viewModel.setPostId(posts.get(holder.getAdapterPosition()).getFbMeta().getFbPostId());
                } catch (Exception ignore) {
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final HighLightViewHolder holder, final int position) {
        final int count = posts.get(position).getFbMeta().getFbLikeCount();
        final int mediaType = posts.get(position).getMediaMeta().getMediaType().getNumber();
        final String description;
        // Counts of 100 or more show as "99+", while 99 still shows as "99".
        if(count >= 100)
            description = "99+";
        else
            description = String.valueOf(count);
        holder.textView.setText(description);
        // The like badge stays hidden until an image or the placeholder is drawn, so it never sits
        // over an empty thumbnail.
        holder.facebook.setVisibility(View.GONE);

        // With the disk cache off and the memory cache skipped, each bind fetches the thumbnail
        // afresh, keyed to the signature of the latest refresh.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .override(thumbWidth, thumbHeight)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .signature(new ObjectKey(signature));

        // Clearing the old target runs its onLoadCleared, which empties the image view before the
        // new load starts.
        CustomTarget<Bitmap> previous = pendingTargets.remove(holder);
        if (previous != null)
            glide.clear(previous);

        pendingTargets.put(holder, glide
                .asBitmap()
                .load(posts.get(position).getMediaMeta().getThumbnailLink())
                .apply(requestOptions)
                .into(new CustomTarget<Bitmap>() {
                    // Holder and position are captured at bind time; the holder's earlier request
                    // is cleared on rebind, so a late result does not land on the recycled row.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        Bitmap tmp = resource;
                        try {
                            // a video gets the video overlay
                            if (mediaType == MediaType.video.getNumber()) {
                                tmp = CanvasUtils.createDrawCenterWithScale(tmp, BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), R.drawable.cwos_video_overlay));
                            }

                            RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(holder.itemView.getContext().getResources(), tmp);
                            dr.setCircular(true);
                            // The corner radius is 8% of the bitmap width, e.g. 216 px gives
                            // 17.28; a zero width skips setting it.
                            int cornerWidth = ObjectsCompat.requireNonNull(dr.getBitmap()).getWidth();
                            if (cornerWidth > 0)
                                dr.setCornerRadius((float) cornerWidth * 0.08F);
                            holder.imageView.setImageDrawable(dr);
                            holder.imageView.setContentDescription(localResReader.getResString("accessibility_cwos_thumbnail_"));
                            holder.facebook.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            // On any drawing error the row keeps its like badge hidden and the
                            // error is only logged.
                            MyLog.e("MY_OB_ERROR", "", e);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        holder.imageView.setImageDrawable(null);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);

                        Bitmap tmp = BitmapFactory.decodeResource(holder.itemView.getContext().getResources(), R.drawable.cwos_thumbnail_placeholder);
                        // The placeholder is scaled to the thumbnail size so it matches loaded
                        // thumbnails, and its radius is taken from thumbWidth.
                        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(holder.itemView.getContext().getResources(), Bitmap.createScaledBitmap(tmp, thumbWidth, thumbHeight, false));
                        dr.setCircular(true);
                        if (thumbWidth > 0)
                            dr.setCornerRadius((float) thumbWidth * 0.08F);
                        holder.imageView.setImageDrawable(dr);
                        holder.imageView.setContentDescription(localResReader.getResString("accessibility_cwos_thumbnail_"));
                        holder.facebook.setVisibility(View.VISIBLE);
                    }
                }));

    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * order 1 sorts by like count and then by time; any other value sorts by post time only,
     * newest first.
     */
    public void refresh(@NonNull final List<ProtobufMyObsCrowdsourcing$DATA> posts, ObjectKey signature, final int order) {
        // Sorting a copy leaves the caller's list in its own order.
        List<ProtobufMyObsCrowdsourcing$DATA> copy = new ArrayList<>(posts);
        if (order == 1) {
            final Comparator<ProtobufMyObsCrowdsourcing$DATA> c = new Comparator<ProtobufMyObsCrowdsourcing$DATA>() {
                public int compare(ProtobufMyObsCrowdsourcing$DATA first, ProtobufMyObsCrowdsourcing$DATA second) {
                    // Higher like counts come first, and ties go to the later post time, e.g. two
                    // posts with 5 likes posted at 100 and 200 put the one at 200 first.
                    int result = second.getFbMeta().getFbLikeCount() - first.getFbMeta().getFbLikeCount();
                    if (result == 0) {
                        result = HighLightAdapter.compareLong(second.getPostTime(), first.getPostTime());
                    }
                    return result;
                }
            };
            Collections.sort(copy, c);
        }else {
            final Comparator<ProtobufMyObsCrowdsourcing$DATA> c = new Comparator<ProtobufMyObsCrowdsourcing$DATA>() {
                public int compare(ProtobufMyObsCrowdsourcing$DATA first, ProtobufMyObsCrowdsourcing$DATA second) {
                    return HighLightAdapter.compareLong(second.getPostTime(), first.getPostTime());
                }
            };
            Collections.sort(copy, c);
        }
        // The signature is replaced before notifyDataSetChanged, so every rebind uses the new
        // cache key.
        HighLightAdapter.this.posts.clear();
        this.signature = signature;
        HighLightAdapter.this.posts.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Returns -1, 0 or 1 by comparison alone, avoiding the overflow that subtracting two longs
     * could cause.
     */
    public static int compareLong(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }
}

/*
 * Shows one thumbnail tile per observation in items, loading each image with Glide into a
 * ThumbnailTarget and labelling the tile with its like count. onCreateViewHolder inflates the tile
 * and wires its click listener. onBindViewHolder fills the text and starts the image request.
 * Every request uses the same size and the same cache key, both fixed when the adapter is built.
 */
package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.signature.ObjectKey;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;

import calleVo.ProtobufMyObsCrowdsourcing$DATA;

public final class HighlightImageAdapter extends Binding {

    public final GlideRequests requestManager;

    public final MyWeatherObservationFragment context;

    /**
     * Observation records, read with getFbMeta and getMediaMeta at bind time; the list's size is
     * the item count.
     */
    public final ArrayList items;

    public CwosReportViewModel highlightLoader;

    /**
     * Built from the elapsed-realtime clock at construction and passed with every request, wrapped
     * in a new ObjectKey. Thumbnails from this adapter therefore share one key, and a newly built
     * adapter gets a different one.
     */
    public ObjectKey cacheKey;

    public final int thumbWidth;
    public final int thumbHeight;

    public HighlightImageAdapter(MyWeatherObservationFragment cwosFragment) {
        requestManager = com.bumptech.glide.a.e(cwosFragment);

        context = cwosFragment;
        items = new ArrayList();

        cacheKey = new ObjectKey(String.valueOf(SystemClock.elapsedRealtime()));

        // Thumbnails are a fifth of the screen width wide and three quarters of that high, with
        // the casts truncating: a 1080-pixel-wide screen gives 216 by 162.
        thumbWidth = (int) (0.2 * Resources.getSystem().getDisplayMetrics().widthPixels);
        thumbHeight = (int) (0.75 * thumbWidth);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(
            final BaseViewHolder holder,
            int position) {

        HighlightImageViewHolder itemViewHolder = (HighlightImageViewHolder) holder;

        int likeCount = ((ProtobufMyObsCrowdsourcing$DATA) items.get(position)).getFbMeta().getFbLikeCount();
        int imgType = ((ProtobufMyObsCrowdsourcing$DATA) items.get(position)).getMediaMeta().getMediaType().a();

        // Counts of 100 and above show as 99+, so 99 stays 99 and 100 becomes 99+. The same text
        // goes into the accessibility description.
        String likeCountText = likeCount >= 100 ? "99+" : String.valueOf(likeCount);

        itemViewHolder.textView.setText(likeCountText);
        // The like container is set to GONE on each bind, while the count still reaches users
        // through the content description below.
        itemViewHolder.containerLayout.setVisibility(View.GONE);
        itemViewHolder.footerLayout.setContentDescription(context.G(
                new Object[]{likeCountText},
                R.string.accessibility_cwos_thumbnail_format));

        GlideRequest request = requestManager.c()
                .F(((ProtobufMyObsCrowdsourcing$DATA) items.get(position)).getMediaMeta().getThumbnailLink())
                .a(
                        new RequestOptions()
                                .s(
                                        DownsampleStrategy.d,
                                        new ImageTransformation())
                                .j(
                                        thumbWidth,
                                        thumbHeight)
                                .e(
                                        DiskCacheStrategy.c)
                                .q(
                                        true)
                                .p(
                                        new ObjectKey(cacheKey))
                );

        // The media type read above is handed to the target together with this adapter and the
        // holder.
        ThumbnailTarget target = new ThumbnailTarget(
                this,
                imgType,
                itemViewHolder
        );
        request.B(
                target,
                null,
                request,
                ForecastLoader.a
        );


    }

    @Override
    public final BaseViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        View inflate =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.cwos_highlight_image,
                        parent,
                        false);

        inflate.setLayoutParams(
                new LayoutParamsBase(
                        -2,
                        -1));

        HighlightImageViewHolder itemViewHolder
                = new HighlightImageViewHolder(
                inflate);

        itemViewHolder.iconImage =
                inflate.findViewById(
                        R.id.img);

        itemViewHolder.containerLayout =
                inflate.findViewById(
                        R.id.facebook_like);

        itemViewHolder.textView =
                inflate.findViewById(
                        R.id.like_txt);

        itemViewHolder.footerLayout =
                inflate.findViewById(
                        R.id.container);

        itemViewHolder.footerLayout
                .setOnClickListener(
                        new ActionClickListener(
                                5,
                                this,
                                itemViewHolder
                        ));
        return itemViewHolder;
    }

}

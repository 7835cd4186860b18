/*
 * RecyclerView adapter that shows a list of blog content items, binding each one into the same
 * item layout with body text, caption text and two image views. Binding hides every view and
 * cancels pending image loads, then reveals only the view that matches the item's type. Every read
 * of items is synchronized on the list itself, so code that fills the list from other threads has
 * to lock it the same way.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;
import hko.callevo.hko_blog.HKOBlogDetailsActivity;

import java.util.ArrayList;

public final class BlogListAdapter extends RecyclerAdapter {
	public final ArrayList items;
	public final TimestampKey lastUpdated;
	public final HKOBlogDetailsActivity activity;
	public final GlideRequests glide;
	public final LayoutInflater inflater;

	public BlogListAdapter(HKOBlogDetailsActivity activity, GlideRequests glide, LayoutInflater inflater) {
		this.activity = activity;
		this.glide = glide;
		this.inflater = inflater;
		items = new ArrayList<>();
		// The creation time becomes the image signature, so images cached under an earlier
		// adapter's signature are fetched again instead of reused.
		lastUpdated = new TimestampKey(System.currentTimeMillis());
	}

	@Override
	public final int getItemCount() {
		synchronized (items) {
			int r;
			r = items.size();
			return r;
		}
	}
	@Override
	public final void onBindViewHolder(BaseViewHolder vh, int i) {
		BlogItemViewHolder viewHolder = (BlogItemViewHolder) vh;
		int position = i;

		ChannelBase item = null;
		// A negative or out-of-range position leaves item null, which fails every type check below
		// and leaves the row blank.
		synchronized(items) {
			if (position < 0) {
			} else if (position < items.size()) {
				item = (ChannelBase) items.get(position);
			}
		}

		viewHolder.binding.bodyText.setVisibility(8);
		viewHolder.binding.captionText.setVisibility(8);
		viewHolder.binding.fittedImage.setVisibility(8);
		viewHolder.binding.croppedImage.setVisibility(8);

		// Clearing both targets first stops an image still loading for a recycled row from landing
		// in the new one.
		glide.clear(viewHolder.binding.fittedImage);
		glide.clear(viewHolder.binding.croppedImage);

		if (item instanceof TextMessage) {
			viewHolder.binding.bodyText.setText(((TextMessage) item).text);
			viewHolder.binding.bodyText.setVisibility(0);
			return;
		}
		if (item instanceof CaptionMessage) {
			viewHolder.binding.captionText.setText(((CaptionMessage) item).text);
			viewHolder.binding.captionText.setVisibility(0);
			return;
		}
		if (item instanceof ImageMessage) {
			ImageMessage imageUrl = (ImageMessage) item;
			// An image without a size is skipped, and the row stays empty.
			if (imageUrl.size != null) {
				BaseImageOptions binding = ((GlideRequest) ((GlideRequest) ((GlideRequest) glide.load(imageUrl.url)
					.override(imageUrl.size.getWidth(), imageUrl.size.getHeight()))
					.diskCacheStrategy(CacheStrategy.DATA))
					.signature(lastUpdated));
				// fitToWidth picks the fit-center view; otherwise the image fills the cropped view
				// with center crop.
				if (imageUrl.fitToWidth) {
					viewHolder.binding.fittedImage.setVisibility(0);
					((GlideRequest) binding.scaleOnlyTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransformation(), true))
						.into(viewHolder.binding.fittedImage);
				} else {
					viewHolder.binding.croppedImage.setVisibility(0);
					((GlideRequest) binding.centerCrop()).into(viewHolder.binding.croppedImage);
				}
			}
		}
	}
	@Override
	public final BaseViewHolder onCreateViewHolder(ViewGroup aViewGroup, int aint) {
		int bindingId = BlogItemBinding.BINDING_ID;
		DataBinderMapperImpl mapper = DataBindingInflater.mapper;
		BlogItemBinding binding = (BlogItemBinding) DataBindingInflater.inflate(inflater, R.layout.mainappdirectorblogdetails_item, aViewGroup, false);
		BlogItemViewHolder holder = new BlogItemViewHolder(binding);
		ActionClickListener listener = new ActionClickListener(4, this, holder);

		// Mask 1 is Linkify web URLs, and the link movement method makes those links tappable.
		binding.bodyText.setAutoLinkMask(1);
		binding.bodyText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.captionText.setAutoLinkMask(1);
		binding.captionText.setMovementMethod(LinkMovementMethod.getInstance());
		binding.fittedImage.setOnClickListener(listener);
		binding.croppedImage.setOnClickListener(listener);

		return holder;
	}
	@Override
	public final void onViewRecycled(BaseViewHolder vh) {
		BlogItemViewHolder viewHolder = (BlogItemViewHolder) vh;
		glide.clear(viewHolder.binding.fittedImage);
		glide.clear(viewHolder.binding.croppedImage);
	}

}

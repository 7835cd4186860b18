/*
 * A ViewPager adapter showing one image per page for a single map location. The constructor looks
 * up that location's ImagePagerItem in the view model's page viewer map under the given page type,
 * and copies its URL set into a list that fixes page order and count. instantiateItem inflates
 * each page, loads its URL with Glide at imageSize, and in thumbnail mode emits (page, location)
 * on a static subject when tapped. updateSize must be called before the adapter is attached,
 * because pages read imageSize when they are built.
 */
package hko.my_weather_observation.home.map.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.gms.maps.model.LatLng;

import common.rx.RxBiComplexItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.model.ImagePagerItem;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PageViewerInfoAdapter extends PagerAdapter
{
	/**
	 * Pixel size passed to Glide's override for every page; it stays 0 until updateSize is called.
	 */
	public int imageSize;
	public final List<String> imageUrls;
	public final LayoutInflater inflater;
	public final String pageType;
	public final LatLng latLng;
	public final RequestManager glideRequests;
	public final ObjectKey signatureKey;
	/**
	 * Static, so every adapter instance emits on the same subject; a PublishSubject only delivers
	 * clicks that happen after a subscriber has subscribed.
	 */
	public static PublishSubject<RxBiComplexItem<Integer,LatLng>> onThumbnailClick = PublishSubject.create();

	public PageViewerInfoAdapter(Fragment parentFragment, LatLng latLng, MyWeatherObservationViewModel viewModel, String pageType)
	{
		// A timestamp from construction time becomes part of Glide's cache key, so each new
		// adapter gets keys that differ from earlier adapters and does not match their memory
		// cache entries.
		this.signatureKey = new ObjectKey(System.currentTimeMillis());
		this.glideRequests = Glide.with(parentFragment);
		this.pageType = pageType;
		this.latLng = latLng;

		// Each lookup step may yield null: no map yet, no entry for this page type, or no item at
		// this position. Any of these falls back to a new ImagePagerItem, so the URL list is never
		// null.
		HashMap<String, HashMap<LatLng,ImagePagerItem>> pageViewerList = viewModel.getPageViewerList().getValue();
		HashMap<LatLng, ImagePagerItem> currentPager = pageViewerList != null ? pageViewerList.get(pageType) : null;
		ImagePagerItem imagePagerItem = currentPager != null ? currentPager.get(latLng) : null;

		if (imagePagerItem == null)
		{
			imagePagerItem = new ImagePagerItem("");
		}
		this.imageUrls = new ArrayList<>(imagePagerItem.getSet());
		this.inflater = parentFragment.getLayoutInflater();
	}
	@Override
	public void destroyItem(ViewGroup container, int position, @NonNull Object object)
	{
		// The object is the page root view returned by instantiateItem, so it can be removed
		// directly.
		container.removeView((View) object);
	}
	@Override
	public int getCount()
	{
		return imageUrls.size();
	}
	@Override
	public int getItemPosition(@NonNull Object object)
	{
		// Tells the ViewPager that no existing page keeps its place, so notifyDataSetChanged
		// rebuilds every page.
		return POSITION_NONE;
	}

	@NonNull
	@Override
	public Object instantiateItem(@NonNull final ViewGroup container, final int position)
	{
		View mImageLayout = inflater.inflate(R.layout.cwos_duplicate_image, container, false);
		final ImageView imageView = mImageLayout.findViewById(R.id.img);
		String imageUrl = imageUrls.get(position);
		// Only thumbnail pagers publish clicks. Any other page type, including a null one, clears
		// the listener.
		if(WxPageViewerFragment.THUMBNAIL_PAGE_VIEWER.equals(pageType))
		{
			imageView.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					RxBiComplexItem<Integer,LatLng> rxBiComplexItem = new RxBiComplexItem<>(position,latLng);
					onThumbnailClick.onNext(rxBiComplexItem);
				}
			});
		}else
		{
			imageView.setOnClickListener(null);
		}
		// Disk caching is turned off and the signature is tied to this adapter, so each new
		// adapter loads the images again rather than reusing files cached on disk.
		glideRequests.load(imageUrl).apply(new RequestOptions().signature(signatureKey).diskCacheStrategy(DiskCacheStrategy.NONE).override(imageSize)).into(imageView);
		container.addView(mImageLayout);
		// The inflated root view serves as the page key, which is why isViewFromObject can use an
		// identity check.
		return mImageLayout;
	}
	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
	{
		return view == object;
	}
	public void updateSize(int imageSize)
	{
		this.imageSize = imageSize;
	}
}

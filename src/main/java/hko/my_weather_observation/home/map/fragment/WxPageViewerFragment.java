/*
 * A fragment that shows a paged image strip for one map location, sized as a fraction of the
 * screen width. loadArguments reads the location, starting page and page type from the argument
 * bundle, and picks the view size from the page type. It runs both in onCreate and again in
 * onCreateView, before the size is applied. onViewCreated builds a PageViewerInfoAdapter from the
 * activity-scoped view model, gives it the width, and attaches it to the pager and its circle
 * indicator.
 */
package hko.my_weather_observation.home.map.fragment;

import android.content.res.Resources;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.model.LatLng;

import common.CommonLogic;

import hko.CalleVo_v1_0.R;
import hko.my_weather_observation.common.viewmodel.MyWeatherObservationViewModel;
import hko.callevo.CalleVoFragment;


import third_party.com.viewpagerindicator.CirclePageIndicator;

public final class WxPageViewerFragment extends CalleVoFragment
{
	public static final String BUNDLE_LAT = "lat";
	public static final String BUNDLE_LNG = "lng";
	public static final String BUNDLE_POSITION = "position";
	public static final String BUNDLE_KEY = "key";
	public static final String MEDIA_PAGE_VIEWER = "MEDIA";
	public static final String THUMBNAIL_PAGE_VIEWER = "THUMBNAIL";

	/**
	 * The size in pixels that onCreateView gives the root view. The width is also the image size
	 * handed to the adapter.
	 */
	public int viewWidth;
	public int viewHeight;
	public LatLng position;
	public int pageIndex;
	public String pageKey;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadArguments();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.cwos_duplicate_photo_item, container, false);
		loadArguments();
		view.setLayoutParams(new ViewGroup.LayoutParams(viewWidth, viewHeight));
		return view;
	}
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		FragmentActivity activity = requireActivity();
		ViewPager mPager = view.findViewById(R.id.cwos_duplicate_viewpager);
		CirclePageIndicator mIndicator = view.findViewById(R.id.cwos_duplicate_indication);
		// Scoping the view model to the activity means this fragment reads the same page viewer
		// data that other parts of the activity populate.
		MyWeatherObservationViewModel viewModel = new ViewModelProvider(activity).get(MyWeatherObservationViewModel.class);
		PageViewerInfoAdapter pageViewerInfoAdapter = new PageViewerInfoAdapter(this, position,viewModel,pageKey);
		// The width is set before setAdapter, since pages read the size as soon as the pager
		// builds them.
		pageViewerInfoAdapter.updateSize(viewWidth);
		mPager.setAdapter(pageViewerInfoAdapter);
		mIndicator.setViewPager(mPager);
		// pageIndex is handed to the indicator as its current item, after it has been bound to the
		// pager.
		mIndicator.setCurrentItem(pageIndex);
	}
	public final void loadArguments()
	{
		position = CommonLogic.HKO_LATLNG;
		Bundle args = getArguments() != null ? getArguments() : new Bundle();
		// Bundle.getDouble and getInt default to 0, so a missing latitude, longitude or position
		// becomes 0.0 or page 0.
		position = new LatLng(args.getDouble(BUNDLE_LAT),args.getDouble(BUNDLE_LNG));
		pageIndex = args.getInt(BUNDLE_POSITION);
		pageKey = args.getString(BUNDLE_KEY);

		// Any key other than MEDIA, including null, gets the thumbnail size. Both dimensions
		// derive from the screen width: on a 1080 px screen, media is 810 by 648 px and thumbnails
		// are 378 by 324 px.
		if (MEDIA_PAGE_VIEWER.equals(pageKey))
		{
			viewWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.75);
			viewHeight = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.6);
		} else
		{
			viewWidth = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.35);
			viewHeight = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.3);
		}
	}
}

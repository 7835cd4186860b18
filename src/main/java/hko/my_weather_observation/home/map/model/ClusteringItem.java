/*
 * Wraps a WxMarkerable as an item for the maps clustering library, carrying a string tag and a
 * post time alongside it. The position is read from the wrapped object on each call.
 */
package hko.my_weather_observation.home.map.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import hko.my_weather_observation.common.model.WxMarkerable;

public final class ClusteringItem implements ClusterItem
{
	public WxMarkerable wxMarkerable;
	public String tag;
	/**
	 * Stays 0 unless setPostTime is called; the constructor does not set it.
	 */
	public long postTime;

	public ClusteringItem(WxMarkerable wxMarkerable, String tag)
	{
		this.wxMarkerable = wxMarkerable;
		this.tag = tag;
	}
	@NonNull
	@Override
	public LatLng getPosition()
	{
		// A new maps LatLng is built from the markerable's coordinates on every call, so replacing
		// the markerable moves the item.
		return new LatLng(wxMarkerable.getLatLng().getLatitude(),wxMarkerable.getLatLng().getLongitude());
	}

	@Nullable
	@Override
	public String getTitle()
	{
		// No title or snippet is supplied, so the clustering library has no text for the marker.
		return null;
	}

	@Nullable
	@Override
	public String getSnippet()
	{
		return null;
	}

	public void setTitle(String title)
	{
	}

	public long getPostTime()
	{
		return postTime;
	}

	public String getTag()
	{
		return tag;
	}

	public WxMarkerable getWxMarkerable()
	{
		return wxMarkerable;
	}

	public void setPostTime(long postTime)
	{
		this.postTime = postTime;
	}

	public void setTag(String tag)
	{
		this.tag = tag;
	}

	public void setWxMarkerable(WxMarkerable wxMarkerable)
	{
		this.wxMarkerable = wxMarkerable;
	}
}

package common.analytics.google;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import hko.CalleVo_v1_0.R;

/**
 * <h1>Google Analytics Helper</h1>
 * To initialize helper: 
 * <li>Create an instance of the helper class. Analytics stays opted out until it is enabled.</li>
 */
public class GoogleAnalyticsHelper {
	private GoogleAnalytics googleAnalytics;
	private Tracker tracker;
	
	public GoogleAnalyticsHelper(Context mContext)
	{
		this.googleAnalytics = GoogleAnalytics.getInstance(mContext);
		// Opting out at construction keeps analytics off until setEnabled(true) is called.
		googleAnalytics.setAppOptOut(true);
	}
	
	public void setEnabled(boolean enabled)
	{
		// Opt-out is the inverse of enabled; enabling also creates the tracker up front.
		googleAnalytics.setAppOptOut(!enabled);
		if(enabled)
			getTracker();
	}
	
	/**
	 * Synchronized so concurrent callers create at most one tracker; returns null if creation
	 * threw.
	 */
	public synchronized Tracker getTracker()
	{
		try{
	        if (tracker == null) 
	        {
		      tracker = googleAnalytics.newTracker(R.xml.global_tracker);
	        }
        } catch (Exception e) {}
		return tracker;
	}
}

/*
 * Abstract base for homepage cards showing nowcast data for one fixed location. The constructor
 * takes the activity's shared observable holders and registers seven NowcastObserver instances on
 * them. updateExpandState toggles an expandable view and its arrow icon, and openDetail passes the
 * card's view, the given data and the location's coordinates to NowcastDetailLoader.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import hko.CalleVo_v1_0.R;
import hko.homepage.Homepage2Activity;
import hko.homepage_v3.common.model.Location;
import hko.nowcast.vo.NowcastData;

public abstract class NowcastCard extends WeatherCardBase {
public NowcastData nowcastData;
public final Location location;
public final HomepageObservables observables;
public final HolderWithCache secondaryObservables;
public NowcastCard(final Homepage2Activity activity, String title, Location location) {
  super(title);
  this.observables = activity.homepageObservables;
  this.secondaryObservables = activity.secondaryObservables;
  this.location = location;

  // The last argument tells the observer which observable it is attached to.
  observables.nowcastData.observe(activity,new NowcastObserver(this, activity, 0));
	// Indices follow registration order, so moving or adding a line must keep each index matched
	// to the observable it is registered on.
	observables.nwcLegend.observe(activity,new NowcastObserver(this, activity, 1));
	observables.expandStateNowcast.observe(activity,new NowcastObserver(this, activity, 2));
	observables.expandState12nwcRadar.observe(activity,new NowcastObserver(this, activity, 3));
	observables.schRegion.observe(activity,new NowcastObserver(this, activity, 4));
	observables.schStationRegion.observe(activity,new NowcastObserver(this, activity, 5));
	observables.schIsLandOrAdj.observe(activity,new NowcastObserver(this, activity, 6));
}

public final void updateExpandState(final Homepage2Activity activity,final View view,ImageView imageView,ExpandStatePair pair){
	String expand = activity.localResReader.getResString("base_expand_");
	String collapse = activity.localResReader.getResString("base_collapse_");
	// pair.second must be a Boolean and pair.first a String, or the casts throw; the title match
	// below ignores case.
	boolean isExpand=(Boolean) pair.second;
	// Only the card that triggered the change animates; others switch state directly.
	if(((String) pair.first).equalsIgnoreCase(title)){
		if(isExpand){
			AnimationHelper.expand(view,null);
		}else{
			AnimationHelper.collapse(view);
		}
	}else{
		if(isExpand){
			ViewGroup.LayoutParams params = view.getLayoutParams();
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the view returns to its natural height
			// at once with no animation.
			params.height = -2;
			view.requestLayout();
			view.setVisibility(View.VISIBLE);
		}else{
			ViewGroup.LayoutParams params = view.getLayoutParams();
			params.height = 0;
			view.requestLayout();
			view.setVisibility(View.GONE);
		}
	}
	imageView.setImageResource(isExpand?R.drawable.arrow_up:R.drawable.arrow_down);
	// The description names what the next tap does, so an expanded card reads the collapse text.
	imageView.setContentDescription(isExpand?collapse:expand);
}
public final void openDetail(Homepage2Activity activity,NowcastData nwcData){
	  // Any exception is caught and dropped, so a failed open shows nothing and reports no error.
	  try {
		  new NowcastDetailLoader(activity.localResReader,activity.prefControl).open(activity,view,nwcData, location.createLatLng());
	  } catch (Exception e) {}
}
}

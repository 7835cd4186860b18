/*
 * Adapts a list of HomepageWidget entries to list rows, each with a thumbnail and a checkbox.
 * getView inflates or reuses a row, fills the image and checkbox from the entry at that position,
 * and attaches a listener built by getOnCheckedChangeListener. When the user toggles a checkbox,
 * that listener updates the entry, saves the new value under the entry's preference key, and sets
 * the homepage refresh indicator. The activity is held weakly and is looked up only when a change
 * is saved.
 */
package hko.homepage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.vo.HomepageWidget;

import java.lang.ref.WeakReference;
import java.util.List;

public class WidgetListViewAdapter extends BaseAdapter {

	/**
	 * The activity is resolved from this weak reference each time a checkbox change is saved, not
	 * when the adapter is built.
	 */
	private WeakReference<Activity > activityWR;
    /**
     * Static, so it is shared by every adapter instance, and each constructor call replaces it
     * with an inflater from the newest activity.
     */
    private static LayoutInflater inflater = null;
    private List<HomepageWidget> dataList;

    public WidgetListViewAdapter(Activity activity, List<HomepageWidget> dataList) {
        activityWR = new WeakReference<Activity>(activity);
        this.dataList = dataList;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id points at a different entry after the list is
        // reordered or replaced.
        return position;
    }

    public List<HomepageWidget> getDataList() {
		return dataList;
	}

	/**
	 * Only swaps the reference; callers need to call notifyDataSetChanged for the list view to
	 * redraw with the new data.
	 */
	public void setDataList(List<HomepageWidget> dataList) {
		this.dataList = dataList;
	}

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        System.out.println("getView1");
        View vi = convertView;
        // A recycled row already contains the thumbnail and checkbox, so only a null convertView
        // is inflated. Every value below is still set again, because a reused row carries the
        // previous entry's image and state.
        if (convertView == null) {
        	vi = inflater.inflate(R.layout.homepage_widget_listrow, null);
        }
        
        HomepageWidget hwvo = dataList.get(position);
        ImageView imageView = (ImageView) vi.findViewById(R.id.listview_thumbnail);
        imageView.setImageResource(hwvo.getDrawableResId());
        
    	CheckBox cb = (CheckBox) vi.findViewById(R.id.checkbox);
    	// The old listener is cleared before setChecked so that a recycled row's old listener cannot
    	// write this row's state under another preference key, and setChecked does not save a value;
    	// this row's listener is attached afterwards.
    	cb.setOnCheckedChangeListener(null);
    	cb.setChecked(hwvo.isChecked());
    	cb.setOnCheckedChangeListener(getOnCheckedChangeListener(hwvo));
    	
        return vi;
    }

    /**
     * The listener captures the given entry, so each row saves under its own key. A new
     * PreferenceControl is built on every change from the activity reference at that moment.
     */
    public CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener(final HomepageWidget hwvo){
        	
    	return new CompoundButton.OnCheckedChangeListener(){

			@Override
			public void onCheckedChanged(CompoundButton buttonView,	boolean isChecked) {
				//Update checkbox selection to the row and the SharedPreferences
				hwvo.setChecked(isChecked);
				PreferenceControl prefControl = new PreferenceControl(activityWR.get());
				prefControl.mainPreferences.set(hwvo.getPreferenceString(), isChecked);
				// The refresh indicator is stored as the string "true", not as a boolean.
				prefControl.setHomePageRefreshUIInd("true");
			}
    	};
    }
}

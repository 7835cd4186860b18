/*
 * Feeds an ExpandableListView with districts as groups and stations as children, each child
 * wrapped in an AdapterItem that carries its selected state. Both collections are filled only
 * through update, which swaps in a StationData's districts and its map from district id to station
 * items, then triggers a redraw. A child is found by taking its group's district id and indexing
 * the matching list; lookup failures are logged and become a null child or a count of zero. Group
 * rows take the highlight colour when expanded and the background colour otherwise, both read once
 * in the constructor.
 */
package hko.homepage.stationlist.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import common.LocalResourceReader;
import common.preference.PreferenceControl;
import common.MyLog;
import androidx.core.util.ObjectsCompat;

import hko.CalleVo_v1_0.R;
import hko.homepage.stationlist.vo.AdapterItem;
import hko.homepage.stationlist.vo.District;
import hko.homepage.stationlist.vo.Station;
import hko.homepage.stationlist.vo.StationData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ExpandableListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final int highlightColor;
    public final int backgroundColor;

    public final List<District> districts;
    /**
     * Keyed by district id; a district with no entry shows no children.
     */
    public final HashMap<String, List<AdapterItem<Station>>> stationsByDistrict;

    public ExpandableListAdapter(Context context) {
        this.context = context;
        districts = new ArrayList<District>();
        stationsByDistrict = new HashMap<String, List<AdapterItem<Station>>>();

        LocalResourceReader localResReader = new LocalResourceReader(context);
        highlightColor = localResReader.getColorAttr(context, R.attr.stationListBGHighlightColor, Color.parseColor("#3d68d8"));
        backgroundColor = localResReader.getColorAttr(context, R.attr.stationListBGColor, Color.parseColor("#292c35"));
    }

    @Override
    public Object getChild(int listPosition, int expandedListPosition) {
        Object child = null;
        try {
            // A group index out of range, a district without a list, or a child index out of range
            // is caught and logged, and null is returned.
            child = ObjectsCompat.requireNonNull(
                    stationsByDistrict.get(districts.get(listPosition).getDistrictId())
            ).get(expandedListPosition);
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return child;
    }

    @Override
    public long getChildId(int listPosition, int expandedListPosition) {
        // Combines group and child positions into one number; group 2, child 5 gives 205.
        return (listPosition * 100) + expandedListPosition;
    }

    @Override
    public View getChildView(int listPosition, int expandedListPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.add_page_option_listview_item, parent, false);
        }

        Object childObj = getChild(listPosition, expandedListPosition);
        // Text and checkbox are set only when a child was found.
        if (childObj instanceof AdapterItem) {
            AdapterItem<Station> item = (AdapterItem<Station>)childObj;
            Station child = item.getElement();

            TextView expandedListTextView = (TextView) convertView.findViewById(R.id.expandedListItem);
            expandedListTextView.setText(child.getStationName());

            // set the state of the checkbox
            CheckBox check = convertView.findViewById(R.id.expand_checkbox);
            // The tick comes from the AdapterItem's selected state, so after update the checkbox
            // shows the data rather than the last tap.
            check.setChecked(item.isSelected());

            // skip the checkbox state animation
            check.jumpDrawablesToCurrentState();
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int listPosition) {
        int count = 0;
        try {
            // Same lookup as getChild, so any failure yields zero children for that group.
            count = ObjectsCompat.requireNonNull(
                    stationsByDistrict.get(districts.get(listPosition).getDistrictId())
            ).size();
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
        return count;
    }

    @Override
    public Object getGroup(int listPosition) {
        return districts.get(listPosition);
    }

    @Override
    public int getGroupCount() {
        return districts.size();
    }

    @Override
    public long getGroupId(int listPosition) {
        return listPosition;
    }

    @Override
    public View getGroupView(int listPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.add_page_option_listview_group, parent, false);
        }

        Object group = getGroup(listPosition);
        if (group instanceof District) {
            // The name is chosen by the language stored in preferences, read again on each bind.
            String listTitle = ((District) getGroup(listPosition)).getDistrictName(new PreferenceControl(context).getLanguage());
            TextView listTitleTextView = (TextView) convertView.findViewById(R.id.listTitle);
            listTitleTextView.setText(listTitle);
        }

        // set the background color accordingly
        View groupRow = convertView.findViewById(R.id.option_group_id);
        // isExpanded comes from the list view, so the colour changes as a group opens or closes.
        groupRow.setBackgroundColor(isExpanded ? highlightColor : backgroundColor);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which shift when update swaps the data.
        return false;
    }

    @Override
    public boolean isChildSelectable(int listPosition, int expandedListPosition) {
        // Every station row can be tapped.
        return true;
    }

    /**
     * Replaces rather than merges: both collections are cleared first, so districts missing from
     * the new data disappear.
     */
    public void update(StationData stationData) {
        this.districts.clear();
        this.stationsByDistrict.clear();
        this.districts.addAll(stationData.getDistricts());
        // The map entries are copied, but the station lists in them are the same list objects held
        // by stationData.
        this.stationsByDistrict.putAll(stationData.getStations());
        this.notifyDataSetChanged();
    }
}

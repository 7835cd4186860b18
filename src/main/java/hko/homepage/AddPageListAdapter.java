/*
 * Backs a drag-sort list in which the user reorders and removes homepage stations and picks
 * exactly one as the default page. The constructor wraps the incoming stations in ListOption
 * entries, drops the "Current", "LWF" and "wohk" ids, and marks the entry at the stored default
 * index as selected. DragSortListView's drop and remove callbacks and the item click listener
 * change that list and then call notifyDataSetChanged. getResultList and getSelectedItemIndex read
 * the final order and choice back.
 */
package hko.homepage;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mobeta.android.dslv.DragSortListView;

import common.LocalResourceReader;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddPageListAdapter extends BaseAdapter implements DragSortListView.DropListener, DragSortListView.RemoveListener {
    private WeakReference<Activity> activityWR;
    /**
     * The inflater is static, so all instances share it, and each new adapter replaces it.
     */
    private static LayoutInflater inflater = null;
    private ListView listview;
    private List<ListOption> dataList;
    private LocalResourceReader reader;
    private PreferenceControl prefControl;

    public AddPageListAdapter(Activity mainAct, ListView listview, List<JSONWeatherStation> dataList) {
        this.activityWR = new WeakReference<Activity>(mainAct);
        AddPageListAdapter.inflater = LayoutInflater.from(this.activityWR.get());
        this.reader = new LocalResourceReader(mainAct);
        this.prefControl = new PreferenceControl(mainAct);
        this.listview = listview;
        // processList reads prefControl, so prefControl has to be assigned before this call.
        this.dataList = processList(dataList);
        this.listview.setOnItemClickListener(new CustomOnItemClickListener());
    }

    private List<ListOption> processList(List<JSONWeatherStation> inputList) {
        List<ListOption> newList = new ArrayList<ListOption>();
        for (JSONWeatherStation obj : inputList) {
            // These three ids never appear in the editable list.
            if ("Current".equals(obj.getId()) || "LWF".equals(obj.getId()) || "wohk".equals(obj.getId())) {
                continue;
            } else {
                ListOption toAddOpt = new ListOption();
                toAddOpt.setStation(obj.deepCopy());
                newList.add(toAddOpt);
            }
        }
        Integer defaultIndex = this.prefControl.getHomepageDefaultPageIndex();
        // An out-of-range default leaves no entry selected. For example, index 5 with 3 stations
        // selects nothing.
        if (newList.size() > 0 && newList.size() > defaultIndex) {
            ListOption opt = newList.get(defaultIndex);
            opt.isSelected = true;
        }
        return newList;
    }

    public List<String> getResultList() {
        List<String> list = new ArrayList<>();
        for (ListOption opt : this.dataList) {
            // Returns station ids in the current list order. Entries with the three special ids
            // are added only when they are selected.
            if ("Current".equals(opt.getStation().getId()) || "LWF".equals(opt.getStation().getId()) || "wohk".equals(opt.getStation().getId())) {
                if (opt.isSelected) {
                    list.add(opt.getStation().getId());
                }
            } else {
                list.add(opt.getStation().getId());
            }
        }
        return list;
    }

    public int getSelectedItemIndex() {
        // Falls back to 0 when nothing is selected, for example on an empty list or after an
        // out-of-range default.
        int index = 0;
        for (int i = 0; i < this.dataList.size(); i++) {
            ListOption opt = this.dataList.get(i);
            if (opt.isSelected) {
                index = i;
                break;
            }
        }
        return index;
    }

    @Override
    public void drop(int from, int to) {
        // The target index refers to the list after removal. For example, moving from 0 to 2 turns
        // [A,B,C] into [B,C,A].
        ListOption opt = this.dataList.get(from);
        this.dataList.remove(from);
        this.dataList.add(to, opt);
        AddPageListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public void remove(int which) {
        // The last remaining station can never be removed, so the list keeps at least one entry.
        if (this.dataList.size() == 1) {
            return;
        }
        ListOption toRemoveObj = this.dataList.get(which);
        this.dataList.remove(which);
        if (this.dataList.size() < 1) {
            return;
        } else {
            // If the removed entry was the selected one, the selection moves to the first entry.
            // For example, removing index 1 from [A,B*,C] gives [A*,C].
            if (toRemoveObj.isSelected) {
                for (ListOption obj : this.dataList) {
                    obj.isSelected = false;
                }
                ListOption toSelectObj = this.dataList.get(0);
                toSelectObj.isSelected = true;
            }
        }
        AddPageListAdapter.this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.dataList.size();
    }

    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row's place in the list and changes
        // after a drag.
        return position;
    }

    public void setDataList(List<JSONWeatherStation> dataList) {
        // This rebuilds the list and resets the selection from the stored default, but it does not
        // notify the view; the caller must call notifyDataSetChanged.
        this.dataList = processList(dataList);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // Only new rows are inflated; recycled rows keep their layout and just get new text.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.add_page_list_item, parent, false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vi.setLayoutParams(params);
        }
        // Once the activity has been released, the row comes back without its text being updated.
        if (this.activityWR.get() != null) {
            prefControl.getHomepageSelectedStationList();

            ListOption opt = this.dataList.get(position);
            TextView tv = (TextView) vi.findViewById(R.id.string_content);
            // The station name is shown in the language currently stored in preferences.
            tv.setText(opt.getStation().getName(prefControl.getLanguage()));
        }
        return vi;
    }

    protected class ListOption {
        private JSONWeatherStation station;
        /**
         * Clicks and removals leave at most one entry selected; the selected entry marks the
         * chosen default page.
         */
        private boolean isSelected = false;

        public ListOption() {
        }

        public String toString() {
            final StringBuffer sb = new StringBuffer("ListOption{");
            sb.append("isSelected=").append(isSelected);
            sb.append(", station=").append(station);
            sb.append('}');
            return sb.toString();
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public JSONWeatherStation getStation() {
            return station;
        }

        public void setStation(JSONWeatherStation station) {
            this.station = station;
        }
    }

    /***
     * Custom onClick Listener for listview item
     */
    protected class CustomOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Log.d("add page", "onItemClick reach");
            // A tap selects only the tapped row and clears the selection on all the others.
            for (int i = 0; i < AddPageListAdapter.this.dataList.size(); i++) {
                ListOption opt = AddPageListAdapter.this.dataList.get(i);
                if (i == position) {
                    opt.setIsSelected(true);
                } else {
                    opt.setIsSelected(false);
                }
            }
            AddPageListAdapter.this.notifyDataSetChanged();
        }
    }


}

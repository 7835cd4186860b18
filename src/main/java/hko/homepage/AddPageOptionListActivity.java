/*
 * Lets the user choose which stations the homepage shows, using two tabs over one list of ids kept
 * in preferences by CalleVoApplication.prefControl. The Add tab lists the fixed "wohk" and
 * "Current" entries and the ARWF sites that are not yet stored, and a tap appends that id. The
 * Edit tab lists the stored ids other than "Current", "LWF" and "wohk", and handles drop
 * reordering and a delete button. Each change is saved to preferences first. Then every tab
 * fragment found by its tag is refreshed, so both lists are rebuilt from the stored ids.
 */
package hko.homepage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTabHost;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.mobeta.android.dslv.DragSortListView;

import common.CommonLogic;

import hko.CalleVo_v1_0.CalleVoApplication;
import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.common.JSONAwsCollection;
import hko.vo.jsonconfig.common.JSONWeatherStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Hosts the two fragments in a FragmentTabHost, which uses each tab spec tag as the fragment tag;
 * the refresh loops rely on this to find them.
 */
public class AddPageOptionListActivity extends CalleVoFragmentActivity {
    private static final String ADD_FRAGMENT_ID = "AddPageOptionListActivity.add_fragment.id";
    private static final String EDIT_FRAGMENT_ID = "AddPageOptionListActivity.edit_fragment.id";
    /**
     * Caps the stored id list before an add. Every stored entry counts, fixed ids included, so
     * with ten stored ids the Add tab shows a warning instead of adding.
     */
    public static final int STATION_MAX = 10;
    /**
     * Tags walked after each change to reach both tab fragments; they must match the tags given to
     * newTabSpec in onCreate.
     */
    private static final String[] FRAGMENT_TAG_LIST = {ADD_FRAGMENT_ID, EDIT_FRAGMENT_ID};
    private FragmentTabHost mTabHost;

    public AddPageOptionListActivity() { }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLeftDrawerVisible = false;
        setContentView(R.layout.add_page_option_tab);

        pageName = localResReader.getResString("homepage_add_page_option_title_");

        mTabHost = (FragmentTabHost)findViewById(R.id.tabs_container);
        // setup must run before addTab; each tab's fragment is placed into content_container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.content_container);

        // Tabs are added Add first, then Edit. Passing only the class with null arguments lets the
        // tab host create each fragment itself.
        mTabHost.addTab(mTabHost.newTabSpec(ADD_FRAGMENT_ID).setIndicator(localResReader.getResString("homepage_add_page_add_")), AddFragment.class, null);
        mTabHost.addTab(mTabHost.newTabSpec(EDIT_FRAGMENT_ID).setIndicator(localResReader.getResString("homepage_add_page_edit_")), EditFragment.class, null);

        // Restyles the tab titles after both tabs are added, since getChildCount covers only tabs
        // that already exist.
        TabWidget tw = (TabWidget) mTabHost.findViewById(android.R.id.tabs);
        for (int i = 0; i < tw.getChildCount(); i++) {
            TextView tv = (TextView) tw.getChildTabViewAt(i).findViewById(android.R.id.title);
            tv.setTextAppearance(this, R.style.CustomTabWidgetText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setPermissions() {
    }

    /**
     * Implemented by both tabs. A change in either tab calls refresh on every fragment found under
     * FRAGMENT_TAG_LIST, so the other tab rebuilds its data from preferences.
     */
    public static interface FragmentRefreshListener {
        public void refresh();
    }

    /**
     * Lists stations that can still be added. A tap removes the row directly from its adapter's
     * list and adds the id to the stored list.
     */
    public static class AddFragment extends Fragment implements FragmentRefreshListener{

        private Activity act;
        private List<JSONWeatherStation> availableStationList;

        public AddFragment() {

        }

        @Override
        public void onAttach(Activity activity) {
            // Kept for loading stations, building the adapter and looking up fragments; the click
            // handler casts it to FragmentActivity.
            this.act = activity;
            super.onAttach(activity);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onResume() {
            super.onResume();
            // Recomputes the candidates on each resume, so ids added or removed in the Edit tab
            // are taken into account.
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            this.availableStationList = getAvailableStationList(awsCollection);
        }

        private CustomListAdapter listAdapter;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflated with no parent. The adapter is given the same list object just stored in
            // availableStationList, so at this point both refer to one list.
            View view = inflater.inflate(R.layout.add_page_option_listview, null);
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            this.availableStationList = getAvailableStationList(awsCollection);
            ListView listview = (ListView) view.findViewById(R.id.listview);
            listAdapter = new CustomListAdapter(act, availableStationList);
            listview.setAdapter(listAdapter);
            listview.setOnItemClickListener(new CustomOnItemClickListener());

            return view;
        }

        @Override
        public void refresh() {
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            this.availableStationList = getAvailableStationList(awsCollection);
        }

        /**
         * Builds the candidates as "wohk" and "Current" followed by every ARWF site, drops any
         * whose id equals a stored non-empty id, then sorts with WeatherStationComparator.
         * Example: with stored ids ["Current", "X"] and sites X and Y, the result holds "wohk" and
         * Y in comparator order. "LWF" is never offered here.
         */
        private List<JSONWeatherStation> getAvailableStationList(JSONAwsCollection aws) {
            List<JSONWeatherStation> resultList = new ArrayList<JSONWeatherStation>();
            List<String> selectedList = CalleVoApplication.prefControl.getHomepageSelectedStationList();
            Log.d("add page", "getAvailableStationList:" + CalleVoApplication.prefControl.getHomepageSelectedStationList());
            JSONWeatherStation station2  = new JSONWeatherStation();
            station2.setId("wohk");
            station2.setName(CalleVoApplication.localResReader.getResString("homepage_add_page_fnd_"));
            JSONWeatherStation station3  = new JSONWeatherStation();
            station3.setId("Current");
            station3.setName(CalleVoApplication.localResReader.getResString("homepage_add_page_current_name_"));
            List<JSONWeatherStation> fulllist = new ArrayList<JSONWeatherStation>();
            fulllist.add(station2);
            fulllist.add(station3);
            fulllist.addAll(aws.getARWFSite());
            for(JSONWeatherStation loopObj: fulllist) {

                boolean isFound = false;
                for(String selectedId: selectedList) {
                    // Null or empty stored ids are skipped before equals is called on them, so
                    // they match no station.
                    if (StringUtils.isEmpty(selectedId)) {

                    } else if (selectedId.equals(loopObj.getId())) {
                        isFound = true;
                    }
                }
                if (!isFound) {
                    resultList.add(loopObj);
                }
            }
            Collections.sort(resultList, new JSONWeatherStation.WeatherStationComparator());
            return resultList;
        }

        public List<JSONWeatherStation> getAvailableStationList() {
            return availableStationList;
        }

        public void setAvailableStationList(List<JSONWeatherStation> availableStationList) {
            this.availableStationList = availableStationList;
        }

        /**
         * Shows station names in the language set in preferences. Rows reuse the shared list item
         * layout but hide its delete icon and drag indicator.
         */
        protected class CustomListAdapter extends BaseAdapter {

            private LayoutInflater inflater = null;
            List<JSONWeatherStation> dataList;

            public CustomListAdapter(Context context, List<JSONWeatherStation> dataList) {
                this.dataList = dataList;
                inflater = LayoutInflater.from(context);
            }

            public List<JSONWeatherStation> getDataList() {
                return dataList;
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
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View vi = convertView;
                // Inflates only when no recycled row is given; the text and both visibilities are
                // set again on every call.
                if(convertView == null) {
                    vi = inflater.inflate(R.layout.add_page_option_list_item, null);
                }
                TextView tv = (TextView) vi.findViewById(android.support.design.R.id.text);
                tv.setText(dataList.get(position).getName(CalleVoApplication.prefControl.getLanguage()));
                vi.findViewById(R.id.left_icon_container).setVisibility(View.GONE);
                // INVISIBLE keeps the indicator's space in the row, unlike the icon container
                // above, which is GONE.
                vi.findViewById(R.id.movable_indicator).setVisibility(View.INVISIBLE);
                return vi;
            }
        }

        protected class CustomOnItemClickListener implements AdapterView.OnItemClickListener {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Appends the tapped id only while the stored list holds fewer than STATION_MAX
                // entries. At 9 entries a tap stores a tenth; at 10 the toast is shown and nothing
                // is changed.
                List<String> stationList;
                stationList = CalleVoApplication.prefControl.getHomepageSelectedStationList();
                if (stationList.size() < STATION_MAX) {
                    stationList.add(availableStationList.get(position).getId());
                    // Logs the English name with 1 for an add; the Edit tab logs -1 for a removal.
                    CalleVoApplication.firebaseAnalyticsHelper.logStation(availableStationList.get(position).getName("en"), 1);

                    // Removes the row from the adapter's own list by the tapped position, so the
                    // station disappears at once.
                    listAdapter.getDataList().remove(position);
                    listAdapter.notifyDataSetChanged();
                    // Saved before the refresh loop, because each refresh rereads the ids from
                    // preferences.
                    CalleVoApplication.prefControl.setHomepageSelectedStationList(stationList);

                    for (String fragmentTag : FRAGMENT_TAG_LIST) {
                        // findFragmentByTag returns null for a tab whose fragment was never
                        // created, and that tab is skipped.
                        Fragment fragment = ((FragmentActivity) act).getSupportFragmentManager().findFragmentByTag(fragmentTag);
                        if (fragment != null && fragment instanceof FragmentRefreshListener) {
                            FragmentRefreshListener listener = (FragmentRefreshListener) fragment;
                            listener.refresh();
                        }
                    }
                } else {
                    Toast.makeText(parent.getContext(), CalleVoApplication.localResReader.getResString("homepage_add_page_max_warning_"), Toast.LENGTH_LONG).show();
                }
            }

        }
    }

    /**
     * Lists the stored ARWF ids and unmatched ids in stored order, for reordering and deletion.
     * The fixed ids stay in preferences but are never listed here.
     */
    public static class EditFragment extends Fragment implements FragmentRefreshListener{
        private Activity act;
        private CustomListAdapter listAdapter;

        public EditFragment() {

        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            this.act = activity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        List<JSONWeatherStation> selectedStationList;

        @Override
        public void onResume() {
            super.onResume();
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            selectedStationList = getSelectedStationList(awsCollection);
            selectedStationList = processList(selectedStationList);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Passes attachToRoot false because the fragment manager attaches the returned view
            // itself.
            View view = inflater.inflate(R.layout.add_page_option_edit_listview, container, false);
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            selectedStationList = getSelectedStationList(awsCollection);
            selectedStationList= processList(selectedStationList);
            ListView listview = (ListView) view.findViewById(R.id.listview);
            listAdapter = new CustomListAdapter(act, selectedStationList);
            listview.setAdapter(listAdapter);

            return view;
        }

        @Override
        public void refresh() {
            JSONAwsCollection awsCollection = CommonLogic.getWeatherStationList(act);
            selectedStationList = getSelectedStationList(awsCollection);
            selectedStationList = processList(selectedStationList);
            listAdapter.setDataList(selectedStationList);
            listAdapter.notifyDataSetChanged();
        }

        /**
         * Turns each stored id into a station, keeping stored order. "LWF", "wohk" and "Current"
         * get built-in entries. Any other id adds a deepCopy of every ARWF site with that id. An
         * id with no matching site becomes an entry whose id and name are the id itself.
         */
        private List<JSONWeatherStation> getSelectedStationList(JSONAwsCollection aws) {
            List<JSONWeatherStation> resultList = new ArrayList<JSONWeatherStation>();
            List<String> selectedIdList = CalleVoApplication.prefControl.getHomepageSelectedStationList();

            for(String s: selectedIdList) {
                JSONWeatherStation newStationObj = new JSONWeatherStation();
               switch(s) {
                   case "LWF":
                       newStationObj.setId("LWF");
                       newStationObj.setName("LWF");
                       resultList.add(newStationObj);
                       break;
                   case "wohk":
                       newStationObj.setId("wohk");
                       newStationObj.setName(CalleVoApplication.localResReader.getResString("homepage_add_page_fnd_"));
                       resultList.add(newStationObj);
                       break;
                   case "Current":
                       newStationObj.setId("Current");
                       newStationObj.setName(CalleVoApplication.localResReader.getResString("homepage_add_page_current_name_"));
                       resultList.add(newStationObj);
                       break;
                   default:
                       Boolean isFound = false;
                       for(JSONWeatherStation loopObj: aws.getARWFSite()) {
                           if (loopObj.getId().equals(s)) {
                               resultList.add(loopObj.deepCopy());
                               isFound = true;
                           }
                       }
                       if (!isFound) {
                           newStationObj.setId(s);
                           newStationObj.setName(s);
                           resultList.add(newStationObj);
                       }
               }
            }
            return resultList;
        }

        /**
         * Drops "Current", "LWF" and "wohk" and keeps a deepCopy of each other entry. The order of
         * the result is what drop writes back onto the non-fixed stored slots.
         */
        private List<JSONWeatherStation> processList(List<JSONWeatherStation> inputList) {
            List<JSONWeatherStation> newList = new ArrayList<JSONWeatherStation>();
            for(JSONWeatherStation obj: inputList) {
                if ( "Current".equals(obj.getId())||
                        "LWF".equals(obj.getId()) ||
                        "wohk".equals(obj.getId())) {
                }else {
                    JSONWeatherStation toAdd = obj.deepCopy();
                    newList.add(toAdd);
                }
            }
            return newList;
        }

        /**
         * Backs the Edit list and receives the DragSortListView drop and remove callbacks.
         * dataList must stay in the same order as the non-fixed stored ids, because drop writes it
         * back slot by slot.
         */
        protected class CustomListAdapter extends BaseAdapter implements DragSortListView.DropListener, DragSortListView.RemoveListener {

            private LayoutInflater inflater = null;
            List<JSONWeatherStation> dataList;

            public CustomListAdapter(Context context, List<JSONWeatherStation> dataList) {
                this.dataList = dataList;
                inflater = LayoutInflater.from(context);
            }

            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public Object getItem(int position) {
                return dataList.get(position);
            }

            public void setDataList(List<JSONWeatherStation> dataList) {
                this.dataList = dataList;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            /**
             * Example: stored ids ["Current", "A", "wohk", "B", "C"] give the list [A, B, C].
             * Dragging from 2 to 0 gives [C, A, B], and the loop fills only the non-fixed slots,
             * saving ["Current", "C", "wohk", "A", "B"]. Stored slots past the length of dataList
             * keep their old ids, because k stops at its size.
             */
            @Override
            public void drop(int from, int to){
                // A drag reorder changes the adapter list and writes the new station order back to
                // preferences, keeping "Current", "LWF" and "wohk" in their stored slots.
                JSONWeatherStation opt = dataList.get(from);
                // Because the item is removed first, to indexes the shortened list: from 0 to 2 in
                // [A, B, C] gives [B, C, A].
                dataList.remove(from);
                dataList.add(to, opt);
                notifyDataSetChanged();
                List<String> selectedList = CalleVoApplication.prefControl.getHomepageSelectedStationList();
                int k = 0;
                for (int i = 0; i < selectedList.size() && k < dataList.size(); i++) {
                    String selectedId = selectedList.get(i);
                    if (!"Current".equals(selectedId) && !"LWF".equals(selectedId) && !"wohk".equals(selectedId)) {
                        selectedList.set(i, dataList.get(k++).getId());
                    }
                }
                CalleVoApplication.prefControl.setHomepageSelectedStationList(selectedList);
            }

            @Override
            public void remove(int which){
                // Leaves a one-item list as it is; otherwise the row is dropped from dataList
                // only, and preferences are not touched here.
                if (dataList.size() != 1) {
                    JSONWeatherStation station = dataList.get(which);
                    dataList.remove(which);
                    if (dataList.size() >= 1) {
                        notifyDataSetChanged();
                    }
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View vi = convertView;
                if(convertView == null) {
                    vi = inflater.inflate(R.layout.add_page_option_list_item, null);
                }
                TextView tv = (TextView) vi.findViewById(android.support.design.R.id.text);
                tv.setText(dataList.get(position).getName(CalleVoApplication.prefControl.getLanguage()));
                View leftDeleteButton = vi.findViewById(R.id.left_icon_container);
                // The listener captures the station id, not the position. onClick searches
                // dataList for that id, so the right row is found even after other rows have
                // shifted.
                leftDeleteButton.setOnClickListener(new CustomOnClickListener(dataList.get(position).getId()){
                    @Override
                    public void onClick(View v) {
                        for(int i=0;i< dataList.size();i++){
                            JSONWeatherStation station = dataList.get(i);
                            if (station.getId().equals(id)) {
                                // The adapter row goes first. Then the first matching non-empty
                                // stored id is removed, saved and logged with -1, and the outer
                                // loop stops at this first matching row.
                                remove(i);

                                List<String> selectedList = CalleVoApplication.prefControl.getHomepageSelectedStationList();
                                for (int j=0; j<selectedList.size(); j++) {
                                    String selectedId = selectedList.get(j);
                                    if (StringUtils.isEmpty(selectedId)) {

                                    } else if (selectedId.equals(id)) {
                                        selectedList.remove(j);
                                        CalleVoApplication.prefControl.setHomepageSelectedStationList(selectedList);
                                        CalleVoApplication.firebaseAnalyticsHelper.logStation(station.getName("en"), -1);
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // Runs after the save. The Add tab can offer the station again, and this
                        // list is rebuilt from preferences, which also clears a last row that
                        // remove left in place.
                        for (String fragmentTag : FRAGMENT_TAG_LIST) {
                            Fragment fragment = ((FragmentActivity) act).getSupportFragmentManager().findFragmentByTag(fragmentTag);
                            if (fragment != null && fragment instanceof FragmentRefreshListener) {
                                FragmentRefreshListener listener = (FragmentRefreshListener) fragment;
                                listener.refresh();
                            }
                        }
                    }
                });
                return vi;
            }
        }

        /**
         * Only carries an id into the anonymous subclass made in getView; its own onClick does
         * nothing.
         */
        public class CustomOnClickListener implements View.OnClickListener {
            String id;

            public CustomOnClickListener(String id) {
                this.id = id;
            }
            @Override
            public void onClick(View v) {

            }
        }
    }
}

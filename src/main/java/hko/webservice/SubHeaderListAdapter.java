/*
 * Backs a ListView of web service links grouped under sub-headers. The constructor copies each
 * group's order onto its items, sorts the items, and creates one header entry per group when there
 * is more than one item. buildDisplayList then interleaves those headers with the items and
 * records where each header sits. getItemViewType uses those positions to tell header rows from
 * link rows, and getView inflates the matching layout, making only link rows clickable so a tap
 * logs an analytics event and opens the item's action target.
 */
package hko.webservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import common.analytics.firebase.FirebaseAnalyticsHelper;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONWebServiceListGroup;
import hko.vo.jsoncontent.JSONWebServiceListItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class SubHeaderListAdapter extends BaseAdapter {

    /**
     * The caller's list, which the constructor sorts in place, so the caller sees the new order
     * too.
     */
    public List<JSONWebServiceListItem> items;
    /**
     * Items plus header entries in display order; every position passed to the adapter methods
     * indexes this list.
     */
    public List<JSONWebServiceListItem> displayList;

    public List<JSONWebServiceListGroup> groups;
    /**
     * Maps a group id to its header entry; stays null when there are fewer than two items, which
     * turns headers off in buildDisplayList.
     */
    public HashMap<String, JSONWebServiceListItem> groupHeaders;
    /**
     * Indexes in displayList that hold headers, filled by buildDisplayList and looked up by
     * getItemViewType.
     */
    public TreeSet<Integer> subHeaderPositions;

    public LayoutInflater inflater;
    public Activity activity;

    public SubHeaderListAdapter(FragmentActivity activity, List<JSONWebServiceListItem> items,List<JSONWebServiceListGroup> groups) 
    {
        this.activity = activity;
        this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);        
        this.items = items;
        this.groups = groups;
        
        // reorder list with groups first and then name
        for (JSONWebServiceListItem item: this.items)
        {
        	// A null groups list is treated as empty, so no item gets a group order.
        	for(JSONWebServiceListGroup group:this.groups != null ? this.groups : new ArrayList<JSONWebServiceListGroup>())
        	{
        	   if(item.group.equals(group.getId()))
        	   {
        		   item.groupOrder = group.getOrder();
        	   }
        	}
        } 
        // Runs after groupOrder is assigned, so any use of groupOrder in the items' natural
        // ordering sees each group's value.
        Collections.sort(this.items);
        this.subHeaderPositions = new TreeSet<Integer>();
        if (items != null && items.size() > 1) // only build list of header if has more than 1 item
        {
        	this.groupHeaders = new HashMap<String, JSONWebServiceListItem>();
	        
	        for (JSONWebServiceListItem item: items)
	        {
	        	// Only the first item seen for a group creates a header, so each group id maps to
	        	// a single header entry.
	        	if (!groupHeaders.containsKey(item.getGroup()))
	        	{
	        		String group = item.getGroup();
	        		JSONWebServiceListGroup groupObject = null;
	        		// The header is a bare item that gets a name only when groups holds an entry
	        		// with this id.
	        		JSONWebServiceListItem subHeaderItem = new JSONWebServiceListItem();
	        		
	        		if(groups!=null)
	        		{
	        		  groupObject = JSONWebServiceListGroup.getGroupByID(groups, group);
	        		  if(groupObject!=null)
	        		  {
	        			  subHeaderItem.setName(groupObject.getName());
	        		  }
	        		}

	        		this.groupHeaders.put(item.getGroup(), subHeaderItem);
	        	}
	        }
        }
        // Must come last, because it reads both the sorted items and the header map.
        this.displayList = this.buildDisplayList();
    }
    
    public ArrayList<JSONWebServiceListItem> buildDisplayList()
    {
    	ArrayList<JSONWebServiceListItem> list = new ArrayList<JSONWebServiceListItem>();
    	String prevGroup = "";
    	
    	// A header is inserted whenever an item's group differs from the previous item's, so a
    	// group shares one header only when its items sit next to each other; for example, sorted
    	// items A1, A2, B1 give header A, A1, A2, header B, B1, with header positions 0 and 3.
    	for (int i = 0; i < items.size(); i++) 
    	{
    		JSONWebServiceListItem item = items.get(i);
    		// no headers are built for a single item
    		if (groupHeaders != null && !(prevGroup.equals(item.getGroup())))
    		{
    			// Add group header
    			list.add(groupHeaders.get(item.getGroup()));
    			
    			// Add group header position
    			subHeaderPositions.add((list.size() - 1));
    			// Remembering the group stops a second header before the next item of the same
    			// group.
    			prevGroup = item.getGroup();
    		}
     
    		list.add(item);
    	}
    	
    	return list;
    }

	@Override
    public int getCount() 
	{
        return this.displayList.size();
    }    

	@Override
    public String getItem(int position) 
	{
        // Returns the display name, not the item itself.
        return this.displayList.get(position).getName();
	}

	@Override
    public long getItemId(int position) 
	{
        return position;
    }
	
	@Override 
	public int getViewTypeCount()
	{
		// Two view types, matching the 0 and 1 from getItemViewType, so the list recycles header
		// rows and link rows separately.
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// 1 marks a header position, 0 a link row.
		return this.subHeaderPositions.contains(position) ? 1: 0;
	}
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) 
    {
    	ViewHolder holder = null;
    	final int type = getItemViewType(position);
    	
        // A recycled view already has the layout for this type, because the list only hands back
        // views of the same view type; its holder is reused instead of calling findViewById again.
        if (convertView == null) 
        {
        	holder = new ViewHolder();
            switch (type) 
            {
                case 0: // regular item
		            convertView = inflater.inflate(R.layout.webservice_list_item, null);		            
		            holder.textView = convertView.findViewById(R.id.text);		 
		            convertView.setClickable(true);
		            convertView.setFocusable(true);	
                    break;
                case 1: // sub-header item
		            convertView = inflater.inflate(R.layout.webservice_subheader, null);	            
		            holder.textView = convertView.findViewById(R.id.text);	
		            // Headers are neither clickable nor focusable, so taps on them do nothing.
		            convertView.setClickable(false);
		            convertView.setFocusable(false);		            
                    break;
            }
            convertView.setTag(holder);
            
        } 
        else 
        {
        	holder = (ViewHolder)convertView.getTag();
        }
 
        if (type == 0)
        {
        	// The listener is set on every bind because a recycled row may now show a different
        	// position.
        	convertView.setOnClickListener(new View.OnClickListener() 
        	{
        		@Override
        		public void onClick(View v) 
        		{      
        			FirebaseAnalyticsHelper.getInstance(activity).logWebServiceClick(displayList.get(position).id);
        			
                	// Opens the action target with ACTION_VIEW, leaving the choice of app to the
                	// system.
                	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(displayList.get(position).getActionTarget()));
                	activity.startActivity(intent);
                }
        	});
        }

        holder.textView.setText(displayList.get(position).getName());
        return convertView;
    }
    
    /**
     * Caches the row's TextView in the view's tag so recycled rows skip the lookup.
     */
    public static class ViewHolder 
    {
    	public TextView textView;
    }

}

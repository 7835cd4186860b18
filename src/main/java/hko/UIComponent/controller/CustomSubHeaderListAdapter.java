package hko.UIComponent.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.JSONMenuGroup;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class CustomSubHeaderListAdapter extends BaseAdapter
{

	private static final int ITEM_TYPE = 0;
	private static final int SEPARATOR_TYPE = 1;
	private static final int TYPE_MAX_COUNT = SEPARATOR_TYPE + 1;
	private static final int MENU_ITEM_SELECTED_COLOR_ID = R.color.highlighted_text_holo_light;
	private static final int MENU_ITEM_DESELECTED_COLOR_ID = R.color.transparent;
	private TreeSet<Integer> separatorPosition;
	private LayoutInflater mInflater;
	private List<JSONMenuItem> inputMenuItemList;
	private String language;
	private List<JSONMenuItem> displayList;
	private LocalResourceReader reader;
	private HashMap<String, JSONMenuItem> separatorMap;
	private static ArrayList<JSONMenuGroup> groupOrderList;

	public static ArrayList<JSONMenuGroup> getGroupOrderList()
	{
		return groupOrderList;
	}

	public static void setGroupOrderList(ArrayList<JSONMenuGroup> groupOrderList)
	{
		CustomSubHeaderListAdapter.groupOrderList = groupOrderList;
	}

	public List<JSONMenuItem> getDisplayList()
	{
		return displayList;
	}

	public void setDisplayList(List<JSONMenuItem> displayList)
	{
		this.displayList = displayList;
	}

	public TreeSet<Integer> getSeparatorPosition()
	{
		return separatorPosition;
	}

	public void setSeparatorPosition(TreeSet<Integer> separatorPosition)
	{
		this.separatorPosition = separatorPosition;
	}

	public CustomSubHeaderListAdapter(List<JSONMenuItem> menuItemList, LayoutInflater mInflater, LocalResourceReader reader, String language)
	{
		inputMenuItemList = menuItemList;
		this.mInflater = mInflater;
		this.reader = reader;
		this.language = language;
		//Generate the display list for the ListView
		displayList = new ArrayList<JSONMenuItem>();
		
		//To mark down the position for the separator position. 
		separatorPosition = new TreeSet<Integer>();
		
		//Pre-process the input menu item list and build a map of sub-header items by group id
		buildSeparatorList();
		
		//Build the display list
		displayList = buildDisplayList();
	}

	/*
	 * Before to build the display list, we need to build a separator map
	 * with one sub-header item for each group id.
	 */
	public void buildSeparatorList()
	{

		//Only built when there is at least one item
		if (inputMenuItemList != null && inputMenuItemList.size() > 0)
		{
			separatorMap = new HashMap<String, JSONMenuItem>();
			for (JSONMenuItem mi : inputMenuItemList)
			{
				if (!separatorMap.containsKey(mi.getGroupId()))
				{
					JSONMenuItem subHeaderMenuItem = createSubHeaderMenuItem(mi.getGroupId());
					separatorMap.put(mi.getGroupId(), subHeaderMenuItem);

				} // else already got it
			}
		}
	}

	/*
	 * Build the real display list which includes the inputList and the
	 * sub-header JSONMenuItem object
	 */
	public ArrayList<JSONMenuItem> buildDisplayList()
	{
		ArrayList<JSONMenuItem> resultList = new ArrayList<JSONMenuItem>();
		String currentGroupId = "";
		for (int i = 0; i < inputMenuItemList.size(); i++)
		{
			JSONMenuItem mi = inputMenuItemList.get(i);

			if (!currentGroupId.equals(mi.getGroupId()))
			{
				//Add the separator
				JSONMenuItem subHeaderMenuItem = separatorMap.get(mi.getGroupId());
				resultList.add(subHeaderMenuItem);
				separatorPosition.add(resultList.size() - 1);

				//Update the current group id
				currentGroupId = mi.getGroupId();
			}

			//add the real list item
			resultList.add(mi);

		}
		return resultList;
	}

	/*
	 * Build a menu item that works as a sub-listhead item
	 */
	public JSONMenuItem createSubHeaderMenuItem(String groupId)
	{
		JSONMenuItem mi = new JSONMenuItem();

		if (groupOrderList != null)
		{
			JSONMenuGroup mg = JSONMenuGroup.getMenuGroupById(groupOrderList, groupId);
			mi.setName(mg.getName());
		}
		return mi;
	}

	public void selectItem(int position, View view)
	{
		for (int i = 0; i < displayList.size(); i++)
		{
			JSONMenuItem mi = displayList.get(i);
			if (i == position)
			{
				mi.setSelected(true);
				view.setBackgroundResource(MENU_ITEM_SELECTED_COLOR_ID);
			}
			else
			{
				mi.setSelected(false);
				view.setBackgroundResource(MENU_ITEM_DESELECTED_COLOR_ID);
			}
			this.notifyDataSetChanged();
		}
	}

	public void deselectItem(int position, View view)
	{
		view.setBackgroundResource(MENU_ITEM_DESELECTED_COLOR_ID);
		displayList.get(position).setSelected(false);
		this.notifyDataSetChanged();
	}

	public void clearListSelection()
	{
		// clear
		for (int i = 0; i < displayList.size(); i++)
		{
			displayList.get(i).setSelected(false);
		}
		this.notifyDataSetChanged();
	}

	//return type
	@Override
	public int getItemViewType(int position)
	{
		return separatorPosition.contains(position) ? SEPARATOR_TYPE : ITEM_TYPE;
	}

	//return how many type
	@Override
	public int getViewTypeCount()
	{
		return TYPE_MAX_COUNT;
	}

	@Override
	public int getCount()
	{
		return displayList.size();
	}

	@Override
	public String getItem(int position)
	{
		return displayList.get(position).getName();
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	//Set the type separator is disable in order to disable click effect
	@Override
	public boolean isEnabled(int position)
	{
		return !separatorPosition.contains(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{

		int type = getItemViewType(position);
		ViewHolder holder = null;

		//avoid getting View properties everytime
		if (convertView == null)
		{
			holder = new ViewHolder();
			switch (type)
			{
				case ITEM_TYPE:
					convertView = mInflater.inflate(R.layout.main_menu_item, null);
					holder.textView = (TextView) convertView.findViewById(R.id.text);
					holder.imageView = (ImageView) convertView.findViewById(R.id.menu_icon);
					break;
				case SEPARATOR_TYPE:
					convertView = mInflater.inflate(R.layout.main_menu_subheader,
							null);

					holder.textView = (TextView) convertView.findViewById(R.id.text);
					break;

			}
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}

		JSONMenuItem mi = displayList.get(position);
		if (mi.isSelected())
		{
			convertView.setBackgroundResource(MENU_ITEM_SELECTED_COLOR_ID);
		}
		else
		{
			convertView.setBackgroundResource(MENU_ITEM_DESELECTED_COLOR_ID);
		}

		holder.textView.setText(mi.getName());

		if (holder.imageView != null)
		{
			holder.imageView.setImageResource(reader.getDrawableIdIgnoreLang(mi.getIconAliasId()));
		}
		return convertView;
	}

	public static class ViewHolder
	{
		public TextView textView;
		public ImageView imageView;
	}

}

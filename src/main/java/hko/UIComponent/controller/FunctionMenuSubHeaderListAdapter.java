/*
 * Supplies rows to a list that shows menu items grouped under sub-header rows. The constructor
 * first builds one header object per group id, naming each from the shared static group list. It
 * then builds displayList by inserting a header before each run of items with a new group id,
 * recording that header's index in separatorPosition. Those indexes make a row a disabled header
 * view of type 1, while all other rows are items of type 0. Selection is kept as a flag on each
 * item object; the select and clear methods change the flags, and getView paints backgrounds from
 * them.
 */
package hko.UIComponent.controller;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.CalleVoFragmentActivity;
import hko.CalleVo_v1_0.R;
import hko.vo.jsonconfig.JSONMenuGroup;
import hko.vo.jsonconfig.JSONMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public final class FunctionMenuSubHeaderListAdapter extends BaseAdapter{

    /**
     * Static and shared by all adapters; it must be set before construction for headers to get
     * names.
     */
    public static ArrayList<JSONMenuGroup> groupOrderList;
    public List<JSONMenuItem> items = null;
    public List<JSONMenuItem> displayList= null;
    public HashMap<String,JSONMenuItem> subHeaderItems;
    public LayoutInflater inflater;	
    public LocalResourceReader resourceReader;
    public TreeSet<Integer> separatorPosition;
    public String language;

    
    /**
     * Only the flags change here; the list is not notified, so rows repaint only when
     * notifyDataSetChanged is called elsewhere.
     */
    public void clearListSelection(){
        for(int i=0;i<this.displayList.size();++i){
            JSONMenuItem menuItem=this.displayList.get(i);
            menuItem.setSelected(false);
        }

    }
    public static class ViewHolder{
        public TextView textView;
        public ImageView imageView;
        public ImageView newIcon;
    }

    public void buildSeparatorList(){
        // Headers are built only when there is at least one item. There is one header object per
        // distinct group id.
        if (this.items!= null&& this.items.size() > 0){
            subHeaderItems=new HashMap<String,JSONMenuItem>();
            for(JSONMenuItem item:this.items){
               if(!subHeaderItems.containsKey(item.getGroupId()))
               {
                   JSONMenuItem subHeader=createSubHeaderMenuItem(item.getGroupId());
                   subHeaderItems.put(item.getGroupId(), subHeader);
               }
            }
        }    
    }
    /**
     * A header is a bare item carrying only the group's name; without the group list or a matching
     * group, its name is left unset.
     */
    public JSONMenuItem createSubHeaderMenuItem(String groupId){
        JSONMenuItem menuItem=new JSONMenuItem();
        if(groupOrderList!=null){
        JSONMenuGroup jsonMenuGroup= JSONMenuGroup.getMenuGroupById(groupOrderList, groupId);
          if(jsonMenuGroup!=null)
            menuItem.setName(jsonMenuGroup.getName());
        }
        return menuItem;
    }
    
    public ArrayList<JSONMenuItem> buildDisplayList(){
        ArrayList<JSONMenuItem> displayList=new ArrayList<JSONMenuItem>();
        String prevGroupId="";
        for(int i=0;i<this.items.size();++i){
            JSONMenuItem item=this.items.get(i);
            // A header is added at each change of group id, not once per group, so items must
            // arrive grouped to get one header per group. For example, groups A, A, B give [header
            // A, a1, a2, header B, b1] with separator positions 0 and 3. A group split into two
            // runs gets the same header object twice.
            if(!prevGroupId.equals(item.getGroupId())){
              JSONMenuItem subHeaderItem=subHeaderItems.get(item.getGroupId());
              displayList.add(subHeaderItem);
              // Positions are added to the existing set, which is not cleared here.
              separatorPosition.add(displayList.size()-1);
              prevGroupId=item.getGroupId();
            }
            displayList.add(item);

        }
        return displayList;
    }
    public void deselectItem(int position,View view) {
        view.setBackgroundResource(R.color.transparent);
        JSONMenuItem menuItem=displayList.get(position);
        menuItem.setSelected(false);
        notifyDataSetChanged();

    }

    public FunctionMenuSubHeaderListAdapter(CalleVoFragmentActivity parent, List<JSONMenuItem> items) {
        this.items = items;
        this.inflater = parent.getLayoutInflater();
        this.resourceReader =parent.getLocalResourceReader();
        displayList=new ArrayList<JSONMenuItem>();
        this.separatorPosition=new TreeSet<Integer>();
        buildSeparatorList();
        displayList=buildDisplayList();
        this.language = parent.getPrefControl().getLanguage();
    }

    @Override
    public int getCount() {
        return displayList.size() ;
    }

    public List<JSONMenuItem> getDisplayList() {
        return displayList;
    }

    @Override
    public String getItem(int position) {
        // Returns the row's name rather than the item object.
        return displayList.get(position).getName();
    }

    @Override
    public int getViewTypeCount(){
        // Two view types let the list recycle header and item rows separately, so a convertView
        // passed to getView matches the row's type.
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
     public int getItemViewType(int position) {
        // Membership in separatorPosition alone decides the type, so that set must stay in step
        // with displayList.
        return separatorPosition.contains(position)? 1 : 0;
    }
    
     @Override
    public boolean isEnabled(int position) {
        boolean isEnabled =false;
        if (separatorPosition.contains(position))
            isEnabled=false;
        else isEnabled=true;
        return isEnabled;
     }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        int currentType=getItemViewType(position);
        ViewHolder holder;
        // Views are inflated without a parent, and the matching holder is kept in the tag for
        // reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            switch ( currentType) {
                case 0: //normal item
                    view = inflater.inflate(R.layout.main_menu_item, null);
                    holder.textView = (TextView) view.findViewById(R.id.text);
                    holder.imageView = (ImageView) view.findViewById(R.id.menu_icon);
                    holder.newIcon = (ImageView) view.findViewById(R.id.menu_new_icon);
                    break;
                case 1://subHeader item
                     view = inflater.inflate(R.layout.main_menu_subheader, null);
                     holder.textView = (TextView) view.findViewById(R.id.text);
                     // Header rows have no icons, so their holder fields stay null and the icon
                     // code below is skipped for them.
                     holder.imageView =null;
                     holder.newIcon =null;
                     break;
            }
            if(view!=null)
                view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JSONMenuItem menuItem = displayList.get(position);
        
        //set background
        if(view!=null){
            // The background is set on every call because a recycled row may carry another row's
            // highlight.
            if(menuItem.isSelected()== true){
                view.setBackgroundResource(R.color.highlighted_text_holo_light);
            }
            else{
                view.setBackgroundResource(R.color.transparent);
            }
        }
        if (currentType == 0)
        {
            // The new badge shows for new or highlighted items, using the _en image when the
            // language is "en" and the _zh image otherwise.
            if (menuItem.isNew() || menuItem.isHighlight()) {
                if ("en".equals(this.language)) {
                    holder.newIcon.setImageResource(R.drawable.menu_new_en);
                } else {
                    holder.newIcon.setImageResource(R.drawable.menu_new_zh);
                }
                holder.newIcon.setContentDescription(this.resourceReader.getResString("accessibility_new_features_"));
                holder.newIcon.setVisibility(View.VISIBLE);
            } else {
                holder.newIcon.setContentDescription("");
                holder.newIcon.setVisibility(View.GONE);
            }
            if (menuItem.isHighlight()) {
                // Highlighted badges blink: alpha fades from 1 to 0 over 800 ms and back,
                // repeating forever; other rows clear any animation left over from recycling.
                Animation anim = new AlphaAnimation(1.0f, 0.0f);
                anim.setDuration(800);
                anim.setInterpolator(new LinearInterpolator());
                anim.setRepeatCount(Animation.INFINITE);
                anim.setRepeatMode(Animation.REVERSE);
                holder.newIcon.startAnimation(anim);
            } else {
                holder.newIcon.clearAnimation();
            }

        }
        holder.textView.setText(menuItem.getName());
        if (holder.imageView != null) {
            holder.imageView.setImageResource(this.resourceReader.getDrawableIdIgnoreLang(menuItem.getIconAliasId2()));
        }
        return view;
    }
    /**
     * Sets the selected flag on the item at position and clears it on every other item, then
     * notifies the list so getView repaints each row from the flags.
     */
    public void selectItem(int position,View view) {
        int index=0;
        while(index<this.displayList.size()){
            JSONMenuItem menuItem=displayList.get(index);
            if(index==position){
             menuItem.setSelected(true);
             view.setBackgroundResource(R.color.highlighted_text_holo_light);            
            }
            else{
             menuItem.setSelected(false); 
             view.setBackgroundResource(R.color.transparent);
            }
            ++index;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Replacing displayList does not update separatorPosition, so callers must keep the two
     * consistent.
     */
    public void setDisplayList(List<JSONMenuItem> displayList) {
        this.displayList = displayList;
    }    
    public  TreeSet<Integer> getSeparatorPosition() {
        return separatorPosition;
    }

    public  void setSeparatorPosition(TreeSet<Integer> separatorPosition) {
        this.separatorPosition = separatorPosition;
    }
    public static ArrayList<JSONMenuGroup> getGroupOrderList() {
        return groupOrderList;
    }

    public static void setGroupOrderList(ArrayList<JSONMenuGroup> groupOrderList) {
        FunctionMenuSubHeaderListAdapter.groupOrderList = groupOrderList;
    }
}

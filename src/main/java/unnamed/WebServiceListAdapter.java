/*
 * Backs a list view with web service entries grouped under headers. The constructor copies each
 * group's order onto its items and sorts the caller's list in place. It then builds displayList
 * with a header item inserted wherever the group changes, and records those positions in
 * headerPositions. getItemViewType uses that set to pick one of two row layouts, and getView
 * inflates or reuses rows and fills them with names from displayList.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import hko.CalleVo_v1_0.R;
import hko.vo.jsoncontent.JSONWebServiceListGroup;
import hko.vo.jsoncontent.JSONWebServiceListItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;

public final class WebServiceListAdapter extends BaseAdapter {

    /**
     * Held weakly, so the adapter alone does not keep the activity reachable.
     */
    public final WeakReference<HostActivity2> contextRef;
    public final LayoutInflater inflater;
    public final ArrayList<JSONWebServiceListItem> displayList;
    public final TreeSet<Integer> headerPositions;
    public final List<JSONWebServiceListGroup> groups;
    public HashMap<String, JSONWebServiceListItem> headerMap;
    public final LinkedList<JSONWebServiceListItem> items;

    public WebServiceListAdapter(HostActivity2 context,
                                 LinkedList<JSONWebServiceListItem> items,
                                 List<JSONWebServiceListGroup> groups) {
        this.contextRef = new WeakReference<>(context);
        this.inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
        this.groups = groups;

        for (JSONWebServiceListItem i : items) {
            // Every group with a matching id writes its order, so with duplicate ids the last one
            // in the list wins.
            for (JSONWebServiceListGroup g : groups) {
                if (i.group.equals(g.getId())) {
                    i.groupOrder = g.getOrder();
                }
            }
        }
        // Sorts by the items' own comparison, which can now use groupOrder; this reorders the list
        // the caller passed in.
        Collections.sort(this.items);

        // When occupying a group, insert extra field into list
        headerPositions = new TreeSet<>();
        headerMap = null;
        LinkedList<JSONWebServiceListItem> f = this.items;
        // Headers are built only for two or more items; with one item headerMap stays null and
        // the loop below adds no header.
        if (f != null && f.size() > 1) {
            headerMap = new HashMap<>();
            for (JSONWebServiceListItem fti : f) {
                // Builds one header per distinct group, reused if the group shows up again later.
                if (!headerMap.containsKey(fti.getGroup())) {
                    headerMap.put(fti.getGroup(),
                            makeGroupHeader(fti.getGroup(), this.groups));
                }
            }
        }
        // Add in the headers
        LinkedList<JSONWebServiceListItem> fe = this.items;
        ArrayList<JSONWebServiceListItem> l = new ArrayList<>();
        String currentIndicator = "";
        // For example items A and B in group g1 and C in g2 give [header g1, A, B, header g2, C]
        // with headerPositions {0, 3}; a group that reappears after another one gets its header
        // again.
        for (int i = 0; i < fe.size(); i++) {
            JSONWebServiceListItem fti = fe.get(i);
            if (headerMap != null && !currentIndicator.equals(fti.getGroup())) {
                l.add(headerMap.get(fti.getGroup()));
                headerPositions.add(l.size() - 1);
                currentIndicator = fti.getGroup();
            }
            l.add(fti);
        }
        displayList = l;
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the entry's name rather than the entry object.
        JSONWebServiceListItem fti = displayList.get(position);
        return fti.getName();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 marks a group header, 0 an entry
        return headerPositions.contains(position)
                ? 1 : 0;

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int itemViewType = getItemViewType(position);
        WebServiceItemHolder holder;
        // New rows get a holder stored as the view tag and recycled rows reuse it; this works
        // because getViewTypeCount makes the list recycle rows only within the same type.
        if (convertView == null) {
            holder = new WebServiceItemHolder();

            switch (itemViewType) {
                case 0:
                    convertView = inflater.inflate(R.layout.webservice_list_item, parent, false);
                    holder.textView = convertView.findViewById(R.id.text);
                    cx4.applyDelegate(holder.textView, new TextViewDelegate(23));
                    convertView.setClickable(true);
                    convertView.setFocusable(true);
                    convertView.setTag(holder);
                    break;

                case 1:
                    convertView = inflater.inflate(R.layout.webservice_subheader, parent, false);
                    holder.textView = convertView.findViewById(R.id.text);
                    convertView.setClickable(false);
                    convertView.setFocusable(false);
                    convertView.setTag(holder);
                    break;
            }
        } else {
            holder = (WebServiceItemHolder) convertView.getTag();
        }

        // The click listener is replaced on every bind so it carries the current position, since a
        // recycled row may have shown another position.
        if (itemViewType == 0) {
            convertView.setOnClickListener(new ClickHandler(position, 1,
                    WebServiceListAdapter.this));
        }


        JSONWebServiceListItem fti = displayList.get(position);
        holder.textView.setText(fti.getName());
        return convertView;
    }


    /**
     * Builds a header item named after the matching group; if groups is null or has no such id,
     * the name is left unset.
     */
    private JSONWebServiceListItem makeGroupHeader(String group, List<JSONWebServiceListGroup> groups) {
        JSONWebServiceListItem item = new JSONWebServiceListItem();
        if (groups != null) {
            JSONWebServiceListGroup fsg = JSONWebServiceListGroup.getGroupByID(groups, group);
            if (fsg != null) {
                item.setName(fsg.getName());
            }
        }
        return item;
    }
}

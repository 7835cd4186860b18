/*
 * Feeds a list view from items, a list of maps whose bitmap is read with keys[0] and whose text is
 * read with keys[1]. A map with no bitmap becomes a header row; otherwise it becomes a list row
 * showing the icon and the text. Each call inflates a new row rather than reusing the passed view.
 * The inflater, items and keys must be set before the list asks for rows.
 */
package hko.CalleVo_v1_0;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;


public final class WarningSummaryAdapter
extends BaseAdapter {
    public LayoutInflater inflater;
    public ArrayList items;
    public String[] keys;

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Bitmap bitmap = (Bitmap)((Map)this.items.get(position)).get(this.keys[0]);
        String title = (String)((Map)this.items.get(position)).get(this.keys[1]);
        // A new holder is made on every call because no row is reused.
        ViewHolder holder = new ViewHolder();
        View row;
        if (((Map)this.items.get(position)).get(this.keys[0]) == null) {
            row = this.inflater.inflate(R.layout.mainappwarningsummaryheader, null);
            holder.content = (TextView)row.findViewById(R.id.warningsummary_header);
            TextView header = (TextView)row.findViewById(R.id.warningsummary_header);
            // A header text "label#a#b" shows "label" and tags the header view with "a#b". It
            // needs at least three parts, so "label#a" throws ArrayIndexOutOfBoundsException.
            if (title != null && title.contains("#")) {
                String[] parts = title.split("#");
                header.setTag(parts[1] + "#" + parts[2]);
                holder.content.setText(parts[0]);
            } else {
                row = this.inflater.inflate(R.layout.mainappwarningsummaryheader, null);
                holder.content = (TextView)row.findViewById(R.id.warningsummary_header);
                // Headers whose text has no '#' lose the detail image, so only tagged headers show
                // it.
                ImageView detailImage = (ImageView)row.findViewById(R.id.img_detail);
                ((LinearLayout)row).removeView(detailImage);
                header.setTag("");
                holder.content.setText(title);
            }
        } else {
            // Any map with a non-null bitmap uses the list layout with its icon and name.
            row = this.inflater.inflate(R.layout.mainappwarningsummarymainlist, null);
            holder.content = (TextView)row.findViewById(R.id.warningsummary_warningName);
            ((ImageView)row.findViewById(R.id.warningsummary_warningIcon)).setImageBitmap(bitmap);
            holder.content.setText(title);
        }
        // The holder is stored as the row's tag so that the text view can be found from the row.
        row.setTag(holder);
        // The first row, and any row with both values null, is drawn as a light grey band with
        // black text.
        if (((Map)this.items.get(position)).get(this.keys[0]) == null && ((Map)this.items.get(position)).get(this.keys[1]) == null || position == 0) {
            holder.content.setTextColor(Color.BLACK);
            row.setBackgroundColor(Color.LTGRAY);
        }
        return row;
    }

    /**
     * Row holder kept as the row's tag.
     */
    public static final class ViewHolder {
        public TextView content;
    }
}

/*
 * ArrayAdapter for the aviation screen that binds each element to text1 of the given row layout
 * and picks that TextView's colour per row.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import common.LocalResourceReader;

import hko.CalleVo_v1_0.R;
import hko.aviation.CalleVo_app_Aviation;
import hko.vo.AviationAerodromeWarning;

import java.util.ArrayList;

/**
 * Colours the row at selectedIndex differently from the others. Non-selected rows use the theme
 * textColor, with white as the fallback.
 */
public final class ThemedListAdapter extends ArrayAdapter {
    public final CalleVo_app_Aviation activity;
    public final int selectedIndex;

    /**
     * Reports stable ids to the list view.
     */
    public final boolean hasStableIds() {
        return true;
    }

    /**
     * activity supplies the helper and the theme attributes, while context goes to the superclass;
     * selectedIndex is final, so a different selection needs a new adapter.
     */
    public ThemedListAdapter(CalleVo_app_Aviation activity, CalleVo_app_Aviation context, int listEntryLayout, ArrayList elements, int selectedIndex) {
        super(context, listEntryLayout, android.R.id.text1, elements);
        this.activity = activity;
        this.selectedIndex = selectedIndex;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        CalleVo_app_Aviation app;
        View v;
        AviationAerodromeWarning highlight;

        // The superclass row sets text1's text; only the colour is changed here. Every branch sets
        // a colour, so a recycled view never keeps the colour of its previous row.
        v = super.getView(position, convertView, parent);
        TextView tv = v.findViewById(android.R.id.text1);
        // Example: with selectedIndex 2, row 2 is red when the helper's notify flag is set and the
        // disabled colour otherwise, while rows 0, 1 and 3 use textColor.
        if (this.selectedIndex == position) {
            app = this.activity;
            highlight = app.helper;
            // No aerodrome warning data counts as not highlighted. GRAY is the fallback for
            // textColorDisabled.
            if (highlight != null && highlight.isNotifyFlag()) {
                tv.setTextColor(Color.RED);
            } else {
                tv.setTextColor(LocalResourceReader.getColorAttr(app, R.attr.textColorDisabled, Color.GRAY));
            }
        } else {
            app = this.activity;
            tv.setTextColor(LocalResourceReader.getColorAttr(app, R.attr.textColor, Color.WHITE));
        }
        return v;
    }
}

/*
 * Supplies the body of Google Maps marker info windows, showing the marker's title and snippet.
 * Because getInfoWindow returns null, the map keeps its default frame and asks getInfoContents for
 * the inner view. That view is inflated once and reused for every marker, with each text line
 * hidden when its text is empty.
 */
package hko._tc_track;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import hko.CalleVo_v1_0.R;

import org.apache.commons.lang3.StringUtils;

public final class TCInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    public final Context context;
    public View infoView;

    public TCInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here makes the map use its default contents, as happens when a marker has
        // neither a title nor a snippet.
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(marker.getTitle())
                && StringUtils.isEmpty(marker.getSnippet())) {
            return null;
        }
        if (infoView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, since the map itself hosts the returned view.
            infoView = inflater.inflate(R.layout.base_map_info_window, null,
                    false);
        }
        AppCompatTextView tv_title = infoView.findViewById(R.id.title);
        AppCompatTextView tv_subtitle = infoView.findViewById(R.id.snippet);

        // Because one view is shared, visibility is set on both branches; otherwise a line hidden
        // for one marker would stay hidden for the next.
        if (StringUtils.isEmpty(marker.getTitle())) {
            tv_title.setVisibility(View.GONE);
        } else {
            tv_title.setText(marker.getTitle());
            tv_title.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isEmpty(marker.getSnippet())) {
            tv_subtitle.setVisibility(View.GONE);
        } else {
            tv_subtitle.setText(marker.getSnippet());
            tv_subtitle.setVisibility(View.VISIBLE);
        }
        return infoView;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}

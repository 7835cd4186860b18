/*
 * A map overlay view that shows the title and HTML description of the overlay passed to onLayout,
 * and hides itself when both are empty. The two child view ids are looked up by resource name and
 * cached in static fields shared by every bubble.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import hk.gov.nordatia.android.maps.views.MapView;

/**
 * 地图上的浮动气泡，显示标题和说明
 */
public class MapBubble extends MapOverlay2 {
    /** bubble的子 {@link android.widget.TextView} id */
    public static int   titleViewId       = 0;
    /**
     * 0 means not yet resolved. Both ids are filled in by the first constructor call; if the
     * lookup finds nothing, 0 remains and the next bubble tries again.
     */
    public static int   descriptionViewId = 0;

    public MapBubble(final int layoutRes, final MapView map) {
        super(layoutRes, map);

        // 初始化所需资源id
        if (titleViewId == 0) {
            final Context context = map.getContext();
            final String packageName = context.getPackageName();
            titleViewId = context.getResources().getIdentifier("id/bubble_title",       null, packageName);
            descriptionViewId = context.getResources().getIdentifier("id/bubble_description", null, packageName);
        }

        // 气泡视图的触摸监听
        view.setOnTouchListener(new TouchDispatcher(this, 0));
    }

    /** {@inheritDoc} */
    @Override
    public void onDetached() {
    }

    /** {@inheritDoc} */
    @Override
    public void onLayout(final BaseOverlay panel) {
        if(view == null) { return; }
        final String title = panel.title;
        final String description = panel.description;

        // The bubble is hidden only when both texts are null or empty; a bubble with just one of
        // them is still shown.
        hidden = (StringUtils.isEmpty(title) && StringUtils.isEmpty(description));

        TextView mTitle = (TextView) view.findViewById(titleViewId);
        if (mTitle != null) {
            mTitle.setText(StringUtils.trimToEmpty(title));
            // Visibility depends on null, not on emptiness, so an empty title still shows as a
            // visible blank view.
            mTitle.setVisibility(title==null? View.GONE : View.VISIBLE);
        }

        TextView mDescription = (TextView) view.findViewById(descriptionViewId);
        if (mDescription != null) {
            // A null description is cleared and hidden; any other description is rendered as HTML.
            if (description == null) {
                mDescription.setText("");
                mDescription.setVisibility(View.GONE);
            } else {
                mDescription.setText(Html.fromHtml(description));
                mDescription.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Vertical layout that stretches its own height to fill the nearest enclosing ScrollView, minus
 * room for an action-bar-sized shortcut row and the dp_32 expand button. It never measures shorter
 * than its children need. Dependencies come from the application entry point in the constructor,
 * and the shortcut setting is read again on every measure pass. Bottom gravity keeps the children
 * against the lower edge when extra height is added.
 */
package hko.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;

import hko.CalleVo_v1_0.R;

import unnamed.ApplicationComponent;
import unnamed.EntryPointLookup;
import unnamed.LocalizedStrings;
import unnamed.SettingsStore;

public final class Homepage2Wrapper extends LinearLayoutCompat {

    public interface Dependencies {}

    public final SettingsStore settings;

    public final LocalizedStrings dimens;

    public Homepage2Wrapper(Context context, AttributeSet attrs) {

        super(context, attrs);

        // The entry point is cast to ApplicationComponent, so the object found must implement that
        // type as well.
        ApplicationComponent deps = (ApplicationComponent) EntryPointLookup.getEntryPoint(context.getApplicationContext(), Dependencies.class);
        dimens = deps.getLocalizedStrings();
        settings = deps.getSettingsStore();
        this.setGravity(Gravity.BOTTOM);

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Normal measurement runs first so each child's measured height is ready for the sum
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int parentHeight;
        int totalHeight;

        try {

            View scrollView = null;
            ViewParent view = this.getParent();

            // Checks the parent and up to four further ancestors. A null parent stops the climb
            // without error and leaves the height at 0.
            for (int i = 0; i < 5; i++) {
                if (view instanceof ScrollView) {
                    scrollView = (ScrollView) view;
                    break;
                }
                if (view != null) {
                    view = view.getParent();
                }
            }
            parentHeight = scrollView != null ? scrollView.getMeasuredHeight() : 0;

            boolean hasShortCut = settings.preferences.getBoolean("homepage_widget_shortcut", true);
            int homeIconHeight = 0;

            if (hasShortCut) {
                homeIconHeight = (int) Math.ceil(
                        dimens.getThemeDimension(this.getContext(), android.R.attr.actionBarSize, 0.0f)
                );
            }

            int expandButtonHeight = (int) Math.ceil(
                    Math.ceil(this.getContext().getResources().getDimension(R.dimen.dp_32))
            );

            // Example: a scroll view of 1920, an action bar of 168 and a dp_32 of 96 pixels give
            // 1656. With no scroll view this goes negative, and the child sum wins.
            totalHeight = parentHeight - homeIconHeight - expandButtonHeight;

            // calc children total height
            int childCount = getChildCount();
            int childTotalHeight = 0;

            for (int i = 0; i < childCount; i++) {
                View childView = getChildAt(i);
                if (childView == null || childView.getVisibility() == View.GONE) {
                    continue;
                }
                childTotalHeight += childView.getMeasuredHeight();

                ViewGroup.LayoutParams lp = childView.getLayoutParams();
                // Margins are added only for LinearLayout params.
                if (lp instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams linearLp = (LinearLayout.LayoutParams) lp;
                    childTotalHeight = childTotalHeight + linearLp.topMargin + linearLp.bottomMargin;
                }
            }

            int maxHeight = Math.max(totalHeight, childTotalHeight);
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), maxHeight);

        } catch (Exception e) {

            // On any failure, the dimensions set by the super call stay in place.
            return;
        }

    }
}

/*
 * Fills a nowcast view from NowcastData with four slot icons, one umbrella-man marker, five time
 * labels, lightning indicators and a spoken description. buildNowcastUI finds every view by fixed
 * ids under root, so root must hold the full layout. The shorter overloads differ only in choosing
 * the light or dark theme for the man drawable. An exception partway through is swallowed, leaving
 * the views set before it in place.
 */
package hko.nowcast.util;

import static common.AccessibilityUtils.getTimeInterval;
import static hko.nowcast.util.NowcastUtils.NOWCAST_HHMM_FORMAT;
import static hko.nowcast.util.NowcastUtils.findUmbrellaBias;
import static hko.nowcast.util.NowcastUtils.getDrawable;
import static hko.nowcast.util.NowcastUtils.getSlotDesc;
import static hko.nowcast.util.NowcastUtils.setDate;
import static hko.nowcast.util.NowcastUtils.toDate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import common.LocalResourceReader;
import common.MyLog;
import common.preference.PreferenceControl;

import hko.CalleVo_v1_0.R;
import hko.nowcast.util.NowcastUtils.ThemeColor;
import hko.nowcast.vo.NowcastData;
import hko.nowcast.vo.Slot;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public final class NowcastUIBuilder {

    /**
     * GONE removes the view from layout as well as hiding it, and the drawable is cleared as well.
     */
    public static void hideImageView(@NonNull View root, @IdRes int imageViewResId) {
        ImageView iv = root.findViewById(imageViewResId);
        iv.setImageDrawable(null);
        iv.setVisibility(View.GONE);
    }

    /**
     * A null slot and a non-positive drawable id both clear the image, since valid resource ids
     * are positive; on an exception it is logged and the image is left as it was.
     */
    public static void display(LocalResourceReader reader, @NonNull ImageView iv, @Nullable Slot slot) {
        try {
            if (slot == null) {
                iv.setImageDrawable(null);
            } else {
                @DrawableRes int resId = getDrawable(slot);
                if (resId <= 0) {
                    iv.setImageDrawable(null);
                } else {
                    iv.setImageDrawable(ContextCompat.getDrawable(reader.getContext(), resId));
                }
            }
        } catch (Exception e) {
            MyLog.e("MY_OB_ERROR", "", e);
        }
    }

    /**
     * Use the theme light
     */
    public static void buildNowcastHomepageUI(PreferenceControl control, LocalResourceReader reader,
                                              @NonNull View root, @NonNull NowcastData data) {
        buildNowcastUI(control, reader, root, data, ThemeColor.LIGHT);
    }

    /**
     * Use the theme dark
     */
    public static void buildNowcastUI(PreferenceControl control, LocalResourceReader reader,
                                      @NonNull View root, @NonNull NowcastData data) {
        buildNowcastUI(control, reader, root, data, ThemeColor.DARK);
    }

    public static void buildNowcastUI(PreferenceControl control, LocalResourceReader reader,
                                      @NonNull View root, @NonNull NowcastData data,
                                      @NonNull ThemeColor themeColor) {
        try {
            //set cloud icon
            ImageView cloud1 = root.findViewById(R.id.rain1);
            display(reader, cloud1, data.getSlot1());

            ImageView cloud2 = root.findViewById(R.id.rain2);
            display(reader, cloud2, data.getSlot2());

            ImageView cloud3 = root.findViewById(R.id.rain3);
            display(reader, cloud3, data.getSlot3());

            ImageView cloud4 = root.findViewById(R.id.rain4);
            display(reader, cloud4, data.getSlot4());

            Date hkoDate = control.getHKODate();
            // Orders 1, 2 and 3 show umbrella_man2 to umbrella_man4, and any other value shows
            // umbrella_man1; for example, order 2 keeps umbrella_man3 and hides the other three.
            int manOrder = data.getManPosition(hkoDate);
            ImageView man_revise_Animation = null;
            switch (manOrder) {
                case 1:
                    man_revise_Animation = root.findViewById(R.id.umbrella_man2);
                    hideImageView(root, R.id.umbrella_man1);
                    hideImageView(root, R.id.umbrella_man3);
                    hideImageView(root, R.id.umbrella_man4);
                    break;
                case 2:
                    man_revise_Animation = root.findViewById(R.id.umbrella_man3);
                    hideImageView(root, R.id.umbrella_man1);
                    hideImageView(root, R.id.umbrella_man2);
                    hideImageView(root, R.id.umbrella_man4);
                    break;
                case 3:
                    man_revise_Animation = root.findViewById(R.id.umbrella_man4);
                    hideImageView(root, R.id.umbrella_man1);
                    hideImageView(root, R.id.umbrella_man2);
                    hideImageView(root, R.id.umbrella_man3);
                    break;
                default:
                    man_revise_Animation = root.findViewById(R.id.umbrella_man1);
                    hideImageView(root, R.id.umbrella_man2);
                    hideImageView(root, R.id.umbrella_man3);
                    hideImageView(root, R.id.umbrella_man4);
            }

            // set man icon
            man_revise_Animation.setImageDrawable(ContextCompat.getDrawable(control.getContext(), data.getManDrawableId(themeColor, manOrder)));
            // Visibility is set back explicitly because an earlier build may have hidden this same
            // view through hideImageView.
            man_revise_Animation.setVisibility(View.VISIBLE);

            // The same date and order are used as for choosing the man, so the horizontal bias (0
            // at the left end of its constraints, 1 at the right) matches the view being shown.
            float bias = findUmbrellaBias(data, hkoDate, manOrder);
            // The cast requires the man view's parent to be a ConstraintLayout; otherwise the
            // ClassCastException is swallowed and the labels, lightning and description below are
            // never set.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) man_revise_Animation.getLayoutParams();
            params.horizontalBias = bias;
            man_revise_Animation.setLayoutParams(params);

            //set time
            SimpleDateFormat sdf = NOWCAST_HHMM_FORMAT;
            // time1 shows the initial time and time2 to time5 show slots 1 to 4, giving five
            // boundary labels around the four icons.
            setDate((TextView) root.findViewById(R.id.time1), sdf, data.getInitTime());
            setDate((TextView) root.findViewById(R.id.time2), sdf, data.getSlot1());
            setDate((TextView) root.findViewById(R.id.time3), sdf, data.getSlot2());
            setDate((TextView) root.findViewById(R.id.time4), sdf, data.getSlot3());
            setDate((TextView) root.findViewById(R.id.time5), sdf, data.getSlot4());
            //check lightning is present

            Group lightningBoundaryGroup = root.findViewById(R.id.lightning_boundary_group);
            View smallLTNIcon = root.findViewById(R.id.lightning_small_icon);

            // Under maintenance both lightning views are INVISIBLE; without lightning only the
            // small icon is hidden. INVISIBLE keeps their space, so the layout does not shift.
            if (data.isLightningUnderMaintenance()) {
                smallLTNIcon.setVisibility(View.INVISIBLE);
                lightningBoundaryGroup.setVisibility(View.INVISIBLE);
            } else if (!data.isLightning()) {
                smallLTNIcon.setVisibility(View.INVISIBLE);
                lightningBoundaryGroup.setVisibility(View.VISIBLE);
            } else {
                smallLTNIcon.setVisibility(View.VISIBLE);
                lightningBoundaryGroup.setVisibility(View.VISIBLE);
            }

            // Each interval runs between consecutive boundary times parsed with the same HH:mm
            // format, for example cdc1 covers the initial time up to slot 1.
            String cdc1 = getTimeInterval(reader, toDate(sdf, data.getInitTime()), toDate(sdf, data.getSlot1()));
            String cdc2 = getTimeInterval(reader, toDate(sdf, data.getSlot1()), toDate(sdf, data.getSlot2()));
            String cdc3 = getTimeInterval(reader, toDate(sdf, data.getSlot2()), toDate(sdf, data.getSlot3()));
            String cdc4 = getTimeInterval(reader, toDate(sdf, data.getSlot3()), toDate(sdf, data.getSlot4()));

            // Each interval is paired with its slot's description, and trimToEmpty stops a null
            // description from being read out as "null".
            root.setContentDescription(
                    String.format("%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n",
                            cdc1, StringUtils.trimToEmpty(getSlotDesc(reader, data.getSlot1())),
                            cdc2, StringUtils.trimToEmpty(getSlotDesc(reader, data.getSlot2())),
                            cdc3, StringUtils.trimToEmpty(getSlotDesc(reader, data.getSlot3())),
                            cdc4, StringUtils.trimToEmpty(getSlotDesc(reader, data.getSlot4()))
                    )
            );
        } catch (Exception e) {
        }
    }
}

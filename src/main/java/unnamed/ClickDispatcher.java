/*
 * Routes clicks for many kinds of targets through one listener. The kind given at construction
 * picks both the cast applied to target and the action. Actions include finishing an action mode,
 * sending dialog button messages, cancelling a dialog on an outside touch, animating an expandable
 * panel, toggling the aviation decoded view, collapsing a toolbar's expanded item and opening the
 * rainfall date picker.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.calleVo_app_RainfallMap;
import hko.aviation.CalleVo_app_AviationMETARAndSPECI;
import hko.component.ExpandablePanel;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Any value above 9 falls to the default branch, which casts target to the rainfall map
     * activity. A mismatched target throws ClassCastException on click.
     */
    public final int kind;
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Message message = null;
        Object obj = this.target;
        ExpandedMenuItem expandedItem = null;
        switch (kind) {
            case 0:
                ActionModeBase actionMode = (ActionModeBase) obj;
                actionMode.finish();
                return;
            case 1:
                ClickAction clickAction = (ClickAction) obj;
                clickAction.perform();
                return;
            // The clicked button's stored message is copied with Message.obtain before it is sent,
            // so the stored one survives and can be sent again on a later click. A button with no
            // message, or a view matching none of the three buttons, sends nothing here.
            case 2:
                DialogParams controller = (DialogParams) obj;
                if (view == controller.positiveButton && (message = controller.positiveMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == controller.negativeButton && (message = controller.negativeMessage) != null) {
                    message = Message.obtain(message);
                } else if (view == controller.neutralButton && (message = controller.neutralMessage) != null) {
                    message = Message.obtain(message);
                }
                if (message != null) {
                    message.sendToTarget();
                }

                // This is sent on every click that reaches this branch, whichever view was clicked
                // and whether or not a button message went out.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                return;
            case 3:
                // A dialog that is not cancelable, or not showing, ignores the click.
                CancelableDialog dialog = (CancelableDialog) obj;
                if (dialog.cancelable && dialog.isShowing()) {
                    // The windowCloseOnTouchOutside theme attribute is read only the first time,
                    // defaulting to true. canceledOnTouchOutsideSet then caches the result, so
                    // later clicks skip the attribute lookup.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        TypedArray attrs = dialog.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog.canceledOnTouchOutside = attrs.getBoolean(0, true);
                        attrs.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside)
                        dialog.cancel();
                }
                return;
            case 4:
                ExpandablePanel expandablePanel = (ExpandablePanel) obj;

                Animation rotateAnimation;
                // The content animates from the expanded height to the collapsed height when
                // currently expanded, and the reverse otherwise. The listener hears onCollapse or
                // onExpand before the animation starts. The expanded flag flips right away rather
                // than when the animation ends.
                if (expandablePanel.expanded) {
                    rotateAnimation =
                            new PanelHeightAnimation(expandablePanel, expandablePanel.expandedHeight, expandablePanel.collapsedHeight);
                    expandablePanel.animationListener.onCollapse(expandablePanel.handle);
                } else {
                    rotateAnimation =
                            new PanelHeightAnimation(expandablePanel, expandablePanel.collapsedHeight, expandablePanel.expandedHeight);
                    expandablePanel.animationListener.onExpand(expandablePanel.handle);
                }

                rotateAnimation.setDuration(expandablePanel.animationDuration);
                rotateAnimation.setAnimationListener(expandablePanel.animationListener);
                expandablePanel.content.startAnimation(rotateAnimation);
                expandablePanel.expanded =
                        !expandablePanel.expanded;
                return;
            case 5:
                com.google.android.material.datepicker.k picker = (com.google.android.material.datepicker.k) obj;
                // When l0 is 2, B0 is called with 1. When it is 1, B0 is called with 2. Any other
                // value skips B0, but C0 still runs with N.
                int i = picker.l0;
                if (i == 2) {
                    picker.B0(1);
                } else if (i == 1) {
                    picker.B0(2);
                }

                picker.C0(picker.N);
                return;
            case 6:
                CalleVo_app_AviationMETARAndSPECI
                        activity = (CalleVo_app_AviationMETARAndSPECI) obj;
                // The flag flips first and decides the result. True shows the decoded layout
                // (visibility 0, VISIBLE) and labels the button with the key aviation_back_ plus
                // the lang preference. False hides it (8, GONE) and uses aviation_decode_ plus
                // lang.
                activity.loaded =
                        !activity.loaded;

                if (activity.loaded) {
                    View decodedLayout =
                            activity.findViewById(R.id.decoded_content_layout);

                    decodedLayout.setVisibility(0);
                    // A null view skips only the label change; the layout is still shown or
                    // hidden.
                    if (view != null) {
                        Button backButton = (Button) view;
                        GridLocator localizer =
                                activity.localizer;
                        String lang =
                                KindedHelper.getPreference("lang");

                        ((TextView) backButton).setText(localizer.getStringResource("aviation_back_" + lang));
                    }
                } else {
                    View decodedLayout =
                            activity.findViewById(R.id.decoded_content_layout);

                    decodedLayout.setVisibility(8);
                    if (view != null) {
                        Button decodeButton =
                                (Button) view;
                        GridLocator localizer =
                                activity.localizer;
                        String lang = KindedHelper.getPreference("lang");
                        decodeButton.setText(localizer.getStringResource("aviation_decode_" + lang));
                    }
                }
                return;
            case 7:
                BindingListener binding = (BindingListener) obj;
                binding.notifyClicked();
                return;
            case 8:
                Preference preference = (Preference) obj;
                preference.t(view);
                return;
            case 9:
                Toolbar toolbar = (Toolbar) obj;
                // When Q is null, or its current expanded item is null, the click does nothing.
                // Otherwise that item's action view is collapsed.
                ExpandedMenuPresenter presenter = toolbar.Q;
                if (presenter != null) {
                    expandedItem = presenter.currentExpandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                    return;
                }
                return;
            default:
                // The activity is passed both as the context and as the date-set listener. Its
                // stored year, month and day are passed unchanged, and DatePickerDialog counts
                // months from 0.
                calleVo_app_RainfallMap rainfall = (calleVo_app_RainfallMap) obj;
                new DatePickerDialog(rainfall, rainfall, rainfall.selectedYear, rainfall.selectedMonth, rainfall.selectedDay).show();
                return;
        }
    }
}

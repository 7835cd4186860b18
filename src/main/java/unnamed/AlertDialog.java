/*
 * Builds and shows an alert-style dialog whose content and wiring all live in one DialogParams
 * object, which the constructor creates from the themed context, this dialog and its window.
 * onCreate sets the content view from that object's layout id and then fills the panels in a fixed
 * order: custom view, message or list, the three buttons, title and icon, spacers, list padding,
 * scroll indicators, and last the list adapter. Later stages read the visibility that earlier
 * stages set, so the order matters. Key presses go to the message scroll view first, and setTitle
 * keeps the stored title and any title view already built in step.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class AlertDialog extends AppCompatDialog implements DialogInterface {
   public final DialogParams controller;

   /**
    * Returns the theme id to build with, falling back to the context theme's alertDialogTheme
    * attribute when resId has no package byte; for example 0 resolves through the attribute, while
    * 0x7f0f0001 (top byte 0x7f) comes back unchanged.
    */
   public static int resolveDialogTheme(Context context, int resId) {
      // A full resource id (package byte set) is used as given.
      if ((resId >>> 24 & 255) >= 1) {
         return resId;
      } else {
         TypedValue outValue = new TypedValue();
         // The true argument makes resolveAttribute follow references to the final style; if the
         // attribute is missing, resourceId keeps its default of 0.
         context.getTheme().resolveAttribute(R.attr.alertDialogTheme, outValue, true);
         return outValue.resourceId;
      }
   }

   /**
    * Maps the DialogInterface constants -1 (positive), -2 (negative) and -3 (neutral) to the
    * buttons that onCreate stored in the params; any other value gives null.
    */
   public final Button getButton(int whichButton) {
      DialogParams params = this.controller;
      Button button;
      if (whichButton != -3) {
         if (whichButton != -2) {
            if (whichButton != -1) {
               button = null;
            } else {
               button = params.buttonPositive;
            }
         } else {
            button = params.buttonNegative;
         }
      } else {
         button = params.buttonNeutral;
      }

      return button;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DialogParams params = this.controller;
      // Every lookup below searches this layout, so it has to be set before anything else.
      params.dialog.setContentView(params.alertDialogLayout);
      Context context = params.context;
      Window window = params.window;
      View parentPanel = window.findViewById(R.id.parentPanel);
      View topPanel = parentPanel.findViewById(R.id.topPanel);
      View contentPanel = parentPanel.findViewById(R.id.contentPanel);
      View buttonPanel = parentPanel.findViewById(R.id.buttonPanel);
      ViewGroup customPanel = (ViewGroup)parentPanel.findViewById(R.id.customPanel);
      View customView = params.customView;
      if (customView == null) {
         customView = null;
      }

      boolean hasCustomView;
      if (customView != null) {
         hasCustomView = true;
      } else {
         hasCustomView = false;
      }

      // Both the flag and the mask argument carry the same bit, so only that bit of the window
      // flags changes, and only when there is no custom view or DialogParams.canTextInput rejects
      // it.
      if (!hasCustomView || !DialogParams.canTextInput(customView)) {
         window.setFlags(131072, 131072);
      }

      if (hasCustomView) {
         FrameLayout custom = (FrameLayout)window.findViewById(R.id.custom);
         // -1 for width and height is MATCH_PARENT, so the custom view fills the custom frame.
         android.view.ViewGroup.LayoutParams customParams = new android.view.ViewGroup.LayoutParams(-1, -1);
         custom.addView(customView, customParams);
         if (params.customViewNoPadding) {
            custom.setPadding(0, 0, 0, 0);
         }

         // When a list is also present, the custom panel's weight drops to 0, so it takes only its
         // own measured height and leaves the weighted space to the list.
         if (params.listView != null) {
            ((ExtendedLinearLayoutParams)customPanel.getLayoutParams()).weight = 0.0F;
         }
      } else {
         // Hiding the custom panel (GONE) here also makes hasCustomPanel false further down, which
         // lets scroll indicators be set.
         customPanel.setVisibility(8);
      }

      // For each of title, content and buttons, DialogParams.resolvePanel chooses between the
      // panel found inside the custom panel and the matching outer panel, and the chosen group
      // receives that part of the dialog.
      View customTopPanel = customPanel.findViewById(R.id.topPanel);
      View customContentPanel = customPanel.findViewById(R.id.contentPanel);
      View customButtonPanel = customPanel.findViewById(R.id.buttonPanel);
      ViewGroup topGroup = DialogParams.resolvePanel(customTopPanel, topPanel);
      ViewGroup contentGroup = DialogParams.resolvePanel(customContentPanel, contentPanel);
      View buttonGroup = DialogParams.resolvePanel(customButtonPanel, buttonPanel);
      NestedScrollView scrollView = (NestedScrollView)window.findViewById(R.id.scrollView);
      params.scrollView = scrollView;
      // Focus and nested scrolling are turned off on the message scroll view; key events reach it
      // through onKeyDown and onKeyUp instead.
      scrollView.setFocusable(false);
      params.scrollView.setNestedScrollingEnabled(false);
      TextView messageView = (TextView)contentGroup.findViewById(android.R.id.message);
      params.messageView = messageView;
      if (messageView != null) {
         CharSequence message = params.message;
         if (message != null) {
            messageView.setText(message);
         } else {
            // Without a message, the text view is hidden and taken out of the scroll view; a list
            // then takes the scroll view's place at full size, otherwise the whole content panel
            // is hidden.
            messageView.setVisibility(8);
            params.scrollView.removeView(params.messageView);
            if (params.listView != null) {
               ViewGroup scrollParent = (ViewGroup)params.scrollView.getParent();
               // Reusing the scroll view's index keeps the list in the same position among its
               // siblings.
               int index = scrollParent.indexOfChild(params.scrollView);
               scrollParent.removeViewAt(index);
               scrollParent.addView(params.listView, index, new android.view.ViewGroup.LayoutParams(-1, -1));
            } else {
               contentGroup.setVisibility(8);
            }
         }
      }

      // All three buttons share buttonHandler as their click listener; each is shown with its
      // text, or hidden when that text is null or empty.
      Button button = (Button)buttonGroup.findViewById(android.R.id.button1);
      params.buttonPositive = button;
      ClickDispatcher clickListener = params.buttonHandler;
      button.setOnClickListener(clickListener);
      // Bit mask of visible buttons: 1 positive, 2 negative, 4 neutral.
      int whichButtons;
      if (TextUtils.isEmpty(params.buttonPositiveText)) {
         params.buttonPositive.setVisibility(8);
         whichButtons = 0;
      } else {
         params.buttonPositive.setText(params.buttonPositiveText);
         params.buttonPositive.setVisibility(0);
         whichButtons = 1;
      }

      button = (Button)buttonGroup.findViewById(android.R.id.button2);
      params.buttonNegative = button;
      button.setOnClickListener(clickListener);
      if (TextUtils.isEmpty(params.buttonNegativeText)) {
         params.buttonNegative.setVisibility(8);
      } else {
         params.buttonNegative.setText(params.buttonNegativeText);
         params.buttonNegative.setVisibility(0);
         whichButtons |= 2;
      }

      button = (Button)buttonGroup.findViewById(android.R.id.button3);
      params.buttonNeutral = button;
      button.setOnClickListener(clickListener);
      if (TextUtils.isEmpty(params.buttonNeutralText)) {
         params.buttonNeutral.setVisibility(8);
      } else {
         params.buttonNeutral.setText(params.buttonNeutralText);
         params.buttonNeutral.setVisibility(0);
         whichButtons |= 4;
      }

      // When the theme's alertDialogCenterButtons is nonzero and exactly one button is visible,
      // that button gets horizontal-center gravity and weight 0.5; for example a negative button
      // alone gives whichButtons 2 and is centered, while positive plus negative gives 3 and
      // nothing changes.
      TypedValue centerValue = new TypedValue();
      context.getTheme().resolveAttribute(R.attr.alertDialogCenterButtons, centerValue, true);
      if (centerValue.data != 0) {
         View centeredButton;
         if (whichButtons == 1) {
            centeredButton = params.buttonPositive;
            LinearLayout.LayoutParams positiveParams = (LinearLayout.LayoutParams)centeredButton.getLayoutParams();
            positiveParams.gravity = 1;
            positiveParams.weight = 0.5F;
            centeredButton.setLayoutParams(positiveParams);
         } else if (whichButtons == 2) {
            centeredButton = params.buttonNegative;
            LinearLayout.LayoutParams negativeParams = (LinearLayout.LayoutParams)centeredButton.getLayoutParams();
            negativeParams.gravity = 1;
            negativeParams.weight = 0.5F;
            centeredButton.setLayoutParams(negativeParams);
         } else if (whichButtons == 4) {
            centeredButton = params.buttonNeutral;
            LinearLayout.LayoutParams neutralParams = (LinearLayout.LayoutParams)centeredButton.getLayoutParams();
            neutralParams.gravity = 1;
            neutralParams.weight = 0.5F;
            centeredButton.setLayoutParams(neutralParams);
         }
      }

      // With no visible button the whole button panel is hidden, which later turns on the
      // no-buttons spacer and the list's no-buttons padding.
      if (whichButtons == 0) {
         buttonGroup.setVisibility(8);
      }

      View spacer;
      // A custom title view goes in at index 0 of the top panel, full width and wrap-content
      // height, and the stock title template is hidden.
      if (params.customTitleView != null) {
         android.view.ViewGroup.LayoutParams titleParams = new android.view.ViewGroup.LayoutParams(-1, -2);
         topGroup.addView(params.customTitleView, 0, titleParams);
         window.findViewById(R.id.title_template).setVisibility(8);
      } else {
         // The icon view is fetched before the title check because both branches below use it.
         params.iconView = (ImageView)window.findViewById(android.R.id.icon);
         if (!TextUtils.isEmpty(params.title) && params.showTitle) {
            params.titleView = (TextView)window.findViewById(R.id.alertTitle);
            params.titleView.setText(params.title);
            int iconId = params.iconId;
            // A resource icon id takes priority over a drawable; with neither, the title takes
            // over the icon's padding and the icon is hidden.
            if (iconId != 0) {
               params.iconView.setImageResource(iconId);
            } else {
               Drawable icon = params.icon;
               if (icon != null) {
                  params.iconView.setImageDrawable(icon);
               } else {
                  params.titleView.setPadding(params.iconView.getPaddingLeft(), params.iconView.getPaddingTop(), params.iconView.getPaddingRight(), params.iconView.getPaddingBottom());
                  params.iconView.setVisibility(8);
               }
            }
         } else {
            // An empty title or showTitle false hides the whole top panel, so hasTopPanel comes
            // out false below.
            window.findViewById(R.id.title_template).setVisibility(8);
            params.iconView.setVisibility(8);
            topGroup.setVisibility(8);
         }
      }

      // These flags read the visibility set by the steps above, so they describe the final layout
      // of the panels.
      boolean hasCustomPanel;
      if (customPanel.getVisibility() != 8) {
         hasCustomPanel = true;
      } else {
         hasCustomPanel = false;
      }

      boolean hasTopPanel;
      if (topGroup != null && topGroup.getVisibility() != 8) {
         hasTopPanel = true;
      } else {
         hasTopPanel = false;
      }

      boolean hasButtonPanel = false;
      if (buttonGroup.getVisibility() != 8) {
         hasButtonPanel = true;
      }

      // textSpacerNoButtons may be absent from the layout; when present, it is shown only if no
      // buttons are visible.
      if (!hasButtonPanel) {
         spacer = contentGroup.findViewById(R.id.textSpacerNoButtons);
         if (spacer != null) {
            spacer.setVisibility(0);
         }
      }

      // With a title, the scroll view clips to its padding and the title divider is shown only
      // when a message or list sits beneath it; without a title, the no-title spacer is shown
      // instead.
      if (hasTopPanel) {
         ViewGroup scrollGroup = params.scrollView;
         if (scrollGroup != null) {
            scrollGroup.setClipToPadding(true);
         }

         if (params.message != null || params.listView != null) {
            spacer = topGroup.findViewById(R.id.titleDividerNoCustom);
            if (spacer != null) {
               spacer.setVisibility(0);
            }
         }
      } else {
         spacer = contentGroup.findViewById(R.id.textSpacerNoTitle);
         if (spacer != null) {
            spacer.setVisibility(0);
         }
      }

      AlertController$RecycleListView listView = params.listView;
      if (listView != null) {
         // The list keeps its own padding when both title and buttons exist; otherwise the missing
         // side takes mPaddingTopNoTitle or mPaddingBottomNoButtons, so a title with no buttons
         // keeps the top padding and uses the no-buttons bottom value.
         if (!hasButtonPanel || !hasTopPanel) {
            int paddingLeft = listView.getPaddingLeft();
            int paddingTop;
            if (hasTopPanel) {
               paddingTop = listView.getPaddingTop();
            } else {
               paddingTop = listView.mPaddingTopNoTitle;
            }

            int paddingRight = listView.getPaddingRight();
            int paddingBottom;
            if (hasButtonPanel) {
               paddingBottom = listView.getPaddingBottom();
            } else {
               paddingBottom = listView.mPaddingBottomNoButtons;
            }

            listView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
         }
      }

      // Scroll indicators are set only when there is no custom panel, on the list if there is one,
      // otherwise on the scroll view.
      if (!hasCustomPanel) {
         View scrollable = params.listView;
         if (scrollable == null) {
            scrollable = params.scrollView;
         }

         // The mask 3 covers bits 1 (top) and 2 (bottom); the top bit follows the title and the
         // bottom bit follows the buttons, so title plus buttons gives 3, buttons alone 2, and
         // neither 0.
         if (scrollable != null) {
            int indicators;
            if (hasButtonPanel) {
               indicators = 2 | (hasTopPanel ? 1 : 0);
            } else {
               indicators = hasTopPanel ? 1 : 0;
            }

            View indicatorUp = window.findViewById(R.id.scrollIndicatorUp);
            View indicatorDown = window.findViewById(R.id.scrollIndicatorDown);
            WeakHashMap viewMap = ViewCompat.viewMap;
            scrollable.setScrollIndicators(indicators, 3);
            // The view draws its own indicators, so the separate indicator views from the layout
            // are removed from the content panel.
            if (indicatorUp != null) {
               contentGroup.removeView(indicatorUp);
            }

            if (indicatorDown != null) {
               contentGroup.removeView(indicatorDown);
            }
         }
      }

      // The adapter is attached only after the list has been placed and padded; a checkedItem
      // above -1 is checked and scrolled to, so -1 means nothing is preselected.
      listView = params.listView;
      if (listView != null) {
         ListAdapter adapter = params.adapter;
         if (adapter != null) {
            listView.setAdapter(adapter);
            int checkedItem = params.checkedItem;
            if (checkedItem > -1) {
               listView.setItemChecked(checkedItem, true);
               listView.setSelection(checkedItem);
            }
         }
      }

   }

   @Override
   public final boolean onKeyDown(int keyCode, KeyEvent event) {
      // The scroll view gets each key event first, so it can scroll the message; default dialog
      // handling runs only when the scroll view is absent or does not consume the event.
      NestedScrollView scrollView = this.controller.scrollView;
      boolean handled;
      if (scrollView != null && scrollView.executeKeyEvent(event)) {
         handled = true;
      } else {
         handled = super.onKeyDown(keyCode, event);
      }

      return handled;
   }

   @Override
   public final boolean onKeyUp(int keyCode, KeyEvent event) {
      // Key-up follows the same order as onKeyDown.
      NestedScrollView scrollView = this.controller.scrollView;
      boolean handled;
      if (scrollView != null && scrollView.executeKeyEvent(event)) {
         handled = true;
      } else {
         handled = super.onKeyUp(keyCode, event);
      }

      return handled;
   }

   @Override
   public final void setTitle(CharSequence title) {
      // The title is stored for onCreate to use and, once the title view exists, shown immediately
      // as well.
      super.setTitle(title);
      DialogParams params = this.controller;
      params.title = title;
      TextView titleView = params.titleView;
      if (titleView != null) {
         titleView.setText(title);
      }

   }

   /**
    * The theme is resolved before the superclass builds the window, and DialogParams is created
    * afterwards so it can receive getContext and getWindow.
    */
   public AlertDialog(ContextThemeWrapper wrapper, int themeResId) {
      super(wrapper, resolveDialogTheme(wrapper, themeResId));
      this.controller = new DialogParams(this.getContext(), this, this.getWindow());
   }
}

/*
 * Global-layout listener that does one of seven jobs, chosen by kind, on a target cast to the type
 * that job expects. A kind paired with the wrong target throws ClassCastException on the first
 * layout pass. Kinds 0, 3, 4 and 5 try to unregister themselves after running. Kinds 1, 2 and the
 * default stay registered and check again on every pass. They show their popup while its anchor is
 * visible and dismiss it otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;

public final class GlobalLayoutAction implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;

    public GlobalLayoutAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) obj;
                // When the internal popup's a() returns false, the spinner's text direction and
                // alignment are passed to j.m. The listener then removes itself so this runs only
                // once.
                if (!spinner.getInternalPopup().a()) {
                    spinner.j.m(spinner.getTextDirection(), spinner.getTextAlignment());
                }
                ViewTreeObserver spinnerObserver = spinner.getViewTreeObserver();
                // The observer is checked for null before the listener is removed.
                if (spinnerObserver != null) {
                    spinnerObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            case 1:
                DropDownPopup dropDownPopup = (DropDownPopup) obj;
                View anchorView = dropDownPopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when the anchor has no
                // visible area. The content width is recomputed before show so the popup fits the
                // current layout.
                if (anchorView.isAttachedToWindow() && anchorView.getGlobalVisibleRect(dropDownPopup.visibleRect)) {
                    dropDownPopup.computeContentWidth();
                    dropDownPopup.show();
                    return;
                } else {
                    dropDownPopup.dismiss();
                    return;
                }
            case 2:
                GlobalLayoutWatcher globalLayoutWatcher = (GlobalLayoutWatcher) obj;
                ArrayList arrayList = globalLayoutWatcher.showingMenus;
                // Nothing happens unless the watcher is showing and its first menu is not modal.
                // When the anchor is shown, every window in showingMenus is shown again; otherwise
                // the whole watcher is dismissed.
                if (globalLayoutWatcher.isShowing() && arrayList.size() > 0 && !((ShowingMenu) arrayList.get(0)).window.modal) {
                    View shownAnchor = globalLayoutWatcher.shownAnchor;
                    if (shownAnchor != null && shownAnchor.isShown()) {
                        int size = arrayList.size();
                        for (int index = 0; index < size; index++) {
                            ((ShowingMenu) arrayList.get(index)).window.show();
                        }
                    } else {
                        globalLayoutWatcher.dismiss();
                    }
                }
                return;
            case 3:
                ChatbotButtonFragment chatbotButtonFragment = (ChatbotButtonFragment) obj;
                try {
                    // Positioning errors are swallowed. The finally block removes the listener
                    // whether or not positioning succeeded, and any error from that removal is
                    // also ignored.
                    ChatbotButtonFragment.adjustButtonPosition(chatbotButtonFragment);
                    return;
                } catch (Exception ignored) {
                    return;
                } finally {
                    ViewTreeObserver buttonObserver = chatbotButtonFragment.chatbotButton.getViewTreeObserver();
                    ObjectMapper buttonMapper = AlertDialogBuilder.objectMapper;
                    try {
                        buttonObserver.removeOnGlobalLayoutListener(this);
                    } catch (Exception ignored) {
                    }
                }
            case 4:
                View measuredView = (View) obj;
                try {
                    // The measured height is published before the listener is removed. If onNext
                    // throws, the removal is skipped and the listener runs again on the next
                    // layout pass.
                    WeatherMapFragment2.heightSubject.onNext(Integer.valueOf(measuredView.getHeight()));
                    ViewTreeObserver heightObserver = measuredView.getViewTreeObserver();
                    ObjectMapper heightMapper = AlertDialogBuilder.objectMapper;
                    heightObserver.removeOnGlobalLayoutListener(this);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 5:
                TropicalCycloneNewsLayoutListener tropicalCycloneNewsLayoutListener = (TropicalCycloneNewsLayoutListener) obj;
                View container = tropicalCycloneNewsLayoutListener.container;
                try {
                    // Visibility 0 is View.VISIBLE, so both views appear once layout has happened.
                    // If an exception occurs first, the listener stays registered.
                    tropicalCycloneNewsLayoutListener.activity.contentView.setVisibility(0);
                    container.setVisibility(0);
                    ViewTreeObserver containerObserver = container.getViewTreeObserver();
                    ObjectMapper containerMapper = AlertDialogBuilder.objectMapper;
                    containerObserver.removeOnGlobalLayoutListener(this);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            default:
                ScrollWatcher scrollWatcher = (ScrollWatcher) obj;
                PopupState popupState = scrollWatcher.popup;
                // Follows the same rule as kind 2, but for a single popup: show it again while the
                // anchor is shown, otherwise dismiss the watcher.
                if (scrollWatcher.isShowing() && !popupState.modal) {
                    View shownView = scrollWatcher.shownAnchor;
                    if (shownView != null && shownView.isShown()) {
                        popupState.show();
                        return;
                    } else {
                        scrollWatcher.dismiss();
                        return;
                    }
                }
                return;
        }
    }
}

/*
 * Deferred popup actions chosen by kind. Kind 0 hides the list selection and re-lays out the list.
 * Any other kind re-shows the popup with input method mode 2, but only when the list is attached,
 * holds more items than it currently shows as child views, and shows no more than listLimit of
 * them. For example, with 30 items, 8 children and a listLimit of 10, it re-shows. Either way
 * nothing happens when the list is null.
 */
package unnamed;

import android.view.View;

public final class PopupRunnable implements Runnable {
    public final int kind;
    public final PopupState popup;

    public PopupRunnable(PopupState popupState, int i) {
        this.kind = i;
        this.popup = popupState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        PopupState popupState2 = this.popup;
        switch (i) {
            case 0:
                PopupListView list = popupState2.list;
                if (list != null) {
                    list.setListSelectionHidden(true);
                    list.requestLayout();
                    return;
                }
                return;
            default:
                View view = popupState2.list;
                if (view != null && view.isAttachedToWindow() && popupState2.list.getCount() > popupState2.list.getChildCount() && popupState2.list.getChildCount() <= popupState2.listLimit) {
                    popupState2.window.setInputMethodMode(2);
                    popupState2.show();
                    return;
                }
                return;
        }
    }
}

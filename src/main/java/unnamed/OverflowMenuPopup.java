/*
 * Shows the overflow menu as a popup anchored to a view and wired to the presenter's popup
 * callback. Dismissing it closes the whole menu and clears the presenter's overflowPopup before
 * the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.R;

public final class OverflowMenuPopup extends MenuPopupHelper {

    public final OverflowMenuHelper menuPresenter;

    public OverflowMenuPopup(
            OverflowMenuHelper menuPresenter,
            Context context,
            MenuBuilder menuBuilder,
            View view) {
        super(
                R.attr.actionOverflowMenuStyle,
                0,
                menuBuilder,
                context,
                view,
                true);
        this.menuPresenter = menuPresenter;
        gravity =
                8388613;
        // The presenter's callback becomes this popup's presenter callback, and is also set on the
        // popup view when one already exists.
        PopupCallback callback = (PopupCallback) (presenterCallback = menuPresenter.popupCallback);
        PopupMenuView popup = this.popup;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        OverflowMenuHelper presenter = this.menuPresenter;
        MenuBuilder menuBuilder =
                presenter.menu;
        if (menuBuilder != null) {
            menuBuilder.close(true);
        }
        presenter.overflowPopup = null;
        super.dismiss();
    }
}

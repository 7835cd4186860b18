/*
 * Connects touch forwarding to a spinner's drop-down by reporting the given popup as the
 * forwarding target. The view passed to the superclass as touch source may be a different spinner
 * from the one whose popup is driven.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDropdownHelper extends ViewForwardingListener {
    public final AppCompatSpinner spinner;
    public final DropDownPopup popupPresenter;

    public SpinnerDropdownHelper(final AppCompatSpinner spinner, final AppCompatSpinner spinnerSrc, final DropDownPopup popupPresenter) {
        super(spinnerSrc);
        this.spinner = spinner;
        this.popupPresenter = popupPresenter;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.popupPresenter;
    }

    @Override
    public final boolean onForwardingStarted() {
        // Only when the internal popup's a() returns false is the j field called with the
        // spinner's current text direction and alignment; the method returns true in both cases.
        if (!this.spinner.getInternalPopup().a()) {
            this.spinner.j.m(this.spinner.getTextDirection(), this.spinner.getTextAlignment());
        }

        return true;
    }
}

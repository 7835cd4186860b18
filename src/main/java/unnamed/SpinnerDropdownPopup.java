/*
 * Shows a spinner's choices as a single-choice alert dialog. setAdapter and setPromptText store
 * the adapter and the title. Each call to show builds a new dialog from them, checks the spinner's
 * current selection, and applies the given text direction and alignment to the dialog's list.
 * Clicking an entry, handled by onClick, sets the spinner's selection, fires its item-click
 * listener if one is set, and dismisses the dialog. Offset and background setters do nothing, and
 * their getters return fixed values.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerDropdownPopup implements PopupController, DialogInterface.OnClickListener {
    /**
     * Non-null only while a dialog built by show exists; dismiss clears it.
     */
    public AlertDialog dialog;
    public SpinnerDropDownAdapter listAdapter;
    public CharSequence hintText;
    public final AppCompatSpinner spinner;

    public SpinnerDropdownPopup(AppCompatSpinner appCompatSpinner) {
        this.spinner = appCompatSpinner;
    }

    @Override
    public final int getHorizontalOffset() {
        return 0;
    }

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final void dismiss() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
            this.dialog = null;
        }
    }

    @Override
    public final CharSequence getHintText() {
        return this.hintText;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        // The cast throws ClassCastException unless the adapter is a SpinnerDropDownAdapter.
        this.listAdapter = (SpinnerDropDownAdapter) listAdapter;
    }

    @Override
    public final void setPromptText(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    @Override
    public final void setBackgroundDrawable(Drawable drawable) {
    }

    @Override
    public final void setHorizontalOriginalOffset(int offset) {
    }

    @Override
    public final void setVerticalOffset(int offset) {
    }

    @Override
    public final void setHorizontalOffset(int offset) {
    }

    @Override
    public final int getVerticalOffset() {
        return 0;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AdapterView adapterView = this.spinner;
        adapterView.setSelection(which);
        if (adapterView.getOnItemClickListener() != null) {
            // Passes a null view and the adapter's id for the clicked position.
            adapterView.performItemClick(null, which, this.listAdapter.getItemId(which));
        }
        // Dismissing also nulls dialog, so isShowing reports false afterward.
        dismiss();
    }

    @Override
    public final boolean isShowing() {
        AlertDialog alertDialog = this.dialog;
        return alertDialog != null && alertDialog.isShowing();
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        // Without an adapter, show does nothing and no dialog is created.
        if (this.listAdapter != null) {
            AlertDialogBuilder2 alertDialogBuilder2 = new AlertDialogBuilder2(this.spinner.getPopupContext());
            AlertParams alertParams = (AlertParams) alertDialogBuilder2.params;
            CharSequence charSequence = this.hintText;
            if (charSequence != null) {
                // A null hint leaves the builder's title unset.
                alertParams.title = charSequence;
            }
            SpinnerDropDownAdapter adapter = this.listAdapter;
            int selectedItemPosition = this.spinner.getSelectedItemPosition();
            alertParams.adapter = adapter;
            alertParams.onClickListener = this;
            // The spinner's current position is preselected; a position of -1 marks no row.
            alertParams.checkedItem = selectedItemPosition;
            alertParams.isSingleChoice = true;
            AlertDialog alertDialog = alertDialogBuilder2.create();
            this.dialog = alertDialog;
            // The dialog is created first so its list view can be reached and styled before show
            // displays it.
            View listView = alertDialog.alertController.listView;
            listView.setTextDirection(textDirection);
            listView.setTextAlignment(textAlignment);
            this.dialog.show();
        }
    }
}

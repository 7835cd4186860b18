/*
 * Holds the settings for building an alert dialog: title, icon, message, custom view, three
 * buttons with their click listeners, list items or an adapter, and single- or multi-choice
 * selection state. All fields are public and are filled in directly by whoever builds the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public final class AlertParams {
    public final ContextThemeWrapper mContext;
    public final LayoutInflater mInflater;
    public MultiChoiceListener mRecyclerLayout;
    public boolean mCancelable;
    public DialogDismissListener mOnKeyListener;

    public CharSequence mTitle;
    public Drawable mIcon;
    public View mCustomView;
    public CharSequence mMessage;

    public CharSequence mNeutralButtonText;
    public DialogInterface.OnClickListener mNeutralButtonListener;

    public CharSequence mNegativeButtonText;
    public DialogInterface.OnClickListener mNegativeButtonListener;

    public CharSequence mPositiveButtonText;
    public DialogInterface.OnClickListener mPositiveButtonListener;

    public CharSequence[] mItems;
    public DialogInterface.OnClickListener mItemClickListener;
    /**
     * Index of the selected list item, starting at the first entry.
     */
    public int mSelectedIndex = 0;
    public boolean mIsSingleChoice;

    public ListAdapter mAdapter;
    public View mView;

    /**
     * Starts at -1, outside any valid item index.
     */
    public int mCheckedItem = -1;
    public boolean[] mCheckedItems;
    public boolean mIsMultiChoice;

    public SubMenuHelper mAdapterHolder;

    /**
     * New dialogs start out cancelable. The inflater comes from the context's "layout_inflater"
     * system service, so it follows the context's theme.
     */
    public AlertParams(ContextThemeWrapper context) {
        this.mContext = context;
        this.mCancelable = true;
        this.mInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}

/*
 * Data binding for a login bottom-sheet layout, with its views handed to the superclass. There are
 * no bound variables, so binding only tracks a dirty flag: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it. Field changes are never
 * treated as needing a rebind. The static table numbers nineteen layout view ids from 1 to 19.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import hko.CalleVo_v1_0.R;

public final class LoginFragmentBinding extends BottomSheetBinding {
    /**
     * Filled once by the static block, mapping each layout id to its number.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * A value of 1 marks everything stale and 0 means the bindings are current. It is read and
     * written only while synchronized on this object.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        // Reading under the same lock that invalidateAll and executeBindings write under means a
        // change made on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling the rebind does not happen while this
        // binding is locked.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Returning false tells the binding framework that no observed field change needs a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole binding pass.
            dirtyFlags = 0L;
        }
    }

    public LoginFragmentBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView appCompatImageView, AppCompatEditText uidInput, AppCompatCheckBox checkBox, AppCompatImageButton appCompatImageButton, AppCompatButton appCompatButton, AppCompatEditText passwordInput, ProgressBar progressBar, AppCompatImageButton appCompatImageButton2, AppCompatImageButton appCompatImageButton3, AppCompatTextView appCompatTextView, CoordinatorLayout coordinatorLayout, AppCompatEditText captchaInput) {
        super(bindingComponent, root, appCompatImageView, uidInput, checkBox, appCompatImageButton, appCompatButton, passwordInput, progressBar, appCompatImageButton2, appCompatImageButton3, appCompatTextView, coordinatorLayout, captchaInput);
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.cwos_dialog_cancel_btn, 2);
        sViewsWithIds.put(R.id.hkoImg, 3);
        sViewsWithIds.put(R.id.loginText, 4);
        sViewsWithIds.put(R.id.uid, 5);
        sViewsWithIds.put(R.id.questionLoginBtn, 6);
        sViewsWithIds.put(R.id.uidInput, 7);
        sViewsWithIds.put(R.id.checkBox, 8);
        sViewsWithIds.put(R.id.checkBoxDesc, 9);
        sViewsWithIds.put(R.id.password, 10);
        sViewsWithIds.put(R.id.passwordInput, 11);
        sViewsWithIds.put(R.id.auth, 12);
        sViewsWithIds.put(R.id.captcha, 13);
        sViewsWithIds.put(R.id.refreshBtn, 14);
        sViewsWithIds.put(R.id.captchaInput, 15);
        sViewsWithIds.put(R.id.loginBtn, 16);
        sViewsWithIds.put(R.id.resetPassword, 17);
        sViewsWithIds.put(R.id.hkoName, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
    }
}

/*
 * Binding for a ViewPagerWebview layout with no bound variables. pending is a dirty flag, set by
 * invalidateAll, cleared by executeBindings and reported by hasPendingBindings.
 */
package unnamed;

import android.view.View;

import hko.component.ViewPagerWebview;

public final class ViewPagerWebviewHolder extends ViewPagerWebviewBinding {
    public long pending;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pending != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pending = 1;
        }
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // No fields are observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pending = 0;
        }
    }

    public ViewPagerWebviewHolder(BindingComponent component, View view,
            ViewPagerWebview viewPagerWebview) {
        super(component, view, viewPagerWebview);
    }
}

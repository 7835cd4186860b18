/*
 * Binds a ShortcutAdapter.Shortcut and its handler to a shortcut item view with an icon and a
 * title. Setting either variable sets a dirty bit and requests a rebind. executeBindings takes and
 * clears the bits, sets the icon resource and the title from the shortcut, and attaches the click
 * listener only on a full rebind. Clicks on the root layout go through mCallback1 to
 * _internalCallbackOnClick, which hands the current shortcut to the handler.
 */
package hko.homepage_v3.location_weather.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.generated.callback.OnClickListener;
import hko.homepage_v3.localweather.adapter.ShortcutAdapter;

public class ShortcutBindingImpl extends ShortcutBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // ======================================================= //
    // Constructor
    // ======================================================= //

    public ShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, with the root layout in 0, the icon in 1 and the title in 2.
        // No views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ShortcutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            final Object[] bindings
    )
    {
        super(
            bindingComponent,
            root,
            0,
            (androidx.appcompat.widget.AppCompatImageView) bindings[1],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2]);

        // Assign Views
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        // Stores this binding on the root view, so a later lookup or bind on that view returns
        // this instance.
        setRootTag(root);
        // Listeners
        mCallback1 = new hko.CalleVo_v1_0.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x4 makes the first pass set the icon and title and attach the listener.
        invalidateAll();
    }

    // ======================================================= //
    // View Callbacks
    // ======================================================= //

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // shortcut
        ShortcutAdapter.Shortcut shortcut = mShortcut;
        // handler
        ShortcutAdapter.ShortcutHandler handler = mHandler;



        // The handler is read at click time, so a null handler makes the click do nothing. The
        // shortcut may be null and is passed on unchanged.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            handler.onClick(shortcut);
        }
    }

    // ======================================================= //
    // Base Binding Methods
    // ======================================================= //

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs after this point
            // schedules a new pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shortcut
        ShortcutAdapter.Shortcut shortcut = mShortcut;
        // shortcut.getDrawable()
        int shortcutGetDrawable = 0;
        java.lang.String shortcutGetTitle = null;

        // Mask 0x6 matches a shortcut change or a full rebind. With a null shortcut, drawable
        // stays 0 and title stays null, and the block below still applies both.
        if ((dirtyFlags & 0x6L) != 0 && shortcut != null) {

                // read shortcut.getDrawable()
                shortcutGetDrawable = shortcut.getDrawable();
                // read shortcut.getTitle()
                shortcutGetTitle = shortcut.getTitle();
        }
        // A handler-only change (0x1) touches no view, because the handler is used only when a
        // click happens.
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconView.setImageResource(shortcutGetDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shortcutGetTitle);
        }
        // The same listener object is attached once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them. The 0x4 bit alone is enough because
            // both masks tested in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable ShortcutAdapter.ShortcutHandler handler) {
        // The field is assigned before the bit is set, so the scheduled pass sees the new value.
        // Variable id 5 matches setVariable.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShortcut(@Nullable ShortcutAdapter.Shortcut shortcut) {
        this.mShortcut = shortcut;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 5 sets the handler and id 7 sets the shortcut. Any other id returns false and changes
        // nothing, and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setHandler((ShortcutAdapter.ShortcutHandler) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setShortcut((ShortcutAdapter.Shortcut) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always returns
        // false.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: handler
        0x2L: shortcut
        0x4L: rebind everything
    flag mapping end*/
}

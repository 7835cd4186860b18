/*
 * Binds a PromotionShortcut and a PromotionShortcutHandler to a shortcut item view that shows an
 * icon, a title, dummy text and a badge. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits and refreshes only the
 * views that depend on what changed. The texts and badge visibility come from the shortcut, while
 * the icon drawable and badge description come from the handler, which is given the shortcut. A
 * click on the root layout goes through mCallback1 to _internalCallbackOnClick, which passes the
 * current shortcut to the handler.
 */
package hko.homepage_v3.location_weather.databind;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.R;
import hko.CalleVo_v1_0.generated.callback.OnClickListener;
import hko.homepage_v3.localweather.adapter.PromotionShortcutAdapter;
import hko.homepage_v3.localweather.model.PromotionShortcut;

public class PromotionShortcutBindingImpl extends PromotionShortcutBinding implements OnClickListener.Listener {

    /**
     * Maps view ids to slots in the array that mapBindings fills, so the layout, white dot and red
     * dot views land in slots 6, 7 and 8.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.white_dot, 7);
        sViewsWithIds.put(R.id.red_dot, 8);
    }

    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    // ======================================================= //
    // Constructor
    // ======================================================= //

    public PromotionShortcutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views into an array; the private constructor casts each slot to
        // the view type it expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private PromotionShortcutBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            final Object[] bindings
    )
    {
        super(
            bindingComponent,
            root,
            0,
            (android.widget.FrameLayout) bindings[4],
            (androidx.appcompat.widget.AppCompatTextView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1],
            (androidx.appcompat.widget.AppCompatImageView) bindings[3],
            (android.widget.LinearLayout) bindings[6],
            (androidx.appcompat.widget.AppCompatImageView) bindings[8],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (androidx.appcompat.widget.AppCompatImageView) bindings[7]);

        // Assign Views
        this.badgeLayout.setTag(null);
        // Each setTag(null) clears the tag that mapBindings used to locate that view.
        this.badgeText.setTag(null);
        this.dummyView.setTag(null);
        this.iconView.setTag(null);
        // The root RelativeLayout is slot 0 and is held only by this class, not by the base.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        // Stores this binding on the root view, so a later lookup or bind on that view returns
        // this instance.
        setRootTag(root);
        // Listeners
        mCallback1 = new hko.CalleVo_v1_0.generated.callback.OnClickListener(this, 1);
        // The first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    // ======================================================= //
    // View Callbacks
    // ======================================================= //

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // shortcut
        PromotionShortcut shortcut = mShortcut;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        PromotionShortcutAdapter.PromotionShortcutHandler handler = mHandler;



        // The handler is read when the click happens, so a later setHandler takes effect without a
        // rebind. With no handler the click does nothing, and a null shortcut is passed on as it
        // is.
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
        // Flags are copied and cleared under the lock, so a setter that runs after this point sets
        // its bit again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // shortcut != null
        boolean shortcutJavaLangObjectNull = false;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        PromotionShortcutAdapter.PromotionShortcutHandler handler = mHandler;
        java.lang.String handlerGetRedDotDesc = null;
        android.graphics.drawable.Drawable handlerGetDrawable = null;
        // shortcut.getDummy()
        java.lang.String shortcutGetDummy = null;
        boolean shortcutIsShowRedDot = false;
        java.lang.String shortcutGetBadgeText = null;
        // shortcut.isShowRedDot() ? View.VISIBLE : View.GONE
        int shortcutIsShowRedDotViewVISIBLEViewGONE = 0;
        // shortcut
        PromotionShortcut shortcut = mShortcut;
        java.lang.String shortcutGetTitle = null;

            // read handler != null
            handlerJavaLangObjectNull = (handler) != (null);
            // read shortcut != null
            shortcutJavaLangObjectNull = (shortcut) != (null);
        // Mask 0x7 matches a handler change, a shortcut change or a full rebind, because the
        // drawable and description depend on both values. The handler receives the shortcut even
        // when it is null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read handler != null ? handler.getDrawable(shortcut) : null
            handlerGetDrawable = handlerJavaLangObjectNull ? handler.getDrawable(shortcut) : null;
            // read handler != null ? handler.getRedDotDesc(shortcut) : null
            handlerGetRedDotDesc = handlerJavaLangObjectNull ? handler.getRedDotDesc(shortcut) : null;
        }

        // Mask 0x6 matches a shortcut change or a full rebind, so a handler-only change (0x1)
        // skips this block. With a null shortcut the strings stay null and isShowRedDot stays
        // false, so the badge layout becomes GONE.
        if ((dirtyFlags & 0x6L) != 0) {

            if (shortcutJavaLangObjectNull) {
                // read shortcut.getDummy()
                shortcutGetDummy = shortcut.getDummy();
                // read shortcut.getBadgeText()
                shortcutGetBadgeText = shortcut.getBadgeText();
                // read shortcut.isShowRedDot()
                shortcutIsShowRedDot = shortcut.isShowRedDot();
                // read shortcut.getTitle()
                shortcutGetTitle = shortcut.getTitle();
            }
            // Marks which side of the isShowRedDot choice applies: 0x10 for true, 0x8 for false.
            if((dirtyFlags & 0x6L) != 0) {
                if(shortcutIsShowRedDot) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read shortcut.isShowRedDot() ? View.VISIBLE : View.GONE
                shortcutIsShowRedDotViewVISIBLEViewGONE = (shortcutIsShowRedDot) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: setShortcut alone leaves dirtyFlags at 0x2, so this block and the 0x7 block
            // run but the 0x4 listener block does not. setHandler alone (0x1) runs only the 0x7
            // block.
            this.badgeLayout.setVisibility(shortcutIsShowRedDotViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, shortcutGetBadgeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dummyView, shortcutGetDummy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, shortcutGetTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The content description is applied only when the build SDK level is at least 4, but
            // the icon is set on every pass through this block.
            if (getBuildSdkInt() >= 4) {
                this.badgeText.setContentDescription(handlerGetRedDotDesc);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, handlerGetDrawable);
        }
        // The listener object never changes, so it is attached only on a full rebind.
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
            // every block in executeBindings tests a mask that includes it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(@Nullable PromotionShortcutAdapter.PromotionShortcutHandler handler) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new handler. 5 is the handler's variable id, which setVariable also uses.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setShortcut(@Nullable PromotionShortcut shortcut) {
        // Follows the same pattern as setHandler, with bit 0x2 and variable id 7.
        this.mShortcut = shortcut;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than 5 or 7 returns false and changes nothing. A value of the wrong type
        // throws ClassCastException at the cast.
        if (5 == variableId) {
            setHandler((PromotionShortcutAdapter.PromotionShortcutHandler) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setShortcut((PromotionShortcut) variable);
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local field count of 0, so no observable fields are tracked.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: handler
        0x2L: shortcut
        0x4L: rebind everything
        0x8L: shortcut.isShowRedDot() is false
        0x10L: shortcut.isShowRedDot() is true
    flag mapping end*/
}

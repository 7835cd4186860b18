/*
 * Renders a CardAdapter.Card into the homepage_v3_card_item views and routes clicks on the root
 * view to a CardAdapter.CardHandler. setCard and setHandler store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under a lock
 * and updates only the views whose inputs changed. The root's click listener is built once in the
 * constructor and calls back into _internalCallbackOnClick, which reads the current card and
 * handler at the moment of the click.
 */
package hko.homepage_v3.location_weather.databind;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.CalleVo_v1_0.R;

public class CardBindingImpl extends CardBinding implements hko.CalleVo_v1_0.generated.callback.OnClickListener.Listener {

    /**
     * Only views without a binding expression are listed here, in slots 5 to 9. The root (slot 0)
     * and the bound views in slots 1 to 4 are found by their tags, which the constructor then
     * clears, so the array size is 10.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 5);
        sViewsWithIds.put(R.id.badge_text, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.contentDummyView, 9);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with id 1 and set on the root; because this instance is passed as the listener,
     * clicks reach _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public CardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private CardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags were needed only to locate these views during mapBindings, so they are cleared
        // once the fields hold the views.
        this.badgeLayout.setTag(null);
        this.badgeTotal.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Must exist before invalidateAll, because the first rebind sets it on the root.
        mCallback1 = new hko.CalleVo_v1_0.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks the handler, 0x2 the card and 0x4 a full refresh; 0x4 falls inside the
                // 0x6 mask, so the first rebind both applies the card values and attaches the
                // click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5 and 2 match the ids that setHandler and setCard pass to notifyPropertyChanged; any
        // other id returns false.
        if (5 == variableId) {
            setHandler((hko.homepage_v3.localweather.adapter.CardAdapter.CardHandler) variable);
        }
        else if (2 == variableId) {
            setCard((hko.homepage_v3.localweather.adapter.CardAdapter.Card) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable hko.homepage_v3.localweather.adapter.CardAdapter.CardHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 lies outside both masks tested in executeBindings, so a new handler triggers
            // a rebind that changes no view; the click callback reads mHandler directly instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable hko.homepage_v3.localweather.adapter.CardAdapter.Card Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x6 mask, so a new card refreshes the badge, icon and title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the rebind sets
            // a fresh bit, which the next pass picks up rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardContentListSizeInteger = null;
        int cardContentIdxVisibleViewVISIBLEViewGONE = 0;
        java.lang.String cardTitle = null;
        // Read once into a local, so every view in this pass uses the same card even if setCard
        // runs meanwhile.
        hko.homepage_v3.localweather.adapter.CardAdapter.Card card = mCard;
        int cardDrawable = 0;
        boolean cardContentIdxVisible = false;

        // True for a card change (0x2) or a full refresh (0x4). For example, after setHandler
        // alone the flags are 0x1, 0x1 & 0x6 is 0, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if (card != null) {
                    // read card.getContentListSize()
                    cardContentListSizeInteger = card.getContentListSize();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.isContentIdxVisible()
                    cardContentIdxVisible = card.isContentIdxVisible();
                    // read card.drawable
                    cardDrawable = card.getDrawable();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(cardContentIdxVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read card.isContentIdxVisible() ? View.VISIBLE : View.GONE
            cardContentIdxVisibleViewVISIBLEViewGONE = ((cardContentIdxVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null card the locals keep their defaults, so the badge is hidden, both texts
            // are set to null and 0 is passed as the image resource.
            this.badgeLayout.setVisibility(cardContentIdxVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeTotal, cardContentListSizeInteger);
            this.iconView.setImageResource(cardDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
        // Only a full refresh sets 0x4, so the listener is attached on the first pass and after
        // any later invalidateAll, but not on card or handler changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Both fields are read at click time, so the handler receives whatever card is bound at
        // that moment, which may be null.
        hko.homepage_v3.localweather.adapter.CardAdapter.Card card = mCard;
        hko.homepage_v3.localweather.adapter.CardAdapter.CardHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler the click is ignored; a null card is still passed through.
        if (handlerJavaLangObjectNull) {




            handler.onClick(card);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

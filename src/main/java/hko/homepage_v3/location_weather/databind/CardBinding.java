/*
 * Declares the card item views of homepage_v3_card_item and two bindable variables: a
 * CardAdapter.Card that supplies the content and a CardAdapter.CardHandler that receives clicks.
 * The inflate and bind methods create or attach the binding through ViewDataBinding, and the short
 * overloads substitute DataBindingUtil's default component. Variables are set through the abstract
 * setCard and setHandler; the implementation stores the value, marks it dirty and schedules a
 * rebind, while the getters only read the stored fields.
 */
package hko.homepage_v3.location_weather.databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.localweather.adapter.CardAdapter;

public abstract class CardBinding extends ViewDataBinding {

    /**
     * Shown or hidden as a whole, based on the card's content-index visibility.
     */
    @NonNull
    public final LinearLayout badgeLayout;

    @NonNull
    public final AppCompatTextView badgeText;

    /**
     * Receives the card's content list size as its text.
     */
    @NonNull
    public final AppCompatTextView badgeTotal;

    @NonNull
    public final AppCompatTextView contentDummyView;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final AppCompatTextView contentView;

    /**
     * Its image resource comes from the card's drawable id.
     */
    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Read by the rebind and by the click callback. If it is null, the rebind hides the badge,
     * sets the texts to null and passes 0 as the image resource.
     */
    @Bindable
    public CardAdapter.Card mCard;

    /**
     * Used only by the click callback; while it is null, clicks do nothing.
     */
    @Bindable
    public CardAdapter.CardHandler mHandler;

    /**
     * The parameters follow field-name order, which differs from the slot order of the mapped
     * array, so the subclass picks each slot by index.
     */
    public CardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout badgeLayout, AppCompatTextView badgeText, AppCompatTextView badgeTotal, AppCompatTextView contentDummyView, FrameLayout contentLayout, AppCompatTextView contentView, AppCompatImageView iconView, LinearLayout titleLayout, AppCompatTextView titleView) {    super(_bindingComponent, _root, _localFieldCount);
        this.badgeLayout = badgeLayout;
        this.badgeText = badgeText;
        this.badgeTotal = badgeTotal;
        this.contentDummyView = contentDummyView;
        this.contentLayout = contentLayout;
        this.contentView = contentView;
        this.iconView = iconView;
        this.titleLayout = titleLayout;
        this.titleView = titleView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_card_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.homepage_v3_card_item, null, false, bindingComponent);
    }

    @Deprecated
    public static CardBinding bind(@NonNull View view, @Nullable Object keyComponent) {
        return (CardBinding)bind(keyComponent, view, R.layout.homepage_v3_card_item);
    }

    /**
     * Implementations must store the card and trigger a rebind so the title, icon and badge
     * update; assigning mCard directly does neither.
     */
    public abstract void setCard(@Nullable CardAdapter.Card card);

    @Nullable
    public CardAdapter.Card getCard() {
        return mCard;
    }

    /**
     * Implementations store the handler that the root view's click callback invokes.
     */
    public abstract void setHandler(@Nullable CardAdapter.CardHandler handler);

    @Nullable
    public CardAdapter.CardHandler getHandler() {
        return mHandler;
    }

}

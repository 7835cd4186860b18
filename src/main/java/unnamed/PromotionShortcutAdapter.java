/*
 * Adapter that shows promotion shortcut items as data-bound rows. Each row uses one shared click
 * listener and gets a per-item delegate at bind time. The item list is read only while holding its
 * own monitor.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import hko.CalleVo_v1_0.R;

import java.util.ArrayList;

public final class PromotionShortcutAdapter extends Binding {
    public final HostActivity context;
    public final Resources resources;
    public final LocalWeatherFragment2 fragment;
    public final SettingsStore dataSource;
    public final LocalizedStrings callbacks;
    public final LayoutInflater inflater;
    /**
     * Callers that change this list must synchronize on it, as getItemCount and onBindViewHolder
     * do when they read it.
     */
    public final ArrayList items;
    /**
     * One listener instance, built around this adapter, is given to every inflated row.
     */
    public final BindingHolder clickListener;

    public PromotionShortcutAdapter(HostActivity hostActivity, LocalWeatherFragment2 localWeatherFragment2, SettingsStore settingsStore, LocalizedStrings localizedStrings) {
        this.context = hostActivity;
        this.resources = hostActivity.getResources();
        this.fragment = localWeatherFragment2;
        this.dataSource = settingsStore;
        this.callbacks = localizedStrings;
        this.inflater = localWeatherFragment2.getLayoutInflater();
        this.items = new ArrayList<>();
        this.clickListener = new BindingHolder(this);
    }

    @Override
    public final int getItemCount() {
        synchronized (this.items) {
            return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        MenuItemViewModel menuItemViewModel;
        synchronized (this.items) {
            menuItemViewModel = (MenuItemViewModel) this.items.get(i);
        }
        // The delegate is rebuilt on every bind because rows are recycled, so it always refers to
        // the item now shown.
        ViewAccess.setDelegate(itemViewHolder.binding.root, new ShortcutItemDelegate(this, menuItemViewModel));
        itemViewHolder.binding.bindState(menuItemViewModel);
        // Bindings run right away instead of waiting for the next frame, so a recycled row never
        // shows the previous item's data.
        itemViewHolder.binding.executePendingBindings();
    }

    @Override
    public final RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = this.inflater;
        int bindingId = MenuItemBinding.BINDING_ID;
        DataBinderMapperImpl mapper = DataBindingInflater.MAPPER;
        MenuItemBinding menuItemBinding = (MenuItemBinding) DataBindingInflater.inflate(inflater, R.layout.homepage3_promotion_shortcut_item, viewGroup, false);
        BindingHolder listener = this.clickListener;
        MenuItemBindingImpl bindingImpl = (MenuItemBindingImpl) menuItemBinding;
        bindingImpl.listener = listener;
        // Flags the listener as changed and requests a rebind, so the new listener reaches the
        // views on the next binding pass.
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(6);
        bindingImpl.requestRebind();
        ItemViewHolder itemViewHolder = new ItemViewHolder(menuItemBinding.root);
        itemViewHolder.binding = menuItemBinding;
        return itemViewHolder;
    }
}

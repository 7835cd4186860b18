/*
 * Keeps the inflated data binding of one list row so the adapter can reach its views and
 * variables; the binding's root becomes the item view.
 */
package hko.homepage_v3.management.adapter;

import androidx.recyclerview.widget.RecyclerView;

import hko.homepage_v3.management.databind.LocationManagementItemBinding;

public class LocationManageViewHolder extends RecyclerView.ViewHolder {

    public LocationManagementItemBinding binding;

    public LocationManageViewHolder(LocationManagementItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}

/*
 * Models one row of the location management list: a type tag giving whether it is a header or a
 * station row and its state, an optional location, and two expansion flags. One flag is read in
 * normal mode and the other while searching. Factory methods set the starting type, and setType
 * later moves a row between types while the location stays fixed.
 */
package hko.homepage_v3.management.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import hko.homepage_v3.common.model.HomepageLocation;

public class LocationManageAdapterItem {
    /**
     * Null for the added and search-result headers. District headers carry a location so its
     * district name can be shown.
     */
    public final @Nullable HomepageLocation searchLocation;

    public @Nullable Type type;
    /**
     * Both flags start false, so rows begin collapsed in either mode.
     */
    public boolean itemVisible;
    public boolean onSearchItemVisible;

    public LocationManageAdapterItem(@NonNull Type type, @Nullable HomepageLocation searchLocation) {
        this.type = type;
        this.searchLocation = searchLocation;
    }

    /**
     * Station rows start as INIT, which none of the is methods match until setType assigns a
     * state.
     */
    public static LocationManageAdapterItem create(@NonNull HomepageLocation location) {
        return new LocationManageAdapterItem(Type.INIT, location);
    }

    public static LocationManageAdapterItem createAddedHeader() {
        return new LocationManageAdapterItem(Type.HEADER_ADDED, null);
    }

    public static LocationManageAdapterItem createSearchResultHeader() {
        return new LocationManageAdapterItem(Type.HEADER_SEARCH_RESULT, null);
    }

    public static LocationManageAdapterItem createDistrictHeader(@NonNull HomepageLocation location) {
        return new LocationManageAdapterItem(Type.HEADER_DISTRICT, location);
    }

    @Nullable
    public HomepageLocation getSearchLocation() {
        return searchLocation;
    }

    public boolean isAddedHeader() {
        return this.type == Type.HEADER_ADDED;
    }

    public boolean isSearchResultHeader() {
        return this.type == Type.HEADER_SEARCH_RESULT;
    }

    public boolean isDistrictHeader() {
        return this.type == Type.HEADER_DISTRICT;
    }

    public boolean isItemSelected() {
        return this.type == Type.ITEM_SELECTED;
    }

    public void setType(@Nullable Type type) {
        this.type = type;
    }

    public boolean isItemUnselected() {
        return this.type == Type.ITEM_UNSELECTED;
    }

    public boolean isItemVisible() { return itemVisible; }

    public boolean isOnSearchItemVisible() {
        return onSearchItemVisible;
    }

    public void setItemVisible(boolean itemVisible) { this.itemVisible = itemVisible; }

    public void setOnSearchItemVisible(boolean onSearchItemVisible) {
        this.onSearchItemVisible = onSearchItemVisible;
    }

    @Nullable
    public Type getType() {
        return type;
    }

    public enum Type {
        INIT, HEADER_ADDED, HEADER_SEARCH_RESULT, HEADER_DISTRICT, ITEM_SELECTED, ITEM_UNSELECTED
    }
}

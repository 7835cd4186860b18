/*
 * Data-binding class for one row of the location list. It wires 13 views from the layout into
 * inherited fields and redraws them from an ItemViewModel and a LocationManageAdapter. The setters
 * and invalidateAll mark bits in mDirtyFlags and call requestRebind. executeBindings later takes
 * and clears those bits under the object's lock and updates only the view groups whose inputs
 * changed. The item model decides which sections are visible, and the location model supplies
 * strings, language, search keyword and theme colour.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import hko.CalleVo_v1_0.R;
import hko.homepage_v3.common.model.HomepageLocation;

public final class MapLocationItemBinding extends LocationItemBinding {

  /**
   * Bit 2 marks a new item model, bit 4 a new location model and bit 8 a full refresh. Starting at
   * -1 sets every bit until invalidateAll in the constructor resets it to 8.
   */
  public long mDirtyFlags = -1L;
  public final LinearLayout backgroundLayout;

  public MapLocationItemBinding(View view) {
    // mapBindings collects 13 views into an array, and the private constructor maps their indexes
    // onto fields.
    this(view, mapBindings(view, 13, null, null));
  }

  private MapLocationItemBinding(View view, Object[] bindings) {
    super(null, view, ((AppCompatImageView) bindings[11]),
        ((LinearLayout) bindings[1]),
        ((AppCompatTextView) bindings[2]),
        ((AppCompatImageView) bindings[6]),
        ((LinearLayout) bindings[5]),
        ((AppCompatTextView) bindings[7]),
        ((AppCompatImageView) bindings[9]),
        ((LinearLayout) bindings[8]),
        ((AppCompatTextView) bindings[10]),
        ((AppCompatImageView) bindings[12]),
        ((LinearLayout) bindings[3]),
        ((AppCompatTextView) bindings[4]));
    statusIcon.setTag(null);
    titleLayout.setTag(null);
    addedLabel.setTag(null);
    arrowIcon.setTag(null);
    districtLayout.setTag(null);
    districtLabel.setTag(null);
    statusImage.setTag(null);
    arrowLayout.setTag(null);
    locationLabel.setTag(null);
    // Index 0 is the root layout, which is held in this class rather than the superclass.
    backgroundLayout = (LinearLayout) bindings[0];
    backgroundLayout.setTag(null);
    dividerIcon.setTag(null);
    searchLayout.setTag(null);
    searchLabel.setTag(null);
    bindRoot(view);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing drops other pending bits, since 8 alone already satisfies
      // every mask that executeBindings tests.
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void setLocationModel(LocationManageAdapter viewModel) {
    this.locationModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 4;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setItemModel(ItemViewModel viewModel) {
    this.itemModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter called while this pass runs sets fresh bits and
      // schedules another pass.
      mDirtyFlags = 0;
    }
    ItemViewModel itemModel = this.itemModel;
    LocationManageAdapter locationModel = this.locationModel;
    int titleVisibility = 0;
    int districtVisibility = 0;
    int searchVisibility = 0;
    int statusIconVisibility = 0;
    int expandedVisibility = 0;
    int arrowLayoutVisibility = 0;
    int arrowDrawable = 0;
    int backgroundColor = 0;
    String addedText = null;
    String searchResultsText = null;
    String arrowDescription = null;
    String locationName = null;
    String districtName = null;

    // Mask 0xa means item model or full refresh, 0xc means location model or full refresh, and 0xe
    // means any of the three. The higher bits OR-ed in below record which branch each test took.
    if ((dirtyFlags & 0xeL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        boolean typeTitle = false;
        boolean typeDistrict = false;
        boolean isExpanded = false;
        boolean typeFooter = false;
        boolean isHeaderOrFooter = false;
        if (itemModel != null) {
          // With a null item model every test stays false. The kind-specific layouts then end GONE
          // and the icons end INVISIBLE.
          typeTitle = (itemModel.kind) == 2;
          typeDistrict = (itemModel.kind) == 4;
          isExpanded = itemModel.isExpanded();
          typeFooter = (itemModel.kind) == 3;
          isHeaderOrFooter = (itemModel.kind) == 6;
        }
        if ((dirtyFlags & 0xaL) != 0) {
          dirtyFlags |= typeTitle ? 128 : 64;
        }
        if ((dirtyFlags & 0xaL) != 0) {
          dirtyFlags |= typeDistrict ? 8192 : 4096;
        }
        if ((dirtyFlags & 0xaL) != 0) {
          dirtyFlags |= isExpanded ? 32768 : 16384;
        }
        if ((dirtyFlags & 0xaL) != 0) {
          dirtyFlags |= typeFooter ? 32 : 16;
        }
        if ((dirtyFlags & 0xaL) != 0) {
          dirtyFlags |= isHeaderOrFooter ? 512 : 256;
        }
        titleVisibility = typeTitle ? View.VISIBLE : View.GONE;
        districtVisibility = typeDistrict ? View.VISIBLE : View.GONE;
        // INVISIBLE rather than GONE keeps the space of the status image and divider reserved
        // while the item is not expanded.
        expandedVisibility = isExpanded ? View.VISIBLE : View.INVISIBLE;
        searchVisibility = typeFooter ? View.VISIBLE : View.GONE;
        statusIconVisibility = isHeaderOrFooter ? View.VISIBLE : View.INVISIBLE;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        if (locationModel != null) {
          addedText = locationModel.strings.getString("homepage_location_added_");
          searchResultsText = locationModel.strings.getString("homepage_location_search_results_");
        }
      }
      boolean showArrow = false;
      // These location-dependent values are recomputed on any dirty bit, not only bit 4. With a
      // null location model they stay null or 0, which gives a transparent background and resource
      // id 0 for the arrow.
      if (locationModel != null) {
        // The keyword decides which flag steers the arrow: when it is blank after normalizing,
        // collapsedRtl is read, otherwise collapsed. A true flag selects base_collapse_ here and
        // the up drawable below.
        arrowDescription = locationModel.strings.getString((itemModel != null &&
                (StringUtils3.isEmpty(StringUtils3.normalize(locationModel.keyword)) ? itemModel.collapsedRtl : itemModel.collapsed)) ?
                "base_collapse_" : "base_expand_");
        if (itemModel != null) {
          if (!itemModel.isExpanded()) {
            boolean keywordEmpty = StringUtils3.isEmpty(StringUtils3.normalize(locationModel.keyword));
            int kind = itemModel.kind;
            // An expanded item always shows the arrow; otherwise only kind 6 with the chosen flag
            // set does. For example, kind 6, not expanded, blank keyword and collapsedRtl true
            // gives VISIBLE.
            showArrow = keywordEmpty ? (kind == 6 && itemModel.collapsedRtl) : (kind == 6 && itemModel.collapsed);
          } else {
            showArrow = true;
          }
        }
        HomepageLocation location;
        if (itemModel != null && (location = itemModel.location) != null) {
          locationName = location.getLocationName(locationModel.language);
        } else {
          locationName = "";
        }
        HomepageLocation district;
        if (itemModel != null && (district = itemModel.location) != null) {
          districtName = district.getDistrictName(locationModel.language);
        } else {
          districtName = "";
        }
        arrowDrawable = (itemModel != null &&
                ((StringUtils3.isEmpty(StringUtils3.normalize(locationModel.keyword)) ? itemModel.collapsedRtl : itemModel.collapsed)) ? R.drawable.baseline_arrow_up_white_48 : R.drawable.baseline_arrow_down_white_48);
        // Kinds 2 and 3 take the listTitleBGColor theme attribute, while any other kind or a null
        // item takes listItemBGColor. The colour is resolved with Color.BLACK as the last
        // argument.
        int colorAttr = (itemModel == null ?
                R.attr.listItemBGColor :
                itemModel.kind != 2 && itemModel.kind != 3 ?
                        R.attr.listItemBGColor : R.attr.listTitleBGColor);

        backgroundColor = locationModel.strings.getThemeColor(locationModel.activity, colorAttr, Color.BLACK);
      }
      if ((dirtyFlags & 0xeL) != 0) {
        dirtyFlags |= (showArrow ? 2048 : 1024);
      }
      arrowLayoutVisibility = showArrow ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.statusIcon.setVisibility(statusIconVisibility);
      this.titleLayout.setVisibility(titleVisibility);
      this.districtLayout.setVisibility(districtVisibility);
      this.statusImage.setVisibility(expandedVisibility);
      this.dividerIcon.setVisibility(expandedVisibility);
      this.searchLayout.setVisibility(searchVisibility);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      BindingAdapters.setText(this.addedLabel, addedText);
      BindingAdapters.setText(this.searchLabel, searchResultsText);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      if (SDK_INT >= 4)
        this.arrowIcon.setContentDescription(arrowDescription);
      this.arrowIcon.setImageResource(arrowDrawable);
      BindingAdapters.setText(this.districtLabel, districtName);
      this.arrowLayout.setVisibility(arrowLayoutVisibility);
      BindingAdapters.setText(this.locationLabel, locationName);
      backgroundLayout.setBackground(new ColorDrawable(backgroundColor));
    }
  }

}

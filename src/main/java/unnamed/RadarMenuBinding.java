/*
 * Data binding for a radar menu with four entries, each made of a background, a text row, a scaler
 * and an image, inside a scroll view. The public constructor collects the inflated views into 18
 * slots. The private one casts them to typed views, clears binding tags and calls invalidateAll.
 * executeBindings then writes an accessibility description on each entry when the dirty bit is
 * set. No variables are bound, so the descriptions depend only on string resources.
 */
package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import hko.CalleVo_v1_0.R;

public final class RadarMenuBinding extends RadarMenuBindingBase {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit 0 set means the content descriptions still have to be written.
     */
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it.
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared together under the lock, so an invalidateAll that arrives during
            // the writes below sets the bit again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only dirty bit; when it is clear the pass does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.DONUT) {
                // Each description is the format string filled with the shared radar-images text
                // and the entry's own title.
                this.radar64FirstItem.setContentDescription(radar64FirstItem.getResources().getString(R.string.accessibility_newline_format2, radar64FirstItem.getResources().getString(R.string.base_radar_images), radar64FirstItem.getResources().getString(R.string.mainApp_radar_064_2km_title)));
                this.radar64SecondItem.setContentDescription(radar64SecondItem.getResources().getString(R.string.accessibility_newline_format2, radar64SecondItem.getResources().getString(R.string.base_radar_images), radar64SecondItem.getResources().getString(R.string.mainApp_radar_064_3km_title)));
                this.radar128Item.setContentDescription(radar128Item.getResources().getString(R.string.accessibility_newline_format2, radar128Item.getResources().getString(R.string.base_radar_images), radar128Item.getResources().getString(R.string.mainApp_radar_128_3km_title)));
                this.radar256Item.setContentDescription(radar256Item.getResources().getString(R.string.accessibility_newline_format2, radar256Item.getResources().getString(R.string.base_radar_images), radar256Item.getResources().getString(R.string.mainApp_radar_256_3km_title)));
            }
        }
    }

    static {
        // Slots 6 to 17 come in triples per entry, in the order background, image, scaler: 6, 7, 8
        // for the first 064 entry, through 15, 16, 17 for the 256 entry; slot 5 is the scroll
        // view.
        VIEW_IDS.put(R.id.radar_menu_064_height_2km_scaler, 8);
        VIEW_IDS.put(R.id.radar_menu_range_128_height_3km_image, 13);
        VIEW_IDS.put(R.id.radar_menu_range_064_height_3km_image, 10);
        VIEW_IDS.put(R.id.radar_menu_256_height_3km_scaler, 17);
        VIEW_IDS.put(R.id.radar_menu_128_height_3km_bg, 12);
        VIEW_IDS.put(R.id.radar_menu_range_256_height_3km_image, 16);
        VIEW_IDS.put(R.id.content, 5);
        VIEW_IDS.put(R.id.radar_menu_128_height_3km_scaler, 14);
        VIEW_IDS.put(R.id.radar_menu_064_height_3km_scaler, 11);
        VIEW_IDS.put(R.id.radar_menu_range_064_height_2km_image, 7);
        VIEW_IDS.put(R.id.radar_menu_064_height_2km_bg, 6);
        VIEW_IDS.put(R.id.radar_menu_064_height_3km_bg, 9);
        VIEW_IDS.put(R.id.radar_menu_256_height_3km_bg, 15);
    }

    /**
     * Binds an inflated mainappradarmenu view: the root is binding 0, the four items (tags binding_1
     * to binding_4) 1 to 4, the views of VIEW_IDS the rest.
     */
    public RadarMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, indices 0 to 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_IDS));
    }

    private RadarMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot layout above; for each entry the arguments go background, text
        // row, scaler, and the four images and the scroll view come last.
        this(bindingComponent, root,
                (AppCompatImageView) bindings[6], (LinearLayout) bindings[1], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9], (LinearLayout) bindings[2], (AppCompatImageView) bindings[11],
                (AppCompatImageView) bindings[12], (LinearLayout) bindings[3], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[15], (LinearLayout) bindings[4], (AppCompatImageView) bindings[17],
                (SimpleDraweeView) bindings[7], (SimpleDraweeView) bindings[10], (SimpleDraweeView) bindings[13],
                (SimpleDraweeView) bindings[16], (ScrollView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        // Together with the root above, the four entries lose their binding tags now that their
        // views are captured.
        this.radar64FirstItem.setTag(null);
        this.radar64SecondItem.setTag(null);
        this.radar128Item.setTag(null);
        this.radar256Item.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Sets bit 0 and requests a rebind, so the descriptions are written on the first pass.
        invalidateAll();
    }

    public RadarMenuBinding(Object bindingComponent, View view,
                             AppCompatImageView radar064Km2Bg,
                             LinearLayout radar064Km2Text,
                             AppCompatImageView radar064Km2Scaler,
                             AppCompatImageView radar064Km3Bg,
                             LinearLayout radar064Km3Text,
                             AppCompatImageView radar064Km3Scaler,
                             AppCompatImageView radar128Km3Bg,
                             LinearLayout radar128Km3Text,
                             AppCompatImageView radar128Km3Scaler,
                             AppCompatImageView radar256Km3Bg,
                             LinearLayout radar256Km3Text,
                             AppCompatImageView radar256Km3Scaler,
                             SimpleDraweeView radar064Km2Image,
                             SimpleDraweeView radar064Km3Image,
                             SimpleDraweeView radar128Km3Image,
                             SimpleDraweeView radar256Km3Image,
                             ScrollView content) {
        // Hands every view to the base class in the order it was received.
        super(bindingComponent, view,
                radar064Km2Bg,
                radar064Km2Text,
                radar064Km2Scaler,
                radar064Km3Bg,
                radar064Km3Text,
                radar064Km3Scaler,
                radar128Km3Bg,
                radar128Km3Text,
                radar128Km3Scaler,
                radar256Km3Bg,
                radar256Km3Text,
                radar256Km3Scaler,
                radar064Km2Image,
                radar064Km3Image,
                radar128Km3Image,
                radar256Km3Image,
                content
        );
    }

}

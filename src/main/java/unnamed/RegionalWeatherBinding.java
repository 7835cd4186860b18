/*
 * Binds a layout holding two included bindings and a WebView. Pending changes are tracked as bits
 * in dirtyFlags, which is always read and written under the object's lock. Invalidation, pending
 * checks and execution are passed on to both included bindings. The static tables list the
 * included layouts and the WebView's binding index.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import hko.CalleVo_v1_0.R;

public final class RegionalWeatherBinding extends BaseRegionalWeatherBinding {
    public static final TaggedHolder INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    // 1: local field 0 changed, 2: local field 1 changed, 4: everything invalidated
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        // Only the flag read is locked; the included bindings are checked outside the lock.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.primaryInclude.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any earlier bits rather than adding to them.
            this.dirtyFlags = 4;
        }

        this.primaryInclude.invalidateAll();
        this.secondaryInclude.invalidateAll();

        // A rebind is requested only after both includes have been invalidated.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local field 1 sets bit 2 only for fieldId 0; every other combination except local field
        // 0 returns false.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                BaseBinding2 binding = (BaseBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                    return true;
                }
            }

            return false;
        } else {
            HomepageBinding binding = (HomepageBinding) object;
            // Local field 0 hands over fieldId, so only fieldId 0 sets bit 1.
            return markDirtyZero(fieldId);
        }
    }

    public final boolean markDirtyZero(int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // All bits are cleared before the includes run, without being read first.
            this.dirtyFlags = 0;
        }

        this.primaryInclude.executePendingBindings();
        this.secondaryInclude.executePendingBindings();
    }

    public RegionalWeatherBinding(DataBindingComponent component, View root, RelativeLayout layout, BaseBinding2 primaryInclude, HomepageBinding secondaryInclude, WebView webView) {
        super(component, root, layout, primaryInclude, secondaryInclude, webView);
    }

    static {
        String[] strArr = {"regional_weather_v2", "regional_weather_static_map_layout"};
        INCLUDES = new TaggedHolder(4);
        // Row 0 gets indices 1 and 2, with the two layouts and their names in the same order.
        INCLUDES.setRowData(0, new int[]{1, 2}, new int[]{R.layout.regional_weather_v2, R.layout.regional_weather_static_map_layout}, strArr);

        VIEW_IDS = new SparseIntArray();
        // The WebView's id maps to binding index 3.
        VIEW_IDS.put(R.id.webview, 3);
    }
}

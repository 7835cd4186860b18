/*
 * Data binding for a forecast row built from three included item layouts. A dirty bitmask records
 * which child field changed or whether everything was invalidated. The pending check, invalidation
 * and binding execution each cover this object and all three children, so a change in any child
 * marks the row for rebinding.
 */
package unnamed;

import android.view.View;

import hko.CalleVo_v1_0.R;

public final class NdayForecastItemBinding extends DayForecastBinding {
    public static final ks2 BINDING_INFO = new ks2(4);
    /**
     * Bits are 1 for field 0, 2 for field 1, 4 for field 2 and 8 for full invalidation. For
     * example, C0() followed by a field-1 change leaves 8 | 2 = 10.
     */
    public long dirtyFlags;

    static {
        // Registers the three included layouts under the root at index 0, with view slots 1, 2 and
        // 3 matched in order to the names and layout ids.
        String[] layoutNames = {"gba_ndayforecast_item1_layout", "gba_ndayforecast_item2_layout", "gba_ndayforecast_item3_layout"};
        BINDING_INFO.y(0, new int[]{1, 2, 3}, new int[]{R.layout.gba_ndayforecast_item1_layout, R.layout.gba_ndayforecast_item2_layout, R.layout.gba_ndayforecast_item3_layout}, layoutNames);
    }

    @Override
    public final boolean A0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending when its own flags are non-zero, otherwise when any child reports pending,
        // checked in order with short-circuit.
        return this.firstItem.A0() || this.secondItem.A0() || this.thirdItem.A0();
    }

    @Override
    public final void C0() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        this.firstItem.C0();
        this.secondItem.C0();
        this.thirdItem.C0();
        H0();
    }

    @Override
    public final boolean F0(int i, int i2, Object obj) {
        // The field index picks the child. Only property id 0 sets a bit; any other id returns
        // false and leaves the flags alone.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                NdayForecastItem2Binding item2Binding = (NdayForecastItem2Binding) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            NdayForecastItem3Binding item3Binding = (NdayForecastItem3Binding) obj;
            return onChangeField1(i2);
        }
        NdayForecastItem1Binding item1Binding = (NdayForecastItem1Binding) obj;
        return onChangeField0(i2);
    }

    public final boolean onChangeField0(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void x0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared before the children execute, so a change raised while they run
        // sets a fresh bit.
        this.firstItem.y0();
        this.secondItem.y0();
        this.thirdItem.y0();
    }

    public NdayForecastItemBinding(ce0 bindingComponent, View view, NdayForecastItem1Binding item1Binding, NdayForecastItem2Binding item2Binding, NdayForecastItem3Binding item3Binding) {
        super(bindingComponent, view, item1Binding, item2Binding, item3Binding);
    }
}

/*
 * Keeps per-type window inset state for ten power-of-two type bits, 1 through 512. The constructor
 * copies the host's primary and secondary rectangle lists into arrays, and setInsets records
 * insets per type. applyInsets merges the first two slots, falling back to the host's values, into
 * setMainInsets and passes slots for bits 16, 32 and 64 to the optional hooks. Subclasses supply
 * createHelper, setPadding and setMainInsets.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class WindowInsetsHolder {
    public final WindowInsetsCompat host;
    public final Rect[][] primaryRects = new Rect[10][];
    public final Rect[][] secondaryRects = new Rect[10][];
    public Insets2[] insetsByType;

    public WindowInsetsHolder() {
        this(new WindowInsetsCompat());
    }

    public WindowInsetsHolder(WindowInsetsCompat host) {
        this.host = host;
        collectRects(host);
    }

    public abstract WindowInsetsCompat createHelper();

    public abstract void setPadding(Insets2 padding);

    public abstract void setMainInsets(Insets2 insets);

    public final void applyInsets() {
        Insets2[] insetsByType = this.insetsByType;
        if (insetsByType != null) {
            Insets2 statusBars = insetsByType[0];
            Insets2 navigationBars = insetsByType[1];
            WindowInsetsCompat host = this.host;
            // Missing slots fall back to the host: slot 1 to getInsets(2) and slot 0 to
            // getInsets(1).
            if (navigationBars == null) navigationBars = host.impl.getInsets(2);
            if (statusBars == null) statusBars = host.impl.getInsets(1);
            Insets2 minPadding = Insets2.merge(statusBars, navigationBars);
            setMainInsets(minPadding);
            Insets2 imeInsets = this.insetsByType[Exceptions.indexOf(16)];
            if (imeInsets != null) onSecondaryInset(imeInsets);
            Insets2 additionalInsets = this.insetsByType[Exceptions.indexOf(32)];
            if (additionalInsets != null) onAdditionalInset(additionalInsets);
            Insets2 tertiaryInsets = this.insetsByType[Exceptions.indexOf(64)];
            if (tertiaryInsets != null) onTertiaryInset(tertiaryInsets);
        }
    }

    public void collectRects(WindowInsetsCompat insets) {
        for (int i = 1; i <= 512; i <<= 1) {
            List primaryList = insets.impl.getPrimaryRects(i);
            Rect[] primary = (Rect[]) primaryList.toArray(new Rect[primaryList.size()]);
            primaryRects[Exceptions.indexOf(i)] = primary;
            // Bit 8 has no secondary lookup, so its secondaryRects slot stays null.
            if (i != 8) {
                List secondList = insets.impl.getSecondaryRects(i);
                Rect[] second = (Rect[]) secondList.toArray(new Rect[secondList.size()]);
                secondaryRects[Exceptions.indexOf(i)] = second;
            }
        }
    }

    public void setInsets(int typeMask, Insets2 insets) {
        // The array is created on first use, and applyInsets does nothing until then. A mask of 3
        // stores the same insets for bits 1 and 2.
        if (insetsByType == null) insetsByType = new Insets2[10];
        for (int i = 1; i <= 512; i <<= 1) {
            if ((typeMask & i) != 0) insetsByType[Exceptions.indexOf(i)] = insets;
        }
    }

    public void onSecondaryInset(Insets2 insets) {}

    public void onAdditionalInset(Insets2 insets) {}

    public void onTertiaryInset(Insets2 insets) {}
}

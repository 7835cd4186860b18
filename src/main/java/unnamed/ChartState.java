/*
 * Chart model holding an insertion-ordered item set, a size limit of 100 and a viewport that
 * starts at bounds 0.0, 1.0, 0.0, 1.0.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ChartState extends ModelBase {

    public final int maxSize = 100;

    public final LinkedHashSet itemSet;

    public ChartState() {
        super(0);
        this.itemSet = new LinkedHashSet();
        this.viewport = new ViewportState(new Bounds(0.0D, 1.0D, 0.0D, 1.0D), 0);
    }

    public final ViewportState viewport;
}

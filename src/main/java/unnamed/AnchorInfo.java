/*
 * Holds an anchor for a layout pass: a position, a pixel coordinate, whether layout runs from the
 * end, and a valid flag. reset puts the anchor in its empty state. assignCoordinate and
 * assignFromView fill the coordinate from the shared orientationHelper, so that helper has to be
 * set before either of them is called.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    /**
     * Both assign methods dereference this helper with no null check, so it must be set first.
     */
    public OrientationHelper orientationHelper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    /**
     * Starts in the reset state, so an unfilled anchor has position -1 and valid false.
     */
    public AnchorInfo() {
        this.reset();
    }

    /**
     * Changes only the coordinate; position and valid keep their values.
     */
    public final void assignCoordinate() {
        boolean bl = this.layoutFromEnd;
        OrientationHelper orientationHelper = this.orientationHelper;
        this.coordinate = bl ? orientationHelper.getEndAfterPadding() : orientationHelper.getMode();
    }

    public final void assignFromView(View view, int n) {
        int n2;
        int n3;
        OrientationHelper orientationHelper = this.orientationHelper;
        // n4 is 0 while the helper's orientation field holds the Integer.MIN_VALUE sentinel, and
        // otherwise getModeInOther() minus that field; its sign picks the branch below.
        int n4 = Integer.MIN_VALUE == orientationHelper.orientation ? 0 : orientationHelper.getModeInOther() - orientationHelper.orientation;
        // With a non-negative n4 the coordinate comes straight from the view, with no correction.
        if (n4 >= 0) {
            boolean bl = this.layoutFromEnd;
            OrientationHelper orientationHelper2 = this.orientationHelper;
            if (bl) {
                n2 = orientationHelper2.getDecoratedStart(view);
                OrientationHelper orientationHelper3 = this.orientationHelper;
                // Recomputes the same n4 expression, so the start is shifted by n4.
                n3 = n2 + (Integer.MIN_VALUE == orientationHelper3.orientation ? 0 : orientationHelper3.getModeInOther() - orientationHelper3.orientation);
            } else {
                n3 = orientationHelper2.getDecoratedMeasurementInOther(view);
            }
            this.coordinate = n3;
            this.position = n;
        } else {
            this.position = n;
            boolean bl = this.layoutFromEnd;
            OrientationHelper orientationHelper4 = this.orientationHelper;
            if (bl) {
                // n4 is negative here, so subtracting it widens the space; with endAfterPadding
                // 1000, n4 -10 and decorated start 900, n2 is 110 and the coordinate becomes 890.
                n2 = orientationHelper4.getEndAfterPadding() - n4 - this.orientationHelper.getDecoratedStart(view);
                this.coordinate = this.orientationHelper.getEndAfterPadding() - n2;
                if (n2 > 0) {
                    int n5 = this.orientationHelper.getDecoratedEnd(view);
                    int n6 = this.coordinate - n5;
                    int n7 = this.orientationHelper.getMode();
                    int n8 = n6 - (n7 + Math.min(this.orientationHelper.getDecoratedMeasurementInOther(view) - n7, 0));
                    // A negative n8 moves the coordinate toward the end by at most n2; with n8 -30
                    // and n2 110 it moves 30, to 920.
                    if (n8 < 0) {
                        int n9 = this.coordinate;
                        this.coordinate = n9 + Math.min(n2, -n8);
                    }
                }
            } else {
                n2 = orientationHelper4.getDecoratedMeasurementInOther(view);
                n3 = n2 - this.orientationHelper.getMode();
                this.coordinate = n2;
                // Only a measurement above getMode gives a positive n3, and the coordinate then
                // moves back by at most n3.
                if (n3 > 0) {
                    int n10 = this.orientationHelper.getDecoratedEnd(view) + n2;
                    int n11 = this.orientationHelper.getEndAfterPadding() - n4 - this.orientationHelper.getDecoratedStart(view);
                    int n12 = this.orientationHelper.getEndAfterPadding() - Math.min(0, n11) - n10;
                    if (n12 < 0) {
                        this.coordinate -= Math.min(n3, -n12);
                    }
                }
            }
        }
    }

    public final void reset() {
        // -1 and Integer.MIN_VALUE mark an anchor that has not been assigned.
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
    }
}

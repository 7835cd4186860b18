/*
 * Holds, in final fields set once by the constructor, warning details data together with a styled
 * message and a flag marking whether that part is highlighted.
 */
package unnamed;

import android.text.Spannable;

import hko.warningdetails.vo.WarningDetailsData;

public final class WarningDetailsPart {
    public final WarningDetailsData warningData;
    public final Spannable message;
    public final boolean highlighted;

    public WarningDetailsPart(WarningDetailsData warningData, Spannable message, boolean highlighted) {
        this.warningData = warningData;
        this.message = message;
        this.highlighted = highlighted;
    }
}

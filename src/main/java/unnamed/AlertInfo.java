/*
 * Holds an alert's integer type, language and fixed category, and renders category-3 instances as
 * readable text. The type and language fields also serve as a count and a byte total for release,
 * which decrements both together. captureBounds overwrites them with a view's left and top edges.
 * toString maps type 1 to 12 and language 1 to 4 to names and derives a topic flag from the type;
 * any other value in either field makes it throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.common.logging.FLog;

public final class AlertInfo {
    /**
     * Read as the count by release and as the alert type by toString.
     */
    public int type;
    public final int category;

    /**
     * Read as the byte total by release and as the language code by toString.
     */
    public int language;


    /**
     * capture a new set of bounds
     * @param holder container
     */
    public void captureBounds(RecyclerView.ViewHolder holder) {
        // Copies the item view's left edge into type and its top edge into language, replacing
        // whatever alert values they held.
        View c = holder.itemView;
        this.type = c.getLeft();
        this.language = c.getTop();
        int right = c.getRight();
        int bottom = c.getBottom();
    }

    /**
     * Remove an amount from the count.
     *
     * @param bytes the amount to remove
     */
    public void release(int bytes) {
        // Rejects the decrement when no count is left or the total would go negative; for example
        // with type 2 and language 100, release(30) leaves 1 and 70, while release(150) only logs
        // and changes nothing.
        if ( (this.type <= 0) || (this.language < bytes) ) {
            FLog.w("com.facebook.imagepipeline.memory.BasePool.Counter",
                    "Unexpected decrement of %d. " +
                            "Current numBytes = %d, count = %d", bytes, this.language, this.type);
        } else {
            --this.type;
            this.language -= bytes;
        }
    }

    /**
     * Leaves type and language at 0, so calling toString on such an instance with category 3
     * throws from the type switch.
     */
    public AlertInfo(int category) {
        this.category = category;
    }

    public AlertInfo(int type, int language, int category) {
        super();
        this.category = category;
        this.type = type;
        this.language = language;
    }

    @Override
    public String toString() {
        // Only category 3 gets the formatted text; every other category falls back to
        // Object.toString.
        switch (this.category) {
            case 3:
                int alertType = this.type;
                String typeStr;
                switch (alertType) {
                    case 1:
                        typeStr = "UNKNOWN";
                        break;
                    case 2:
                        typeStr = "HKO";
                        break;
                    case 3:
                        typeStr = "WARNING";
                        break;
                    case 4:
                        typeStr = "NOWCAST";
                        break;
                    case 5:
                        typeStr = "POTD";
                        break;
                    case 6:
                        typeStr = "SWT";
                        break;
                    case 7:
                        typeStr = "HKO_NEWS";
                        break;
                    case 8:
                        typeStr = "SPECIAL_TC_NEWS";
                        break;
                    case 9:
                        typeStr = "LOCSPC_HEAVY_RAIN_ALERT";
                        break;
                    case 10:
                        typeStr = "CWOS_FOLLOWUP";
                        break;
                    case 11:
                        typeStr = "LOCALLY_FELT_EQ";
                        break;
                    case 12:
                        typeStr = "HSWW";
                        break;
                    default:
                        throw null;
                }

                String languageStr;
                switch (this.language) {
                    case 1:
                        languageStr = "UNSPECIFIED";
                        break;
                    case 2:
                        languageStr = "TC";
                        break;
                    case 3:
                        languageStr = "EN";
                        break;
                    case 4:
                        languageStr = "SC";
                        break;
                    default:
                        throw null;
                }

                boolean isTopic = false;
                // Topic when the ordinal of the type (its value minus 1) falls in 4 to 11.
                if (alertType != 0) {
                    // For example type 5 gives ordinal 4 and is a topic, while type 4 (NOWCAST)
                    // gives 3 and is not; type 5 with language 3 prints "Type: POTD, Lang: EN,
                    // IsTopic: true".
                    switch (alertType - 1) {
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            isTopic = true;
                            break;
                        default:
                    }
                }

                return new StringBuilder("Type: ").append(typeStr).append(", Lang: ").append(languageStr).append(", IsTopic: ").append(isTopic).toString();
            default:
                return super.toString();
        }
    }
}

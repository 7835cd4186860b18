/*
 * Compares a start and an end position against two anchors and checks each outcome against a 4-bit
 * group in constraints. A group that is all zero is skipped, so it imposes no restriction.
 */
package unnamed;

public final class ConstraintChecker {
    public int anchorEnd;
    public int anchorStart;
    public int constraints;
    public int endPos;
    public int startPos;

    // Each 4-bit group of constraints accepts a comparison outcome: 1 = greater, 2 = equal, 4 = less.
    public final boolean matchesConstraints() {
        int masked;
        int n = 2;
        // Mask 7 is bits 0-2, comparing startPos against anchorStart.
        if ((this.constraints & 7) != 0) {
            int pos = this.startPos;
            int target = this.anchorStart;
            masked = (pos > target ? 1 : pos == target ? 2 : 4);
            if ((this.constraints & masked) == 0) {
                return false;
            }
        }
        // Mask 112 is bits 4-6, comparing startPos against anchorEnd, with the outcome shifted
        // left by 4.
        if ((this.constraints & 112) != 0) {
            int pos = this.startPos;
            int target = anchorEnd;
            masked = ((pos > target ? 1 : pos == target ? 2 : 4)) << 4;
            if ((this.constraints & masked) == 0) {
                return false;
            }
        }
        // Mask 1792 is bits 8-10, comparing endPos against anchorStart.
        if ((this.constraints & 1792) != 0) {
            int pos = this.endPos;
            int target = this.anchorStart;
            masked = ((pos > target ? 1 : pos == target ? 2 : 4)) << 8;
            if ((this.constraints & masked) == 0) {
                return false;
            }
        }
        // Mask 28672 is bits 12-14, comparing endPos against anchorEnd. Example: constraints 1026
        // (2 | 4<<8) with startPos 5, anchorStart 5 and endPos 3 passes both set groups and
        // returns true.
        if ((this.constraints & 28672) != 0) {
            int pos = this.endPos;
            int target = this.anchorEnd;
            masked = ((pos > target ? 1 : pos == target ? n : 4)) << 12;
            if ((this.constraints & masked) == 0) {
                return false;
            }
        }
        return true;
    }
}

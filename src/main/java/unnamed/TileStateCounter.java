/*
 * Holds tile-state tallies and a tile set; toString prints the tallies only when enabled.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class TileStateCounter {
    public LinkedHashSet tiles;
    public boolean enabled;
    public int total;
    public int unlocked;
    public int empty;
    public int stale;
    public int noData;

    @Override
    public final String toString() {
        // With total 10, unlocked 4, empty 3, stale 2 and noData 1, this gives "TileStates: 10 =
        // 4(U) + 3(E) + 2(S) + 1(N)"; the sum is not checked against total.
        if (this.enabled) {
            return new StringBuilder().append("TileStates: ").append(this.total).append(" = ").append(this.unlocked).append("(U) + ").append(this.empty).append("(E) + ").append(this.stale).append("(S) + ").append(this.noData).append("(N)").toString();
        }
        return "TileStates";
    }
}

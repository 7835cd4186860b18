/*
 * Builds one shared og0 default at class load from new helper objects and an all-null ScoreTriple.
 */
package unnamed;

public abstract class ConfigHolder2 {
    public static final og0 defaults;

    static {
        int delegatedView = rg0.l;
        defaults = new og0(new TrampolineImpl(), new DataSnapshotV2(), new ScoreTriple(null, null, null, null), null);
    }
}

/*
 * Holds a single static cn2 built from k95.STRING, k95.MESSAGE and the default ii3.v().
 */
package unnamed;

public abstract class di3 {
    public static final cn2 a;

    static {
        c95 keyPair = k95.STRING;
        g95 valuePair = k95.MESSAGE;
        ii3 defaultValue = ii3.v();
        a = new cn2(keyPair, valuePair, defaultValue);
    }
}

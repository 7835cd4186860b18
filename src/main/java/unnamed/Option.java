/*
 * Pairs an enabled flag with an integer level: the no-argument form is disabled at level 102, and
 * DEFAULT is disabled at level 0.
 */
package unnamed;

public final class Option {
    public static final Option DEFAULT = new Option(0, false);
    public boolean enabled = false;
    public int level = 102;

    public Option() {
    }

    public Option(int level, boolean enabled) {
        this.enabled = enabled;
        this.level = level;
    }
}

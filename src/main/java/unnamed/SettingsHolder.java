/*
 * Mutable holder for an ImageResult that is fixed at construction, plus a dirty flag that starts
 * false.
 */
package unnamed;

public final class SettingsHolder {
    public final ImageResult settings;

    public boolean dirty;

    public SettingsHolder(ImageResult settings) {
        this.settings = settings;
    }
}

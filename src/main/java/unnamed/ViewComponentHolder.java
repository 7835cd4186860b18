/*
 * Holds an ApplicationComponent and implements Lifecycle2 and Disposable3 without adding any
 * methods.
 */
package unnamed;

public final class ViewComponentHolder implements Lifecycle2, Disposable3 {
    public final ApplicationComponent config;

    public ViewComponentHolder(ApplicationComponent config) {
        this.config = config;
    }
}

/*
 * Gives empty defaults for page scroll, selection and change callbacks, so subclasses override
 * only the ones they need.
 */
package unnamed;

public abstract class EmptyCallbacks {
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    public void onPageSelected(int position) {}
    public void onPageChanged(int position) {}
}

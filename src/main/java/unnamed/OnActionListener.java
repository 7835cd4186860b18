/*
 * Callback that takes an ImageInfo together with its integer position.
 */
package unnamed;

public interface OnActionListener {
    void onAction(final ImageInfo info, final int position);
}

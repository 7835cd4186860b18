/*
 * Callbacks for a position being selected, released, or scrolled by a fractional offset.
 */
package unnamed;

public interface PositionListener {
    void onSelected(int position);

    void onReleased(int position);

    void onScrolled(int position, float offset);
}

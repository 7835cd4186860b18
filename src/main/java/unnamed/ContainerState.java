/*
 * Groups two view groups, two flags and a starting x/y position as mutable fields.
 */
package unnamed;

import android.view.ViewGroup;

public final class ContainerState {
    public ViewGroup contentGroup;
    public boolean isExpanded;
    public boolean isPinned;
    public ViewGroup parentGroup;
    public int startX;
    public int startY;
}

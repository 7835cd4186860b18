/*
 * Tree node that keeps child widgets in an array, of which only the first childCount slots are
 * used.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeNode extends LayoutWidget {
    public LayoutWidget[] children = new LayoutWidget[4];
    public int childCount = 0;

    /**
     * Every child is added to the shared members list, once thanks to the contains check, before
     * collectDependents runs on any child.
     */
    public final void gatherDependents(int indent, DependencyGroup origins, ArrayList reported) {
        int i;
        for(i = 0; i < this.childCount; ++i) {
            LayoutWidget pm = this.children[i];
            ArrayList members = origins.members;
            if (!members.contains(pm)) {
                members.add(pm);
            }
        }

        for(i = 0; i < this.childCount; ++i) {
            ProxyFactory.collectDependents(this.children[i], indent, reported, origins);
        }
    }

    public void onCollected(){}
}

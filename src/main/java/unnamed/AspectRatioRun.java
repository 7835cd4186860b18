/*
 * Places a guideline along one axis as a node in the layout dependency graph. apply links the
 * run's start node to the parent's start or end node on the axis chosen by orientation, then makes
 * the widget's own start and end nodes depend on it. update later resolves the percent case from
 * the first target, and applyToWidget copies the solved value into the widget's x or y position.
 * apply must run before update, because update reads targets.get(0).
 */
package unnamed;

public final class AspectRatioRun extends LayoutRun {
    public AspectRatioRun(LayoutWidget widget) {
        super(widget);
    }

    @Override
    public final void update(LayoutDependency dependency) {
        LayoutNode node = this.start;
        // Waits until the node is ready, and skips a node that is already resolved, so a repeated
        // notification does not recompute a fixed value.
        if (!node.readyToSolve || node.resolved) {
            return;
        }
        // The first target is the parent node that apply added; the product is rounded half up for
        // non-negative sizes, e.g. 1001 * 0.5 + 0.5 = 501.0 gives 501.
        LayoutNode target = (LayoutNode) node.targets.get(0);
        GuidelineHelper guideline = (GuidelineHelper) this.widget;
        node.resolve((int) (target.value * guideline.guidePercent + 0.5f));
    }

    @Override
    public final void apply() {
        LayoutNode startNode;
        LayoutNode endNode;
        LayoutWidget widget = this.widget;
        int guideBegin = ((GuidelineHelper) widget).guideBegin;
        int guideEnd = ((GuidelineHelper) widget).guideEnd;
        int orientation = ((GuidelineHelper) widget).orientation;
        LayoutNode node = this.start;
        // Orientation 1 anchors to the parent's horizontal run; any other value uses the vertical
        // run.
        if (orientation == 1) {
            // A begin offset (-1 means unset) takes priority over the end offset, which is stored
            // as a negative margin from the parent's end; with neither set, the node is marked
            // delegated and its value comes from the percent calculation in update.
            if (guideBegin != -1) {
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.horizontalRun.start);
                this.widget.parent.horizontalRun.start.dependents.add(node);
                node.margin = guideBegin;
            } else if (guideEnd != -1) {
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(node);
                node.margin = -guideEnd;
            } else {
                node.delegated = true;
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.horizontalRun.end);
                this.widget.parent.horizontalRun.end.dependents.add(node);
            }
            startNode = this.widget.horizontalRun.start;
            endNode = this.widget.horizontalRun.end;
        } else {
            if (guideBegin != -1) {
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.verticalRun.start);
                this.widget.parent.verticalRun.start.dependents.add(node);
                node.margin = guideBegin;
            } else if (guideEnd != -1) {
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(node);
                node.margin = -guideEnd;
            } else {
                node.delegated = true;
                LayoutWidget current = this.widget;
                node.targets.add(current.parent.verticalRun.end);
                this.widget.parent.verticalRun.end.dependents.add(node);
            }
            startNode = this.widget.verticalRun.start;
            endNode = this.widget.verticalRun.end;
        }
        // Both of the widget's own edge nodes on this axis follow the guideline node.
        addDependency(startNode);
        addDependency(endNode);
    }

    @Override
    public final boolean isWrapSupported() {
        return false;
    }

    public final void addDependency(LayoutNode other) {
        LayoutNode node = this.start;
        node.dependents.add(other);
        other.targets.add(node);
    }

    @Override
    public final void clear() {
        this.start.clear();
    }

    @Override
    public final void applyToWidget() {
        // Uses the same orientation test as apply, so orientation 1 writes positionX.
        int orientation = ((GuidelineHelper) this.widget).orientation;
        LayoutNode node = this.start;
        if (orientation == 1) {
            this.widget.positionX = node.value;
        } else {
            this.widget.positionY = node.value;
        }
    }
}

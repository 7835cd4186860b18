/*
 * Guideline widget for a constraint solver: a line with a single anchor, which every anchor slot
 * points to. The anchor is the top anchor at orientation 0 (horizontal) or the left anchor at
 * orientation 1 (vertical). Its position comes from the first set value among a start offset, an
 * end offset and a fraction of the parent, and addToSolver turns that value into equations.
 * setMargin can instead fix the anchor directly; needsSolverPass then makes the next addToSolver
 * pin that value. applyToSystem reads the solved position back and stretches the line across the
 * parent.
 */
package unnamed;

import java.util.ArrayList;

public final class GuidelineHelper extends SolverWidget {
    /**
     * A value of -1 here and in guideBegin and guideEnd means unset; addToSolver checks
     * guideBegin, then guideEnd, then guidePercent.
     */
    public float guidePercent = -1.0F;
    public int guideBegin = -1;
    public int guideEnd = -1;
    public WidgetAnchor anchor = topAnchor;
    public int orientation = 0;
    /**
     * Set by setMargin and cleared by addToSolver once the fixed value has been pinned. It is also
     * reported as the resolved state in both directions.
     */
    public boolean needsSolverPass;

    public GuidelineHelper() {
        // Replaces the inherited anchor list with the single guideline anchor and points every
        // listAnchors slot at it, so a lookup by any slot yields the same anchor.
        this.anchors.clear();
        this.anchors.add(this.anchor);
        int size = this.listAnchors.length;
        for (int i = 0; i < size; ++i) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final WidgetAnchor getAnchor(int type) {
        // Indices 1 and 3 return the anchor only for a vertical guideline, and 2 and 4 only for a
        // horizontal one. Any other index returns null.
        switch (ArrayUtils.toIndex(type)) {
            case 1:
            case 3:
                return this.orientation == 1 ? this.anchor : null;
            case 2:
            case 4:
                return this.orientation == 0 ? this.anchor : null;
            default:
                return null;
        }
    }

    @Override
    public final boolean isResolvedHorizontally() {
        return this.needsSolverPass;
    }

    @Override
    public final boolean isResolvedVertically() {
        return this.needsSolverPass;
    }

    @Override
    public final void applyToSystem(EquationSystem system, boolean z) {
        // Without a parent there is no size to span, so position and size are left unchanged.
        if (this.parent == null) {
            return;
        }
        int margin = system.getAnchorValue(this.anchor);
        // A vertical line sits at x equal to the solved value, with zero width and the parent's
        // height. For example, a solved value of 120 in an 800-high parent gives posX 120, height
        // 800 and width 0.
        if (this.orientation == 1) {
            this.posX = margin;
            this.posY = 0;
            setHeight(this.parent.getHeight());
            setWidth(0);
            return;
        }
        this.posX = 0;
        this.posY = margin;
        setWidth(this.parent.getWidth());
        setHeight(0);
    }


    public final void setMargin(int margin) {
        this.anchor.setFinalValue(margin);
        this.needsSolverPass = true;
    }

    public final void setOrientation(int orientation) {
        // An unchanged orientation keeps the current anchor. Otherwise the list and every
        // listAnchors slot are rebuilt around the new anchor, as in the constructor.
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        ArrayList list = this.anchors;
        list.clear();
        if (this.orientation == 1) {
            this.anchor = leftAnchor;
        } else {
            this.anchor = topAnchor;
        }
        list.add(this.anchor);
        int size = this.listAnchors.length;
        for (int i = 0; i < size; ++i) {
            this.listAnchors[i] = this.anchor;
        }
    }

    @Override
    public final boolean isSolvable() {
        return true;
    }

    @Override
    public final void addToSolver(EquationSystem linearSystem, boolean optimize) {
        // The cast requires the parent to be a WidgetContainer; with a null parent nothing is
        // added.
        WidgetContainer constraintWidgetContainer = (WidgetContainer) this.parent;
        if (constraintWidgetContainer == null) {
            return;
        }
        // Container anchor types 2 and 4 serve a vertical line; orientation 0 switches to types 3
        // and 5. parentAnchorFixed is true when the parent's dimension behavior on that axis
        // equals 2.
        WidgetAnchor left = constraintWidgetContainer.getAnchor(2);
        WidgetAnchor bottom = constraintWidgetContainer.getAnchor(4);
        SolverWidget parent = this.parent;
        boolean parentAnchorFixed = parent != null && parent.dimensionBehaviors[0] == 2;
        if (this.orientation == 0) {
            left = constraintWidgetContainer.getAnchor(3);
            bottom = constraintWidgetContainer.getAnchor(5);
            parent = this.parent;
            parentAnchorFixed = parent != null && parent.dimensionBehaviors[1] == 2;
        }
        // A margin from setMargin is pinned as a constant. With parentAnchorFixed, a start offset
        // also keeps the anchor no further than the end anchor, and an end offset keeps it between
        // the start and end anchors.
        if (this.needsSolverPass && this.anchor.hasFinalValue) {
            EquationVariable solverVariable = linearSystem.createVariable(this.anchor);
            linearSystem.fixValue(solverVariable, this.anchor.getFinalValue());
            if (this.guideBegin != -1) {
                if (parentAnchorFixed) {
                    linearSystem.addGreaterThan(linearSystem.createVariable(bottom), solverVariable, 0, 5);
                }
            } else if (this.guideEnd != -1 && parentAnchorFixed) {
                EquationVariable solverVariable2 = linearSystem.createVariable(bottom);
                linearSystem.addGreaterThan(solverVariable, linearSystem.createVariable(left), 0, 5);
                linearSystem.addGreaterThan(solverVariable2, solverVariable, 0, 5);
            }
            this.needsSolverPass = false;
            return;
        }
        if (this.guideBegin != -1) {
            EquationVariable solverVariable = linearSystem.createVariable(this.anchor);
            // anchor = start + guideBegin, added with strength argument 8. For example, a start of
            // 0 and guideBegin 40 give 40.
            linearSystem.addEquality(solverVariable, linearSystem.createVariable(left), this.guideBegin, 8);
            if (parentAnchorFixed) {
                linearSystem.addGreaterThan(linearSystem.createVariable(bottom), solverVariable, 0, 5);
            }
        } else {
            if (this.guideEnd != -1) {
                EquationVariable solverVariable = linearSystem.createVariable(this.anchor);
                EquationVariable solverVariable4 = linearSystem.createVariable(bottom);
                // anchor = end − guideEnd. For example, an end of 600 and guideEnd 50 give 550.
                linearSystem.addEquality(solverVariable, solverVariable4, -this.guideEnd, 8);
                if (parentAnchorFixed) {
                    linearSystem.addGreaterThan(solverVariable, linearSystem.createVariable(left), 0, 5);
                    linearSystem.addGreaterThan(solverVariable4, solverVariable, 0, 5);
                }
            } else if (this.guidePercent != -1.0F) {
                EquationVariable anchorVariable = linearSystem.createVariable(this.anchor);
                EquationVariable solverVariable4 = linearSystem.createVariable(bottom);
                float percent = this.guidePercent;
                // The row holds −1·anchor + percent·end; solved to zero it gives anchor = percent
                // × end, so 0.25 × 800 = 200.
                EquationRow constraintWidgetGroup = linearSystem.createRow();
                constraintWidgetGroup.variables.put(anchorVariable, -1.0f);
                constraintWidgetGroup.variables.put(solverVariable4, percent);
                linearSystem.addConstraint(constraintWidgetGroup);
            }
        }
    }

}

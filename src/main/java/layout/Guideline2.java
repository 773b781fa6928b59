/*
 * Guideline widget for a constraint solver: a line at a fixed distance from the parent's start
 * (begin), from its end (end), or at a fraction of its size (percent). A single anchor fills both
 * the anchor list and the anchor array, and setOrientation swaps it. addConstraints turns the
 * active setting into solver equations, and applySolvedPosition reads the solved anchor back into
 * x or y. setGuideOffset pins a fixed margin that the next addConstraints applies once before
 * clearing the dirty flag.
 */
package layout;

import solver.SolverRow;
import solver.SolverSystem;
import solver.SolverVariable;

public class Guideline2 extends LayoutWidget {

    /**
     * -1 marks percent, begin and end as unset; addConstraints tests begin first, then end, then
     * percent, so begin wins when more than one is set.
     */
    public float percent = -1.0f;
    public LayoutAnchor anchor = horizontalAnchor;
    // 0 = horizontal, 1 = vertical
    public int orientation = 0;
    /**
     * Set only by setGuideOffset and cleared by addConstraints after the fixed-margin path;
     * isDirty and hasPendingChange both report it.
     */
    public boolean dirty;
    public int begin = -1;
    public int end = -1;

    public Guideline2() {
        // Every anchor array slot and the list's only entry point to the same anchor, so any
        // lookup through them yields the guideline's one anchor.
        anchorList.clear();
        anchorList.add(anchor);
        final int count = anchorArray.length;
        for (int i = 0; i < count; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public boolean isDirty() {
        return dirty;
    }

    @Override
    public boolean hasPendingChange() {
        return dirty;
    }

    public void setOrientation(int orientation) {
        // The early return leaves the anchor wiring untouched when nothing changes; any value
        // other than 1 selects the horizontal anchor.
        if (this.orientation == orientation) {
            return;
        }

        this.orientation = orientation;

        anchorList.clear();
        if (this.orientation == 1) {
            anchor = verticalAnchor;
        } else {
            anchor = horizontalAnchor;
        }
        anchorList.add(anchor);
        final int count = anchorArray.length;
        for (int i = 0; i < count; i++) {
            anchorArray[i] = anchor;
        }
    }

    @Override
    public void addConstraints(SolverSystem system, boolean optimizeListGroup) {
        // Without a parent there is nothing to measure against, so no constraint is added.
        final LayoutRoot constraintWidgetContainer = (LayoutRoot) parent;
        if (constraintWidgetContainer == null) {
            return;
        }
        // These defaults suit a vertical guideline running between the parent's left and right,
        // with wrapContent when the parent's horizontal behavior equals 2. Orientation 0 swaps in
        // top, bottom and the vertical behavior.
        LayoutAnchor left = constraintWidgetContainer.getAnchor(LayoutAnchor.AnchorType.LEFT);
        LayoutAnchor right = constraintWidgetContainer.getAnchor(LayoutAnchor.AnchorType.RIGHT);
        LayoutWidget parentWidget = parent;
        boolean wrapContent = parentWidget != null && parentWidget.dimensionBehaviors[0] == 2;
        if (orientation == 0) {
            left = constraintWidgetContainer.getAnchor(LayoutAnchor.AnchorType.TOP);
            right = constraintWidgetContainer.getAnchor(LayoutAnchor.AnchorType.BOTTOM);
            parentWidget = parent;
            wrapContent = parentWidget != null && parentWidget.dimensionBehaviors[1] == 2;
        }
        // Fixed-margin path after setGuideOffset: the guide variable is pinned to the anchor's
        // margin. If the parent wraps, strength-5 constraints link the guide to the parent's end
        // when begin is set, or to both start and end when only end is set. Clearing dirty makes
        // this path run once.
        if (dirty && anchor.isFinalValue) {
            final SolverVariable solverVariable10 = system.createObjectVariable(anchor);
            system.addEquality(solverVariable10, anchor.getMargin());
            final int begin = this.begin;
            if (begin != -1) {
                if (wrapContent) {
                    system.addConstraint(system.createObjectVariable(right), solverVariable10, 0, 5);
                }
            } else {
                final int end = this.end;
                if (end != -1 && wrapContent) {
                    final SolverVariable solverVariable2 = system.createObjectVariable(right);
                    system.addConstraint(solverVariable10, system.createObjectVariable(left), 0, 5);
                    system.addConstraint(solverVariable2, solverVariable10, 0, 5);
                }
            }
            dirty = false;
            return;
        }
        if (begin != -1) {
            final SolverVariable solverVariable11 = system.createObjectVariable(anchor);
            final SolverVariable solverVariable12 = system.createObjectVariable(left);
            final int begin2 = this.begin;
            // Guide equals start plus begin at strength 8; begin 24 puts the guide 24 units past
            // the parent's left or top.
            system.addEquality(solverVariable11, solverVariable12, begin2, 8);
            if (wrapContent) {
                system.addConstraint(system.createObjectVariable(right), solverVariable11, 0, 5);
            }
            return;
        }
        if (end != -1) {
            final SolverVariable solverVariable3 = system.createObjectVariable(anchor);
            final SolverVariable solverVariable4 = system.createObjectVariable(right);
            final int end2 = end;
            // The negated end measures back from the parent's end: end 24 puts the guide 24 units
            // before the right or bottom.
            system.addEquality(solverVariable3, solverVariable4, -end2, 8);
            if (wrapContent) {
                final SolverVariable solverVariable5 = system.createObjectVariable(left);
                system.addConstraint(solverVariable3, solverVariable5, 0, 5);
                system.addConstraint(solverVariable4, solverVariable3, 0, 5);
            }
            return;
        }
        if (percent != -1.0f) {
            // guide = percent * end of the parent
            final SolverVariable solverVariable6 = system.createObjectVariable(anchor);
            final SolverVariable solverVariable7 = system.createObjectVariable(right);
            final float percent = this.percent;
            // The row holds coefficient -1 for the guide and percent for the parent's end. For
            // example, percent 0.25 with the end at 400 places the guide at 100. When all three
            // settings are -1, no constraint is added.
            final SolverRow row = system.createRow();
            row.variables.put(solverVariable6, -1.0f);
            row.variables.put(solverVariable7, percent);
            system.addRow(row);
        }
    }

    @Override
    public void applySolvedPosition(SolverSystem solverSystem, boolean traverse) {
        if (parent == null) {
            return;
        }
        // A vertical guideline takes the solved value as x, with zero width and the parent's full
        // height. A horizontal one takes it as y, with zero height and the parent's full width.
        int value2 = solverSystem.getValue(anchor);
        if (orientation == 1) {
            x = value2;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
        } else {
            x = 0;
            y = value2;
            setWidth(parent.getWidth());
            setHeight(0);
        }
    }

    public void setGuideOffset(int offset) {
        // Marking the anchor final and the widget dirty makes the next addConstraints use this
        // margin instead of begin, end or percent.
        this.anchor.margin = offset;
        this.anchor.isFinalValue = true;
        dirty = true;
    }

    @Override
    public boolean isGuideline() {
        return true;
    }

    @Override
    public LayoutAnchor getAnchor(LayoutAnchor.AnchorType boundsAnchor) {
        // Only anchors on the guideline's own axis resolve: a vertical guideline answers LEFT and
        // RIGHT, a horizontal one TOP and BOTTOM, and every other request gives null.
        switch (boundsAnchor) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }
}

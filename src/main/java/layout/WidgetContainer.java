package layout;

import java.util.ArrayList;

import measure.LayoutMeasurer;

/**
 * Widget that owns a list of child widgets. Solver setup and the nested-container walk both visit
 * every child.
 */
public class WidgetContainer extends LayoutWidget {
    public ArrayList<LayoutWidget> children = new ArrayList<>();

    public WidgetContainer() {
        super();
    }

    @Override
    public void removeAllChildren() {
        children.clear();
        super.removeAllChildren();
    }

    @Override
    public void addChildrenToSolver(LayoutMeasurer system) {
        super.addChildrenToSolver(system);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            LayoutWidget widget = children.get(i);
            widget.addChildrenToSolver(system);
        }
    }

    /**
     * Only recurses. Children that are not containers are skipped, and each nested container
     * repeats the walk for its own children.
     */
    public void updateNestedContainers() {
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            LayoutWidget widget = children.get(i);
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateNestedContainers();
            }
        }
    }

}

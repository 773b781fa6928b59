/*
 * ConstraintWidget that owns a list of child widgets and passes its lifecycle calls down to them.
 * reset empties the list before resetting itself. resetSolverVariables resets itself first and
 * then each child with the same cache. updateNestedContainers walks the tree depth-first through
 * nested containers only.
 */
package layout;

import java.util.ArrayList;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public class WidgetContainer extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public WidgetContainer() {
        super();
    }

    @Override
    public void reset() {
        // Children are dropped before the widget's own reset, so after reset the container holds
        // none.
        children.clear();
        super.reset();
    }

    @Override
    public void resetSolverVariables(Cache system) {
        super.resetSolverVariables(system);
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(system);
        }
    }

    public void updateNestedContainers() {
        if (children == null) {
            return;
        }
        final int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Plain widgets are skipped; recursion continues only into children that are
            // themselves WidgetContainer instances.
            if (widget instanceof WidgetContainer) {
                ((WidgetContainer) widget).updateNestedContainers();
            }
        }
    }

}

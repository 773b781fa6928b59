/*
 * Sets per-item spacing for a RecyclerView based on its layout manager. In grids, horizontal
 * spacing is split by span position, and the top gap goes only to the first row unless includeEdge
 * is set. In linear lists, the leading gap (top when vertical, left when horizontal) goes only to
 * position 0 unless includeEdge is set. Other layout managers leave the rect unchanged.
 */
package ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final boolean includeEdge;

    public final int bottomSpacing;

    public final int leftSpacing;

    public final int rightSpacing;

    public final int topSpacing;

    public GridSpacingItemDecoration(
            int leftSpacing, int topSpacing, int rightSpacing, int bottomSpacing, boolean includeEdge, int defaultMask) {
        // Bit 0x10 of the mask means includeEdge was not given and defaults to false.
        boolean edge = (defaultMask & 16) != 0 ? false : includeEdge;
            this.leftSpacing = leftSpacing;
            this.topSpacing = topSpacing;
            this.rightSpacing = rightSpacing;
            this.bottomSpacing = bottomSpacing;
            this.includeEdge = edge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so this check must come before the linear
        // one.
        if (layoutManager instanceof GridLayoutManager) {
                int position = recyclerView.getChildAdapterPosition(view);
                GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                int spanCount = gridLayoutManager.getSpanCount();
                int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
                int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, spanCount);
            int rowIndex = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            // Example: leftSpacing 12 with spanCount 3 gives left offsets 12, 8 and 4 for span
            // indexes 0, 1 and 2.
            rect.left = this.leftSpacing - ((this.leftSpacing * spanIndex) / spanCount);
            // Example: rightSpacing 12, spanCount 3, spanSize 1 gives right offsets 4, 8 and 12.
            // Adjacent gaps then add up evenly, for instance 4 + 8 = 12 between span 0 and span 1.
            float right = (((float) (spanIndex + spanSize)) / ((float) spanCount)) * ((float) this.rightSpacing);
            // A NaN ratio throws instead of being rounded.
            if (Float.isNaN(right)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            rect.right = Math.round(right);
            if (this.includeEdge || rowIndex == 0) {
                rect.top = this.topSpacing;
            }
            rect.bottom = this.bottomSpacing;
        } else if (layoutManager instanceof LinearLayoutManager) {
            // Orientation 1 is LinearLayoutManager.VERTICAL; any other value takes the horizontal
            // branch below.
            if (((LinearLayoutManager) layoutManager).getOrientation() == 1) {
                rect.left = this.leftSpacing;
                rect.right = this.rightSpacing;
                rect.bottom = this.bottomSpacing;
                if (recyclerView.getChildAdapterPosition(view) == 0 || this.includeEdge) {
                    rect.top = this.topSpacing;
                    return;
                }
                return;
            }
            rect.top = this.topSpacing;
            rect.right = this.rightSpacing;
            rect.bottom = this.bottomSpacing;
            if (recyclerView.getChildAdapterPosition(view) == 0 || this.includeEdge) {
                rect.left = this.leftSpacing;
            }
        }
    }
}

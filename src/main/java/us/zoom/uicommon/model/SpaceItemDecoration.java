/*
 * Spacing between the cells of a grid: a row and a column gap, and optionally the same gap (or a
 * set edge spacing) around the outer edges.
 */
package us.zoom.uicommon.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int rowSpacing;
    private final int columnSpacing;
    private final boolean includeEdge;
    private final int edgeSpacing;

    private SpaceItemDecoration(Builder builder) {
        rowSpacing = builder.rowSpacing;
        columnSpacing = builder.columnSpacing;
        includeEdge = builder.includeEdge;
        edgeSpacing = builder.edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets no offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // A manager that is not a GridLayoutManager counts as one column. The column share then
        // works out to zero on both sides, and only row spacing applies.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        // Column and row come straight from the position, which assumes each item fills one span.
        int column = position % spanCount;
        int row = position / spanCount;
        // Each cell takes its share of the column gaps so that all cells keep the same width.
        outRect.left = column * columnSpacing / spanCount;
        // With 3 spans and a gap of 12, the left/right pairs are 0/8, 4/4 and 8/0. Each cell loses
        // 8, and neighbouring insets add up to 12.
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // Row spacing goes above every row except the first; no inset is set at the bottom.
        outRect.top = row > 0 ? rowSpacing : 0;
        if (includeEdge) {
            // An edge spacing of 0 or less falls back to the column gap.
            int edge = edgeSpacing > 0 ? edgeSpacing : columnSpacing;
            int total = 2 * edge + (spanCount - 1) * columnSpacing;
            // With 2 spans, a gap of 10 and an edge of 10, total is 30. Column 0 gets 10/5 and
            // column 1 gets 5/10, so each cell loses 15, the middle gap is 10 and both outer edges
            // are 10.
            outRect.left = edge + column * columnSpacing - column * total / spanCount;
            outRect.right = (column + 1) * total / spanCount - column * columnSpacing - edge;
            if (row == 0) {
                // Only the first row gets the edge spacing on top.
                outRect.top = edge;
            }
        }
    }

    public static class Builder {
        private final Context context;
        private int rowSpacing;
        private int columnSpacing;
        private boolean includeEdge;
        private int edgeSpacing;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setRowSpacingRes(int dimenRes) {
            // Dimensions are turned into pixel sizes when the setter runs. setEdgeSpacing instead
            // takes a value that is already in pixels.
            rowSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColumnSpacingRes(int dimenRes) {
            columnSpacing = context.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder setEdgeSpacing(int edgeSpacing) {
            this.edgeSpacing = edgeSpacing;
            return this;
        }

        /**
         * The values are copied once, so changing the builder later does not affect a decoration
         * already built.
         */
        public SpaceItemDecoration build() {
            return new SpaceItemDecoration(this);
        }
    }
}

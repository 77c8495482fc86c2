/* Plain view holder of ZMBaseRecyclerViewAdapter. */
package us.zoom.uicommon.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to ViewHolder; the base adapter creates this type for every row.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}

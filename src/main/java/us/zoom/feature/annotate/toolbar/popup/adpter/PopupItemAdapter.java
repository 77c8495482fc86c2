/*
 * Binds popup menu items to icon cells and marks the cell whose value equals the current value as
 * selected. With showColor set, an item's show value goes to setShowColor; otherwise it is used as
 * a drawable resource id. Placeholder items keep their cell but hide the icon.
 */
package us.zoom.feature.annotate.toolbar.popup.adpter;

import android.view.View;

import java.util.List;

import us.zoom.feature.annotate.toolbar.icon.ShapeIconView;
import us.zoom.feature.annotate.toolbar.popup.model.PopupModelItem;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

public class PopupItemAdapter extends ZMBaseRecyclerViewAdapter<PopupModelItem, ItemViewHolder> {
    /**
     * The starting value of -1 selects no item unless an item's value is also -1.
     */
    protected int currentValue = -1;
    protected boolean showColor;

    public PopupItemAdapter(List<PopupModelItem> dataList) {
        this(dataList, false);
    }

    public PopupItemAdapter(List<PopupModelItem> dataList, boolean showColor) {
        super(R.layout.zm_anno_menu_popup_common_item, dataList);
        this.showColor = showColor;
    }

    @Override
    protected void convert(ItemViewHolder viewHolder, PopupModelItem item) {
        if (item == null) {
            return;
        }

        ShapeIconView icon = viewHolder.itemView.findViewById(R.id.ivItem);
        if (icon != null) {
            if (item.isPlaceholder()) {
                // INVISIBLE rather than GONE keeps the placeholder's space, so the other cells
                // stay in their grid positions.
                icon.setVisibility(View.INVISIBLE);
                icon.setContentDescription(null);
            } else {
                icon.setVisibility(View.VISIBLE);
                if (showColor) {
                    icon.setShowColor(item.getShowValue());
                } else {
                    icon.setBaseDrawableResId(item.getShowValue());
                }
                icon.setContentDescription(viewHolder.itemView.getContext().getString(item.getDescriptionResId()));
            }
        }

        // Selection is set on every bind, so a recycled view never keeps a stale selected state.
        viewHolder.itemView.setSelected(item.getValue() == currentValue);
    }

    public void setCurrentValue(int value) {
        this.currentValue = value;
        // Rebinds every row so the previously selected cell is cleared as well.
        notifyDataSetChanged();
    }

    public int getCurrentValue() {
        return currentValue;
    }
}

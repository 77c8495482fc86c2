/*
 * Popup listing text sizes as a single-row grid. A tap selects the size and reports the item's
 * function id and size to the listener. setItems supplies the entries, and setCurrentValue2 marks
 * the active size. Both the highlight in the list and the listener callback are driven by the size
 * value, not by the item's position.
 */
package us.zoom.feature.annotate.toolbar.popup.menubar;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.component.sdk.annotatedef.TextSize;
import us.zoom.feature.annotate.toolbar.popup.AnnoPopupBase;
import us.zoom.uicommon.model.SpaceItemDecoration;
import us.zoom.uicommon.widget.recyclerview.ItemViewHolder;
import us.zoom.uicommon.widget.recyclerview.ZMBaseRecyclerViewAdapter;
import us.zoom.videomeetings.R;

public class MenuBarPopup extends AnnoPopupBase {
    private final TextSizeAdapter adapter;
    private PopupFuncListener listener;

    public MenuBarPopup(Context ctx) {
        super(ctx);
        // The list is looked up in the base class's content view, which is built from
        // getLayoutResId. A missing list only skips the wiring below; the adapter is still
        // created.
        RecyclerView recyclerView = getContentView().findViewById(R.id.rvList);
        adapter = new TextSizeAdapter();
        adapter.setOnItemClickListener(new ZMBaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ZMBaseRecyclerViewAdapter<?, ?> zmBaseRecyclerViewAdapter, View view, int position) {
                MenuItem2 item = adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // The highlight is updated before the listener is called, so the popup already
                // shows the new size if the listener reads it or closes the popup.
                adapter.setCurrentValue(item.getSize());
                // The listener is read at tap time, so setListener may be called after
                // construction; taps before that only change the highlight.
                if (listener != null) {
                    listener.onPopupFuncSelect(item.getFuncId(), item.getSize());
                }
            }
        });
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            // One column per entry in TextSize.SIZES, so that many items fit in one row and any
            // extra items wrap to a new row.
            recyclerView.setLayoutManager(new GridLayoutManager(ctx, TextSize.SIZES.length));
            recyclerView.addItemDecoration(new SpaceItemDecoration.Builder(ctx)
                    .setRowSpacingRes(R.dimen.zm_anno_recycler_view_item_margin)
                    .setColumnSpacingRes(R.dimen.zm_anno_recycler_view_item_margin)
                    .setIncludeEdge(false)
                    .setEdgeSpacing(0)
                    .build());
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zm_anno_menu_popup_common;
    }

    public void setItems(List<MenuItem2> items) {
        if (adapter != null) {
            adapter.replaceData(items);
        }
    }

    /**
     * The value is a size, not an index. For example, passing 24 highlights the item whose size is
     * 24; if no item has that size, none is highlighted.
     */
    public void setCurrentValue2(int value) {
        if (adapter != null) {
            adapter.setCurrentValue(value);
        }
    }

    private static class TextSizeAdapter extends ZMBaseRecyclerViewAdapter<MenuItem2, ItemViewHolder> {
        /**
         * Defaults to 0, so nothing is highlighted until a value is set, unless an item has size
         * 0.
         */
        private int currentSize;

        public TextSizeAdapter() {
            super(R.layout.zm_anno_menu_popup_textsize_item, new ArrayList<>());
        }

        @Override
        protected void convert(ItemViewHolder viewHolder, MenuItem2 item) {
            if (item == null) {
                return;
            }

            viewHolder.itemView.setSelected(item.getSize() == currentSize);
            TextView text = viewHolder.itemView.findViewById(R.id.tvItem);
            if (text != null) {
                // The label is the bare size number, such as "24", with no unit or string
                // resource.
                text.setText(String.valueOf(item.getSize()));
            }
        }

        public void setCurrentValue(int value) {
            this.currentSize = value;
            notifyDataSetChanged();
        }
    }

    /**
     * funcId is passed back unchanged to the listener, and size is both the label and the key used
     * for selection.
     */
    public static record MenuItem2(int funcId, int size) {
        public int getSize() {
            return size;
        }

        public int getFuncId() {
            return funcId;
        }
    }

    public void setListener(PopupFuncListener listener) {
        this.listener = listener;
    }

    public interface PopupFuncListener {
        void onPopupFuncSelect(int funcId, int value);
    }
}

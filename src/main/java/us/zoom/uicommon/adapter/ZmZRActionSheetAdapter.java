/*
 * Shows action-sheet rows: the label, in the row's colour when it has one, and the description
 * below it when set. Tapping an enabled row reports the item to the click listener; a disabled
 * row is dimmed and ignores taps.
 */
package us.zoom.uicommon.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.uicommon.model.ActionSheetItem;
import us.zoom.uicommon.model.BaseActionSheetItem;

public class ZmZRActionSheetAdapter<T extends BaseActionSheetItem> extends RecyclerView.Adapter<ZmZRActionSheetAdapter.RowHolder> {

    public interface OnItemClickListener {
        void onItemClick(BaseActionSheetItem item);
    }

    private final Context context;
    /**
     * setData replaces the whole contents.
     */
    private final List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public ZmZRActionSheetAdapter(Context context) {
        this.context = context;
    }

    /**
     * The entries are copied, so later changes to the caller's list do not show until setData is
     * called again.
     */
    public void setData(List<T> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one view type, built with the adapter's context rather than the parent's.
        return new RowHolder(context);
    }

    @Override
    public void onBindViewHolder(@NonNull RowHolder holder, int position) {
        T item = items.get(position);
        // A row that is not an ActionSheetItem keeps the texts its recycled holder last showed and
        // stays enabled.
        boolean disabled = false;
        if (item instanceof ActionSheetItem) {
            ActionSheetItem row = (ActionSheetItem) item;
            holder.label.setText(row.getLabel());
            // 0 means no colour. The default colours must be restored, because a recycled holder
            // may still carry the previous row's colour.
            if (row.getTextColor() != 0) {
                holder.label.setTextColor(row.getTextColor());
            } else {
                holder.label.setTextColor(holder.defaultLabelColors);
            }
            holder.description.setText(row.getDescription());
            // Only null hides the description; an empty string keeps the line visible.
            holder.description.setVisibility(row.getDescription() == null ? TextView.GONE : TextView.VISIBLE);
            disabled = row.isDisabled();
        }
        // Enabled state, alpha and click listener are set on every bind, so a recycled row never
        // keeps the previous item's state.
        holder.itemView.setEnabled(!disabled);
        holder.itemView.setAlpha(disabled ? 0.5f : 1f);
        // The lambda captures this item at bind time, but it reads the listener field at tap time.
        // A listener set after binding still receives the tap.
        holder.itemView.setOnClickListener(disabled ? null : v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final TextView label;
        final TextView description;
        final ColorStateList defaultLabelColors;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            // 16 dp in pixels, truncated: a density of 2.625 gives 42.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            label = new TextView(context);
            // The colours are read before any colour is set, so bind can restore the label's
            // defaults for rows with no colour.
            defaultLabelColors = label.getTextColors();
            description = new TextView(context);
            row.addView(label);
            row.addView(description);
        }
    }
}

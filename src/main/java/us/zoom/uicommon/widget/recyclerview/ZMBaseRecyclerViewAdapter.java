/*
 * RecyclerView adapter over a list of items that all use one layout: subclasses bind an item in
 * convert, and a click on a row reaches the OnItemClickListener with its position.
 */
package us.zoom.uicommon.widget.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ZMBaseRecyclerViewAdapter<T, VH extends ItemViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutResId;
    /**
     * The adapter's own list; items are copied in, so later changes to the caller's list are not
     * seen.
     */
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ZMBaseRecyclerViewAdapter<?, ?> adapter, View view, int position);
    }

    public ZMBaseRecyclerViewAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        if (data != null) {
            this.data.addAll(data);
        }
    }

    protected abstract void convert(VH viewHolder, T item);

    public T getItem(int position) {
        // Out-of-range positions, such as -1 or size(), give null instead of throwing.
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void replaceData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        // Notifies a full change, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // Every row gets the same layout, whatever viewType says.
        return (VH) new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // A new click listener is set on each bind, replacing the one from the row's previous
        // item.
        holder.itemView.setOnClickListener(v -> {
            // Read at click time, so a row moved since binding reports its current position;
            // NO_POSITION, as during removal, drops the click.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, pos);
            }
        });
        // Binding happens after the listener is set; convert receives null only if position is out
        // of range.
        convert(holder, getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}

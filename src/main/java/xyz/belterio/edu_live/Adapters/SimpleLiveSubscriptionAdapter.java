/*
 * Shows a list of live-session invoice items in a RecyclerView, one row per LiveInvoiceItem. It
 * reuses the generic subscription row layout. The holder looks up all six text views but hides the
 * grade and subcourse views once, when it is created. Binding fills only the creator name, the
 * total price and a fixed session title from string resources. The list is held by reference, so
 * its current size decides the row count.
 */
package xyz.belterio.edu_live.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.belterio.edu_live.NewModels.LiveInvoiceItem;
import xyz.belterio.edu_live.R;

public class SimpleLiveSubscriptionAdapter extends RecyclerView.Adapter<SimpleLiveSubscriptionAdapter.SimpleLiveSubscriptionViewHolder> {

    /**
     * Used both to inflate rows and to read the title string on every bind.
     */
    private Context context;
    private List<LiveInvoiceItem> liveInvoiceItems;

    public SimpleLiveSubscriptionAdapter(Context context, List<LiveInvoiceItem> invoiceItems) {
        this.context = context;
        this.liveInvoiceItems = invoiceItems;
    }

    @NonNull
    @Override
    public SimpleLiveSubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.simple_subscription_list_item, parent, false);
        return new SimpleLiveSubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleLiveSubscriptionViewHolder holder, int position) {
        holder.teacherNameTV.setText(liveInvoiceItems.get(position).getCreatorName());
        holder.priceTagTV.setText(liveInvoiceItems.get(position).getTotalPrice());
        // The title does not vary by item: every row shows the same resource string, read again on
        // each bind.
        holder.subjectTitleTV.setText(context.getResources().getString(R.string.subs_live_session_title));
    }

    @Override
    public int getItemCount() {
        return liveInvoiceItems.size();
    }

    public static class SimpleLiveSubscriptionViewHolder extends RecyclerView.ViewHolder {

        TextView teacherNameTV;
        TextView classYearTV;
        TextView subjectTitleTV;
        TextView priceTagTV;
        TextView subcourseCountTV;
        TextView subcourseTitleTV;

        public SimpleLiveSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            teacherNameTV = itemView.findViewById(R.id.teachername_simple_list_subscription);
            subjectTitleTV = itemView.findViewById(R.id.subject_simple_list_subscription);
            priceTagTV = itemView.findViewById(R.id.price_simple_list_subscription);
            classYearTV = itemView.findViewById(R.id.grade_simple_list_subscription);
            subcourseCountTV = itemView.findViewById(R.id.subcourse_count_simple_list_subscription);
            subcourseTitleTV = itemView.findViewById(R.id.subcourse_count_title_tv);


            // These three views belong to the shared layout but have nothing to show for a live
            // invoice. Hiding them once in the constructor is enough, because onBindViewHolder
            // never makes them visible again, so a recycled holder keeps them hidden.
            classYearTV.setVisibility(View.GONE);
            subcourseCountTV.setVisibility(View.GONE);
            subcourseTitleTV.setVisibility(View.GONE);
        }
    }
}

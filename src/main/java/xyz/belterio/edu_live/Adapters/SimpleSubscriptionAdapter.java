/*
 * Renders course invoices as rows in a RecyclerView, one per InvoiceItem in the given list. Each
 * bind reads the creator name, grade, subject and total price from the item. It prefixes the name
 * with MR, appends CURRENCY to the price, and shows how many subcourse ids the invoice holds. It
 * uses the same row layout as the live-invoice adapter, but here every view stays visible.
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

import xyz.belterio.edu_live.NewModels.InvoiceItem;
import xyz.belterio.edu_live.R;

public class SimpleSubscriptionAdapter extends RecyclerView.Adapter<SimpleSubscriptionAdapter.SimpleSubscriptionViewHolder> {


    private Context context;
    private List<InvoiceItem> invoiceItems;
    private static final String MR = "أ/";
    /**
     * Appended after the price, so a price of "150" shows as "150 EGP "; the spaces on both sides
     * are part of the displayed text.
     */
    private static final String CURRENCY = " EGP ";

    public SimpleSubscriptionAdapter(Context context, List<InvoiceItem> invoiceItems) {
        this.context = context;
        this.invoiceItems = invoiceItems;
    }

    @NonNull
    @Override
    public SimpleSubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.simple_subscription_list_item, parent, false);
        return new SimpleSubscriptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleSubscriptionViewHolder holder, int position) {

        // The item is fetched once per field; the list must not change size between getItemCount
        // and this call, or get throws.
        String creatorName = invoiceItems.get(position).getCreatorName();
        String classYear = invoiceItems.get(position).getGrade();
        String subject = invoiceItems.get(position).getSubject();
        String price = invoiceItems.get(position).getTotalPrice();

        holder.teacherNameTV.setText(MR + creatorName);
        holder.classYearTV.setText(classYear);
        holder.priceTagTV.setText(price + CURRENCY);
        holder.subjectTitleTV.setText(subject);
        // The count is concatenated onto an empty string because TextView.setText(int) would treat
        // a bare number as a string resource id. An invoice with an empty id list shows "0".
        holder.subcourseCountTV.setText("" + invoiceItems.get(position).getSubcourseIdList().size());

    }

    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }

    public static class SimpleSubscriptionViewHolder extends RecyclerView.ViewHolder {

        TextView teacherNameTV;
        TextView classYearTV;
        TextView subjectTitleTV;
        TextView priceTagTV;
        TextView subcourseCountTV;

        public SimpleSubscriptionViewHolder(@NonNull View itemView) {
            super(itemView);

            teacherNameTV = itemView.findViewById(R.id.teachername_simple_list_subscription);
            classYearTV = itemView.findViewById(R.id.grade_simple_list_subscription);
            subjectTitleTV = itemView.findViewById(R.id.subject_simple_list_subscription);
            priceTagTV = itemView.findViewById(R.id.price_simple_list_subscription);
            subcourseCountTV = itemView.findViewById(R.id.subcourse_count_simple_list_subscription);
        }
    }
}

/*
 * Shows cart InvoiceItems with grade, subject, creator name, price with an " EGP" suffix, and the
 * number of included subcourses. Remove-button taps are reported to the owner through
 * OnRemoveBtnListener together with the row's current position. The adapter never modifies
 * invoiceItems; the owner must remove the item and notify the adapter itself.
 */
package xyz.belterio.edu_live.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.belterio.edu_live.NewModels.InvoiceItem;
import xyz.belterio.edu_live.R;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ShopListViewHolder> {
    private static final String TAG = "ShopListAdapter";
    private static final String CURRENCY = " EGP ";
    private Context context;
    private List<InvoiceItem> invoiceItems;
    /**
     * Passed to each view holder when it is created; if it is null, remove taps are ignored.
     */
    OnRemoveBtnListener onRemoveBtnListener;
    public interface OnRemoveBtnListener{
         void onRemoveButtonClick(int position);

    }
    public ShopListAdapter(Context context, List<InvoiceItem> invoiceItems, OnRemoveBtnListener onRemoveBtnListener){
        this.context = context;
        this.invoiceItems = invoiceItems;
        this.onRemoveBtnListener = onRemoveBtnListener;
    }
    @NonNull
    @Override
    public ShopListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.shop_list_item_layout,parent,false);
        return new ShopListViewHolder(view, onRemoveBtnListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopListViewHolder holder, int i) {
        holder.classYearTV.setText(invoiceItems.get(i).getGrade());
        holder.subjectTitleTV.setText(invoiceItems.get(i).getSubject());
        holder.teacherNameTV.setText(invoiceItems.get(i).getCreatorName());
        // The price is concatenated with the suffix: a total of 300 is shown as "300 EGP".
        holder.priceTagTV.setText(invoiceItems.get(i).getTotalPrice()+ " EGP");
        Log.e(TAG, "onBindViewHolder: "+invoiceItems.get(i).getSubcourseIdList().size());
        // Shows the size of the subcourse id list; for example, three ids show "3".
        // Integer.toString is needed because setText(int) would treat the number as a string
        // resource id. The list must not be null.
        holder.subcoursesCountTV.setText(Integer.toString( invoiceItems.get(i).getSubcourseIdList().size()));
    }

    @Override
    public int getItemCount() {
        return invoiceItems.size();
    }

    public static class ShopListViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
        TextView teacherNameTV;
        TextView classYearTV;
        TextView subjectTitleTV;
        TextView priceTagTV;
        TextView subcoursesCountTV;
        Button removeItemBtn;
        OnRemoveBtnListener onRemoveBtnListener;
        public ShopListViewHolder(@NonNull View itemView,OnRemoveBtnListener onRemoveBtnListener) {
            super(itemView);
            this.onRemoveBtnListener = onRemoveBtnListener;
            teacherNameTV = itemView.findViewById(R.id.teacher_name_tv_checkout_pg);
            classYearTV = itemView.findViewById(R.id.class_year_tv_checkout_pg);
            subjectTitleTV = itemView.findViewById(R.id.subjet_title_tv_checkout_pg);
            priceTagTV = itemView.findViewById(R.id.price_tag_tv_checkout_pg);
            subcoursesCountTV = itemView.findViewById(R.id.subcourses_count_tv_checkout_pg);
            removeItemBtn = itemView.findViewById(R.id.remove_item_btn_checkout_pg);
            // Set once per holder, so the position is read when the tap happens and stays correct
            // after rows above it are removed.
            removeItemBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveBtnListener != null) {
                        int position = getAdapterPosition();
                        // Taps that arrive while the row has no adapter position are dropped
                        // instead of passing -1 to the owner.
                        if (position != RecyclerView.NO_POSITION) {
                            onRemoveBtnListener.onRemoveButtonClick(position);
                        }
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

    }
}

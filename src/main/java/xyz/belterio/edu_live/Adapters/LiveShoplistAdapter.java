/*
 * Shows LiveInvoiceItem entries as rows with the creator's round avatar, the creator's name and
 * the total price. Taps on a row's remove icon go back to the owner through onRemoveLiveListener.
 * The adapter never changes liveInvoiceItems itself; it only reports the position. Removing the
 * item and calling the matching notify method is left to the listener's owner.
 */
package xyz.belterio.edu_live.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import xyz.belterio.edu_live.NewModels.LiveInvoiceItem;
import xyz.belterio.edu_live.R;

public class LiveShoplistAdapter extends RecyclerView.Adapter<LiveShoplistAdapter.LiveShoplistViewHolder>{
    private static final String TAG = "LiveShoplistAdapter";
    private Context context;
    private List<LiveInvoiceItem> liveInvoiceItems;
    /**
     * Given to the constructor and handed to each view holder when the holder is created; if it is
     * null, remove taps do nothing.
     */
    onRemoveLiveListener onRemoveLiveListener;
    public interface  onRemoveLiveListener{
        void onRemoveBtnClick(int position);
    }
    public LiveShoplistAdapter(Context context, List<LiveInvoiceItem> liveInvoiceItems, onRemoveLiveListener onRemoveLiveListener){
        this.context = context;
        this.liveInvoiceItems = liveInvoiceItems;
        this.onRemoveLiveListener = onRemoveLiveListener;
    }
    @NonNull
    @Override
    public LiveShoplistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.live_shoplist_tem_layout,parent,false);
        return new LiveShoplistViewHolder(view, onRemoveLiveListener);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveShoplistViewHolder holder, int i) {
        holder.teacherNameTV.setText(liveInvoiceItems.get(i).getCreatorName());
        Log.e(TAG, "onBindViewHolder: Creator URl = "+liveInvoiceItems.get(i).getCreatorImageUrl() );
        // Glide is given the application context, so the load is tied to the application rather
        // than to the hosting screen. Loading into a recycled ImageView replaces any earlier
        // request on that view.
        Glide.with(context.getApplicationContext()).load(liveInvoiceItems.get(i).getCreatorImageUrl()).into(holder.teacherImage);
        // The price is shown exactly as getTotalPrice returns it, with no currency suffix added.
        holder.priceTV.setText(liveInvoiceItems.get(i).getTotalPrice());
    }

    @Override
    public int getItemCount() {
        return liveInvoiceItems.size();
    }

    public static class LiveShoplistViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        private CircleImageView teacherImage;
        private TextView teacherNameTV;
        private TextView priceTV;
        private ImageView removeBtn;
        onRemoveLiveListener onRemoveLiveListener;
       /**
        * The listener parameter is stored in the field, and the click handler below also captures
        * it directly.
        */
       public LiveShoplistViewHolder(@NonNull View itemView, onRemoveLiveListener onRemoveBtnListener) {
            super(itemView);
            onRemoveLiveListener = onRemoveBtnListener;
            teacherImage = itemView.findViewById(R.id.profile_image_live_shoplist_item);
            teacherNameTV = itemView.findViewById(R.id.teacher_name_tv_live_shoplist_item);
            priceTV = itemView.findViewById(R.id.price_tv_live_shoplist_item);
            removeBtn = itemView.findViewById(R.id.remove_im_live_shoplitst_item);
            // Attached once per view holder, not on every bind, so the row index is read when the
            // tap happens instead of being captured at bind time.
            removeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRemoveBtnListener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION appears while a row is being removed or before a pending
                        // data change is laid out; such taps are dropped, so the listener never
                        // receives -1.
                        if (position != RecyclerView.NO_POSITION) {
                            onRemoveBtnListener.onRemoveBtnClick(position);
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

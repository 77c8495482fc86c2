/*
 * Lets the user pick subcourses to buy. Each row shows a subcourse's title, price and collapsible
 * description, and an add/remove button toggles it in a cart. Per-row state lives in the adapter,
 * not in the holders: two index-aligned flag lists record which rows are expanded and which are in
 * the cart, and a map from position to subcourse id records the selection. A running total is kept
 * both in totalPrice and in the caller's TextView, and each toggle recomputes it from that view's
 * text. Callers read the outcome through getSubcoursesSelected and getTotalPrice.
 */
package xyz.belterio.edu_live.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.codesgood.views.JustifiedTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.belterio.edu_live.NewModels.uSubcourse;
import xyz.belterio.edu_live.R;

public class SubscribeSubcourseAdapter extends RecyclerView.Adapter<SubscribeSubcourseAdapter.SubscribeSubcourseViewHolder> {

    private static final String TAG = "SubscribeSubcourseAdapt";
    private Context context;
    private List<uSubcourse> subcourses;
    /**
     * One entry per row position: 0 means the description is collapsed, 1 means expanded.
     */
    private List<Integer> dropDownClicked = new ArrayList<>();
    /**
     * One entry per row position: 0 means not in the cart, 1 means in the cart. It must agree with
     * whether subcoursesSelected holds that position.
     */
    private List<Integer> addToCartFlag = new ArrayList<>();
    private static final int ADDED_TO_CART = 0;
    private static final int REMOVED_FROM_CART = 1;
    /**
     * Sum of the prices of rows in the cart, mirrored as text in totalPriceTV.
     */
    private int totalPrice;
    private TextView totalPriceTV;

    // Map of position to selected subcourse id
    private HashMap<Integer, String> subcoursesSelected;

    public SubscribeSubcourseAdapter(Context context, List<uSubcourse> subcourses, TextView totalPriceTV) {
        this.subcourses = subcourses;
        this.context = context;
        subcoursesSelected = new HashMap<>();
        totalPrice = 0;
        // Both flag lists are filled once here with one 0 per subcourse, so the subcourse list
        // must keep this length. A position past it would make get or set throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < subcourses.size(); i++) {
            addToCartFlag.add(0);
            dropDownClicked.add(0);
        }
        this.totalPriceTV = totalPriceTV;
        // Writing "0" gives the view a parseable starting value; the click handler parses this
        // text before every add or remove.
        totalPriceTV.setText(String.valueOf(totalPrice));
    }

    @NonNull
    @Override
    public SubscribeSubcourseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.subcourses_subscribe_item_layout, parent, false);
        return new SubscribeSubcourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubscribeSubcourseViewHolder holder, final int position) {

        holder.clickToExpandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding flips the arrow around its X axis and fades the description in from
                // alpha 0 over 500 ms. Collapsing flips the arrow back and hides the description
                // at once, without a fade.
                if (dropDownClicked.get(position) == 0) {
                    holder.dropDownBtn.animate().rotationX(180).scaleX(0).setDuration(250);
                    holder.dropDownBtn.animate().scaleX(1).setDuration(250);
                    holder.expandableView.setAlpha(0);
                    holder.expandableView.setVisibility(View.VISIBLE);
                    holder.expandableView.animate().alpha(1).setDuration(500);
                    dropDownClicked.set(position, 1);
                } else {
                    holder.dropDownBtn.animate().rotationX(0).scaleX(0).setDuration(250);
                    holder.dropDownBtn.animate().scaleX(1).setDuration(250);
                    holder.expandableView.setVisibility(View.GONE);
                    dropDownClicked.set(position, 0);
                }
            }
        });

        holder.descriptionTV.setText(subcourses.get(position).getDescription());
        holder.subscourseTitleTV.setText(subcourses.get(position).getTitle());
        holder.priceTV.setText(subcourses.get(position).getPrice());
        // A recycled holder may still show another row's state, so apply this row's flags.
        if (addToCartFlag.get(position) == 1) {
            updateAddToCartBtn(holder.addToCartBtn, ADDED_TO_CART);
            holder.subscourseTitleTV.setTextColor(Color.RED);
        } else {
            updateAddToCartBtn(holder.addToCartBtn, REMOVED_FROM_CART);
            holder.subscourseTitleTV.setTextColor(Color.parseColor("#265675"));
        }
        if (dropDownClicked.get(position) == 1) {
            holder.dropDownBtn.setRotationX(180);
            holder.expandableView.setAlpha(1);
            holder.expandableView.setVisibility(View.VISIBLE);
        } else {
            holder.dropDownBtn.setRotationX(0);
            holder.expandableView.setVisibility(View.GONE);
        }
        holder.addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding records the id under the row position, switches the button to its remove
                // style and colours the title red. Removing undoes all three and restores the
                // title colour #265675.
                if (addToCartFlag.get(position) == 0) {
                    subcoursesSelected.put(position, subcourses.get(position).getId());
                    updateAddToCartBtn(holder.addToCartBtn, ADDED_TO_CART);
                    holder.subscourseTitleTV.setTextColor(Color.RED);
                    addToCartFlag.set(position, 1);
                    // The new total is the current view text plus the item price, both parsed as
                    // integers, so prices must be plain whole-number strings. For example, "0"
                    // plus "120" gives 120, adding "80" then gives 200, and removing the first
                    // gives 80.
                    totalPrice = Integer.parseInt(totalPriceTV.getText().toString()) + Integer.parseInt(subcourses.get(position).getPrice());
                    totalPriceTV.setText(String.valueOf(totalPrice));
                } else {
                    subcoursesSelected.remove(position);
                    updateAddToCartBtn(holder.addToCartBtn, REMOVED_FROM_CART);
                    holder.subscourseTitleTV.setTextColor(Color.parseColor("#265675"));
                    addToCartFlag.set(position, 0);
                    totalPrice = Integer.parseInt(totalPriceTV.getText().toString()) - Integer.parseInt(subcourses.get(position).getPrice());
                    totalPriceTV.setText(String.valueOf(totalPrice));
                }

                Log.e(TAG, "onClick: Flags = " + addToCartFlag.toString());
                Log.e(TAG, "onClick: Drop Down Flags = " + dropDownClicked.toString());
                Log.e(TAG, "onClick: Subcourses = " + subcoursesSelected.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return subcourses.size();
    }

    /**
     * Returns the adapter's own map, keyed by row position, so later toggles keep changing what
     * the caller holds. With nothing added it is empty.
     */
    public HashMap<Integer, String> getSubcoursesSelected() {
        Log.e(TAG, "getSubcoursesSelected: " + subcoursesSelected);
        if (subcoursesSelected != null) {
            return subcoursesSelected;
        } else {
            return new HashMap<Integer, String>();
        }
    }

    public String getSubcoursePrice(int position) {
        return subcourses.get(position).getPrice();
    }

    /**
     * ADDED_TO_CART gives the button the remove look and label, and REMOVED_FROM_CART restores the
     * add look. Any other flag leaves the button unchanged.
     */
    private void updateAddToCartBtn(Button addToCartBtn, int flag) {
        if (flag == ADDED_TO_CART) {
            addToCartBtn.setBackgroundResource(R.drawable.remove_item_btn_bg);
            addToCartBtn.setText(R.string.shop_item_remove_item);
        } else if (flag == REMOVED_FROM_CART) {
            addToCartBtn.setBackgroundResource(R.drawable.btn_bg);
            addToCartBtn.setText(R.string.subs_act_add_to_cart);
        }
    }

    /**
     * Holds the total from the most recent toggle; it is 0 until the first add.
     */
    public int getTotalPrice() {
        return totalPrice;
    }

    public static class SubscribeSubcourseViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout clickToExpandView;
        ConstraintLayout expandableView;
        TextView subscourseTitleTV;
        JustifiedTextView descriptionTV;
        TextView priceTV;
        Button addToCartBtn;
        ImageView dropDownBtn;

        public SubscribeSubcourseViewHolder(@NonNull View itemView) {
            super(itemView);
            clickToExpandView = itemView.findViewById(R.id.expandview_click_layout_ssi);
            expandableView = itemView.findViewById(R.id.expandable_layout_ssi);
            subscourseTitleTV = itemView.findViewById(R.id.subcourse_title_tv_subs_item_view);
            descriptionTV = itemView.findViewById(R.id.subcourse_description_tv_ssi);
            priceTV = itemView.findViewById(R.id.subcourse_price_tv_ssi);
            addToCartBtn = itemView.findViewById(R.id.add_to_cart_btn_ssi);
            dropDownBtn = itemView.findViewById(R.id.drop_down_im_ssi);
            // Starts collapsed to match the initial 0 for every row in dropDownClicked.
            expandableView.setVisibility(View.GONE);

        }
    }
}

/*
 * Shows a list of uAttachment records as rows with the attachment title and a paperclip icon.
 * Tapping a row opens AttachmentWebviewActivity and passes the item's url under the "url" key. The
 * adapter keeps the caller's list by reference and reads it in getItemCount and in every bind, so
 * the rows change only after the list's owner notifies the adapter.
 */
package xyz.belterio.edu_live.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import xyz.belterio.edu_live.Activities.AttachmentWebviewActivity;
import xyz.belterio.edu_live.NewModels.uAttachment;
import xyz.belterio.edu_live.R;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>{
    private Context context;
    /**
     * Caller-owned list, never modified here; it must not be null, because its size sets the row
     * count.
     */
    private List<uAttachment> attachmentList;
    public AttachmentAdapter(Context context, List<uAttachment> attachments){
        this.context = context;
        this.attachmentList = attachments;
    }
    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.attachment_item_layout,parent,false);
        return new AttachmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.attachmentTitleTV.setText(attachmentList.get(position).getAttachmentTitle());
        // Icon and visibility are set on every bind instead of relying on the layout defaults;
        // QuizAdapter inflates this same layout with a different icon.
        holder.pinImage.setImageResource(R.drawable.ic_attach_paperclip_symbol);
        holder.pinImage.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AttachmentWebviewActivity.class);
                // The viewer activity reads the link under the "url" key.
                intent.putExtra("url",attachmentList.get(position).getUrl());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context is not an
                // Activity, such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return attachmentList.size();
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder{
        TextView attachmentTitleTV;
        ImageView pinImage;
        public AttachmentViewHolder(@NonNull View itemView) {
            super(itemView);
            attachmentTitleTV = itemView.findViewById(R.id.attachment_text_list_item_tv);
            pinImage = itemView.findViewById(R.id.pin_imageview_attachment_item);
        }
    }
}

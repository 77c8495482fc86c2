/*
 * Binds an in-memory list of question and answer pairs to rows that show both texts. There is no
 * click handling, so the rows are display-only. FAQItem is the plain mutable holder the adapter
 * reads; a changed question or answer appears only after that row is bound again.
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

import xyz.belterio.edu_live.R;

public class FAQItemAdapter extends RecyclerView.Adapter<FAQItemAdapter.FAQListViewHolder>{
    private Context context;
    /**
     * Kept by reference and never modified by the adapter; its size is the row count.
     */
    private List<FAQItem> faqItems;
    public FAQItemAdapter(Context context, List<FAQItem> faqItems){
        this.context = context;
        this.faqItems = faqItems;
    }
    public static class FAQItem{
        private String question;
        private String answer;
        public FAQItem(String question, String answer){
            this.question = question;
            this.answer = answer;
        }
        public String getAnswer() {
            return answer;
        }
        public String getQuestion() {
            return question;
        }
        public void setAnswer(String answer) {
            this.answer = answer;
        }
        public void setQuestion(String question) {
            this.question = question;
        }
    }
    @NonNull
    @Override
    public FAQListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.question_faq_item_layout,parent,false);
        return new FAQListViewHolder(view);
    }

    /**
     * Both texts are reset on every bind, so a recycled row never keeps another item's answer.
     */
    @Override
    public void onBindViewHolder(@NonNull FAQListViewHolder holder, int i) {
        holder.questionTV.setText(faqItems.get(i).getQuestion());
        holder.answerTV.setText(faqItems.get(i).getAnswer());
    }

    @Override
    public int getItemCount() {
        return faqItems.size();
    }

    public static class FAQListViewHolder extends RecyclerView.ViewHolder{
        TextView questionTV;
        TextView answerTV;
        public FAQListViewHolder(@NonNull View itemView) {
            super(itemView);
            // These IDs must exist in question_faq_item_layout; otherwise findViewById returns
            // null and the first setText in onBindViewHolder throws.
            questionTV = itemView.findViewById(R.id.faq_item_question_tv);
            answerTV = itemView.findViewById(R.id.faq_item_answer_tv);
        }
    }
}

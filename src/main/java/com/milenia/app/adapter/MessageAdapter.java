/*
 * RecyclerView adapter that shows each OtpRecord as a row with its creation date, a red "not used"
 * or green "used" status and its code. It keeps the list reference it was given. Binding the last
 * position calls an optional end-of-list listener, so the owner can react when the user reaches
 * the bottom.
 */
package com.milenia.app.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milenia.R;
import com.milenia.app.activity.BaseActivity;
import com.milenia.app.model.OtpRecord;
import com.milenia.binding.AdapterMessageBinding;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private ArrayList<OtpRecord> items;
    private MessageListEndListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because createHolder builds every holder this adapter hands out.
        bindHolder((MessageHolder) holder, position);
    }

    public MessageAdapter(BaseActivity activity, ArrayList<OtpRecord> items) {
        this.activity = activity;
        this.items = items;
    }

    public MessageHolder createHolder(ViewGroup parent, int viewType) {
        AdapterMessageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_message, parent, false);
        return new MessageHolder(binding);
    }

    public void bindHolder(MessageHolder holder, int position) {
        holder.binding.statusTV.setText(items.get(position).createdOn);
        // Only an otpUse of exactly 0 counts as not used; any other value, including negatives,
        // shows the green used state.
        if(items.get(position).otpUse == 0) {
            holder.binding.codeTV.setText(R.string.not_used);
            holder.binding.codeTV.setTextColor(activity.getResources().getColor(R.color.Red));
        }
        else {
            holder.binding.codeTV.setText(R.string.used);
            holder.binding.codeTV.setTextColor(activity.getResources().getColor(R.color.Green));
        }
        // String concatenation renders a null code as the text "null" after the label.
        holder.binding.timeTV.setText(activity.getString(R.string.code)+" "+items.get(position).code);
        // For a list of 5 records this fires on binding position 4, and again on each later rebind
        // of that row.
        if (position + 1 == items.size()) {
            notifyListEnd();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected void notifyListEnd() {
        // A null listener makes the end-of-list signal a no-op.
        if (listener != null)
            listener.onListEnd();
    }

    public void setListener(MessageListEndListener listener) {
        this.listener = listener;
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        AdapterMessageBinding binding;
        public MessageHolder(AdapterMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface MessageListEndListener {
        void onListEnd();
    }
}

/*
 * RecyclerView adapter that inflates one bound row per Announcement and fills it with the creation
 * date, a tagged title and a tagged, HTML-rendered description. It keeps the list reference passed
 * to the constructor and reads it on every bind and count. Binding the last position calls an
 * optional end-of-list listener, which lets the owner react when the user reaches the bottom.
 */
package com.milenia.app.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milenia.R;
import com.milenia.app.activity.BaseActivity;
import com.milenia.app.model.Announcement;
import com.milenia.binding.AdapterAnnouncementBinding;

import java.util.ArrayList;

public class AnnouncementAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    private ArrayList<Announcement> items;
    private AnnouncementListEndListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders for this adapter.
        bindHolder((AnnouncementHolder) holder, position);
    }

    public AnnouncementAdapter(BaseActivity activity, ArrayList<Announcement> items) {
        this.activity = activity;
        this.items = items;
    }

    public AnnouncementHolder createHolder(ViewGroup parent, int viewType) {
        AdapterAnnouncementBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_announment, parent, false);
        return new AnnouncementHolder(binding);
    }

    public void bindHolder(AnnouncementHolder holder, int position) {
        // Fields go to views whose ids differ from their content: createdOn into titleTV, title
        // into despTV, description into timeTV.
        holder.binding.titleTV.setText(items.get(position).createdOn);
        holder.binding.despTV.setText(String.format("%1$s %2$s",activity.getString(R.string.title_tag),items.get(position).title));
        // Html.fromHtml turns the description markup into styled text, and formatting it with %s
        // keeps only its plain characters after the tag.
        holder.binding.timeTV.setText(String.format("%1$s %2$s",activity.getString(R.string.description_tag), Html.fromHtml(items.get(position).description)));
        // With 10 items this fires when position 9 is bound, and again each time that row is
        // rebound, for example after scrolling away and back.
        if (position + 1 == items.size()) {
            notifyListEnd();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    protected void notifyListEnd() {
        // With no listener set, reaching the end does nothing.
        if (listener != null)
            listener.onAnnouncementListEnd();
    }

    public void setListener(AnnouncementListEndListener listener) {
        this.listener = listener;
    }

    public class AnnouncementHolder extends RecyclerView.ViewHolder {
        AdapterAnnouncementBinding binding;
        public AnnouncementHolder(AdapterAnnouncementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface AnnouncementListEndListener {
        void onAnnouncementListEnd();
    }
}

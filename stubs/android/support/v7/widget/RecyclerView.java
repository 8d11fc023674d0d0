/*
 * Each item gets a new holder and row at once, with viewType always 0, and notifyDataSetChanged
 * rebuilds every row on the spot. The library recycles holders, binds only visible rows during
 * layout, and shows nothing until a layout manager is set.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Stand-in for the support library's RecyclerView: a LinearLayout holding one row per adapter item. */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private boolean building, again;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.view = this;
        }
        rebuild();
    }

    /** Rebuilds all rows; a rebuild asked for while one runs (e.g. from a bind) restarts it afterwards. */
    private void rebuild() {
        if (building) {
            again = true;
            return;
        }
        building = true;
        try {
            do {
                again = false;
                removeAllViews();
                Adapter a = adapter;
                for (int i = 0; a != null && !again && i < a.getItemCount(); i++) {
                    ViewHolder holder = a.onCreateViewHolder(this, 0);
                    a.onBindViewHolder(holder, i);
                    addView(holder.itemView);
                }
            } while (again);
        } finally {
            building = false;
        }
    }

    public abstract static class Adapter {
        private RecyclerView view;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public void notifyDataSetChanged() {
            if (view != null && view.adapter == this) {
                view.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}

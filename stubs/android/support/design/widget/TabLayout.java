/*
 * Tabs are plain TextViews showing text only. Selection only changes their selected state, and no
 * indicator is drawn as the library does.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/** Stand-in for the design library's TabLayout: a row of TextViews, one per tab, one of them selected. */
public class TabLayout extends LinearLayout {
    private final ArrayList<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(new TextView(getContext()));
    }

    /**
     * Any Tab is accepted, even one made by another TabLayout's newTab(). The library rejects such
     * a tab with an IllegalArgumentException.
     */
    public void addTab(Tab tab) {
        tab.position = getChildCount();
        tab.view.setOnClickListener(v -> select(tab));
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (selected == null) {
            select(tab);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    /** What a tap on a tab's view does. */
    private void select(Tab tab) {
        Tab old = selected;
        ArrayList<OnTabSelectedListener> current = new ArrayList<>(listeners);
        if (old == tab) {
            for (OnTabSelectedListener l : current) {
                l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        tab.view.setSelected(true);
        if (old != null) {
            old.view.setSelected(false);
            for (OnTabSelectedListener l : current) {
                l.onTabUnselected(old);
            }
        }
        for (OnTabSelectedListener l : current) {
            l.onTabSelected(tab);
        }
    }

    public static class Tab {
        private final TextView view;
        private int position = -1;

        private Tab(TextView view) {
            this.view = view;
        }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}

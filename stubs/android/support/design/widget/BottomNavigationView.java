/*
 * Items show as title-only TextViews. The icon tint is stored but applied to nothing, whereas the
 * library tints each item's icon.
 */
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/** Stand-in for the design library's BottomNavigationView: a row of TextViews, one per item of the app:menu. */
public class BottomNavigationView extends LinearLayout {
    private final Menu menu;
    private OnNavigationItemSelectedListener listener;
    private ColorStateList itemIconTint;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        menu = new PopupMenu(context, this).getMenu();
        int id = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (id != 0) {
            new MenuInflater(context).inflate(id, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            int itemId = menu.getItem(i).getItemId();
            TextView view = new TextView(context);
            view.setText(menu.getItem(i).getTitle());
            view.setOnClickListener(v -> setSelectedItemId(itemId));
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showChecked();
    }

    public Menu getMenu() {
        return menu;
    }

    /** Without a listener the item is checked; with one, only when the listener returns true. */
    public void setSelectedItemId(int itemId) {
        MenuItem item = menu.findItem(itemId);
        if (item != null && (listener == null || listener.onNavigationItemSelected(item))) {
            // Checking an item here leaves the others checked unless the menu resource makes the
            // group single-choice. The library's items are exclusively checkable.
            item.setChecked(true);
        }
        showChecked();
    }

    public void setItemIconTintList(ColorStateList tint) {
        itemIconTint = tint;
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private void showChecked() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean checked = menu.getItem(i).isChecked();
            getChildAt(i).setSelected(checked);
            ((TextView) getChildAt(i)).setTextColor(checked ? Color.BLACK : Color.GRAY);
        }
    }

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }
}

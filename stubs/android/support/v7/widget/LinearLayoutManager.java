package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: only carries the orientation for RecyclerView. */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}

/*
 * Data binding for a layout whose only mapped view is its root LinearLayout. There are no
 * variables or child views to update, so a rebind only clears the dirty flag. The constructor maps
 * the views, attaches the binding to the root, and marks everything dirty so one empty rebind is
 * scheduled.
 */
package com.milenia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LinearContainerBinding extends ContainerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = null;

    /**
     * Starts as -1, with every bit set, until the constructor's markAllDirty sets it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public LinearContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 1 slot, which holds the root layout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdsMap));
    }
    private LinearContainerBinding(DataBindingComponent bindingComponent, View root, Object[] viewHolderObjs) {
        super(bindingComponent, root, 0
        )  ;
        this.rootLayout = (LinearLayout) viewHolderObjs[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the data-binding library can find the binding
        // from the view later.
        setRootTag(root);
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        // Schedules executeBindings, which clears dirtyFlags back to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

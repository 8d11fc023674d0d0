/*
 * Main activity binding that finds the layout's views by id, hands them to ActivityMainBinding,
 * and tracks a pending rebind with one dirty flag guarded by the object's monitor.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milenia.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the constructor
   * asks for 5 slots.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.titleTV, 2);
    viewsWithIds.put(R.id.container, 3);
    viewsWithIds.put(R.id.navigation, 4);
  }

  public ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
  }
  /**
   * Slot order must agree with viewsWithIds: 3 is the container, 0 the root RelativeLayout, 4 the
   * navigation, 2 the title and 1 the toolbar.
   */
  private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (RelativeLayout) bindings[0]
        , (BottomNavigationView) bindings[4]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // Clears the layout tag the mapper checked on the root before setRootTag(root) runs.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  /**
   * Sets the flag before requestRebind, so hasPendingBindings already returns true when the rebind
   * is requested.
   */
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears every flag, so hasPendingBindings() reports false until invalidateAll() runs
        // again.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

/*
 * Register activity binding that locates four views, passes three to ActivityRegisterBinding,
 * keeps the RelativeLayout root privately, and marks itself dirty so a first rebind is requested.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milenia.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * The view with id register_container fills slot 3, which the constructor passes on as the
   * container field; slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.titleTV, 2);
    viewsWithIds.put(R.id.register_container, 3);
  }
  // views
  private final RelativeLayout mRoot;

  public ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private ActivityRegisterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The parent class has no field for the root, so it is cast and held here. A root that is not
    // a RelativeLayout makes this cast throw ClassCastException.
    this.mRoot = (RelativeLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding dirty before requestRebind() is called.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  /**
   * Any nonzero flag counts as pending. The -1L the field starts with is replaced by invalidateAll
   * at the end of the constructor.
   */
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
        // Resetting to 0 makes hasPendingBindings() return false until the next
        // invalidateAll().
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

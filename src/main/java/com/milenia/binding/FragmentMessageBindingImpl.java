/*
 * Message fragment binding: a TabLayout and a RecyclerView are found by id under a LinearLayout
 * root and handed to FragmentMessageBinding, and a monitor-guarded dirty flag tracks pending
 * rebinds.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milenia.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * tabLayout takes slot 1 and messageRV slot 2, so the constructor requests 3 slots and passes
   * slot 2 first to match the parent's parameter order.
   */
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.tabLayout, 1);
    viewsWithIds.put(R.id.messageRV, 2);
  }
  // views
  private final LinearLayout mRoot;

  public FragmentMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  private FragmentMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TabLayout) bindings[1]
        );
    // The root is held here because the parent has no field for it. Its layout tag is cleared so
    // the view no longer carries the tag the mapper checked.
    this.mRoot = (LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

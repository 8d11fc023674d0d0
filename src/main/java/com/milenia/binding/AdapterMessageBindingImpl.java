/*
 * Message item binding: three text views are found by id under a CardView root and passed to
 * AdapterMessageBinding, and a single dirty flag records whether a rebind is pending.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.milenia.R;

public class AdapterMessageBindingImpl extends AdapterMessageBinding {

  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.timeTV, 1);
    viewsWithIds.put(R.id.codeTV, 2);
    viewsWithIds.put(R.id.statusTV, 3);
  }
  // views
  private final CardView mRoot;

  public AdapterMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  /**
   * The ids map timeTV to 1, codeTV to 2 and statusTV to 3, so the parent receives slots 2, 3 and
   * 1 and each view lands in the field of the same name.
   */
  private AdapterMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mRoot = (CardView) bindings[0];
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

  /**
   * No view values are set here; the method only resets the flag that hasPendingBindings reads.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

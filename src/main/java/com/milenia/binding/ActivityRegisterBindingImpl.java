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

  private static final ViewDataBinding.b_2 includedLayouts = null;

  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.titleTV, 2);
    // R.id.register_container fills slot 3, which the base class exposes as container.
    viewsWithIds.put(R.id.register_container, 3);
  }
  // views
  private final RelativeLayout mRoot;

  public ActivityRegisterBindingImpl(android.databinding.d bindingComponent, View root) {
      // 4 slots: the root plus three views with ids.
      this(bindingComponent, root, a(bindingComponent, root, 4, includedLayouts, viewsWithIds));
  }
  private ActivityRegisterBindingImpl(android.databinding.d bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (TextView) bindings[2]
        , (Toolbar) bindings[1]
        );
    // The root is not exposed by ActivityRegisterBinding, so it is kept here.
    this.mRoot = (RelativeLayout) bindings[0];
    // Drops the layout tag after inflation has been matched to this binding.
    this.mRoot.setTag(null);
    a(root);
    // rebind dirty flags
    h();
  }
  public void h() {
    synchronized(this) {
        // Marks the binding dirty before e() is called.
        mDirtyFlags = 0x1L;
    }
    e();
  }
  @Override
  public boolean c() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void b() {
    synchronized(this) {
        // Resetting to 0 makes c() return false until the next h().
        long dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}

/*
 * Data binding for the OTP entry layout. It maps six child views plus the root into fixed slots
 * and passes the children to the FragmentOtpBinding base constructor as typed fields. Bindings are
 * static: the dirty flag is set on construction and cleared by the first executeBindings, with no
 * variables to update.
 */
package com.milenia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.milenia.R;

public class OtpBinding extends FragmentOtpBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is reserved for the
     * root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot 1 is cast to ImageView in the constructor, so headerTV must be an ImageView in the
        // layout.
        viewIdsMap.put(R.id.headerTV, 1);
        viewIdsMap.put(R.id.smsTV, 2);
        viewIdsMap.put(R.id.otpLL, 3);
        viewIdsMap.put(R.id.verificationTV, 4);
        viewIdsMap.put(R.id.resendBT, 5);
        viewIdsMap.put(R.id.continueBT, 6);
    }

    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public OtpBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 7 covers the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIdsMap));
    }
    private OtpBinding(DataBindingComponent bindingComponent, View root, Object[] viewHolderObjs) {
        // The casts must follow the slot numbers above: slot 5 (resendBT) is passed as the first
        // Button, resendButton, and slot 6 (continueBT) as sendButton.
        super(bindingComponent, root, 0
                ,(Button) viewHolderObjs[5],(ImageView) viewHolderObjs[1],(PinView) viewHolderObjs[3],(Button) viewHolderObjs[6],(TextView) viewHolderObjs[2],(TextView) viewHolderObjs[4]
        )  ;
        // The root is not in viewIdsMap and always takes slot 0.
        this.rootLayout = (RelativeLayout) viewHolderObjs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // that rebind runs.
        this.markAllDirty();
    }

    public void markAllDirty() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is set: markAllDirty sets it to 1 and
            // executeBindings resets it to 0.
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

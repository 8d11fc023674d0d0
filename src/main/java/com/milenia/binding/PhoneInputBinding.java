/*
 * Binds the phone input layout by mapping the country picker, phone field and next button to slots
 * 1 to 3, with the root LinearLayout in slot 0. Those views are passed to PhoneInputBaseBinding in
 * the order it declares. Nothing is bound dynamically, so the rebind scheduled at construction
 * only clears the dirty flag.
 */
package com.milenia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.milenia.R;

public class PhoneInputBinding extends PhoneInputBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot numbers here must match the indexes cast in the private constructor.
        viewIdsMap.put(R.id.ccp, 1);
        viewIdsMap.put(R.id.phoneNumberET, 2);
        viewIdsMap.put(R.id.nextBT, 3);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
    }
    private PhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] viewHolderObjs) {
        // The base takes picker, button and field in that order, so slot 3 (nextBT) is passed
        // before slot 2 (phoneNumberET).
        super(bindingComponent, root, 0
                ,(com.hbb20.CountryCodePicker) viewHolderObjs[1],(android.widget.Button) viewHolderObjs[3],(android.widget.EditText) viewHolderObjs[2]
        )  ;
        this.rootLayout = (LinearLayout) viewHolderObjs[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so the library can look it up from that view.
        setRootTag(root);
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
            // True from construction until executeBindings first runs, and again after any later
            // markAllDirty.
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

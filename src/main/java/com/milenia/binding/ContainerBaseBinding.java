/*
 * Abstract data-binding base for a container layout with no named child views; it only passes the
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.milenia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ContainerBaseBinding extends ViewDataBinding {


    protected ContainerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount

    ) {
        super(bindingComponent, root, localFieldCount);

    }
}

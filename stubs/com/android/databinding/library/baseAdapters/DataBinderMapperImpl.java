/*
 * Stand-in for the data binding library's own mapper: it knows no layouts.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.ViewDataBinding;
import android.databinding.c;
import android.databinding.d;
import android.view.View;

public class DataBinderMapperImpl extends c {

    @Override
    public ViewDataBinding a(d bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding a(d bindingComponent, View[] views, int layoutId) {
        return null;
    }
}

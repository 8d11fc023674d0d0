/*
 * Abstract holder for the home fragment layout that exposes no views and only forwards its
 * arguments to ViewDataBinding.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FragmentHomeBinding extends ViewDataBinding {

  protected FragmentHomeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}

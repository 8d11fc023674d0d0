/*
 * Abstract holder for the message fragment layout exposing a RecyclerView and a TabLayout, set
 * once by the constructor in the order RecyclerView, TabLayout.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentMessageBinding extends ViewDataBinding {

  public final RecyclerView messageRV;

  public final TabLayout tabLayout;

  protected FragmentMessageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView messageRV, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageRV = messageRV;
    this.tabLayout = tabLayout;
  }

}

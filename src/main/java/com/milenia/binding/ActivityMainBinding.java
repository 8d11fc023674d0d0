/*
 * Abstract holder exposing five views of the main activity layout as public final fields, set once
 * by the constructor from views a subclass has located.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final RelativeLayout rootLayout;

  public final BottomNavigationView navigation;

  public final TextView titleTV;

  public final Toolbar toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and subclasses must pass the views in this
   * parameter order.
   */
  protected ActivityMainBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RelativeLayout rootLayout, BottomNavigationView navigation,
      TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rootLayout = rootLayout;
    this.navigation = navigation;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

}

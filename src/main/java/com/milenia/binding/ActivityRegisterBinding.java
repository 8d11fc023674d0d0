/*
 * Abstract holder for the register activity layout exposing its container, title text and toolbar
 * as public final fields; the root view is kept only by the subclass.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

  public final FrameLayout container;

  public final TextView titleTV;

  public final Toolbar toolbar;

  protected ActivityRegisterBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TextView titleTV, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleTV = titleTV;
    this.toolbar = toolbar;
  }

}

/*
 * Abstract holder for a message list item exposing time, code and status text views. The
 * constructor takes them as code, status, time, and subclasses must pass them in that order.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AdapterMessageBinding extends ViewDataBinding {

  public final TextView timeTV;

  public final TextView codeTV;

  public final TextView statusTV;

  protected AdapterMessageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView codeTV, TextView statusTV, TextView timeTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTV = codeTV;
    this.statusTV = statusTV;
    this.timeTV = timeTV;
  }

}

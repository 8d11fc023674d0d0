/*
 * Abstract holder for an announcement list item exposing time, title and description text views.
 * The constructor takes them as description, time, title, and subclasses must follow that order.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AdapterAnnouncementBinding extends ViewDataBinding {

  public final TextView timeTV;

  public final TextView titleTV;

  public final TextView despTV;

  protected AdapterAnnouncementBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView despTV, TextView timeTV, TextView titleTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.despTV = despTV;
    this.timeTV = timeTV;
    this.titleTV = titleTV;
  }

}

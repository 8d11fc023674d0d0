/*
 * Abstract holder for the event fragment layout whose only exposed view is a WebView, stored once
 * by the constructor.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

public abstract class FragmentEventBinding extends ViewDataBinding {

  public final WebView webView;

  protected FragmentEventBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

}

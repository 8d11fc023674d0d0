/*
 * Abstract holder for the fragment_otp layout exposing six views as public final fields: a back
 * image, resend and send buttons, timer and phone text views, and a PinView. The constructor takes
 * resend button, back image, pin view, send button, timer text and phone text, in that order, and
 * subclasses must pass them the same way.
 */
package com.milenia.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.view.PinView;

public abstract class FragmentOtpBinding extends ViewDataBinding {

  public final ImageView backImage;

  public final Button resendButton;

  public final TextView timerText;

  public final Button sendButton;

  public final PinView pinView;

  public final TextView phoneText;

  protected FragmentOtpBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button resendButton, ImageView backImage, PinView pinView, Button sendButton, TextView timerText,
      TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.resendButton = resendButton;
    this.timerText = timerText;
    this.sendButton = sendButton;
    this.pinView = pinView;
    this.phoneText = phoneText;
  }

}

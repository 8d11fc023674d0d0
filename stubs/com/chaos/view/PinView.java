package com.chaos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Stand-in for the PinView library's PinView: a plain EditText. */
public class PinView extends EditText {
    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

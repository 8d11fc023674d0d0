/*
 * Abstract binding base that exposes the country code picker, next button and phone number field
 * of the phone input layout as public final fields, assigned once in the constructor in that
 * parameter order.
 */
package com.milenia.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class PhoneInputBaseBinding extends ViewDataBinding {

    public final com.hbb20.CountryCodePicker countryCodePicker;
    public final android.widget.Button nextButton;
    public final android.widget.EditText phoneNumberField;

    protected PhoneInputBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.hbb20.CountryCodePicker countryCodePicker, android.widget.Button nextButton, android.widget.EditText phoneNumberField
    ) {
        // The base class is given the component, root and observed-field count before the view
        // fields are set.
        super(bindingComponent, root, localFieldCount);
        this.countryCodePicker = countryCodePicker;
        this.nextButton = nextButton;
        this.phoneNumberField = phoneNumberField;
    }
}

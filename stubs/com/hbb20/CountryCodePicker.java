/*
 * Lists each calling code libphonenumber supports, sorted, preselecting the default locale's;
 * unlike the library's picker, it shows no country names or flags, and a shared code such as +1
 * appears once.
 */
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Stand-in for the CountryCodePicker library's picker: a Spinner of "+code" calling codes from libphonenumber. */
public class CountryCodePicker extends Spinner {
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        List<Integer> codes = new ArrayList<>(util.getSupportedCallingCodes());
        Collections.sort(codes);
        List<String> items = new ArrayList<>();
        for (int code : codes) {
            items.add("+" + code);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        setSelection(Math.max(0, codes.indexOf(util.getCountryCodeForRegion(Locale.getDefault().getCountry()))));
    }

    /** The selected code, e.g. "+1". */
    public String getSelectedCountryCodeWithPlus() {
        return (String) getSelectedItem();
    }
}

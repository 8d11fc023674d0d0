/*
 * Inflates the app's layouts with DataBindingUtil under Robolectric and checks that each binding
 * field holds the view with the expected id. It then calls DataBinderMapperImpl directly to check
 * how it handles a missing or wrong tag, a layout it doesn't know, and the form that takes an
 * array of views.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.milenia.binding.AdapterAnnouncementBinding;
import com.milenia.binding.AdapterMessageBinding;
import com.milenia.binding.FragmentOtpBinding;
import com.milenia.binding.OtpBinding;
import com.milenia.binding.PhoneInputBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    /**
     * Arguments alternate as actual, then expected. Example: assertIds(a, withId(5)) compares
     * a.getId() with 5. An odd count fails on the last, unpaired view.
     */
    private static void assertIds(View... viewsThenIds) {
        for (int i = 0; i < viewsThenIds.length; i += 2) {
            assertEquals(viewsThenIds[i + 1].getId(), viewsThenIds[i].getId());
        }
    }

    /**
     * A bare View just carries an id, so fields and expected ids can share one varargs list.
     */
    private View withId(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    @Test
    public void anInflatedLayoutGivesItsBindingWithItsViewsInTheirFields() {
        // No parent is passed and attachToRoot is false, so the layout's root is returned on its
        // own.
        FragmentOtpBinding otp = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, null, false);
        // The object returned as FragmentOtpBinding must be the OtpBinding subclass.
        assertTrue(otp instanceof OtpBinding);
        // Field names differ from ids: for example, backImage must be the view with id headerTV,
        // and pinView the one with id otpLL.
        assertIds(otp.backImage, withId(R.id.headerTV), otp.timerText, withId(R.id.smsTV), otp.pinView, withId(R.id.otpLL),
                otp.phoneText, withId(R.id.verificationTV), otp.resendButton, withId(R.id.resendBT), otp.sendButton, withId(R.id.continueBT));

        PhoneInputBinding phone = DataBindingUtil.inflate(inflater, R.layout.fragment_request_sms, null, false);
        assertIds(phone.countryCodePicker, withId(R.id.ccp), phone.phoneNumberField, withId(R.id.phoneNumberET), phone.nextButton, withId(R.id.nextBT));

        AdapterMessageBinding message = DataBindingUtil.inflate(inflater, R.layout.adapter_message, null, false);
        assertIds(message.timeTV, withId(R.id.timeTV), message.codeTV, withId(R.id.codeTV), message.statusTV, withId(R.id.statusTV));

        // The layout name adapter_announment is spelled exactly as the resource is.
        AdapterAnnouncementBinding announcement = DataBindingUtil.inflate(inflater, R.layout.adapter_announment, null, false);
        assertIds(announcement.timeTV, withId(R.id.timeTV), announcement.titleTV, withId(R.id.titleTV), announcement.despTV, withId(R.id.despTV));
    }

    @Test
    public void aMissingOrWrongTagThrows() {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // With the tag cleared, the mapper has no layout marker to read and must throw.
        view.setTag(null);
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
        // A tag naming a different layout than the one requested must give
        // IllegalArgumentException.
        view.setTag("layout/fragment_setting_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.fragment_home));
    }

    @Test
    public void anUnknownLayoutAndTheViewArrayFormGiveNull() {
        View view = inflater.inflate(R.layout.fragment_home, null);
        // A layout the mapper has no binding for gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash));
        // The array overload gives null for this layout.
        assertNull(mapper.getDataBinder(null, new View[] {view}, R.layout.fragment_home));
    }
}

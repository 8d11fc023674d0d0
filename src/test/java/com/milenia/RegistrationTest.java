/*
 * Drives registration on Robolectric against the Backend test server. A phone number is entered,
 * the OTP arrives as an SMS-retriever broadcast, and the flow either reaches the main screen or
 * stays on the code step with the server's error. Each test calls Backend.server() and then
 * launches the app. The tests combine requestCode and receiveSms with waits that pump the main
 * looper until the app has handled the server's replies.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.hbb20.CountryCodePicker;
import com.milenia.app.activity.MainActivity;
import com.milenia.app.helper.PrefsHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    /**
     * The phone entry and the code step are both looked up as views of this one activity, so the
     * tests keep using it as the step changes.
     */
    private Activity register;

    @Before
    public void openRegistration() throws Exception {
        Backend.server();
        register = Phone.start();
    }

    /** Enters the number and taps next; gives the number with its country code once the code is sent. */
    private String requestCode(String digits) throws Exception {
        ((EditText) register.findViewById(R.id.phoneNumberET)).setText(digits);
        // The country code comes from the picker's current selection, so the expected number
        // follows whatever country it shows. For a picker showing +1, "5550101" gives "+15550101".
        String number = ((CountryCodePicker) register.findViewById(R.id.ccp)).getSelectedCountryCodeWithPlus() + digits;
        register.findViewById(R.id.nextBT).performClick();
        // The code step is recognised by smsTV existing. Phone.await keeps idling the main looper
        // until the server's reply has been handled, or fails after 10 s.
        Phone.await(() -> register.findViewById(R.id.smsTV) != null);
        return number;
    }

    /** The SMS as Play services, which holds the retriever's send permission, delivers it. */
    private void receiveSms(String text) throws Exception {
        // Granting SEND_PERMISSION makes the test application a sender that holds it, as Play
        // services does, so a receiver guarded by that permission still gets the broadcast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        register.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, text));
        // Broadcast receivers run on the main looper, so idling it delivers the SMS before this
        // method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theCodeFromTheSmsRegistersTheNumberAndOpensTheMainScreen() throws Exception {
        String number = requestCode("5550101");
        assertTrue(Phone.screen(register).contains("An OTP has been sent to " + number));
        // The resend button shows a countdown as two-digit minutes and seconds under one minute,
        // such as "00:59".
        assertTrue(((TextView) register.findViewById(R.id.resendBT)).getText().toString().matches("00:\\d\\d"));

        String sms = Backend.server().lastSms(number);
        receiveSms(sms);
        // The last six characters of the SMS are taken as the code. An SMS ending in "123456" must
        // leave "123456" in otpLL.
        assertEquals(sms.substring(sms.length() - 6), ((TextView) register.findViewById(R.id.otpLL)).getText().toString());
        // Waits until the app asks for a next activity, which the accepted code leads to.
        // Phone.follow then opens it and any activity after it.
        Phone.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        assertTrue(Phone.follow(register) instanceof MainActivity);
        // The stored account must hold the number with its country code and a token from the
        // server.
        assertEquals(number, new PrefsHelper(register).getUserAccount().contactNo);
        assertNotNull(new PrefsHelper(register).getUserAccount().accessToken);
    }

    @Test
    public void aBlankNumberShowsTheServersErrorAndStays() throws Exception {
        // Nothing is typed, so an empty number is sent. The expected toast text is what the test
        // checks, and phoneNumberET still being found shows the screen did not move on.
        register.findViewById(R.id.nextBT).performClick();
        Phone.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast());
        assertNotNull(register.findViewById(R.id.phoneNumberET));
    }

    @Test
    public void continueSendsOnlyACaughtCodeAndAWrongOneShowsTheServersError() throws Exception {
        String number = requestCode("5550102");
        // No code has been caught yet, so the tap must start no request and no progress dialog may
        // show.
        register.findViewById(R.id.continueBT).performClick();
        assertFalse(Phone.busy());

        // substring(11) drops an 11-character prefix such as "Your code: ", which the forged SMS
        // below puts back.
        String code = Backend.server().lastSms(number).substring(11);
        // Changing the first digit to 9, or to 0 when it already is 9, yields a code certain to
        // differ from the real one. For example, "123456" becomes "923456".
        receiveSms("Your code: " + (code.charAt(0) == '9' ? '0' : '9') + code.substring(1));
        // Continue is tapped only after the first toast, so the app has handled the forged SMS
        // first.
        Phone.await(() -> ShadowToast.shownToastCount() == 1);
        register.findViewById(R.id.continueBT).performClick();
        // A code is now held, so the tap starts a request and its progress dialog shows.
        assertTrue(Phone.busy());
        Phone.await(() -> ShadowToast.shownToastCount() == 2);

        assertEquals("Invalid code", ShadowToast.getTextOfLatestToast());
        assertNotNull(register.findViewById(R.id.smsTV));
        // A rejected code leaves no token stored.
        assertNull(new PrefsHelper(register).getUserAccount().accessToken);
    }

    @Test
    public void thePhoneEntryComesBackWhenTheCountdownRunsOut() throws Exception {
        String number = requestCode("5550103");
        // Moving the main looper's clock 61 s runs the countdown, shown as 00:ss and so under a
        // minute, past its end. The phone entry then replaces the code step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNotNull(register.findViewById(R.id.phoneNumberET));
        assertNull(register.findViewById(R.id.smsTV));

        // The step that ran out no longer catches its SMS.
        receiveSms(Backend.server().lastSms(number));
        // Had the expired step caught the SMS, sending its code would show the progress dialog.
        assertFalse(Phone.busy());
    }
}

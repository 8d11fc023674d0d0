/*
 * Checks which screen the launcher activity leads to. With no stored account, it is
 * RegisterActivity with RequestSmsFragment and a visible phone field. With a stored account that
 * has an access token, it is MainActivity on HomeFragment, with the "Home" title and the home item
 * checked in the bottom navigation.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.widget.TextView;

import com.milenia.app.activity.MainActivity;
import com.milenia.app.activity.RegisterActivity;
import com.milenia.app.fragment.HomeFragment;
import com.milenia.app.fragment.RequestSmsFragment;
import com.milenia.app.helper.PrefsHelper;
import com.milenia.app.model.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutAnAccountRegistrationOpensOnThePhoneEntry() {
        // Robolectric gives each test a fresh application and preferences, so the other test's
        // account is not stored here.
        Activity activity = Phone.start();
        assertTrue(activity instanceof RegisterActivity);
        assertEquals(RequestSmsFragment.class, activity.getFragmentManager().findFragmentById(R.id.register_container).getClass());
        assertTrue(activity.findViewById(R.id.phoneNumberET).isShown());
    }

    @Test
    public void aStoredAccountWithATokenOpensTheMainScreenOnHome() {
        UserAccount account = new UserAccount();
        account.accessToken = "token";
        // The account is saved before Phone.start because the screen reached depends on what is
        // stored at launch. Only accessToken is set, so a token alone is enough.
        new PrefsHelper(RuntimeEnvironment.getApplication()).setUserAccount(account);
        Activity activity = Phone.start();
        assertTrue(activity instanceof MainActivity);
        assertEquals(HomeFragment.class, activity.getFragmentManager().findFragmentById(R.id.container).getClass());
        assertEquals("Home", ((TextView) activity.findViewById(R.id.titleTV)).getText().toString());
        assertTrue(((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu().findItem(R.id.home).isChecked());
    }
}

/*
 * Each test signs in a different number on the shared Backend, so the stored account opens the
 * main screen and no two tests share an account. Tabs are driven by index on the bottom
 * navigation. Messages are pushed through a real PushService instance. assertShows checks three
 * things at once: the fragment in the container, the header text and the checked menu item.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.milenia.app.PushService;
import com.milenia.app.fragment.EventFragment;
import com.milenia.app.fragment.HomeFragment;
import com.milenia.app.fragment.MessageFragment;
import com.milenia.app.fragment.SettingsFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Reads the framework fragment manager, not the support one, and takes the fragment in
     * R.id.container.
     */
    private static void assertShows(Activity main, Class<?> fragment, String title, int item) {
        assertEquals(fragment, main.getFragmentManager().findFragmentById(R.id.container).getClass());
        assertEquals(title, ((TextView) main.findViewById(R.id.titleTV)).getText().toString());
        assertTrue(((BottomNavigationView) main.findViewById(R.id.navigation)).getMenu().findItem(item).isChecked());
    }

    private static void push(String message, String title) {
        // setupService creates the service and runs its onCreate, then the message is handed in as
        // a data map.
        Robolectric.setupService(PushService.class).onMessageReceived(new RemoteMessage(
                Map.of("message", message, "detail", "{\"title\":\"" + title + "\"}")));
        // Runs the main looper's pending work, such as the broadcast delivery and the UI changes
        // it causes, before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabShowsItsFragmentAndTitle() throws Exception {
        Backend.signIn("+15550301");
        Activity main = Phone.start();
        // Navigation indices 0 to 3 are Home, Messages, Events and Settings.
        Phone.tap(main, R.id.navigation, 1);
        assertShows(main, MessageFragment.class, "Messages", R.id.mail);
        Phone.tap(main, R.id.navigation, 2);
        assertShows(main, EventFragment.class, "Events", R.id.star);
        Phone.tap(main, R.id.navigation, 3);
        assertShows(main, SettingsFragment.class, "Settings", R.id.setting);
        Phone.tap(main, R.id.navigation, 0);
        assertShows(main, HomeFragment.class, "Home", R.id.home);
    }

    @Test
    public void theEventsTabAsksForTheEventsPage() throws Exception {
        Backend.signIn("+15550302");
        Activity main = Phone.start();
        Phone.tap(main, R.id.navigation, 2);
        WebView page = (WebView) main.getFragmentManager().findFragmentById(R.id.container).getView();
        // The Events fragment's root view is a WebView, and the exact page address is checked.
        assertEquals("http://mobile.example/portal/event/", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPushedMessageAlertsCancelClosesItAndOkShowsTheMessagesTab() throws Exception {
        Backend.signIn("+15550303");
        Activity main = Phone.start();
        // The main screen is in front, so the broadcast reaches it and it shows an alert.
        push("The front door opened", "Alarm");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Alarm", shadowOf(alert).getTitle().toString());
        assertEquals("The front door opened", shadowOf(alert).getMessage().toString());
        // The negative button closes the alert and leaves the Home tab as it was.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        assertShows(main, HomeFragment.class, "Home", R.id.home);

        push("Parcel at reception", "Post");
        // The second push shows the same AlertDialog object again, now with the new title and
        // text.
        assertTrue(alert.isShowing());
        assertEquals("Post", shadowOf(alert).getTitle().toString());
        assertEquals("Parcel at reception", shadowOf(alert).getMessage().toString());
        // The positive button switches to the Messages tab.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(main, MessageFragment.class, "Messages", R.id.mail);
        RecyclerView list = main.findViewById(R.id.messageRV);
        // The only row is the code this number used at registration.
        Phone.await(() -> list.getChildCount() == 1);
    }

    @Test
    public void aPushedMessagesNotificationOpensTheMessagesTab() throws Exception {
        Backend.signIn("+15550305");
        // No activity is running, so only the notification is left to act on.
        push("The front door opened", "Alarm");
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 is this test's only notification.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The intent saved in the PendingIntent is opened the way a tap on the notification would
        // open it.
        Activity main = Phone.open(shadowOf(notification.contentIntent).getSavedIntent());
        assertShows(main, MessageFragment.class, "Messages", R.id.mail);
    }
}

/*
 * Checks the Messages screen against the shared Backend, which returns lists two items per page.
 * The checks cover the order and look of code rows, announcement rows loaded over several pages,
 * and the end of the session once the number registers again. Each test uses its own number, so
 * accounts on the shared server do not mix.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milenia.app.activity.BaseActivity;
import com.milenia.app.activity.MainActivity;
import com.milenia.app.activity.RegisterActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * The view with the id must be a TextView, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A restart with a stored account opens the main screen, and the codes list loads with its token. */
    @Test
    public void theCodesListComesInPageByPageNewestFirst() throws Exception {
        String number = "+15550201";
        Backend.signIn(number);
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Adding at the front keeps the list newest first, as the screen shows it.
            // codes.get(0) is the code requested last.
            codes.add(0, Backend.requestCode(number));
        }
        Activity main = Phone.start();
        assertTrue(main instanceof MainActivity);

        Phone.tap(main, R.id.navigation, 1);
        RecyclerView list = main.findViewById(R.id.messageRV);
        // Five rows are the four codes requested plus the one used at registration. With pages of
        // two, filling them takes three pages: 2 + 2 + 1.
        Phone.await(() -> list.getChildCount() == 5);
        // The list is full and no request is still running.
        assertFalse(Phone.busy());
        assertCodes(main, list, codes);

        // Tapping the shown tab twice asks for the first page twice; the list starts over once.
        View firstRow = list.getChildAt(0);
        View tab = ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0);
        tab.performClick();
        tab.performClick();
        // Waiting for a new first row shows that the list was rebuilt, not just kept. Waiting for
        // five rows and no running request shows the reload is finished.
        Phone.await(() -> list.getChildAt(0) != firstRow && list.getChildCount() == 5 && !Phone.busy());
        assertCodes(main, list, codes);
    }

    private static void assertCodes(Activity main, RecyclerView list, List<String> codes) {
        for (int i = 0; i < 5; i++) {
            View row = list.getChildAt(i);
            // statusTV holds a timestamp such as 2000-01-31 09:05:00.
            assertTrue(text(row, R.id.statusTV).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
            TextView state = row.findViewById(R.id.codeTV);
            // The four requested codes show "Not used" in red. The fifth, the code used at
            // registration, shows "Used" in green.
            assertEquals(i < 4 ? "Not used" : "Used", state.getText().toString());
            assertEquals(main.getColor(i < 4 ? R.color.Red : R.color.Green), state.getCurrentTextColor());
            if (i < 4) {
                // timeTV holds the code text. The fifth code was never returned to the test, so it
                // is not checked.
                assertEquals("Code: " + codes.get(i), text(row, R.id.timeTV));
            }
        }
    }

    @Test
    public void theAnnouncementsComeInPageByPage() throws Exception {
        Backend.signIn("+15550202");
        Activity main = Phone.start();
        Phone.tap(main, R.id.navigation, 1);
        // Index 1 of tabLayout is the announcements tab.
        Phone.tap(main, R.id.tabLayout, 1);

        // The same stub file the Backend server lists, read from the working directory.
        JSONArray announcements = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/announcements.json"))));
        RecyclerView list = main.findViewById(R.id.messageRV);
        // Checking for despTV makes sure the rows are announcement rows, not code rows still
        // showing from the first tab.
        Phone.await(() -> list.getChildCount() == announcements.length() && list.getChildAt(0).findViewById(R.id.despTV) != null);
        for (int i = 0; i < announcements.length(); i++) {
            View row = list.getChildAt(i);
            // despTV holds the title, and timeTV holds the description rendered from its HTML.
            assertEquals("Title: " + announcements.getJSONObject(i).getString("title"), text(row, R.id.despTV));
            assertEquals("Description: " + Html.fromHtml(announcements.getJSONObject(i).getString("description")), text(row, R.id.timeTV));
        }
    }

    @Test
    public void theSessionEndsOnceTheNumberRegistersElsewhere() throws Exception {
        Backend.signIn("+15550203");
        BaseActivity main = (BaseActivity) Phone.start();
        // Registering the same number again, as another phone would, gives a new token. The app's
        // stored token is then expected to be refused.
        Backend.register("+15550203");

        Phone.tap(main, R.id.navigation, 1);
        // Waits until the app has asked to start another activity.
        Phone.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("Your number was registered on another device", ShadowToast.getTextOfLatestToast());
        // Both the stored account and the client's token must be cleared.
        assertNull(main.getUserAccount());
        assertNull(main.api.getAccessToken());
        // The activity that is started must be the registration screen.
        assertTrue(Phone.follow(main) instanceof RegisterActivity);
    }
}

package com.milenia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The phone, played by Robolectric: starts the app as a phone does and prints the screen reached.
 * Run it with: mvn -q test -Dtest=Phone
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {

    /** Starts the launcher activity that the manifest names and follows the app from there. */
    public static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        return follow(open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
    }

    /** Lets 3 s pass, then starts each activity that the app asked to start; gives the one in front. */
    public static Activity follow(Activity activity) {
        Intent next;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
            }
        } while (next != null);
        return activity;
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the phone's main thread until the condition holds, as answers from the server come in. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether the app shows a request's progress. */
    public static boolean busy() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps item index of a bar (the bottom navigation, the tabs) and lets the screen change. */
    public static void tap(Activity activity, int bar, int index) {
        ((ViewGroup) activity.findViewById(bar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown on the screen, in the order of the view tree. */
    public static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void run() {
        Activity activity = start();
        System.out.println("Activity: " + activity.getClass().getName());
        TextView title = activity.findViewById(R.id.titleTV);
        System.out.println("Title: " + (title == null ? activity.getTitle() : title.getText()));
        System.out.print("Shows:\n" + screen(activity));
    }
}

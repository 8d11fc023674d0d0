/*
 * Shows a full-screen splash layout, then after a 3-second delay opens either the main screen or
 * registration and finishes itself. The delayed task is posted through a Handler and cancelled
 * whenever the activity pauses or is destroyed. It is posted again on each resume, so the 3
 * seconds always restart when the screen comes back.
 */
package com.milenia.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.milenia.R;
import com.milenia.app.model.UserAccount;

public class SplashActivity extends BaseActivity {

    private Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // onResume follows onCreate and clears this handler's callbacks before reposting, so in
        // practice the 3-second wait counts from onResume.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                openNextScreen();
            }
        }, 3000L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Drop any pending callback so the next screen is opened only once
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                openNextScreen();
            }
        }, 3000L);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen before the delay ends cancels navigation; coming back reposts a full
        // 3-second wait.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * The main screen once an account with an access token is stored, else registration.
     */
    private void openNextScreen() {
        UserAccount userAccount = getUserAccount();
        // Both an account and its accessToken must be non-null; an account without a token still
        // goes to RegisterActivity.
        boolean registered = userAccount != null && userAccount.accessToken != null;
        startActivity(new Intent(this, registered ? MainActivity.class : RegisterActivity.class));
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}

/*
 * Hosts a bottom navigation bar that swaps a fresh fragment into the container for each tab,
 * opening on the message tab when the launch intent carries a "map" bundle and on home otherwise.
 * While the activity is resumed, a local broadcast receiver listens for display-message intents.
 * Each broadcast reads a message and a JSON detail title from the intent's "map" bundle and shows
 * one reused alert. The alert's OK button switches to the message tab. The receiver is registered
 * in onResume and removed in onPause, so alerts appear only while this screen is in the
 * foreground.
 */
package com.milenia.app.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;

import com.milenia.R;
import com.milenia.app.fragment.BaseFragment;
import com.milenia.app.fragment.EventFragment;
import com.milenia.app.fragment.HomeFragment;
import com.milenia.app.fragment.MessageFragment;
import com.milenia.app.fragment.SettingsFragment;
import com.milenia.binding.ActivityMainBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    private ActivityMainBinding binding;
    /**
     * Last title parsed from a broadcast; when the detail JSON fails to parse, the previous title
     * (null at first) is shown again.
     */
    private String pendingTitle;
    private Bundle mapExtras;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupNavigation, which uses a non-null mapExtras to choose the
        // message tab as the starting screen.
        if (getIntent() != null && getIntent().hasExtra("map"))
            mapExtras = getIntent().getBundleExtra("map");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setupNavigation();
    }

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    private void setupNavigation() {
        setupToolbar();
        if (mapExtras != null) {
            showMailFragment();
            // The selection is set before the listener is attached, so it marks the tab without
            // calling onNavigationItemSelected and adding a second fragment.
            binding.navigation.setSelectedItemId(R.id.mail);
        } else {
            showHomeFragment();
            binding.navigation.setSelectedItemId(R.id.home);
        }
        // A null tint list leaves the menu icons in their own drawable colours instead of tinting
        // them by state.
        binding.navigation.setItemIconTintList(null);
        binding.navigation.setOnNavigationItemSelectedListener(this);
    }

    private void showHomeFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).commit();
    }

    private void showMailFragment() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MessageFragment()).commit();
    }

    private void setupToolbar() {
        binding.toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(false);
    }

    /**
     * Writes to the layout's own title view; the action bar title is kept empty by setupToolbar.
     */
    public void setHeaderText(String title) {
        binding.titleTV.setText(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The item is checked here directly; the method itself returns false.
        item.setChecked(true);
        BaseFragment fragment = null;
        switch (item.getItemId()) {
            case R.id.home:
                fragment = new HomeFragment();
                break;
            case R.id.mail:
                fragment = new MessageFragment();
                break;
            case R.id.star:
                fragment = new EventFragment();
                break;
            case R.id.setting:
                fragment = new SettingsFragment();
                break;
        }
        // An id outside the four cases leaves fragment null, and the container is left unchanged.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return false;
    }


    //region BroadCast onResume and onPause
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        // Only local broadcasts with exactly this action string reach the receiver.
        filter.addAction("com.packagename.DISPLAY_MESSAGE");
        LocalBroadcastManager.getInstance(MainActivity.this).registerReceiver(messageReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(MainActivity.this).unregisterReceiver(messageReceiver);
    }
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects the sender to put a "map" bundle holding a "message" string and a "detail"
            // string containing JSON with a "title" key.
            Bundle bundle = intent.getBundleExtra("map");
            log("MainActiviy_reciver : " + bundle);
            String message = (String) bundle.get("message");
            try {
                JSONObject detailObject = new JSONObject((String) bundle.get("detail"));
                pendingTitle = detailObject.getString("title");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a JSONException, using whatever pendingTitle held before.
            showAlert(pendingTitle, message);
        }
    };

    private void showAlert(String title, String message) {
        // A new builder is made on every call, but it is used only while dialog is null; later
        // calls reuse the first dialog and its button listeners.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // OK puts a new MessageFragment in the container and highlights the mail tab.
                showMailFragment();
                binding.navigation.setSelectedItemId(R.id.mail);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // Only one dialog exists per activity; shown again, it takes the latest title and message.
        // A call while it is already showing does nothing.
        if (dialog == null) {
            dialog = builder.create();
            dialog.show();
        } else {
            if (!dialog.isShowing()) {
                dialog.setTitle(title);
                ((AlertDialog) dialog).setMessage(message);
                dialog.show();
            }
        }
    }

}

/*
 * Verifies a phone number with a one-time code read from an incoming SMS. Once the view exists it
 * shows the number from the host's user account, starts a 60-second countdown and starts the SMS
 * Retriever, whose success registers a receiver. A matching message yields the code, which is
 * shown in the pin view and posted for verification. A 200 answer stores the returned account and
 * token and opens MainActivity; if the countdown ends first, the container switches to
 * RequestSmsFragment. The host must be a RegisterActivity.
 */
package com.milenia.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.milenia.R;
import com.milenia.app.activity.MainActivity;
import com.milenia.app.activity.RegisterActivity;
import com.milenia.app.helper.JsonBundle;
import com.milenia.app.model.UserAccount;
import com.milenia.binding.FragmentOtpBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpFragment extends BaseFragment {
    private FragmentOtpBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Set only by the SMS receiver, and both submit paths require it to be non-empty.
     */
    private String otpCode;
    /**
     * True only between a successful register in startSmsRetriever and the next unregister, so
     * each unregisterReceiver call is guarded by it.
     */
    private boolean receiverRegistered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_otp, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RegisterActivity) activity).setTitleText(getString(R.string.verification));
        // The phone line is filled only when the host has an account with a number; the countdown
        // starts either way.
        if (activity.getUserAccount() != null && activity.getUserAccount().contactNo != null) {
            binding.phoneText.setText(getString(R.string.an_otp_has_been_sent) + " " + activity.getUserAccount().contactNo);
        }
        startOtpCountdown();
    }

    private void startOtpCountdown() {
        // Counts 60000 ms in 1000 ms steps; onFinish runs unless the timer is cancelled by
        // finishVerification or onDestroy.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                // Whole seconds left, zero-padded: 45300 ms gives 45, shown as "00:45".
                long seconds = l / 1000;
                binding.resendButton.setText("00:" + String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                goToNextStep();
            }
        }.start();

        // Clicks go to onClick, which reacts only to a view with the continueBT id.
        binding.sendButton.setOnClickListener(this);

        startSmsRetriever();
    }


    /**
     * Reached only from the countdown's onFinish; it replaces this fragment in register_container
     * with a new RequestSmsFragment.
     */
    private void goToNextStep() {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.register_container, new RequestSmsFragment()).commit();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.continueBT) {
            if (otpCode != null && !otpCode.isEmpty()) {
                submitOtp();
            }
        }
    }

    /**
     * Posts the number and code under the User section; the answer returns to onResponse under the
     * verify-number url. The host must hold a user account.
     */
    private void submitOtp() {
        JsonBundle bundle = new JsonBundle();
        bundle.put("contact_no", activity.getUserAccount().contactNo);
        bundle.put("otp_code", otpCode);
        api.request("api/user/verify-number", bundle.section("User").toString(), this);
    }

    BroadcastReceiver smsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                // Only SUCCESS is handled; other status codes leave the screen waiting for the
                // countdown.
                switch (status.getStatusCode()) {
                    case CommonStatusCodes.SUCCESS:
                        // Get SMS message contents
                        String message = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                        if (message.contains(":")) {
                            // Takes six characters starting two after the first colon, so "Code:
                            // 123456" has its colon at 4 and gives substring(6, 12), "123456".
                            int position = message.indexOf(":");
                            otpCode = message.substring(position + 2, position + 8);
                            binding.pinView.setText(otpCode);
                            if (otpCode != null && !otpCode.isEmpty()) {
                                submitOtp();
                            }
                        }
                        break;
                }
            }
        }
    };


    private void startSmsRetriever() {

        // The receiver is registered only after the retriever starts, and with
        // SmsRetriever.SEND_PERMISSION so the broadcast must come from a sender holding that
        // permission; a failure is only logged.
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        Task<Void> task = client.startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                activity.registerReceiver(
                        smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                        SmsRetriever.SEND_PERMISSION, null);
                receiverRegistered = true;
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onResponse(final String url, final String cacheKey, final boolean isCached, final JSONObject response) {
        super.onResponse(url, cacheKey, isCached, response);
        try {
            // A 200 answer unregisters the receiver, turns detail into the UserAccount stored on
            // the host and hands its token to the API client before leaving; other answers show
            // their error text if one is present.
            if (response.getString("url").equalsIgnoreCase("api/user/verify-number")) {
                if (response.getInt("status") == 200) {
                    // Unregisters only what startSmsRetriever's success path registered.
                    if (receiverRegistered) {
                        activity.unregisterReceiver(smsReceiver);
                        receiverRegistered = false;
                    }
                    JSONObject object = response.getJSONObject("detail");
                    UserAccount userAccount = new Gson().fromJson(object.toString(), UserAccount.class);
                    activity.setUserAccount(userAccount);
                    api.setAccessToken(userAccount.accessToken);
                    finishVerification();
                } else if (response.has("error")) {
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer keeps onFinish from swapping fragments after this one is gone.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (receiverRegistered) {
            activity.unregisterReceiver(smsReceiver);
            receiverRegistered = false;
        }
    }

    /**
     * Cancels the countdown first so its onFinish cannot replace fragments, then starts
     * MainActivity.
     */
    private void finishVerification() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        Intent intent = new Intent(activity, MainActivity.class);
        startActivity(intent);
    }
}

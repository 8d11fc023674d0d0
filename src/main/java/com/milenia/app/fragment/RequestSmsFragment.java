/*
 * onViewCreated sets the host's title and makes this fragment the next button's click listener. A
 * click on nextBT runs requestSms, which posts {"User": {"contact_no": …}} with this fragment as
 * listener. onResponse keeps only answers whose body names send-otp. On status 200 it stores the
 * returned account and replaces this step with OtpFragment; otherwise it toasts the server's
 * "error" text.
 */
package com.milenia.app.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.milenia.R;
import com.milenia.app.activity.RegisterActivity;
import com.milenia.app.helper.JsonBundle;
import com.milenia.app.model.UserAccount;
import com.milenia.binding.PhoneInputBinding;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration's first step: the phone number, with its country code, is sent to send-otp, and
 * the verification step follows. The host must be a RegisterActivity.
 */
public class RequestSmsFragment extends BaseFragment {
    /**
     * Set in onCreateView. The views it holds exist only after inflation.
     */
    private PhoneInputBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_request_sms, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RegisterActivity) activity).setTitleText(getString(R.string.register));
        // The nextButton field holds the view with id nextBT, which is the id onClick checks for.
        binding.nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // super runs first, so the base handling applies to every click.
        super.onClick(view);
        if (view.getId() == R.id.nextBT) {
            requestSms();
        }
    }

    private void requestSms() {
        // A blank number is sent blank, so the server's error tells the user.
        String number = binding.phoneNumberField.getText().toString().trim();
        JsonBundle bundle = new JsonBundle();
        // Example: with +44 selected and " 7700 " typed, the trimmed text gives "+447700".
        bundle.put("contact_no", number.isEmpty() ? "" : binding.countryCodePicker.getSelectedCountryCodeWithPlus() + number);
        // section("User") wraps the values as the server expects: {"User": {"contact_no":
        // "+447700"}}.
        api.request("api/user/send-otp", bundle.section("User").toString(), this);
    }

    @Override
    public void onResponse(final String url, final String cacheKey, final boolean isCached, final JSONObject response) {
        super.onResponse(url, cacheKey, isCached, response);
        try {
            // The body repeats the path it answers. Answers for other paths are ignored.
            if (response.getString("url").equalsIgnoreCase("api/user/send-otp")) {
                // The status read here is the one inside the JSON body, not the HTTP status.
                if (response.getInt("status") == 200) {
                    // The account's contact_no is the number that OtpFragment shows and verifies.
                    UserAccount userAccount = new Gson().fromJson(response.getJSONObject("detail").toString(), UserAccount.class);
                    activity.setUserAccount(userAccount);
                    // The replace is not added to the back stack, so pressing back does not return
                    // to the number input.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.register_container, new OtpFragment()).commit();
                } else {
                    // If "error" is missing, getString throws, and the catch below handles it.
                    showError(response.getString("error"));
                }
            }
        } catch (JSONException e) {
            // When a needed field is missing, the stack trace is only printed: no message appears
            // and this step stays on screen.
            e.printStackTrace();
        }
    }
}

/*
 * Shows two paged lists, one-time-code records and announcements, in one RecyclerView switched by
 * two tabs. Selecting or reselecting a tab resets that list's page, items and adapter, then
 * requests page 0 through the host's API client. Answers reach onResponse, which appends the
 * parsed items, advances the page and creates or notifies the list's adapter; the adapters call
 * back at list end to fetch the next page. A failed answer carrying udid_status clears the stored
 * token and account and opens registration.
 */
package com.milenia.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.milenia.R;
import com.milenia.app.activity.MainActivity;
import com.milenia.app.activity.RegisterActivity;
import com.milenia.app.adapter.AnnouncementAdapter;
import com.milenia.app.adapter.MessageAdapter;
import com.milenia.app.model.Announcement;
import com.milenia.app.model.OtpRecord;
import com.milenia.binding.FragmentMessageBinding;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment implements AnnouncementAdapter.AnnouncementListEndListener, MessageAdapter.MessageListEndListener {
    private FragmentMessageBinding binding;
    private MessageAdapter otpAdapter;
    private AnnouncementAdapter announcementAdapter;
    /**
     * Each flag is true while a request is in flight and also once the last page has arrived, so
     * loadOtp or loadAnnouncements sends nothing until the matching reset clears it.
     */
    private boolean otpLoading, announcementLoading;
    /**
     * Index of the next page to request; it is appended to the request URL and checked against
     * that URL when the answer comes back.
     */
    private int otpPage = 0, announcementPage = 0;
    /**
     * Both lists are handed to their adapters by reference, so appending here and then calling
     * notifyDataSetChanged is how later pages appear.
     */
    private ArrayList<OtpRecord> otpList = new ArrayList<>();
    private ArrayList<Announcement> announcementList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) activity).setHeaderText(getString(R.string.messages));
        setupView();
    }

    private void setupView() {

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Messages"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Announcement"));

        LinearLayoutManager llm = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.messageRV.setLayoutManager(llm);

        // The tab listener is added only after this, so no selection event has fired yet; the
        // first list is loaded here directly.
        resetOtp();
        loadOtp();

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // Reload only when api.getAccessToken() returns non-null. Otherwise the
                    // RecyclerView keeps whatever adapter it had.
                    if (api.getAccessToken() != null) {
                        resetOtp();
                        loadOtp();
                    }
                } else {
                    resetAnnouncements();
                    loadAnnouncements();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    if (api.getAccessToken() != null) {
                        resetOtp();
                        loadOtp();
                    }
                } else {
                    resetAnnouncements();
                    loadAnnouncements();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }


    /**
     * Nulling the adapter makes the next successful page install a fresh adapter on the shared
     * RecyclerView, which is what swaps the shown list when tabs change.
     */
    private void resetOtp() {
        otpLoading = false;
        otpPage = 0;
        otpList.clear();
        otpAdapter = null;
    }

    private void resetAnnouncements() {
        announcementLoading = false;
        announcementPage = 0;
        announcementList.clear();
        announcementAdapter = null;
    }

    public void loadOtp() {
        // onResponse decides whether otpLoading is cleared, depending on whether more pages
        // remain.
        if (!otpLoading) {
            otpLoading = true;
            api.request("api/user/otp-list?access-token=" + activity.getUserAccount().accessToken + "&page_no=" + otpPage,
                    null, this);
        }
    }

    /**
     * Same scheme as loadOtp, using the announcement page and flag.
     */
    public void loadAnnouncements() {
        if (!announcementLoading) {
            announcementLoading = true;
            api.request("api/user/announcement-list?access-token=" + activity.getUserAccount().accessToken + "&page_no=" + announcementPage,
                    null, this);
        }
    }

    @Override
    public void onResponse(final String url, final String cacheKey, final boolean isCached, final JSONObject response) {
        super.onResponse(url, cacheKey, isCached, response);
        try {
            // Answers are routed by the response's url field, compared against the path without
            // its query; the url parameter is the full request string, used below to check the
            // page.
            if (response.getString("url").equalsIgnoreCase("api/user/otp-list")) {
                if (response.getInt("status") == 200) {
                    // An answer for other than the next page (one asked before a reset), or for the
                    // tab not shown, is dropped.
                    if (!url.endsWith("&page_no=" + otpPage) || binding.tabLayout.getSelectedTabPosition() != 0) {
                        return;
                    }
                    // With pageCount 3: the answer for page 0 makes otpPage 1 and leaves loading
                    // false; the answer for page 2 makes otpPage 3, so loading stays true and
                    // further list-end calls do nothing.
                    otpPage++;
                    int pageCount = response.getJSONObject("_meta").getInt("pageCount");
                    otpLoading = otpPage >= pageCount;

                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        OtpRecord otpRecord = new Gson().fromJson(jsonObject.toString(), OtpRecord.class);
                        otpList.add(otpRecord);
                    }
                    showOtpList();
                } else {
                    showError(response.getString("error"));
                    // An error answer leaves otpLoading set, so no further page is requested until
                    // a tab selection resets it.
                    if (response.has("udid_status")) {
                        api.setAccessToken(null);
                        activity.setUserAccount(null);
                        openRegister();
                    }
                }
            } else if (response.getString("url").equalsIgnoreCase("api/user/announcement-list")) {
                if (response.getInt("status") == 200) {
                    // The leading ampersand keeps a check for page_no=1 from accepting a URL that
                    // ends in page_no=11; tab index 1 is the announcement tab.
                    if (!url.endsWith("&page_no=" + announcementPage) || binding.tabLayout.getSelectedTabPosition() != 1) {
                        return;
                    }
                    announcementPage++;
                    int pageCount = response.getJSONObject("_meta").getInt("pageCount");
                    announcementLoading = announcementPage >= pageCount;

                    JSONArray array = response.getJSONArray("list");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        Announcement announcement = new Gson().fromJson(jsonObject.toString(), Announcement.class);
                        announcementList.add(announcement);
                    }
                    showAnnouncementList();
                } else {
                    showError(response.getString("error"));
                    if (response.has("udid_status")) {
                        api.setAccessToken(null);
                        activity.setUserAccount(null);
                        openRegister();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openRegister() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * The first page after a reset creates the adapter over otpList and sets it on the shared
     * RecyclerView; later pages only notify it, since it already holds the same list.
     */
    private void showOtpList() {
        if (otpAdapter == null) {
            otpAdapter = new MessageAdapter(activity, otpList);
            otpAdapter.setListener(this);
            binding.messageRV.setAdapter(otpAdapter);
        } else {
            otpAdapter.notifyDataSetChanged();
        }
    }

    private void showAnnouncementList() {
        if (announcementAdapter == null) {
            announcementAdapter = new AnnouncementAdapter(activity, announcementList);
            announcementAdapter.setListener(this);
            binding.messageRV.setAdapter(announcementAdapter);
        } else {
            announcementAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called by MessageAdapter through the listener set in showOtpList; loadOtp's flag makes
     * repeat calls send nothing while a page is pending or after the last page.
     */
    @Override
    public void onListEnd() {
        loadOtp();
    }

    @Override
    public void onAnnouncementListEnd() {
        loadAnnouncements();
    }
}

/*
 * Holds the user's account as returned by number verification, including the access token the API
 * client is given afterwards, and can be passed in a Parcel; its six fields are read and written
 * in the same order.
 */
package com.milenia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAccount implements Parcelable {
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("contact_no")
    public String contactNo;
    @Expose
    @SerializedName("state_id")
    public Integer stateId;
    @Expose
    @SerializedName("otp_code")
    public String otpCode;
    @Expose
    @SerializedName("otp_use")
    public Integer otpUse;
    /**
     * Copied into the API client on successful verification; MessageFragment reads it from the
     * host's account to build request URLs.
     */
    @Expose
    @SerializedName("access_token")
    public String accessToken;

    /**
     * Must mirror writeToParcel's order; readValue returns null for fields that were written as
     * null.
     */
    protected UserAccount(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        otpCode = (String) in.readValue(String.class.getClassLoader());
        otpUse = (Integer) in.readValue(Integer.class.getClassLoader());
        accessToken = (String) in.readValue(String.class.getClassLoader());
    }

    public UserAccount() {

    }

    /**
     * Used by Android to rebuild accounts and arrays of them from a Parcel.
     */
    public static final Creator<UserAccount> CREATOR = new Creator<UserAccount>() {
        @Override
        public UserAccount createFromParcel(Parcel in) {
            return new UserAccount(in);
        }

        @Override
        public UserAccount[] newArray(int size) {
            return new UserAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(contactNo);
        dest.writeValue(stateId);
        dest.writeValue(otpCode);
        dest.writeValue(otpUse);
        dest.writeValue(accessToken);
    }
}

/*
 * Holds one record from the one-time-code list, filled by Gson through the @SerializedName keys,
 * and can travel in a Parcel. The Parcel constructor and writeToParcel handle the nine fields in
 * the same order, using writeValue so null boxed numbers and strings survive the trip.
 */
package com.milenia.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpRecord implements Parcelable {
    @Expose
    @SerializedName("id")
    public Integer id;
    @Expose
    @SerializedName("contact_no")
    public String contactNo;
    @Expose
    @SerializedName("code")
    public String code;
    /**
     * code and otp_code are separate JSON keys and map to separate fields.
     */
    @Expose
    @SerializedName("otp_code")
    public String otpCode;
    @Expose
    @SerializedName("state_id")
    public Integer stateId;
    @Expose
    @SerializedName("type_id")
    public Integer typeId;
    @Expose
    @SerializedName("created_on")
    public String createdOn;
    @Expose
    @SerializedName("created_by_id")
    public Integer createdById;
    @Expose
    @SerializedName("otp_use")
    public Integer otpUse;

    /**
     * Reads must follow writeToParcel's order exactly; adding a field means adding it at the same
     * position in both methods.
     */
    protected OtpRecord(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        contactNo = (String) in.readValue(String.class.getClassLoader());
        code = (String) in.readValue(String.class.getClassLoader());
        otpCode = (String) in.readValue(String.class.getClassLoader());
        stateId = (Integer) in.readValue(Integer.class.getClassLoader());
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        createdOn = (String) in.readValue(String.class.getClassLoader());
        createdById = (Integer) in.readValue(Integer.class.getClassLoader());
        otpUse = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public OtpRecord() {

    }

    /**
     * Used by Android to recreate records and arrays of them from a Parcel.
     */
    public static final Creator<OtpRecord> CREATOR = new Creator<OtpRecord>() {
        @Override
        public OtpRecord createFromParcel(Parcel in) {
            return new OtpRecord(in);
        }

        @Override
        public OtpRecord[] newArray(int size) {
            return new OtpRecord[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(contactNo);
        dest.writeValue(code);
        dest.writeValue(otpCode);
        dest.writeValue(stateId);
        dest.writeValue(typeId);
        dest.writeValue(createdOn);
        dest.writeValue(createdById);
        dest.writeValue(otpUse);
    }
}

/*
 * Checks that three models survive a trip through a Parcel. Each model is built from a JSON string
 * with Gson, written to a Parcel and read back through its CREATOR, and the copy is turned back
 * into JSON and compared with the input text. Robolectric supplies a working Parcel on the JVM.
 */
package com.milenia;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.milenia.app.model.Announcement;
import com.milenia.app.model.OtpRecord;
import com.milenia.app.model.UserAccount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /** Writes the model to a Parcel and reads it back; every field, and every null, comes back in its place. */
    private static <T extends Parcelable> void assertRoundTrip(T model, Parcelable.Creator<T> creator, String json) {
        Parcel parcel = Parcel.obtain();
        model.writeToParcel(parcel, 0);
        // Reading starts at the current position, so without rewinding to 0 after writing,
        // createFromParcel would read past the written data.
        parcel.setDataPosition(0);
        // Gson leaves null fields out by default, so a field missing from the input must still be
        // null in the copy. The input must also list its fields in the order Gson writes them, or
        // the strings differ even when the data matches.
        assertEquals(json, new Gson().toJson(creator.createFromParcel(parcel)));
        parcel.recycle();
    }

    @Test
    public void theModelsRoundTripThroughAParcelWithTheirNulls() {
        Gson gson = new Gson();
        String record = "{\"id\":1,\"code\":\"123456\",\"state_id\":1,\"created_on\":\"2026-01-01 10:00:00\",\"otp_use\":0}";
        assertRoundTrip(gson.fromJson(record, OtpRecord.class), OtpRecord.CREATOR, record);
        String account = "{\"contact_no\":\"+15550001\",\"otp_code\":\"123456\",\"access_token\":\"abc\"}";
        assertRoundTrip(gson.fromJson(account, UserAccount.class), UserAccount.CREATOR, account);
        String announcement = "{\"id\":2,\"description\":\"d\",\"type_id\":1,\"created_by_id\":3}";
        assertRoundTrip(gson.fromJson(announcement, Announcement.class), Announcement.CREATOR, announcement);
    }
}

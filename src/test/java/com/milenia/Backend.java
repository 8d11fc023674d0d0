package com.milenia;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.net.Uri;

import com.google.gson.Gson;
import com.milenia.app.helper.PrefsHelper;
import com.milenia.app.model.UserAccount;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import server.Server;

/** The server stand-in on the app's base address, lists paged by 2, shared by the tests of one JVM. */
public class Backend {
    private static Server server;

    public static synchronized Server server() throws IOException {
        if (server == null) {
            String base = RuntimeEnvironment.getApplication().getString(R.string.base_url);
            server = Server.start(Uri.parse(base).getPort(), 2, "stubs/announcements.json");
        }
        return server;
    }

    /** Asks for a code for the number, as another phone would; gives the code sent. */
    public static String requestCode(String number) throws Exception {
        post("api/user/send-otp", number, null);
        String sms = server().lastSms(number);
        return sms.substring(sms.length() - 6);
    }

    /** Registers the number, as another phone would; gives its account with the new token. */
    public static UserAccount register(String number) throws Exception {
        JSONObject detail = post("api/user/verify-number", number, requestCode(number)).getJSONObject("detail");
        return new Gson().fromJson(detail.toString(), UserAccount.class);
    }

    /** Registers the number and stores its account in the app, as a finished registration does. */
    public static void signIn(String number) throws Exception {
        new PrefsHelper(RuntimeEnvironment.getApplication()).setUserAccount(register(number));
    }

    private static JSONObject post(String url, String number, String code) throws Exception {
        server();
        HttpURLConnection connection = (HttpURLConnection) new URL(
                RuntimeEnvironment.getApplication().getString(R.string.base_url) + url).openConnection();
        connection.setDoOutput(true);
        JSONObject user = new JSONObject().put("contact_no", number).put("otp_code", code);
        connection.getOutputStream().write(new JSONObject().put("User", user).toString().getBytes(UTF_8));
        return new JSONObject(new String(connection.getInputStream().readAllBytes(), UTF_8));
    }
}

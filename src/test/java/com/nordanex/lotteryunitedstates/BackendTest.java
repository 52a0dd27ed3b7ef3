package com.nordanex.lotteryunitedstates;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.parse.ParseReset;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/**
 * Base of the tests: they run the app under Robolectric against the stand-in backend that
 * stubs/backend/run starts on 127.0.0.1:1337.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    public static final String SERVER = "http://127.0.0.1:1337";

    @After
    public void resetParse() {
        ParseReset.reset();
    }

    /** Runs the main looper, where Parse and Ion deliver, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }

    /** Logs in a new user and revokes its session on the server, as when a session expires. */
    public static void revokeSession() throws Exception {
        String name = "revoked" + System.nanoTime();
        http("POST", "/parse/users", "{\"username\":\"" + name + "\",\"password\":\"secret\"}");
        String where = URLEncoder.encode("{\"sessionToken\":\"" + ParseUser.logIn(name, "secret").getSessionToken() + "\"}", "UTF-8");
        String id = new JSONObject(http("GET", "/parse/sessions?where=" + where, null))
                .getJSONArray("results").getJSONObject(0).getString("objectId");
        http("DELETE", "/parse/sessions/" + id, null);
    }

    /** A request to the backend as its administrator (master key), answering the body. */
    public static String http(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "lotteryAppId");
        connection.setRequestProperty("X-Parse-Master-Key", "lotteryMasterKey");
        connection.setRequestProperty("Content-Type", "application/json");
        if (body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

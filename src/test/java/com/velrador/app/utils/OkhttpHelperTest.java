/*
 * Runs OkhttpHelper against a MockWebServer. The helper is subclassed so that both callbacks
 * append the kind, the request mode and the text to replies, and each test waits for that text.
 * Setting velrador.server sends every request to the mock server whatever host the URL names,
 * keeping the URL's path and query. After each test the property is set back to the shared
 * backend.
 */
package com.velrador.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.velrador.app.AppTest;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class OkhttpHelperTest extends AppTest {
    private final MockWebServer web = new MockWebServer();
    private final StringBuilder replies = new StringBuilder();

    /**
     * The overrides record results in replies instead of showing them.
     */
    private final OkhttpHelper helper = new OkhttpHelper(null) {
        @Override
        protected void ShowResponse(String body, int requestMode) {
            reply("ok", body, requestMode);
        }

        @Override
        protected void ShowError(String error, int requestMode) {
            reply("error", error, requestMode);
        }
    };

    private void reply(String kind, String text, int requestMode) {
        // Both callbacks must arrive on the main looper.
        assertEquals(Looper.getMainLooper(), Looper.myLooper());
        replies.append(kind).append(' ').append(requestMode).append(' ').append(text);
    }

    @Before
    public void startWeb() throws Exception {
        web.start();
        System.setProperty("velrador.server", web.url("/").toString());
    }

    @After
    public void stopWeb() throws Exception {
        web.shutdown();
        // Restores the shared backend for the tests that follow.
        System.setProperty("velrador.server", server.url());
    }

    private String await() {
        // Callbacks arrive asynchronously; the first append marks completion, since each request
        // expects exactly one reply.
        waitFor(() -> replies.length() > 0);
        return replies.toString();
    }

    @Test
    public void getSendsTheParamsAsQueryToTheLocalServerKeepingPathAndQuery() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"code\":200}"));
        Map<String, String> params = new HashMap<>();
        params.put("token", "t 1");
        params.put("carPlate", null);
        // The null-valued param is dropped. The value "t 1" is encoded as t%201 and added after
        // the existing type=1, and mode 2 comes back in the reply.
        helper.GetJson("https://app.reports.example/v2/api/u/detection/getAllRecord?type=1", params, 2);
        assertEquals("ok 2 {\"code\":200}", await());
        RecordedRequest request = web.takeRequest();
        assertEquals("GET", request.getMethod());
        assertEquals("/v2/api/u/detection/getAllRecord?type=1&token=t%201", request.getPath());
    }

    @Test
    public void postSendsAFormAndAnHttpErrorGoesToShowError() throws Exception {
        // A 500 status goes to ShowError with the response body as its text.
        web.enqueue(new MockResponse().setResponseCode(500).setBody("down"));
        Map<String, String> params = new HashMap<>();
        params.put("userName", "13800000001");
        helper.PostJson("https://app.vendor.example/v2/api/passport/login", params, 0);
        assertEquals("error 0 down", await());
        RecordedRequest request = web.takeRequest();
        assertEquals("/v2/api/passport/login", request.getPath());
        assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("userName=13800000001", request.getBody().readUtf8());
    }

    @Test
    public void postFileSendsTheFileAsMultipartPartFile() throws Exception {
        web.enqueue(new MockResponse().setBody("{\"fileUrl\":\"/upload/1\"}"));
        File file = File.createTempFile("battery", ".jpg");
        Files.write(file.toPath(), "JPEG".getBytes());
        // The file is sent as a multipart part named file, carrying its own file name and content.
        helper.postFile("http://app.example/v2/api/common/upload", file, 1);
        assertEquals("ok 1 {\"fileUrl\":\"/upload/1\"}", await());
        String body = web.takeRequest().getBody().readUtf8();
        assertTrue(body, body.contains("name=\"file\"; filename=\"" + file.getName() + "\"") && body.contains("JPEG"));
    }

    @Test
    public void anUnreachableServerGoesToShowErrorAndClosesTheSpinner() throws Exception {
        // A loading dialog is shown first, so the test can check that the helper closes it when
        // the request fails.
        LoadingDialogUtils.showDialog(start(com.velrador.app.login.AgreementActivity.class));
        web.shutdown();
        helper.GetJson("https://app.reports.example/v2/api/x", new HashMap<>(), 5);
        // Only the prefix is checked, because the error text comes from the connection failure.
        assertTrue(await().startsWith("error 5 "));
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}

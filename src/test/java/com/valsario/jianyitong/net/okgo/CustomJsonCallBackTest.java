/*
 * Checks the JSON and string callback base classes against real HTTP round trips. Each test queues
 * one canned reply on a local MockWebServer, posts to it through OkGo with an anonymous subclass
 * that records what its hooks receive, and polls until something arrives. The received list is the
 * only channel between the callbacks and the assertions, so it is read by position.
 */
package com.valsario.jianyitong.net.okgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.valsario.jianyitong.model.FileUrlBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

// A request as the template screens send it (OkGo.post, tagged with the screen, a CustomJsonCallBack
// typed with FileUrlBean), answered by a local MockWebServer: a code-1 reply reaches onDataReceived
// parsed, a reply with another code reaches showError with the server's message.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomJsonCallBackTest {
    /**
     * Each test instance has its own server, started in setUp so that server.url() resolves to its
     * port.
     */
    private final MockWebServer server = new MockWebServer();
    private Activity activity;
    /**
     * onDataReceived adds one entry, and showError adds the message and then the code, so error
     * checks read indexes 0 and 1.
     */
    private final List<Object> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // The activity serves as the request tag and is passed to each callback's constructor.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void codeOneReplyReachesOnDataReceivedParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":\"https://files.example/preview/42.pdf\"}"));

        post();

        // takeRequest waits up to five seconds, but by now the exchange has finished, because
        // post() polled until a callback ran.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertEquals("/table/42/preview", request.getPath());
        // The parameter is sent in the form body, so the test looks for the key=value pair inside
        // the body text.
        assertTrue(request.getBody().readUtf8().contains("fileName=plan"));
        // The cast works only if the callback parsed the reply into the FileUrlBean type it was
        // declared with.
        FileUrlBean bean = (FileUrlBean) received.get(0);
        assertEquals(1, bean.getCode());
        assertEquals("https://files.example/preview/42.pdf", bean.getData());
    }

    @Test
    public void otherCodeReachesShowErrorWithTheServersMessage() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"errorCode\":null,\"errorMessage\":\"文件不存在\"}"));

        post();

        assertEquals("文件不存在", received.get(0));
        // A JSON null in errorCode arrives as a Java null, not as text.
        assertNull(received.get(1));
    }

    @Test
    public void anUnlistedCodeReachesShowErrorOfTheStringCallback() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"errorCode\":\"FIL002\",\"errorMessage\":\"文件不存在\"}"));

        // The same round trip with the string callback, with String as the response type and no
        // parameters.
        OkGo.<String>post(server.url("/table/42/preview").toString()).tag(activity).execute(new CustomStringCallBack<String>(activity) {
            @Override
            public void onDataReceived(String data) {
                received.add(data);
            }

            @Override
            public void showError(String detail, String errorCode) {
                received.add(detail);
                received.add(errorCode);
            }
        });
        // Same wait as in post(): the loop idles the main looper every 10 ms until something is
        // recorded or five seconds pass, and the sleep runs as the loop's update step.
        for (long end = System.currentTimeMillis() + 5000; received.isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("文件不存在", received.get(0));
        // The server's error code is passed through to showError unchanged.
        assertEquals("FIL002", received.get(1));
    }

    /**
     * Posts fileName=plan to the preview path and waits. If five seconds pass with no callback, it
     * returns with the list still empty, and the caller's reads by index then fail.
     */
    private void post() throws InterruptedException {
        OkGo.<FileUrlBean>post(server.url("/table/42/preview").toString())
                .tag(activity)
                .params("fileName", "plan")
                .execute(new CustomJsonCallBack<FileUrlBean>(activity) {
                    @Override
                    public void onDataReceived(FileUrlBean data) {
                        received.add(data);
                    }

                    @Override
                    public void showError(String detail, String errorCode) {
                        received.add(detail);
                        received.add(errorCode);
                    }
                });
        // the reply is parsed on OkHttp's thread and handed back through the main looper
        long deadline = System.currentTimeMillis() + 5000;
        // The list is checked before each idle, so the loop stops as soon as a callback has run.
        // showError adds both of its entries in one call, so they are both present by then.
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

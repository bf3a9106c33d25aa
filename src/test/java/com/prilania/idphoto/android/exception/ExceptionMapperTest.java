/*
 * Checks how ExceptionMapper.toApiException maps each failure kind to a code and a message. One
 * test also makes a real failed request: a presenter posts to a closed local port, and the view
 * must see the mapped connection message as a toast and exactly one onLoadFinish.
 */
package com.prilania.idphoto.android.exception;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParseException;
import com.prilania.idphoto.android.TestSupport;
import com.prilania.idphoto.android.base.BasePresenter;
import com.prilania.idphoto.android.base.LoadCallback;
import com.prilania.idphoto.android.entitys.APIException;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** J15: failed requests mapped to APIException codes and messages, and shown to the user. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionMapperTest {

    /** The view side of a request: counts onLoadFinish. */
    private static class FakeView implements LoadCallback {
        /**
         * Counts calls so the test can check that loading ends exactly once.
         */
        int finished;

        @Override
        public void showLoading() {
        }

        @Override
        public void onLoadFinish() {
            finished++;
        }
    }

    /** A presenter posting through the app's apiService and createObserver, as MakePresenterImpl does. */
    private static class Presenter extends BasePresenter<FakeView> {
        Presenter(FakeView view) {
            super(view);
        }

        void post(String url) {
            // apiService, compositeDisposable and createObserver come from BasePresenter; the
            // empty lambda ignores any result.
            compositeDisposable.add(apiService.post(url, new HashMap<String, Object>())
                    .subscribe(createObserver(result -> { })));
        }
    }

    @Test
    public void failedRequestToastsMappedMessageAndEndsLoading() throws Exception {
        int port;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the request is refused at connect time.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        FakeView view = new FakeView();
        new Presenter(view).post("http://127.0.0.1:" + port + "/idphoto/make");
        // The failure arrives on another thread, so the test waits for the view's callback.
        TestSupport.idleUntil(() -> view.finished > 0);
        assertEquals("连接失败,请检查网络.", TestSupport.toast());
        // Exactly one finish shows that the error path ends loading once.
        assertEquals(1, view.finished);
    }

    private static void assertMapped(Throwable fail, String code, String message) {
        APIException e = ExceptionMapper.toApiException(fail);
        assertEquals(code, e.getCode());
        assertEquals(message, e.getMessage());
    }

    private static HttpException http(int code) {
        // Error responses with status 400 or above can be built directly.
        if (code >= 400) {
            return new HttpException(Response.error(code, ResponseBody.create(null, "")));
        }
        // Response.error(code, body) takes 4xx/5xx only; a redirect needs the raw response.
        return new HttpException(Response.error(ResponseBody.create(null, ""), new okhttp3.Response.Builder()
                .code(code).message("Found").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://localhost/").build()).build()));
    }

    @Test
    public void mapsEachFailureKind() {
        assertMapped(http(302), "302", "请求重定向.");
        // 404 and 500 share one message.
        assertMapped(http(404), "404", "后台连接失误.");
        assertMapped(http(500), "500", "后台连接失误.");
        assertMapped(new JsonParseException("x"), "1001", "数据解析错误.");
        assertMapped(new JSONException("x"), "1001", "数据解析错误.");
        assertMapped(new android.net.ParseException("x"), "1001", "数据解析错误.");
        // ConnectException is a SocketException, so the mapper must test for it before
        // SocketException, which gets a different message three lines down.
        assertMapped(new ConnectException("x"), "1002", "连接失败,请检查网络.");
        assertMapped(new UnknownHostException("x"), "1002", "连接失败,请检查网络.");
        // SocketTimeoutException is not a SocketException and has its own message.
        assertMapped(new SocketTimeoutException("x"), "1002", "网络连接超时,请检查网络.");
        assertMapped(new SocketException("x"), "1002", "后台端口异常.");
        IllegalStateException other = new IllegalStateException("x");
        APIException e = ExceptionMapper.toApiException(other);
        assertEquals("1000", e.getCode());
        // The unknown case appends the throwable's toString, here the class name followed by ":
        // x".
        assertEquals("网络请求未知错误." + other, e.getMessage());
    }
}

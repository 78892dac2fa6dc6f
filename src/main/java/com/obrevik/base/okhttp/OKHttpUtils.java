/*
 * Builds a POST request and runs it asynchronously on one shared OkHttpClient, parsing the reply
 * body into the callback's type. Builder collects the URL and either a raw RequestBody or form
 * fields; build turns them into a Request, and enqueue sends it. Outcomes are reported on the
 * Android main thread: onFailure for network, body or parse errors, onError with the status for
 * non-2xx replies, and onSuccess with the parsed object.
 */
package com.obrevik.base.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.obrevik.base.utils.XtomLogger;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Http 请求：OKHttpUtils.newBuilder().url(..).post().addParam(..).build().enqueue(callBack)。
 * 返回内容按 callBack 的泛型用 Gson 解析，回调都在主线程。
 */
public class OKHttpUtils {
    private static final String TAG = "OKHttpUtils";
    /**
     * One client is shared by every request, so connections and threads are pooled; connecting
     * gets 30 seconds, reads and writes 60.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Gson gson = new Gson();
    /**
     * Bound to the main looper, so callbacks posted through it run on the UI thread whichever
     * OkHttp thread received the reply.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Request request;

    private OKHttpUtils(Request request) {
        this.request = request;
    }

    /**
     * The type parameter is unused here; the result type comes from the callback later passed to
     * enqueue.
     */
    public static <T> Builder newBuilder() {
        return new Builder();
    }

    public <T> void enqueue(final OKHttpCallBack<T> callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final int code = response.code();
                // Non-2xx replies skip parsing: the response is closed here because its body is
                // never read, and only the status code reaches the caller.
                if (!response.isSuccessful()) {
                    response.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(code);
                        }
                    });
                    return;
                }
                try {
                    // string() reads the whole body and closes it; a malformed body makes fromJson
                    // throw, which is routed to onFailure below.
                    String body = response.body().string();
                    final T bean = gson.fromJson(body, callBack.mType);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(bean);
                        }
                    });
                } catch (final Exception e) {
                    XtomLogger.e(TAG, request.url() + " " + e);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions that are not IOExceptions, such as a JSON syntax error,
                            // are wrapped so onFailure keeps its single IOException parameter.
                            callBack.onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                        }
                    });
                }
            }
        });
    }

    public static class Builder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private RequestBody requestBody;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * 表单提交 addParam 的参数
         */
        public Builder post() {
            // Clearing requestBody makes build fall back to the form fields.
            requestBody = null;
            return this;
        }

        /**
         * 提交 requestBody 给出的内容（上传文件）
         */
        public Builder postFile() {
            return this;
        }

        public Builder requestBody(RequestBody requestBody) {
            this.requestBody = requestBody;
            return this;
        }

        public Builder addParam(String name, Object value) {
            // A null value is sent as an empty string; a repeated name replaces the earlier value
            // but keeps its first position in the form.
            params.put(name, value == null ? "" : String.valueOf(value));
            return this;
        }

        public Builder logParams() {
            XtomLogger.e(TAG, url + " " + params);
            return this;
        }

        public OKHttpUtils build() {
            RequestBody body = requestBody;
            if (body == null) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                body = form.build();
            }
            return new OKHttpUtils(new Request.Builder().url(url).post(body).build());
        }
    }
}

/*
 * Implementations send GET, form POST or file upload requests tagged with a requestMode. Each
 * method builds an okhttp Request, rewrites its host through target, and send enqueues it on one
 * shared client whose dispatcher runs a single call at a time. The outcome goes to the main
 * thread, where the spinner is closed and ShowResponse or ShowError gets the text with the same
 * requestMode.
 */
package com.velrador.app.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Async HTTP; replies on the main thread; property velrador.server redirects every host.
 */
public abstract class OkhttpHelper {
    /**
     * One client and dispatcher serve every instance, so the one-call limit holds across all
     * screens and a slow call delays the rest.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().dispatcher(oneAtATime()).build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The context is not used, so it may be null or the Application.
     */
    public OkhttpHelper(Context context) {
    }

    /**
     * Receives the body of a 2xx reply on the main thread, with the requestMode the call was made
     * with, so one implementation can tell its requests apart.
     */
    protected abstract void ShowResponse(String body, int requestMode);

    /**
     * Receives the exception text, or the body of a non-2xx reply, on the main thread.
     */
    protected abstract void ShowError(String error, int requestMode);

    /**
     * GET with the params as the query string.
     */
    public void GetJson(String url, Map<String, String> params, int requestMode) {
        // params must not be null; entries with a null value are left out, and a malformed url
        // throws IllegalArgumentException here, on the caller's thread.
        HttpUrl.Builder builder = target(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(builder.build()).build(), requestMode);
    }

    /**
     * POST of the params as a form (application/x-www-form-urlencoded).
     */
    public void PostJson(String url, Map<String, String> params, int requestMode) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        send(new Request.Builder().url(target(url)).post(form.build()).build(), requestMode);
    }

    /**
     * POST of the file as the multipart part "file".
     */
    public void postFile(String url, File file, int requestMode) {
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        send(new Request.Builder().url(target(url)).post(body).build(), requestMode);
    }

    /** Requests go one at a time, so replies come in the order of the calls (the record list's pages rely on it). */
    private static Dispatcher oneAtATime() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    private static HttpUrl target(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("velrador.server");
        if (server == null) {
            return httpUrl;
        }
        HttpUrl local = HttpUrl.get(server);
        // Only scheme, host and port come from the property; the path and query of the original
        // url are kept.
        return httpUrl.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
    }

    private void send(Request request, final int requestMode) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply(false, String.valueOf(e), requestMode);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status still carries its body, which goes to ShowError; an error
                    // while reading the body is passed on as a failure.
                    reply(response.isSuccessful(), response.body().string(), requestMode);
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    private void reply(final boolean ok, final String text, final int requestMode) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // The spinner is closed before either callback runs, so one that a callback opens
                // for a follow-up request stays up.
                LoadingDialogUtils.closeDialog();
                if (ok) {
                    ShowResponse(text, requestMode);
                } else {
                    ShowError(text, requestMode);
                }
            }
        });
    }
}

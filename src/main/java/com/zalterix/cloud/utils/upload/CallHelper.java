/*
 * Runs blocking OkHttp requests through one shared client with 30-second connect and read
 * timeouts, and cancels running or waiting requests whose tag matches a given value.
 */
package com.zalterix.cloud.utils.upload;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CallHelper {
    private static final int TIMEOUT_SECONDS = 30;
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Scans both the dispatcher's running calls and its queued calls, and cancels each call whose
     * request tag equals the given tag. A null tag cancels nothing.
     */
    public static void cancelByTag(String tag) {
        if (tag == null) {
            return;
        }
        List<Call> queueCalls = client.dispatcher().runningCalls();
        if (queueCalls != null) {
            for (Call call : queueCalls) {
                if(tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
        List<Call> runningCalls = client.dispatcher().queuedCalls();
        if (runningCalls != null) {
            for (Call call : runningCalls) {
                if(tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /**
     * Blocks the calling thread until the response arrives or a timeout or cancellation raises
     * IOException. The caller must close the returned Response.
     */
    public static Response execute(Request request) throws IOException {
        return newCall(request).execute();
    }
}

package com.zalterix.cloud.utils.upload;

import b.ac;
import b.ae;
import b.e;
import b.z;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CallHelper {
    private static final int TIMEOUT_SECONDS = 30;
    private static final z client = new z.a()
            .a(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .b(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .c();

    private static e newCall(ac request) {
        return client.a(request);
    }

    public static void cancelByTag(String tag) {
        if (tag == null) {
            return;
        }
        List<e> queueCalls = client.u().f();
        if (queueCalls != null) {
            for (e call : queueCalls) {
                if(tag.equals(call.a().e())) {
                    call.c();
                }
            }
        }
        List<e> runningCalls = client.u().e();
        if (runningCalls != null) {
            for (e call : runningCalls) {
                if(tag.equals(call.a().e())) {
                    call.c();
                }
            }
        }
    }

    public static ae execute(ac request) throws IOException {
        return newCall(request).b();
    }
}

package com.zalterix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalterix.backend.Backend;

import java.util.function.BooleanSupplier;

/**
 * Test helper: one backend stand-in per test JVM on a free loopback port, with the app's two server
 * settings pointed at it before any app class reads them. Call {@link #start()} in a test's @Before.
 */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    /** Starts the stand-in once, points the app at it and resets its data to the starting rows. */
    public static synchronized Backend start() {
        if (backend == null) {
            try {
                backend = new Backend(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("yxt.api.url", backend.url());
            System.setProperty("yxt.file.url", backend.url());
        }
        backend.db.reset();
        backend.files.clear();
        return backend;
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

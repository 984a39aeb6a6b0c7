package com.zalterix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.user.LoginUserBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;

import com.zalterix.backend.Backend;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Test helper: one backend stand-in per test JVM on a free loopback port, with the app's two server
 * settings pointed at it before any app class reads them. Call {@link #start()} in a test's @Before and
 * {@link #settle()} in its @After.
 */
public final class TestBackend {

    private static Backend backend;

    /** The app's requests (tasks on RxJava's io scheduler) handed on and not yet done. */
    private static final AtomicInteger requests = new AtomicInteger();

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
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-io");
                t.setDaemon(true);
                return t;
            });
            Scheduler io = Schedulers.from(task -> {
                requests.incrementAndGet();
                pool.execute(() -> {
                    try {
                        task.run();
                    } finally {
                        requests.decrementAndGet();
                    }
                });
            });
            RxJavaPlugins.setIoSchedulerHandler(given -> io);
        }
        // an earlier test's requests still open finish against its rows; their answers reach its
        // screens now, and what they show (toasts) is not this test's
        settle();
        backend.db.reset();
        backend.files.clear();
        // a fresh default bus: the screens of earlier tests are never destroyed, so their subscribers
        // (any List subscriber gets every posted List) would take this test's posts
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowToast.reset();
        return backend;
    }

    /**
     * Signs in as a user of data.json (e.g. "13800000002", password 123456) the way the login screen
     * does: the stand-in's userLogin answers (a fresh token), and CommonUtils.switchToEnterprise stores
     * the user of the enterprise at enIndex (UserStore, sp_storeid, sp_storename) and opens MainActivity
     * (the recorded intent is taken off the queue). Call after start(); any user stored before is removed first.
     * Returns the stored user (UserStore.getCurrentUser()).
     */
    public static UserBean signIn(String mobile) {
        return signIn(mobile, 0);
    }

    public static UserBean signIn(String mobile, int enIndex) {
        JSONObject body = new JSONObject();
        body.put("method", "userLogin");
        body.put("mobile", mobile);
        body.put("pwd", "123456");
        String answer = post(body.toJSONString());
        LoginUserBean login = JsonUtils.parseObject(answer, LoginUserBean.class);
        if (login == null || login.getItems() == null || login.getItems().isEmpty()) {
            throw new IllegalStateException("sign-in refused: " + answer);
        }
        YxtApp.getInstance().getDaoSession().getUserBeanDao().deleteAll();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.switchToEnterprise(activity, login, enIndex, true);
        shadowOf(activity).getNextStartedActivity();
        return UserStore.getCurrentUser();
    }

    /** Posts a raw dispatch body to the stand-in and returns its answer. */
    public static String post(String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "yxt-app/dispatch").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(buf);
            }
            return buf.toString(StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
            pause();
        }
    }

    /** Runs the main looper until the app has no request open and every answer has arrived. */
    public static void settle() {
        idleUntil(() -> {
            if (requests.get() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return requests.get() == 0;
        });
    }

    /** A day of data.json as the stand-in holds it: Db moves the file's days from its _anchor to today by whole weeks. */
    public static LocalDate seedDay(String day) {
        LocalDate anchor = LocalDate.parse("2025-03-06");
        return LocalDate.parse(day).plusWeeks(Math.floorDiv(ChronoUnit.DAYS.between(anchor, LocalDate.now()), 7));
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}

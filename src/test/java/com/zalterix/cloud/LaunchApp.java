/*
 * Drives the app in one Robolectric test, from the launcher through sign-in to the main screen's
 * second page, alternating actions with waits. follow turns the intent that the last screen
 * started into an activity built with that intent. settle advances the main looper and real time
 * together. print lays the window out at 1080x1920 and lists the visible texts. Each follow must
 * come after the action that starts the next screen, because it waits for that intent and consumes
 * it.
 */
package com.zalterix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalterix.cloud.activity.SplashActivity;
import com.zalterix.cloud.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start (README): starts the backend stand-in, opens the launcher as Android would, grants the
 * permissions it asks for, signs in on the login screen as the store manager 13800000002 and prints
 * what each screen shows. Run on its own: mvn test -Dtest=LaunchApp.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        TestBackend.start();
        // Permissions are granted before SplashActivity is created, so its permission check finds
        // them already given.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConfig.REQUIRED_PERMISSIONS);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(splash);
        // Lets the splash screen's delayed steps run, so that it starts the next screen.
        settle();
        Activity login = follow(splash);
        print(login);
        ((EditText) login.findViewById(R.id.accountEditText)).setText("13800000002");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("123456");
        // Sign-in completes asynchronously; follow waits until the login screen has started its
        // next activity.
        login.findViewById(R.id.loginButton).performClick();
        Activity main = follow(login);
        settle();
        print(main);
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        print(main);
    }

    /** Lets two seconds pass, on the app's clock and on the stand-in's, so delayed steps and answers arrive. */
    private static void settle() {
        // 20 steps of 100 ms make two seconds. Idling and sleeping in small alternate steps lets
        // work on each clock trigger work on the other.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Turned into an unchecked exception, so the test fails rather than carrying on
                // after an interrupt.
                throw new IllegalStateException(e);
            }
        }
    }

    private static Activity follow(Activity from) {
        // Waits until an intent is recorded; getNextStartedActivity then removes it, so the next
        // follow waits for a new one.
        TestBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // Loads the activity class named by the intent's component; a class that is not an
            // Activity fails in asSubclass.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout pass lets adapter-backed lists create their rows
        // before texts reads the tree.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        StringBuilder out = new StringBuilder("=== " + activity.getClass().getSimpleName() + "\n");
        texts(root, out);
        System.out.println(out);
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            // An empty field falls back to its hint, shown in parentheses to set it apart from
            // typed text. A view with neither text nor hint prints nothing.
            String text = t.getText().length() > 0 ? t.getText().toString() : (t.getHint() == null ? "" : "(" + t.getHint() + ")");
            if (!text.isEmpty()) {
                out.append("  [").append(view.getClass().getSimpleName()).append("] ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

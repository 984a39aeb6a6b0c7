package com.zalterix.cloud.approval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.TestBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walking the app's screens in the punch and approval tests. */
public final class Screens {

    private Screens() {
    }

    /** Signs in through the app's own code; the main screen it records opening is not this test's. */
    public static void signIn(String mobile) {
        TestBackend.signIn(mobile);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen the activity started last, opened as Android would open it. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = next(from);
        if (!type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName());
        }
        return open(type, next);
    }

    public static Intent next(Activity from) {
        TestBackend.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static void toast(String text) {
        try {
            TestBackend.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\" not shown; last: " + ShadowToast.getTextOfLatestToast());
        }
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the screen out so that lists create their rows. */
    public static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    /** The shown view whose text is exactly this (a row, a title-bar action, a button). */
    public static View withText(View root, String text) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** The shown view whose text holds this part (a multi-line cell). */
    public static View containing(View root, String part) {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(part) && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or the row of a list that holds it. */
    public static void click(Activity a, String text) {
        TestBackend.idleUntil(() -> withText(layout(a), text) != null);
        press(withText(layout(a), text));
    }

    /** Clicks the view with this text in the dialog on top (a list dialog's row, a button). */
    public static void clickInDialog(String text) {
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        press(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static void press(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView) && !row.isClickable()) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            row.performClick();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The newest shown dialog that holds this view (the loading dialog may be newer). */
    public static Dialog dialogWith(int viewId) {
        TestBackend.idleUntil(() -> find(viewId) != null);
        return find(viewId);
    }

    static Dialog find(int viewId) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Types a reason into the dialog that asks for it and confirms it. */
    public static void confirmDialog(int editId, String reason, int buttonId) {
        Dialog d = dialogWith(buttonId);
        if (reason != null) {
            ((EditText) d.findViewById(editId)).setText(reason);
        }
        d.findViewById(buttonId).performClick();
    }

    static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The stored row of a table whose id field has this value. */
    public static JSONObject row(Backend b, String table, String idField, long id) {
        return b.db.find(table, idField, id);
    }
}

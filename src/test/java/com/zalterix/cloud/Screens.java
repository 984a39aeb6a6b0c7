package com.zalterix.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.frgment.FuncFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Walking the app's screens in the tests. */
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

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the screen out so that lists create their rows. */
    public static View layout(Activity a) {
        View root = a.getWindow().getDecorView();
        forceLayout(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return root;
    }

    private static void forceLayout(View v) {
        v.forceLayout();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                forceLayout(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The shown view whose text is exactly this (a row, a title-bar action, a button). */
    public static View withText(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (text.equals(v.getText().toString())) {
                return v;
            }
        }
        return null;
    }

    /** The shown view whose text holds this part (a multi-line cell). */
    public static View containing(View root, String part) {
        for (TextView v : views(root, TextView.class)) {
            if (v.getText().toString().contains(part)) {
                return v;
            }
        }
        return null;
    }

    /** The shown views of this type under root. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && root.isShown()) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The list row that holds this view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the view with this id in the list row that shows this text. */
    public static void pressInRow(Activity a, String text, int id) {
        TestBackend.idleUntil(() -> containing(layout(a), text) != null);
        row(containing(layout(a), text)).findViewById(id).performClick();
    }

    /** Opens the work tab and taps the function with this name, as the user does; returns the main screen. */
    public static MainActivity tapFunction(String name) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        View work = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FuncFragment) {
                work = f.getView();
            }
        }
        View tab = work;
        TestBackend.idleUntil(() -> {
            layout(main);
            View more = withText(tab, "更多");
            if (withText(tab, name) == null && more != null) {
                // a group shows four functions until its "更多" is tapped
                while (!more.isClickable()) {
                    more = (View) more.getParent();
                }
                more.performClick();
                layout(main);
            }
            return withText(tab, name) != null;
        });
        View item = withText(tab, name);
        while (!(item.getParent() instanceof GridView)) {
            item = (View) item.getParent();
        }
        GridView grid = (GridView) item.getParent();
        grid.performItemClick(item, grid.indexOfChild(item), grid.indexOfChild(item));
        return main;
    }

    /** Opens the work tab, taps the function with this name and returns the screen it starts. */
    public static <T extends Activity> T menu(String name, Class<T> screen) {
        return follow(tapFunction(name), screen);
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

    /** Clicks the view with this text in the popup window shown last (a drop-down menu's entry). */
    public static void clickInPopup(String text) {
        press(withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text));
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

    /** The stored row of a table whose id field has this value. */
    public static JSONObject row(Backend b, String table, String idField, long id) {
        return b.db.find(table, idField, id);
    }
}

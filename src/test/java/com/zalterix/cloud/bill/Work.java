package com.zalterix.cloud.bill;

import static com.zalterix.cloud.approval.Screens.containing;
import static com.zalterix.cloud.approval.Screens.follow;
import static com.zalterix.cloud.approval.Screens.layout;
import static com.zalterix.cloud.approval.Screens.withText;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.frgment.FuncFragment;

import org.robolectric.Robolectric;

/** Reaching the bill and learn screens the way the app does: the work tab's menu. */
public final class Work {

    private Work() {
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

    /** Opens the work tab, taps the function with this name and returns the screen it starts. */
    public static <T extends Activity> T menu(String name, Class<T> screen) {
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
            return withText(tab, name) != null;
        });
        View item = withText(tab, name);
        while (!(item.getParent() instanceof GridView)) {
            item = (View) item.getParent();
        }
        GridView grid = (GridView) item.getParent();
        grid.performItemClick(item, grid.indexOfChild(item), grid.indexOfChild(item));
        return follow(main, screen);
    }
}

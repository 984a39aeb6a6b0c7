/*
 * Three Robolectric tests drive app widgets directly in a plain activity, with no backend: a
 * RefreshRecyclerView fed by a local paging adapter, the date picker built with TimePickerBuilder,
 * and the CalendarView's year view. Each test changes the widget as a user would, runs the main
 * looper with idle so that posted work lands, and then checks the call counts, callback values or
 * shown texts. JUnit makes a new instance for each test method, so each test gets its own
 * activity.
 */
package com.zalterix.cloud.kit;

import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;
import com.zalterix.pickview.builder.TimePickerBuilder;
import com.zalterix.refreshlib.view.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The rules the screens rest on: a refresh list's paging, the date picker's answer, the calendar's chosen day. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * Created, started and resumed by setup, so the views set as its content get measured and laid
     * out.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Rows of plain text; the list grows by pages like the screens' lists. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The backing list. A row's position is its index, and its text carries that index, such
         * as "row 17".
         */
        final List<String> items = new ArrayList<>();

        /**
         * Appends count rows numbered on from the current size and reports only the new range.
         * With 15 rows, addPage(15) adds "row 15" to "row 29" and reports an insert of 15 at
         * position 15.
         */
        void addPage(int count) {
            int start = items.size();
            for (int i = 0; i < count; i++) {
                items.add("row " + (start + i));
            }
            notifyItemRangeInserted(start, count);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            // A fixed 100-pixel height means the number of rows that fit depends only on the
            // list's height, so the 15-row first page fills the screen as the first assertion
            // expects.
            text.setHeight(100);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static void idle() {
        // Runs the tasks waiting on the main looper, such as layout passes and posted callbacks,
        // so listeners have fired before an assertion reads their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void refreshListLoadsEachPageOnceAndStopsAtTheEnd() {
        RefreshRecyclerView list = new RefreshRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows();
        list.setAdapter(rows);
        activity.setContentView(list);
        // A one-cell array lets the lambda count calls, because a captured local must be
        // effectively final.
        int[] loads = {0};
        list.setOnLoadMoreListener(() -> loads[0]++);
        rows.addPage(15);
        // Paging is switched on only after the first page is in. From then on, nothing may load
        // until the end of the list is reached.
        list.setHasLoadMore(true);
        idle();
        assertEquals("the first page fills the screen: nothing loads before the end is reached", 0, loads[0]);

        // A position equal to the row count is one past the last row, so the list goes to its very
        // end. The listener must fire exactly once, and the list must show the "加载中..." footer.
        list.scrollToPosition(rows.getItemCount());
        idle();
        assertEquals(1, loads[0]);
        assertNotNull(withText(list, "加载中..."));
        // Moving up and back down while the page is still loading must not call the listener
        // again.
        list.scrollBy(0, -50);
        list.scrollBy(0, 50);
        idle();
        assertEquals("no second call while a page is loading", 1, loads[0]);

        // The next page arrives and onLoadMoreComplete ends the load, so reaching the new end
        // makes the second call.
        rows.addPage(15);
        list.onLoadMoreComplete();
        list.scrollToPosition(rows.getItemCount());
        idle();
        assertEquals(2, loads[0]);

        // A 3-row last page arrives. Paging is switched off before the load is marked complete, so
        // the next trip to the end makes no call and the footer reads "没有更多了".
        rows.addPage(3);
        list.setHasLoadMore(false);
        list.onLoadMoreComplete();
        list.scrollToPosition(rows.getItemCount());
        idle();
        assertEquals("a short last page ends paging", 2, loads[0]);
        assertNotNull(withText(list, "没有更多了"));
    }

    @Test
    public void pickerHandsBackTheChosenDateWithinMonthAndRange() {
        // Calendar.getInstance keeps the current time of day. Only the date part matters here,
        // because the answer is formatted as yyyy-MM-dd.
        Calendar first = Calendar.getInstance();
        first.set(2020, Calendar.MARCH, 31);
        Calendar start = Calendar.getInstance();
        start.set(2013, Calendar.JANUARY, 23);
        Calendar end = Calendar.getInstance();
        end.set(2107, Calendar.DECEMBER, 28);
        Date[] chosen = {null};
        // Only the first three of the six type flags are on. The test then finds the dialog's
        // wheels in order and drives wheel 0 as the year and wheel 1 as the month.
        new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(first)
                .setRangeDate(start, end)
                .build()
                .show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The expected answer shows that month value 2 means February, so the month wheel is
        // 1-based. The first date's day 31 does not exist in February 2021, which has 28 days, so
        // the answer must clamp to 28.
        wheels.get(0).setValue(2021);
        wheels.get(1).setValue(2);
        // Tapping "确定" hands the date to the callback and must close the dialog.
        withText(dialog.getWindow().getDecorView(), "确定").performClick();
        idle();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("31 March becomes the last day of February", "2021-02-28", format.format(chosen[0]));
        assertFalse(dialog.isShowing());

        // The same Calendar is reused, now set to a first date about three years before the range
        // start. With no wheel moved, the picker must answer with the range's first day.
        first.set(2010, Calendar.MAY, 5);
        new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setDate(first)
                .setRangeDate(start, end)
                .build()
                .show();
        // The second dialog is confirmed without touching any wheel.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("a first date before the range starts at its first day", "2013-01-23", format.format(chosen[0]));
    }

    @Test
    public void calendarHandsBackTheTappedDayAndTheShownMonth() {
        CalendarView calendar = new CalendarView(activity);
        activity.setContentView(calendar);
        List<String> picked = new ArrayList<>();
        // Both listeners write to one list, so the final assertion also checks their order: the
        // month change from the year view comes before the day selection.
        calendar.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener2() {
            @Override
            public void onDateSelected(CalendarSchemeDay day, View view) {
                picked.add(day.toString());
            }
        });
        calendar.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onMonthChanged(CalendarSchemeDay day) {
                // The month is added as a plain number, giving "2019-3" for March.
                picked.add(day.getYear() + "-" + day.getMonth());
            }
        });
        // Opens the year view for 2019. Tapping the "3月" tile must close it and show that month.
        calendar.showYearView(2019);
        withText(calendar, "3月").performClick();
        assertFalse(calendar.isYearViewVisible());
        assertEquals(2019, calendar.getCurYear());
        // Tapping day "9" selects it. The assertion below expects the selected day's toString to
        // read "20190309".
        withText(calendar, "9").performClick();
        assertEquals(List.of("2019-3", "20190309"), picked);
        assertEquals(9, calendar.getCurDay());
        assertEquals(true, calendar.hasSelectedDate());
    }
}

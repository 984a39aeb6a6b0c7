/*
 * Draws a month grid and a grid of the twelve months in one frame, with only one of them visible
 * at a time. The shown year and month, the selected day and the scheme list are the state every
 * render reads. refresh rebuilds all 42 day cells from that state. A fling and scrollToCalendar
 * call refresh and then tell the date-change listener through notifyMonthChanged; closeYearView
 * only re-renders, and the year view's month cells send the notification themselves.
 * dispatchTouchEvent shows each touch to the gesture detector first, so a horizontal fling changes
 * the month and cancels the tap on the cell where it started.
 */
package com.zalterix.cloud.widget.calendarView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A month calendar (months 1 to 12). It opens on today's month with today selected. A swipe shows
 * the previous or next month and tells the date-change listener; a tap on a day selects it and
 * tells the date-selected listener. Days given with setSchemeDate show their marks. The year view
 * (showYearView and its other names) lists the twelve months of a year; a tap on one shows it.
 */
public class CalendarView extends FrameLayout {

    /** Told when the shown month (or year) changes. Implement the methods that you need. */
    public interface OnDateChangeListener {
        /**
         * Each default forwards to the next in the chain onDateChanged, onDateChange,
         * onMonthChanged(day), onDateSelected. A listener that overrides any one of the four still
         * receives the call that notifyMonthChanged makes to onDateChanged.
         */
        default void onDateChanged(CalendarSchemeDay calendarDay) {
            onDateChange(calendarDay);
        }

        default void onDateChange(CalendarSchemeDay calendarDay) {
            onMonthChanged(calendarDay);
        }

        default void onMonthChanged(CalendarSchemeDay calendarDay) {
            onDateSelected(calendarDay);
        }

        default void onDateSelected(CalendarSchemeDay calendarDay) {
        }

        default void onYearChanged(int year) {
        }

        default void onMonthChanged(int month) {
        }

        default void onPositionChanged(int position) {
        }

        default void onFlagChanged(int flag) {
        }
    }

    /** Told when a day is tapped. Implement either method. */
    public interface OnDateSelectedListener2 {
        default void onDateSelected(CalendarSchemeDay calendarDay, View view) {
            onDateClick(calendarDay, view);
        }

        default void onDateClick(CalendarSchemeDay calendarDay, View view) {
        }
    }

    /**
     * Header labels in Sunday-first order, to match the column offset that refresh counts from
     * Calendar.SUNDAY.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Fill of the selected day's circle; a filled scheme on the same day takes its place.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#508CEE");

    private final LinearLayout monthLayout;
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private final GestureDetector gestureDetector;
    /**
     * The 42 day cells in row-major order; cell i shows day i - offset + 1 of the shown month, as
     * computed in refresh.
     */
    private final List<TextView> dayCells = new ArrayList<>();
    /**
     * Holds the copy made by setSchemeDate; refresh looks up every day here.
     */
    private List<CalendarSchemeDay> schemeDates = new ArrayList<>();
    private OnDateChangeListener onDateChangeListener;
    private OnDateSelectedListener2 onDateSelectedListener;
    private int shownYear;
    private int shownMonth;
    /**
     * Year listed by the year view; the arrow buttons step it by one through showYearView.
     */
    private int yearViewYear;
    /**
     * Starts as today and is replaced on each tap or by clearSelectedDate, so it is never null and
     * getCurDay can read it directly.
     */
    private CalendarSchemeDay selected;
    /**
     * True only after a tap; clearSelectedDate resets it when the selection goes back to today.
     */
    private boolean userSelected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        shownYear = today.get(Calendar.YEAR);
        // Calendar months are 0-based, but this view keeps months 1 to 12.
        shownMonth = today.get(Calendar.MONTH) + 1;
        selected = day(shownYear, shownMonth, today.get(Calendar.DAY_OF_MONTH));

        monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        monthLayout.setBackgroundColor(Color.WHITE);
        LinearLayout weekRow = row();
        for (String w : WEEK) {
            TextView cell = cell();
            cell.setText(w);
            cell.setTextColor(Color.parseColor("#999999"));
            weekRow.addView(cell, cellParams(dp(30)));
        }
        monthLayout.addView(weekRow);
        // Six rows of seven always fit a month: at most 6 leading blanks plus 31 days uses 37 of
        // the 42 cells.
        for (int r = 0; r < 6; r++) {
            LinearLayout row = row();
            for (int c = 0; c < 7; c++) {
                TextView cell = cell();
                // All day cells share onDayClick; the tag that refresh sets tells which day was
                // tapped.
                cell.setOnClickListener(this::onDayClick);
                dayCells.add(cell);
                row.addView(cell, cellParams(dp(46)));
            }
            monthLayout.addView(row);
        }
        addView(monthLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        // Stays hidden until showYearView.
        yearLayout.setVisibility(GONE);
        LinearLayout yearBar = row();
        TextView prevYear = cell();
        prevYear.setText("<");
        prevYear.setOnClickListener(v -> showYearView(yearViewYear - 1));
        yearTitle = cell();
        TextView nextYear = cell();
        nextYear.setText(">");
        nextYear.setOnClickListener(v -> showYearView(yearViewYear + 1));
        yearBar.addView(prevYear, cellParams(dp(44)));
        yearBar.addView(yearTitle, cellParams(dp(44)));
        yearBar.addView(nextYear, cellParams(dp(44)));
        yearLayout.addView(yearBar);
        for (int r = 0; r < 4; r++) {
            LinearLayout row = row();
            for (int c = 0; c < 3; c++) {
                // Numbers the months 1 to 12 in reading order; for example, row 2, column 1 gives
                // 2*3+1+1 = 8.
                final int month = r * 3 + c + 1;
                TextView cell = cell();
                cell.setText(month + "月");
                cell.setOnClickListener(v -> {
                    // Read before closeYearView overwrites shownYear, so notifyMonthChanged can
                    // tell whether the year changed.
                    int oldYear = shownYear;
                    closeYearView(yearViewYear, month);
                    notifyMonthChanged(oldYear);
                });
                row.addView(cell, cellParams(dp(56)));
            }
            yearLayout.addView(row);
        }
        addView(yearLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // e1 can be null when the detector did not see the down event; flings that are
                // more vertical than horizontal are left to the children.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                // A swipe to the left (the finger ends left of where it started) shows the next
                // month; a swipe to the right shows the previous one.
                moveMonth(e2.getX() < e1.getX() ? 1 : -1);
                return true;
            }
        });
        // Fills the grid for today's month before the first draw.
        refresh();
    }

    private int dp(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel; for example, 46 dp at
        // density 2.75 is 126.5, plus 0.5 gives 127.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    private TextView cell() {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return cell;
    }

    private static LinearLayout.LayoutParams cellParams(int height) {
        // Width 0 with weight 1 splits the row evenly among its cells.
        return new LinearLayout.LayoutParams(0, height, 1);
    }

    private static CalendarSchemeDay day(int year, int month, int day) {
        CalendarSchemeDay calendarDay = new CalendarSchemeDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        return calendarDay;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs only while the month grid is visible, so flings do nothing over the year view. When
        // the detector reports the event handled, as it does for a horizontal fling, a cancelled
        // copy goes to the children so the cell under the finger gets no click. The original event
        // is then swallowed, and the copy is recycled back to the pool it came from.
        if (monthLayout.getVisibility() == VISIBLE && gestureDetector.onTouchEvent(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void moveMonth(int delta) {
        int oldYear = shownYear;
        // Counts months from year 0 so that a year rollover is plain division. For example,
        // December 2024 plus one gives 2024*12+12-1+1 = 24300, which is year 2025 and month 24300
        // % 12 + 1 = 1.
        int index = shownYear * 12 + shownMonth - 1 + delta;
        shownYear = index / 12;
        shownMonth = index % 12 + 1;
        refresh();
        notifyMonthChanged(oldYear);
    }

    private void notifyMonthChanged(int oldYear) {
        if (onDateChangeListener == null) {
            return;
        }
        // Sends the first day of the shown month, not the selected day.
        onDateChangeListener.onDateChanged(day(shownYear, shownMonth, 1));
        onDateChangeListener.onMonthChanged(shownMonth);
        // Uses the same month count as moveMonth; for example, March 2025 gives 2025*12+3-1 =
        // 24302.
        onDateChangeListener.onPositionChanged(shownYear * 12 + shownMonth - 1);
        if (oldYear != shownYear) {
            onDateChangeListener.onYearChanged(shownYear);
        }
    }

    private void onDayClick(View view) {
        Object tag = view.getTag();
        // Blank cells outside the month carry a null tag and are ignored.
        if (!(tag instanceof Integer)) {
            return;
        }
        // The tapped day always belongs to the shown month, because every refresh retags the
        // cells.
        selected = day(shownYear, shownMonth, (Integer) tag);
        userSelected = true;
        refresh();
        if (onDateSelectedListener != null) {
            // The listener gets a separate CalendarSchemeDay object, not the one stored in
            // selected.
            onDateSelectedListener.onDateSelected(day(shownYear, shownMonth, (Integer) tag), view);
        }
    }

    private CalendarSchemeDay schemeOf(int year, int month, int dayOfMonth) {
        // Linear scan; when dates repeat, the first matching entry in the list wins.
        for (CalendarSchemeDay scheme : schemeDates) {
            if (scheme.isSameDay(year, month, dayOfMonth)) {
                return scheme;
            }
        }
        return null;
    }

    private void refresh() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month and day 1 are set.
        calendar.clear();
        calendar.set(shownYear, shownMonth - 1, 1);
        // Gives 0 for Sunday up to 6 for Saturday. For example, a month that starts on a Wednesday
        // (DAY_OF_WEEK 4) has offset 3, so cells 0 to 2 stay blank and cell 3 shows day 1.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // 28 to 31 for the shown month, with leap years counted.
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayCells.size(); i++) {
            TextView cell = dayCells.get(i);
            int dayOfMonth = i - offset + 1;
            // Cleared first because the same cells are reused across months and would otherwise
            // keep an old circle.
            cell.setBackground(null);
            if (dayOfMonth < 1 || dayOfMonth > days) {
                cell.setTag(null);
                cell.setText("");
                continue;
            }
            cell.setTag(dayOfMonth);
            int textColor = Color.parseColor("#333333");
            String below = null;
            int fill = 0;
            CalendarSchemeDay scheme = schemeOf(shownYear, shownMonth, dayOfMonth);
            if (scheme != null) {
                // Order of precedence: a filled scheme draws a circle; otherwise the scheme label,
                // then the scheme text, then a dot appears below the number.
                if (scheme.isFilled()) {
                    fill = scheme.getSchemeColor();
                } else if (!TextUtils.isEmpty(scheme.getScheme())) {
                    below = scheme.getScheme();
                } else if (!TextUtils.isEmpty(scheme.getText())) {
                    below = scheme.getText();
                } else {
                    below = "•";
                }
            }
            // The selection circle shows only when no scheme fill was chosen; a fill colour of 0
            // counts as no fill.
            if (fill == 0 && selected != null && selected.isSameDay(shownYear, shownMonth, dayOfMonth)) {
                fill = SELECTED_COLOR;
            }
            if (fill != 0) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(fill);
                cell.setBackground(circle);
                // Text turns white on any circle.
                textColor = Color.WHITE;
            }
            cell.setTextColor(textColor);
            if (below == null) {
                cell.setText(String.valueOf(dayOfMonth));
            } else {
                // The label uses the scheme colour, or the text colour when the scheme colour is
                // 0. The mask drops alpha so that %06X gives six hex digits; for example,
                // 0xFFFF0000 becomes FF0000. The label is HTML-escaped before it goes into the
                // markup.
                int color = scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : scheme.getTextColor();
                cell.setText(android.text.Html.fromHtml(dayOfMonth + "<br/><small><font color=\"#"
                        + String.format("%06X", color & 0xFFFFFF) + "\">" + TextUtils.htmlEncode(below) + "</font></small>"));
            }
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.onDateChangeListener = listener;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener2 listener) {
        this.onDateSelectedListener = listener;
    }

    /** The year of the month shown. */
    public int getCurYear() {
        return shownYear;
    }

    /** The month shown, 1 to 12. */
    public int getCurMonth() {
        return shownMonth;
    }

    /** The day of the month of the selected day (today until one is tapped). */
    public int getCurDay() {
        return selected.getDay();
    }

    public CalendarSchemeDay getSelectedCalendar() {
        return selected;
    }

    public boolean hasSelectedDate() {
        return userSelected;
    }

    /** Drops the tapped day (today is selected again) and shows year/month. */
    public void clearSelectedDate(int year, int month) {
        userSelected = false;
        Calendar today = Calendar.getInstance();
        // Reads today's date from the clock again, then moves the grid and tells the listener
        // through scrollToCalendar.
        selected = day(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        scrollToCalendar(year, month);
    }

    public void setSchemeDate(List<CalendarSchemeDay> schemeDates) {
        // The list is copied, so later edits to the caller's list have no effect until it is set
        // again. The entries are still the caller's objects, and update re-renders after they
        // change. Null means no marks.
        this.schemeDates = schemeDates == null ? new ArrayList<>() : new ArrayList<>(schemeDates);
        refresh();
    }

    public void update() {
        refresh();
    }

    /** Shows year/month (month 1 to 12) and tells the date-change listener. */
    public void scrollToCalendar(int year, int month) {
        int oldYear = shownYear;
        shownYear = year;
        shownMonth = month;
        refresh();
        // The listener is told even when the year and month did not change.
        notifyMonthChanged(oldYear);
    }

    public void showYearView(int year) {
        yearViewYear = year;
        yearTitle.setText(year + "年");
        yearLayout.setVisibility(VISIBLE);
        // INVISIBLE rather than GONE keeps the grid's space in the frame, and it also turns off
        // fling handling in dispatchTouchEvent.
        monthLayout.setVisibility(INVISIBLE);
    }

    public void showYearSelector(int year) {
        showYearView(year);
    }

    public void showYearSelectLayout(int year) {
        showYearView(year);
    }

    /** Hides the year view and shows year/month. */
    public void closeYearView(int year, int month) {
        yearLayout.setVisibility(GONE);
        // Does not tell the listener; the year view's month cells do that after calling this
        // method.
        monthLayout.setVisibility(VISIBLE);
        shownYear = year;
        shownMonth = month;
        refresh();
    }

    public void closeYearSelectLayout(int year, int month) {
        closeYearView(year, month);
    }

    public boolean isYearViewVisible() {
        // The three isYear methods below return this same value.
        return yearLayout.getVisibility() == VISIBLE;
    }

    public boolean isYearViewShowing() {
        return isYearViewVisible();
    }

    public boolean isYearSelectLayoutShow() {
        return isYearViewVisible();
    }

    public boolean isYearSelectLayoutVisible() {
        return isYearViewVisible();
    }
}

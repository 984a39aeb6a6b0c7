/*
 * Tests for the main screen's data tab and the data screens its cards open, run in Robolectric
 * against an in-process backend. Each test seeds or reads backend tables and computes the expected
 * figures from those same rows with sum and money. It then waits with until or
 * TestBackend.idleUntil for the screens to show them. The static helpers locate the data tab
 * inside MainActivity and its card fragments, collect texts, and read chart values. Screens
 * started from a card are opened from the intent the hosting activity recorded, and their results
 * are handed back by hand.
 */
package com.zalterix.cloud.homedata;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.views;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.activity.home.ChartDataActivtiy;
import com.zalterix.cloud.activity.home.SaleRankActivtiy;
import com.zalterix.cloud.activity.home.SalesRevenueActivtiy;
import com.zalterix.cloud.activity.home.data.HomeMenuDragActivity;
import com.zalterix.cloud.activity.home.data.PromotionDataActivity;
import com.zalterix.cloud.activity.home.data.SalaryDataActivity;
import com.zalterix.cloud.activity.home.data.StoreDataActivtiy;
import com.zalterix.cloud.activity.wage.CareerPathActivity;
import com.zalterix.cloud.activity.wage.DayWageDetailActivity;
import com.zalterix.cloud.activity.wage.MonthWageActivity;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.frgment.home.AttendanceDataFragment;
import com.zalterix.cloud.frgment.home.SaleDataFragment;
import com.zalterix.cloud.widget.recyclerView.ItemTouchCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** The data tab's cards and the data screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeDataJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** Signs in and opens the main screen, whose first tab is the data tab; returns it. */
    static DataFragment dataTab(String mobile) {
        com.zalterix.cloud.Screens.signIn(mobile);
        // MainActivity is built and set up directly, so the data tab fragment exists without any
        // navigation.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DataFragment) {
                return (DataFragment) f;
            }
        }
        // Reached only when no fragment of MainActivity is a DataFragment.
        throw new AssertionError("no data tab");
    }

    /** The data tab's card of this type, once the card list has arrived. */
    static <T extends Fragment> T card(DataFragment tab, Class<T> type) {
        // The card fragments are added once the card list arrives, so both the fragment and its
        // view must exist before the card is returned.
        TestBackend.idleUntil(() -> find(tab, type) != null && find(tab, type).getView() != null);
        return find(tab, type);
    }

    static <T extends Fragment> T find(DataFragment tab, Class<T> type) {
        // Cards are child fragments of the data tab; the first fragment of the given type is
        // returned, or null if there is none yet.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        // Every TextView under v, in the order views returns them, as plain strings.
        return views(v, TextView.class).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    static String until(View root, int id, String expected) {
        try {
            TestBackend.idleUntil(() -> expected.equals(text(root, id)));
        } catch (AssertionError e) {
            assertEquals(expected, text(root, id));
        }
        return text(root, id);
    }

    /** The y values of the first data set of a chart (the chart stand-in keeps what it was given). */
    static List<Float> values(View chart) {
        return values(chart, 0);
    }

    static List<Float> values(View chart, int set) {
        List<Float> out = new ArrayList<>();
        // Reads the y value of each entry of the chosen data set, so a chart given points 10, 20
        // yields [10.0, 20.0].
        for (Object e : ((com.github.mikephil.charting.data.DataSet<?>) ((Chart<?>) chart).getData().getDataSetByIndex(set)).getValues()) {
            out.add(((Entry) e).getY());
        }
        return out;
    }

    double sum(String table, String field, java.util.function.Predicate<JSONObject> p) {
        // Adds the field over all rows the predicate accepts, so each expected figure follows from
        // the seeded data.
        return backend.db.where(table, p).stream().mapToDouble(o -> o.getDoubleValue(field)).sum();
    }

    static String money(double v) {
        // Locale.ROOT keeps the decimal point a dot whatever the default locale, so 1234.5 gives
        // "1234.50", matching the screens' two-decimal figures.
        return String.format(Locale.ROOT, "%.2f", v);
    }

    @Test
    public void cardsReorderedAndARegionChosen() throws Exception {
        DataFragment tab = dataTab("13800000004");
        View root = tab.getView();
        // The tab strip is filled asynchronously; it shows three card names once the card list is
        // in.
        TestBackend.idleUntil(() -> texts(root.findViewById(R.id.tabLayout)).size() == 3);
        assertEquals(List.of("销售数据", "店铺数据", "考勤数据"), texts(root.findViewById(R.id.tabLayout)));

        // 更多 -> 设置排序 -> drag 评估数据 to the front -> 确定
        root.findViewById(R.id.moreImageView).performClick();
        // The popup is a private field of DataFragment, so reflection is the way to reach its
        // content view.
        java.lang.reflect.Field popup = DataFragment.class.getDeclaredField("popupWindow");
        popup.setAccessible(true);
        View menu = ((PopupWindow) popup.get(tab)).getContentView();
        layout(tab.getActivity());
        // The popup's content is measured and laid out by hand at 1080 by at most 2000 pixels so
        // that its rows have sizes before one is looked up and clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 1080, 2000);
        row(withText(menu, "设置排序")).performClick();
        // next returns the intent the activity started, and the drag screen is opened from it.
        Intent request = next(tab.getActivity());
        HomeMenuDragActivity drag = open(HomeMenuDragActivity.class, request);
        RecyclerView list = drag.findViewById(R.id.recyclerView);
        ((ItemTouchCallback) list.getAdapter()).moveItem(3, 0);
        click(drag, "确定");
        toast("提交成功");
        // The drag screen's result is handed back to the main activity by hand, which makes the
        // tab reload its cards.
        shadowOf(tab.getActivity()).receiveResult(request, Activity.RESULT_OK, shadowOf(drag).getResultIntent());
        TestBackend.idleUntil(() -> texts(root.findViewById(R.id.tabLayout)).get(0).equals("评估数据"));
        assertEquals(List.of("评估数据", "销售数据", "店铺数据"), texts(root.findViewById(R.id.tabLayout)));
        JSONObject order = backend.db.find("indexorders", o -> true);
        // The new order is also saved in the backend's indexorders table, whose first id is
        // checked.
        assertEquals(100390L, order.getJSONArray("fuids").getLongValue(0));

        // the region of the current card: brand 悦享茶饮 -> 浦西区
        tab.getView().findViewById(R.id.menuImageView).performClick();
        // The menu icon opens a dialog listing the brand; choosing it starts the region screen.
        com.zalterix.cloud.Screens.clickInDialog("悦享茶饮");
        request = next(tab.getActivity());
        RegionalSelectActivity region = open(RegionalSelectActivity.class, request);
        click(region, "浦西区");
        click(region, "确定");
        shadowOf(tab.getActivity()).receiveResult(request, Activity.RESULT_OK, shadowOf(region).getResultIntent());
        // After the region result the tab title names the chosen region in parentheses.
        assertEquals("数据(浦西区)", text(root, R.id.tileTextView));
    }

    @Test
    public void salesCardChartsRankingsAndLedger() {
        DataFragment tab = dataTab("13800000002");
        SaleDataFragment sales = card(tab, SaleDataFragment.class);
        View v = sales.getView();
        // The day field counts days back from today, so day 0 is today and day 1 yesterday; store
        // 1 is this account's store.
        double today = sum("sale_hours", "money", o -> o.getLongValue("storeuid") == 1 && o.getIntValue("day") == 0);
        until(v, R.id.saleToadyTextView, money(today));
        double bills = sum("sale_hours", "bills", o -> o.getLongValue("storeuid") == 1 && o.getIntValue("day") == 0);
        // The customer count is shown as a whole number, so the summed bills are cut to an int.
        until(v, R.id.toadyFlowTextView, "今日客流 " + (int) bills + " 人");

        // 查看走势 -> the hour chart of yesterday, one point per hour
        TextView look = v.findViewById(R.id.lookDataTextView);
        ((android.text.Spanned) look.getText()).getSpans(0, look.length(), android.text.style.ClickableSpan.class)[0].onClick(look);
        ChartDataActivtiy charts = follow(tab.getActivity(), ChartDataActivtiy.class);
        View hours = layout(charts);
        TestBackend.idleUntil(() -> ((Chart<?>) hours.findViewById(R.id.saleChart)).getData() != null);
        List<Float> expected = new ArrayList<>();
        // Only hours 10, 14 and 19 are expected, in that order, so the chart must hold exactly one
        // point for each of these hours of yesterday.
        for (int h : new int[]{10, 14, 19}) {
            expected.add((float) sum("sale_hours", "money", o -> o.getLongValue("storeuid") == 1 && o.getIntValue("day") == 1
                    && o.getIntValue("hour") == h));
        }
        assertEquals(expected, values(hours.findViewById(R.id.saleChart)));

        // 商品排行: the classes by quantity sold this month
        v.findViewById(R.id.seeDetailsBtn).performClick();
        SaleRankActivtiy rank = follow(tab.getActivity(), SaleRankActivtiy.class);
        TestBackend.idleUntil(() -> withText(layout(rank), "奶茶") != null);

        // 营业流水: today's sales by class and their total
        v.findViewById(R.id.salesDetailsBtn).performClick();
        SalesRevenueActivtiy ledger = follow(tab.getActivity(), SalesRevenueActivtiy.class);
        // The ledger shows today's total of the sale_goods rows for store 1 with two decimals.
        double goods = sum("sale_goods", "money", o -> o.getLongValue("storeuid") == 1 && o.getIntValue("day") == 0);
        TestBackend.idleUntil(() -> withText(layout(ledger), money(goods)) != null);
        assertNotNull(withText(layout(ledger), "合计"));
    }

    @Test
    public void storeGoodsOrdersOfYesterdayAndThisMonth() {
        com.zalterix.cloud.Screens.signIn("13800000003");
        StoreDataActivtiy screen = Robolectric.setupActivity(StoreDataActivtiy.class);
        View v = layout(screen);
        // the area manager's two stores; 南京路店 orders every day, 淮海路店 every other day
        until(v, R.id.storeNumTextView, "2");
        // Stores 1 and 2 are the account's two stores, and day 1 is yesterday.
        double yesterday = sum("store_dailys", "money", o -> o.getLongValue("storeuid") <= 2 && o.getIntValue("day") == 1);
        until(v, R.id.moneyTextView, money(yesterday));
        click(screen, "本月");
        // This month is the month of yesterday. On the first of a month, from becomes the first
        // day of the previous month, and today's day 0 rows are left out.
        LocalDate from = LocalDate.now().minusDays(1).withDayOfMonth(1);
        double month = sum("store_dailys", "money", o -> o.getLongValue("storeuid") <= 2 && o.getIntValue("day") >= 1
                && !LocalDate.now().minusDays(o.getIntValue("day")).isBefore(from));
        until(v, R.id.moneyTextView, money(month));
    }

    @Test
    public void attendanceCardFromTheStoresShiftsAndPunches() {
        String today = LocalDate.now().toString();
        // Both tables are emptied so the figures come only from the shifts, punches and leave
        // seeded here.
        backend.db.table("work_shifts").clear();
        backend.db.table("punches").clear();
        // the shifts begin at midnight, so they have begun whenever the test runs
        shift(101, 1001, today, "00:00", "00:10");
        shift(102, 1005, today, "00:00", "18:00");
        punch(1001, today + " 00:00");
        punch(1001, today + " 00:12");
        punch(1005, today + " 00:20");
        // 张小雨's second shift of the day has no punches of its own (her two are more than four hours before it)
        shift(103, 1001, today, "04:30", "12:00");
        // Whether shift 103 has begun depends on the clock, so the expected figures below are
        // chosen from this flag.
        boolean secondBegun = !LocalTime.now().isBefore(LocalTime.of(4, 30));
        // 李店长's shift lies inside her passed leave, which starts at the shift's start as the app stores it: it counts under 请假 only, not as 未打卡 nor in the pass rate
        shift(104, 1002, today, "00:00", "00:10");
        JSONObject leave = new JSONObject();
        leave.put("useruid", 1002);
        leave.put("storeuid", 1);
        leave.put("state", 1);
        leave.put("starttime", today + " 00:00:00");
        leave.put("endtime", today + " 23:59:00");
        // The leave row is stored with state 1, the passed state the comment above refers to, and
        // covers the whole day from the shift's start.
        backend.db.insert("absences", "appuid", leave);
        DataFragment tab = dataTab("13800000002");
        TestBackend.idleUntil(() -> withText(tab.getView().findViewById(R.id.tabLayout), "考勤数据") != null);
        withText(tab.getView().findViewById(R.id.tabLayout), "考勤数据").performClick();
        AttendanceDataFragment card = card(tab, AttendanceDataFragment.class);
        View v = card.getView();
        // one of the month's begun shifts passed, the others (but the one on leave) miss a punch; today: 3 people on 4 shifts, 3 of 8 punches made
        until(v, R.id.attendanceTextView, secondBegun ? "33.3%" : "50.0%");
        until(v, R.id.todayPunchView, "3人/8.0次");
        // Two people made the three punches: two by one clerk and one by the other.
        assertEquals("2人/3.0次", text(v, R.id.todayPunchedView));
        assertEquals("0.0次/0.0次", text(v, R.id.monthLateView));
        // Missed punches are shift 102 and, once begun, shift 103, giving 2.0 or 1.0.
        assertEquals(secondBegun ? "2.0次" : "1.0次", text(v, R.id.monthForgotView));
    }

    /**
     * Inserts a shift of store 1 keyed by the given id; start and end are times of day in HH:mm.
     */
    void shift(long id, long user, String date, String start, String end) {
        JSONObject s = new JSONObject();
        s.put("id", id);
        s.put("useruid", user);
        s.put("storeuid", 1);
        s.put("storename", "南京路店");
        s.put("date", date);
        s.put("starttime", start);
        s.put("endtime", end);
        s.put("shiftname", "早班");
        backend.db.insert("work_shifts", "id", s);
    }

    /**
     * Inserts a punch of store 1 at a date and time given as one string, with no id of its own.
     */
    void punch(long user, String time) {
        JSONObject p = new JSONObject();
        p.put("useruid", user);
        p.put("storeuid", 1);
        p.put("storename", "南京路店");
        p.put("cardtime", time);
        backend.db.insert("punches", "id", p);
    }

    @Test
    public void estimatedWagesOfTheMonthAndADay() {
        com.zalterix.cloud.Screens.signIn("13800000001");
        SalaryDataActivity screen = Robolectric.setupActivity(SalaryDataActivity.class);
        View v = layout(screen);
        // The wage screen shows the month of yesterday, so on the first of a month it is the
        // previous month.
        java.time.YearMonth shown = java.time.YearMonth.from(LocalDate.now().minusDays(1));
        double month = 0;
        for (JSONObject w : backend.db.where("wage_days", o -> o.getLongValue("useruid") == 1001
                && java.time.YearMonth.from(LocalDate.now().minusDays(o.getIntValue("day"))).equals(shown))) {
            // A day's wage is the sum of these eight parts, and the month total adds them over
            // every day of that month.
            for (String k : new String[]{"basic", "post", "overtime", "perf", "commission", "bonus", "subsidy", "other"}) {
                month += w.getDoubleValue(k);
            }
        }
        // The text may first be empty or 0.00 before the data arrives, so the wait skips both.
        TestBackend.idleUntil(() -> !text(v, R.id.wageTextView).isEmpty() && !text(v, R.id.wageTextView).equals("0.00"));
        assertEquals(money(month), text(v, R.id.wageTextView));
        // the month's days; yesterday's opens its breakdown
        String yesterday = LocalDate.now().minusDays(1).toString();
        TestBackend.idleUntil(() -> withText(layout(screen), yesterday) != null);
        click(screen, "查看更多");
        MonthWageActivity days = follow(screen, MonthWageActivity.class);
        click(days, yesterday);
        DayWageDetailActivity day = follow(days, DayWageDetailActivity.class);
        // The day screen has loaded once the basic wage line appears.
        TestBackend.idleUntil(() -> withText(layout(day), "当日预计基本工资100.00") != null);
        JSONObject w = backend.db.find("wage_days", o -> o.getLongValue("useruid") == 1001 && o.getIntValue("day") == 1);
        double total = 0;
        for (String k : new String[]{"basic", "post", "overtime", "perf", "commission", "bonus", "subsidy", "other"}) {
            total += w.getDoubleValue(k);
        }
        // The total is looked up from the window's decor view, summing the same eight parts for
        // yesterday's row.
        assertEquals(money(total), text(day.getWindow().getDecorView(), R.id.wageTextView));
    }

    @Test
    public void promotionProgressAndCareerPath() {
        com.zalterix.cloud.Screens.signIn("13800000001");
        PromotionDataActivity screen = Robolectric.setupActivity(PromotionDataActivity.class);
        View v = layout(screen);
        // 店员 -> 高级店员 (80): the mean of her six scores is 77.0
        until(v, R.id.ppostionTextView, "店员");
        assertEquals("77.0", text(v, R.id.pscoreTextView));
        // The gap is the target of 80 minus the mean 77.0, so 3.0.
        assertEquals("离目标还差3.0分", text(v, R.id.gapTextView));
        click(screen, "我的职业之路");
        CareerPathActivity path = follow(screen, CareerPathActivity.class);
        // registration, first login and first punch, oldest first
        TestBackend.idleUntil(() -> withText(layout(path), "注册营训通") != null);
        List<String> shown = texts(path.findViewById(R.id.recyclerView));
        JSONObject career = backend.db.find("careers", "useruid", 1001);
        // The first four entries are the registration date with slashes and its label, then the
        // first login's date part, the first 10 characters with slashes, and its label.
        assertEquals(List.of(career.getString("rtime").replace('-', '/'), "注册营训通",
                career.getString("firstlogin").substring(0, 10).replace('-', '/'), "第一次登录"), shown.subList(0, 4));
    }
}

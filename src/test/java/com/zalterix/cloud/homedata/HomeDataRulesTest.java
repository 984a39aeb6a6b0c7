package com.zalterix.cloud.homedata;

import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.homedata.HomeDataJobsTest.card;
import static com.zalterix.cloud.homedata.HomeDataJobsTest.dataTab;
import static com.zalterix.cloud.homedata.HomeDataJobsTest.money;
import static com.zalterix.cloud.homedata.HomeDataJobsTest.until;
import static com.zalterix.cloud.homedata.HomeDataJobsTest.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.Chart;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.home.data.InspectionDataActivtiy;
import com.zalterix.cloud.activity.home.data.PromotionDataActivity;
import com.zalterix.cloud.activity.wage.DayWageDetailActivity;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.frgment.DataFragment;
import com.zalterix.cloud.frgment.home.AttendanceDataFragment;
import com.zalterix.cloud.frgment.home.SaleDataFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.List;

/** The rules the data cards rest on: whose data a post sees, how figures are summed and split, and refusals. */
@RunWith(RobolectricTestRunner.class)
public class HomeDataRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    private JSONObject row(String json) {
        return JSON.parseObject(json);
    }

    /** A manager's sales card lists the areas, an area its stores, and back returns; a store manager sees only her store. */
    @Test
    public void salesScopeDrillDownAndTarget() {
        DataFragment tab = dataTab("13800000004");
        View v = card(tab, SaleDataFragment.class).getView();
        TestBackend.idleUntil(() -> layout(tab.getActivity()) != null && withText(v, "浦西区") != null && withText(v, "浦东区") != null);
        TestBackend.settle();
        Screens.row(withText(v, "浦西区")).performClick();
        TestBackend.idleUntil(() -> layout(tab.getActivity()) != null && withText(v, "南京路店") != null && withText(v, "淮海路店") != null);
        assertNull(withText(v, "陆家嘴店"));
        assertEquals("数据(浦西区)", text(tab.getView(), R.id.tileTextView));
        v.findViewById(R.id.backTextView).performClick();
        TestBackend.idleUntil(() -> layout(tab.getActivity()) != null && withText(v, "浦东区") != null);
        assertEquals("数据", text(tab.getView(), R.id.tileTextView));

        // 南京路店's month target is four times its sales so far: 25% reached
        int days = LocalDate.now().getDayOfMonth() - 1;
        double sold = backend.db.where("sale_hours", o -> o.getLongValue("storeuid") == 1 && o.getIntValue("day") <= days)
                .stream().mapToDouble(o -> o.getDoubleValue("money")).sum();
        JSONObject target = backend.db.find("tg_targets", t -> t.getIntValue("type") == 1 && t.getLongValue("storeuid") == 1
                && t.getIntValue("year") == LocalDate.now().getYear() && t.getIntValue("month") == LocalDate.now().getMonthValue());
        target.put("state", 1);
        target.put("t_money", sold * 4);
        DataFragment mine = dataTab("13800000002");
        View s = card(mine, SaleDataFragment.class).getView();
        until(s, R.id.salePrecentTextView, "25.00%");
        assertEquals(View.GONE, s.findViewById(R.id.homeLayout).getVisibility());
    }

    /** A post granted a single data card gets it as the data tab's only page. */
    @Test
    public void singleDataCardIsTheOnlyTab() {
        backend.db.table("functions").removeIf(f -> ((JSONObject) f).getLongValue("menuid") == 999
                && ((JSONObject) f).getLongValue("fuid") != 100190);
        DataFragment tab = dataTab("13800000002");
        View tabs = tab.getView().findViewById(R.id.tabLayout);
        TestBackend.idleUntil(() -> !HomeDataJobsTest.texts(tabs).isEmpty());
        assertEquals(List.of("销售数据"), HomeDataJobsTest.texts(tabs));
    }

    /** The gap to the next post level is the target less the mean score, to one decimal. */
    @Test
    public void promotionGapToOneDecimal() {
        // her six scores now average 77.17; the next level asks 80
        backend.db.find("promotions", "useruid", 1001).put("knowledge", 79);
        TestBackend.signIn("13800000001");
        PromotionDataActivity screen = Robolectric.setupActivity(PromotionDataActivity.class);
        View v = layout(screen);
        until(v, R.id.pscoreTextView, "77.2");
        assertEquals("离目标还差2.8分", text(v, R.id.gapTextView));
    }

    /** Up to eight goods classes get a slice each; the rest are merged into one. */
    @Test
    public void categoryPieMergesTheClassesAfterEight() {
        backend.db.table("sale_goods").clear();
        for (int i = 1; i <= 10; i++) {
            backend.db.insert("sale_goods", null, row("{\"storeuid\": 1, \"day\": 0, \"proclassname\": \"类" + i
                    + "\", \"proname\": \"品" + i + "\", \"qty\": " + (110 - i * 10) + ", \"money\": 100}"));
        }
        DataFragment tab = dataTab("13800000002");
        View v = card(tab, SaleDataFragment.class).getView();
        Chart<?> pie = v.findViewById(R.id.pieChart);
        TestBackend.idleUntil(() -> pie.getData() != null);
        List<Float> slices = values(pie);
        assertEquals(9, slices.size());
        assertEquals(100f, slices.get(0), 0);
        assertEquals(20f + 10f, slices.get(8), 0);
    }

    /** A shift passes with a punch by its start and one after its end; late, early and missing punches are counted apart, approved leave too. */
    @Test
    public void attendanceMonthOfAStore() {
        String today = LocalDate.now().toString();
        backend.db.table("work_shifts").clear();
        backend.db.table("punches").clear();
        // the shifts begin at midnight, so they have begun whenever the test runs
        String[][] shifts = {{"1001", "00:00", "18:10"}, {"1005", "00:10", "18:00"}, {"1010", "00:00", "17:00"}, {"1002", "00:00", null}};
        long id = 200;
        for (String[] s : shifts) {
            backend.db.insert("work_shifts", "id", row("{\"id\": " + id++ + ", \"useruid\": " + s[0] + ", \"storeuid\": 1, \"date\": \""
                    + today + "\", \"starttime\": \"00:00\", \"endtime\": \"18:00\"}"));
            for (int k = 1; k <= 2; k++) {
                if (s[k] != null) {
                    backend.db.insert("punches", "id", row("{\"useruid\": " + s[0] + ", \"storeuid\": 1, \"cardtime\": \"" + today + " " + s[k] + "\"}"));
                }
            }
        }
        backend.db.insert("absences", "appuid", row("{\"useruid\": 1005, \"storeuid\": 1, \"state\": 1, \"starttime\": \"" + today
                + " 09:00:00\", \"endtime\": \"" + today + " 13:00:00\"}"));
        DataFragment tab = dataTab("13800000002");
        TestBackend.idleUntil(() -> withText(tab.getView().findViewById(R.id.tabLayout), "考勤数据") != null);
        withText(tab.getView().findViewById(R.id.tabLayout), "考勤数据").performClick();
        View v = card(tab, AttendanceDataFragment.class).getView();
        until(v, R.id.attendanceTextView, "25.0%");
        until(v, R.id.monthLateView, "1.0次/1.0次");
        assertEquals("1.0次", text(v, R.id.monthForgotView));
        assertEquals("1.0次/4.0小时", text(v, R.id.monthLeaveView));
        // by level: 见习店员 (陈晓 late, 吴静 early), 店员 (张小雨 passed), then the manager 店长 (李店长 missed a punch)
        assertEquals(List.of(0f, 100f, 0f), values(v.findViewById(R.id.clerkChart)));
    }

    /** The inspection trend: the six months up to this one, this month from this month's check results. */
    @Test
    public void inspectionTrendFromCheckResults() {
        String now = LocalDate.now() + " 10:00:00";
        backend.db.table("check_results").clear();
        backend.db.insert("check_results", "ruid", row("{\"puid\": 1, \"storeuid\": 1, \"useruid\": 1003, \"signintime\": \"" + now
                + "\", \"items\": [{\"itemuid\": 101, \"score\": 10}, {\"itemuid\": 102, \"score\": 5}, {\"itemuid\": 103, \"score\": 10}]}"));
        TestBackend.signIn("13800000003");
        InspectionDataActivtiy screen = Robolectric.setupActivity(InspectionDataActivtiy.class);
        Chart<?> trend = layout(screen).findViewById(R.id.lineChart);
        TestBackend.idleUntil(() -> trend.getData() != null);
        List<Float> special = values(trend);
        assertEquals(6, special.size());
        List<Float> regular = HomeDataJobsTest.values(trend, 1);
        assertEquals(25f, regular.get(5), 0);
        assertEquals(0f, regular.get(4), 0);
    }

    /** A day without an estimated wage is refused; the screen shows the refusal. */
    @Test
    public void dayWithoutWagesShowsTheRefusal() {
        TestBackend.signIn("13800000001");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DayWageDetailActivity.class);
        intent.putExtra(DayWageDetailActivity.EXTRA_WAGE_BEAN, new WageBean(0, "2020-01-01", "", 0));
        DayWageDetailActivity day = Robolectric.buildActivity(DayWageDetailActivity.class, intent).setup().get();
        TestBackend.idleUntil(() -> withText(layout(day), "当日暂无工资数据") != null);
    }
}

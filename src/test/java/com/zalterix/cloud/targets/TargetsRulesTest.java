/*
 * Covers the rules under the target flows: one like per store per month, rankings that differ by
 * post, confirmed targets that lock, dispute input checks, and rejecting a dispute. Tests reuse
 * TargetsJobsTest.dataCard and row and open screens through menus or hand-built intents. They wait
 * with TestBackend.idleUntil and call layout inside the waits so that RecyclerViews bind their
 * rows. Outcomes are checked on screen and in tg_targets, tg_doubts and tg_praises. In the state
 * values asserted here, target state 0 means open and 1 means confirmed, and dispute state 2 means
 * rejected.
 */
package com.zalterix.cloud.targets;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.next;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static com.zalterix.cloud.targets.TargetsJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.MainActivity;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.activity.home.target.StoreSingleRankListActivtiy;
import com.zalterix.cloud.activity.home.target.StoreRankTabActivtiy;
import com.zalterix.cloud.activity.home.target.regional.RegionStoreTabActivity;
import com.zalterix.cloud.activity.target.MemberTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.MemberTargetDoubtActivity;
import com.zalterix.cloud.activity.target.SalesTargetActivity;
import com.zalterix.cloud.activity.target.SalesTargetDetailActivity;
import com.zalterix.cloud.activity.target.SalesTargetDoubtActivity;
import com.zalterix.cloud.activity.target.SalesTargetDoubtHandleActivity;
import com.zalterix.cloud.activity.target.TargetDoubtListActivity;
import com.zalterix.cloud.activity.target.TargetDoubtTabActivity;
import com.zalterix.cloud.frgment.home.target.ClerkManagerTargetFragment;
import com.zalterix.cloud.frgment.home.target.ManagementTargetFragment;
import com.zalterix.cloud.frgment.home.target.regional.RegionStoreTotalFragement;
import com.zalterix.cloud.frgment.home.target.regional.RegionalTargetFragment;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.TitleBar;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules under the target jobs: likes, rankings by post, confirming, checking and refusing disputes. */
@RunWith(RobolectricTestRunner.class)
public class TargetsRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void aLikeCountsOncePerPersonAndMonth() {
        TestBackend.signIn("13800000001");
        ClerkManagerTargetFragment card = new ClerkManagerTargetFragment();
        AppCompatActivity host = TargetsJobsTest.dataCard(card);
        // Rank 1 on the card shows the data has loaded before the ranking screen is opened.
        TestBackend.idleUntil(() -> text(card.getView(), R.id.storeRankTextView).equals("排名：1"));
        card.getView().findViewById(R.id.storeLookView).performClick();
        StoreRankTabActivtiy ranks = follow(host, StoreRankTabActivtiy.class);
        row(ranks, "淮海路店").findViewById(R.id.likeLayout).performClick();
        toast("点赞成功");
        // A second like on the same store in the same month gets the already-liked toast, and
        // tg_praises still holds one row for store 2.
        row(ranks, "淮海路店").findViewById(R.id.likeLayout).performClick();
        toast("本月已点过赞");
        assertEquals(1, backend.db.where("tg_praises", p -> p.getLongValue("uid") == 2).size());
    }

    @Test
    public void managersSeeAreasRankedThenTheStoresOfAnArea() {
        TestBackend.signIn("13800000004");
        ManagementTargetFragment card = new ManagementTargetFragment();
        AppCompatActivity host = TargetsJobsTest.dataCard(card);
        RecyclerView stores = card.getView().findViewById(R.id.storeRecyclerview);
        // areas by their stores' completion, then the stores of the area picked
        TestBackend.idleUntil(() -> layout(host) != null && stores.getChildCount() == 2);
        assertEquals("浦西区", text(stores.getChildAt(0), R.id.nameTextView));
        assertEquals("浦东区", text(stores.getChildAt(1), R.id.nameTextView));
        // Tapping the first area replaces the list with that area's two stores.
        stores.getChildAt(0).performClick();
        TestBackend.idleUntil(() -> layout(host) != null && stores.getChildCount() == 2
                && text(stores.getChildAt(0), R.id.nameTextView).equals("南京路店"));
        assertEquals("淮海路店", text(stores.getChildAt(1), R.id.nameTextView));
    }

    @Test
    public void aConfirmedTargetCanNoLongerBeConfirmedOrDisputed() {
        TestBackend.signIn("13800000002");
        MemberTargetDetailActivtiy detail = menu("会员目标", MemberTargetDetailActivtiy.class);
        TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.areaNameTextView).equals("南京路店"));
        // Confirming the member target sets state 1 on the current month's type 2 target of store
        // 1. The row is found with LocalDate.now(), so it follows the device clock.
        click(detail, "确认");
        toast("操作成功");
        JSONObject member = backend.db.find("tg_targets", t -> t.getLongValue("storeuid") == 1 && t.getIntValue("type") == 2
                && t.getIntValue("year") == LocalDate.now().getYear() && t.getIntValue("month") == LocalDate.now().getMonthValue());
        assertEquals(1, member.getIntValue("state"));

        // Reopening the screen shows the confirmed label and hides both the confirm and dispute
        // buttons.
        MemberTargetDetailActivtiy again = menu("会员目标", MemberTargetDetailActivtiy.class);
        TestBackend.idleUntil(() -> text(again.getWindow().getDecorView(), R.id.targetLabelView).equals("已确认"));
        assertEquals(View.GONE, again.findViewById(R.id.confirmButton).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.doubtButton).getVisibility());
    }

    @Test
    public void theLastStoresRankingKeepsItsOrderInAChosenArea() {
        TestBackend.signIn("13800000003");
        // the sales ranking as the single-item tab's "more" opens it for the last stores (sort 1): worst first
        Intent opening = new Intent(RuntimeEnvironment.getApplication(), StoreSingleRankListActivtiy.class)
                .putExtra(StoreSingleRankListActivtiy.EXTRA_TYPE, 1).putExtra(StoreSingleRankListActivtiy.EXTRA_SOURCE, 1)
                .putExtra(StoreSingleRankListActivtiy.EXTRA_SORT, 1).putExtra(StoreSingleRankListActivtiy.EXTRA_AREA_ID, 0L);
        StoreSingleRankListActivtiy list = open(StoreSingleRankListActivtiy.class, opening);
        RecyclerView rows = list.findViewById(R.id.refreshListView);
        TestBackend.idleUntil(() -> withText(layout(list), "陆家嘴店") != null);
        // Clicks the first view tagged with a TitleBar.Action, which is the title bar's action.
        for (View v : Screens.views(layout(list), View.class)) {
            if (v.getTag() instanceof TitleBar.Action) {
                v.performClick();
                break;
            }
        }
        // the area manager's only brand goes straight to the area chooser
        Intent request = next(list);
        // The chooser is started by hand from the recorded intent, and its result is delivered
        // back to the list with receiveResult.
        RegionalSelectActivity regional = open(RegionalSelectActivity.class, request);
        click(regional, "浦西区");
        click(regional, "确定");
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(regional).getResultIntent());
        // 浦西区's two stores, still worst first
        TestBackend.idleUntil(() -> withText(layout(list), "南京路店") != null && withText(layout(list), "陆家嘴店") == null);
        assertEquals("淮海路店", text(rows.getChildAt(0), R.id.nameTextView));
        assertEquals("南京路店", text(rows.getChildAt(1), R.id.nameTextView));
    }

    @Test
    public void clearingTheSearchShowsEveryAreaAgain() {
        TestBackend.signIn("13800000003");
        RegionalTargetFragment card = new RegionalTargetFragment();
        AppCompatActivity host = TargetsJobsTest.dataCard(card);
        TestBackend.idleUntil(() -> layout(host) != null && card.getView().findViewById(R.id.storeLookView) != null);
        card.getView().findViewById(R.id.storeLookView).performClick();
        RegionStoreTabActivity tabs = follow(host, RegionStoreTabActivity.class);
        View total = null;
        // Picks the total tab's fragment from the fragment manager to reach its list and search
        // box.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof RegionStoreTotalFragement) {
                total = f.getView();
            }
        }
        RecyclerView areas = total.findViewById(R.id.recyclerView);
        TestBackend.idleUntil(() -> layout(tabs) != null && withText(areas, "浦东区") != null && withText(areas, "浦西区") != null);
        ClearEditText search = total.findViewById(R.id.searchEdit);
        // Searching 浦东 with the IME search action narrows the list to 浦东区.
        search.requestFocus();
        search.setText("浦东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> layout(tabs) != null && withText(areas, "浦东区") != null && withText(areas, "浦西区") == null);
        // a tap on the box's clear icon
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP two pixels inside the right padding falls on the clear icon. The box
        // empties and the list shows both areas again without another search action.
        search.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, search.getWidth() - search.getPaddingRight() - 2, 5, 0));
        assertEquals("", search.getText().toString());
        TestBackend.idleUntil(() -> layout(tabs) != null && withText(areas, "浦西区") != null);
        assertTrue(withText(areas, "浦东区") != null);
    }

    @Test
    public void aMemberDisputeWithAMistypedFigureIsRefused() {
        TestBackend.signIn("13800000002");
        MemberTargetDetailActivtiy detail = menu("会员目标", MemberTargetDetailActivtiy.class);
        TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.areaNameTextView).equals("南京路店"));
        click(detail, "疑义");
        MemberTargetDoubtActivity doubt = follow(detail, MemberTargetDoubtActivity.class);
        // Counts every dispute row first, so the count staying the same proves that nothing was
        // written.
        int before = backend.db.where("tg_doubts", d -> true).size();
        type(doubt, R.id.salesEditText, "120");
        // a lone decimal point in the stored value
        type(doubt, R.id.priceEditText, ".");
        type(doubt, R.id.orderEditText, "35");
        // A price of "." is not a number, so submitting gets the enter-a-valid-number toast.
        click(doubt, "提交");
        assertEquals("请输入正确的数字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.db.where("tg_doubts", d -> true).size());
    }

    @Test
    public void areaTargetsAreShownWithoutActions() {
        TestBackend.signIn("13800000003");
        SalesTargetActivity list = menu("销售目标", SalesTargetActivity.class);
        click(list, "浦西区");
        // At area level the detail screen shows the area's name and state, and the confirm button
        // is hidden.
        SalesTargetDetailActivity area = follow(list, SalesTargetDetailActivity.class);
        // 淮海路店's target is in dispute, so the area's sales target shows as disputed
        TestBackend.idleUntil(() -> text(area.getWindow().getDecorView(), R.id.targetLabelView).equals("疑义中"));
        assertEquals("浦西区", text(area.getWindow().getDecorView(), R.id.areaNameTextView));
        assertEquals(View.GONE, area.findViewById(R.id.confirmButton).getVisibility());
    }

    @Test
    public void aDisputeNeedsEachFigure() {
        TestBackend.signIn("13800000002");
        SalesTargetDetailActivity detail = menu("销售目标", SalesTargetDetailActivity.class);
        TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.areaNameTextView).equals("南京路店"));
        click(detail, "疑义");
        SalesTargetDoubtActivity doubt = follow(detail, SalesTargetDoubtActivity.class);
        // Empty sales, zero sales, then a missing order count each hit their own check in turn:
        // the missing-sales toast, the sales-must-be-above-0 toast, then the missing-order-count
        // toast. No dispute is written for target 1.
        click(doubt, "提交");
        assertEquals("请填写可完成的目标销售额", ShadowToast.getTextOfLatestToast());
        type(doubt, R.id.salesEditText, "0");
        click(doubt, "提交");
        assertEquals("销售额必须大于0", ShadowToast.getTextOfLatestToast());
        type(doubt, R.id.salesEditText, "280000");
        type(doubt, R.id.priceEditText, "58");
        click(doubt, "提交");
        assertEquals("请填写可完成的目标客单量", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.db.where("tg_doubts", d -> d.getLongValue("tuid") == 1).isEmpty());
    }

    @Test
    public void aRejectedDisputeReopensTheTarget() {
        TestBackend.signIn("13800000003");
        TargetDoubtListActivity classes = menu("目标疑义", TargetDoubtListActivity.class);
        click(classes, "销售目标疑义");
        TargetDoubtTabActivity tabs = follow(classes, TargetDoubtTabActivity.class);
        // Opens the starting dispute with id 1, raised by the area manager.
        click(tabs, "提出人：王区经理");
        SalesTargetDoubtHandleActivity handle = follow(tabs, SalesTargetDoubtHandleActivity.class);
        click(handle, "驳回");
        // Rejecting opens a reason dialog, and the wait makes sure it is showing before the reason
        // is typed.
        TestBackend.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.reasonEdit)).setText("目标按商圈测算，维持不变");
        ShadowDialog.getLatestDialog().findViewById(R.id.sureButton).performClick();
        toast("操作成功");

        JSONObject d = backend.db.find("tg_doubts", "id", 1);
        // Rejection marks the dispute 2 and stores the reason. Its target goes back to state 0
        // with the money unchanged at 250000.
        assertEquals(2, d.getIntValue("state"));
        assertEquals("目标按商圈测算，维持不变", d.getString("rejectreason"));
        JSONObject target = backend.db.find("tg_targets", "tuid", d.getLongValue("tuid"));
        assertEquals(0, target.getIntValue("state"));
        assertEquals(250000.0, target.getDoubleValue("t_money"), 0.001);

        // the handled dispute has left the open tab for the rejected one
        TargetDoubtTabActivity again = open(TargetDoubtTabActivity.class, tabs.getIntent());
        ((ViewPager) again.findViewById(R.id.viewPager)).setCurrentItem(2);
        TestBackend.idleUntil(() -> withText(layout(again), "提出人：王区经理") != null);
    }

    @Test
    public void storeStaffGetNoDisputeMenu() {
        TestBackend.signIn("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(1);
        // 会员目标 on the second page shows the page has loaded; this store user's page has no 目标疑义
        // entry.
        TestBackend.idleUntil(() -> withText(layout(main), "会员目标") != null);
        assertNull(withText(layout(main), "目标疑义"));
    }
}

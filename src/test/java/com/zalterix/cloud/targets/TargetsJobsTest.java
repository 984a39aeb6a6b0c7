/*
 * Walks the target flows end to end on real screens against the TestBackend: the ranking card and
 * a like, disputing a store's monthly sales target, and a manager approving that dispute. The
 * static helpers dataCard, row and disputeSales are also used by TargetsRulesTest. The approval
 * test first runs disputeSales, because it needs the dispute that call creates. Each test checks
 * both the screen and the rows written to tg_praises, tg_doubts and tg_targets.
 */
package com.zalterix.cloud.targets;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.text;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.Screens;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.home.target.StoreRankTabActivtiy;
import com.zalterix.cloud.activity.target.SalesTargetDetailActivity;
import com.zalterix.cloud.activity.target.SalesTargetDoubtActivity;
import com.zalterix.cloud.activity.target.SalesTargetDoubtHandleActivity;
import com.zalterix.cloud.activity.target.TargetDoubtListActivity;
import com.zalterix.cloud.activity.target.TargetDoubtTabActivity;
import com.zalterix.cloud.frgment.home.target.ClerkManagerTargetFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Target rankings with likes, monthly store targets (confirm, dispute), handling disputes. */
@RunWith(RobolectricTestRunner.class)
public class TargetsJobsTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    /** The data tab's target card (100690), shown as the data tab's pager shows its current page. */
    static AppCompatActivity dataCard(Fragment card) {
        // The fragment is hosted in a bare AppCompatActivity. Its visible hint is set before the
        // commit, as the data tab's pager does for its current page, and commitNow attaches it at
        // once so its view exists when this returns.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        card.setUserVisibleHint(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return host;
    }

    /** The list row (a direct child of its list) that shows this text. */
    static View row(Activity a, String text) {
        // Polls until a view in the laid-out activity shows the text, then climbs to the list row
        // that holds it, so callers get a row even when the list loads late.
        TestBackend.idleUntil(() -> withText(layout(a), text) != null);
        return Screens.row(withText(layout(a), text));
    }

    /** The store manager disputes the store's March sales target from the sales menu. */
    static void disputeSales(String sales, String price, String orders, String reason) {
        // Signs in as store 南京路店's manager and opens the sales target detail from the menu.
        // Waiting for the store name makes sure the target has loaded before 疑义 is pressed.
        TestBackend.signIn("13800000002");
        SalesTargetDetailActivity detail = menu("销售目标", SalesTargetDetailActivity.class);
        TestBackend.idleUntil(() -> text(detail.getWindow().getDecorView(), R.id.areaNameTextView).equals("南京路店"));
        click(detail, "疑义");
        SalesTargetDoubtActivity doubt = follow(detail, SalesTargetDoubtActivity.class);
        type(doubt, R.id.salesEditText, sales);
        type(doubt, R.id.priceEditText, price);
        type(doubt, R.id.orderEditText, orders);
        type(doubt, R.id.reasonEditText, reason);
        // The success toast confirms that the backend accepted the dispute.
        click(doubt, "提交");
        toast("操作成功");
    }

    @Test
    public void rankingsAndLikes() {
        TestBackend.signIn("13800000001");
        ClerkManagerTargetFragment card = new ClerkManagerTargetFragment();
        AppCompatActivity host = dataCard(card);
        // 张小雨 leads the eight people; her store 南京路店 leads the three stores
        TestBackend.idleUntil(() -> text(card.getView(), R.id.storeRankTextView).equals("排名：1"));
        assertEquals("排名：1", text(card.getView(), R.id.myRankTextView));

        card.getView().findViewById(R.id.storeLookView).performClick();
        StoreRankTabActivtiy ranks = follow(host, StoreRankTabActivtiy.class);
        View second = row(ranks, "淮海路店");
        // 淮海路店, the second store, shows 90.8% completion.
        assertEquals("90.8%", text(second, R.id.completedTextView));
        second.findViewById(R.id.likeLayout).performClick();
        toast("点赞成功");
        // The row is looked up again rather than reusing second, so the like count is read from
        // the list as it stands after the like.
        assertEquals("1", text(row(ranks, "淮海路店"), R.id.numTextView));
        // The like is stored with type 2, uid 2 as the store's id and useruid 1001 as the user who
        // liked it.
        List<JSONObject> likes = backend.db.where("tg_praises", p -> p.getIntValue("type") == 2 && p.getLongValue("uid") == 2);
        assertEquals(1, likes.size());
        assertEquals(1001L, likes.get(0).getLongValue("useruid"));
    }

    @Test
    public void disputeMonthlySalesTarget() {
        disputeSales("280000", "58", "4800", "商圈施工，客流下降");
        JSONObject target = backend.db.find("tg_targets", "tuid", 1);
        // Disputing moves target 1 to state 2. The dispute row keeps the sales figure as d_money,
        // the order count as d_amount and the reason as doubtexplan.
        assertEquals(2, target.getIntValue("state"));
        JSONObject d = backend.db.find("tg_doubts", x -> x.getLongValue("tuid") == 1);
        assertNotNull(d);
        assertEquals(280000.0, d.getDoubleValue("d_money"), 0.001);
        assertEquals(4800, d.getIntValue("d_amount"));
        assertEquals("商圈施工，客流下降", d.getString("doubtexplan"));
    }

    @Test
    public void handleTheDispute() {
        disputeSales("280000", "58", "4800", "商圈施工");
        // the dispute's own "操作成功" must not pass for the handling's
        ShadowToast.reset();
        TestBackend.signIn("13800000003");
        TargetDoubtListActivity classes = menu("目标疑义", TargetDoubtListActivity.class);
        // the open sales disputes: 淮海路店's from the starting rows and 南京路店's just submitted
        assertEquals("2", text(row(classes, "销售目标疑义"), R.id.numTextView));
        click(classes, "销售目标疑义");
        TargetDoubtTabActivity tabs = follow(classes, TargetDoubtTabActivity.class);
        // Opens the dispute by its submitter line to reach the handling screen.
        click(tabs, "提出人：李店长");
        SalesTargetDoubtHandleActivity handle = follow(tabs, SalesTargetDoubtHandleActivity.class);
        click(handle, "通过");
        toast("操作成功");

        JSONObject d = backend.db.find("tg_doubts", x -> x.getLongValue("tuid") == 1);
        // Approval sets the dispute to state 1 and the target to state 1, and replaces the
        // target's money with the disputed 280000; the handling screen then finishes.
        assertEquals(1, d.getIntValue("state"));
        JSONObject target = backend.db.find("tg_targets", "tuid", 1);
        assertEquals(1, target.getIntValue("state"));
        assertEquals(280000.0, target.getDoubleValue("t_money"), 0.001);
        assertEquals(true, handle.isFinishing());
    }
}

/*
 * Drives the goods-bill screens end to end in Robolectric and checks both what the screens show
 * and what the backend database holds afterwards. Before each test a TestBackend is started and an
 * account is signed in, and after each test it is settled. Every test enters through the ordering
 * menu entry and follows each activity a tap opens. Three static helpers do most of the
 * navigation. page finds the list view for one bill kind and state inside the tab activity's
 * nested fragments, rows reads the bill numbers held by that list's adapter, and chooseKind
 * switches the tab's bill kind through the title popup; BillRulesTest reuses chooseKind.
 */
package com.zalterix.cloud.bill;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.clickInDialog;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.pressInRow;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.bill.AddComplaintsActivity;
import com.zalterix.cloud.activity.bill.BillGoodsDetailActivity;
import com.zalterix.cloud.activity.bill.BillGoodsListActivity;
import com.zalterix.cloud.activity.bill.BillPayActivity;
import com.zalterix.cloud.activity.bill.BillTemplateActivity;
import com.zalterix.cloud.activity.bill.DailyGoodsTabActivity;
import com.zalterix.cloud.activity.bill.DailyStoreActivity;
import com.zalterix.cloud.activity.bill.EditComplaintsActivity;
import com.zalterix.cloud.activity.bill.OrderListActivity;
import com.zalterix.cloud.activity.bill.ShippedDetailActivity;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.refreshlib.view.HeaderAndFooterRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Browsing goods bills, ordering and paying, confirming receipt, complaining. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /**
     * Handle returned by TestBackend.start in setUp; tests query its db to check what the screens
     * wrote.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        // Every test here runs as this one signed-in account, so the bills and balance the
        // assertions expect are the ones this account sees.
        TestBackend.signIn("13800000002");
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, including failed ones.
        TestBackend.settle();
    }

    /** The list page of the bill tabs that shows bills of this kind in this state (-2: all). */
    static View page(FragmentActivity tab, int subcase, int state) {
        // A one-slot array lets the lambda below record the view, since a lambda cannot assign a
        // local variable.
        View[] found = new View[1];
        TestBackend.idleUntil(() -> {
            // The search goes two levels deep: the tab activity's fragments, then each one's child
            // fragments, where the list pages sit. The search is idleUntil's condition, and it
            // reports success only once a match has a view.
            for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    // Every child fragment must carry arguments, because getArguments() is
                    // dereferenced. If several children match, the last one's view is kept. The
                    // tests use 73 for ordering bills and 411 for complaint bills, with state 2
                    // for shipped and 3 for received.
                    if (c.getArguments().getInt("billSubCase") == subcase && c.getArguments().getInt("state") == state) {
                        found[0] = c.getView();
                    }
                }
            }
            // A matching fragment whose view is still null does not end the wait.
            return found[0] != null;
        });
        return found[0];
    }

    /** The bill numbers a list page shows. */
    static List<String> rows(View page) {
        RecyclerView list = page.findViewById(R.id.refreshListView);
        List<String> numbers = new ArrayList<>();
        // The list's adapter is wrapped for headers and footers, so the bills come from the inner
        // BaseRecyclerAdapter. Each item is cast to DailyBean, so a list of any other bean fails
        // with ClassCastException.
        for (Object bill : ((BaseRecyclerAdapter<?>) ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getItems()) {
            numbers.add(((DailyBean) bill).getBillno());
        }
        return numbers;
    }

    /** Picks a bill kind from the title's drop-down menu. */
    static void chooseKind(DailyGoodsTabActivity tab, String kind) {
        // Clicking the title opens a popup, and its content is taken from the latest popup window
        // Robolectric recorded, so no other popup may open in between.
        tab.findViewById(R.id.titleTextView).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup is measured at an exact width of 330 and at most 2000 high, then laid out at
        // that size, so its rows have bounds before one is looked up and clicked.
        menu.measure(View.MeasureSpec.makeMeasureSpec(330, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, 330, menu.getMeasuredHeight());
        // Clicks the whole row that holds the text, not just the text view.
        row(containing(menu, kind)).performClick();
    }

    @Test
    public void billsByStateAndSearch() {
        DailyGoodsTabActivity tab = menu("报货", DailyGoodsTabActivity.class);
        // The received page (state 3) must list exactly one bill and the all page (-2) three. A
        // search for one product then narrows the all page to the single bill that contains it.
        View received = page(tab, 73, 3);
        TestBackend.idleUntil(() -> rows(received).equals(List.of("BH202502250001")));
        View all = page(tab, 73, -2);
        TestBackend.idleUntil(() -> rows(all).size() == 3);
        TextView search = all.findViewById(R.id.searchEdit);
        search.setText("淡奶油");
        // Fires the search the way the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestBackend.idleUntil(() -> rows(all).equals(List.of("BH202502250001")));

        // Switching the kind retitles the tab and brings up complaint pages under subcase 411.
        chooseKind(tab, "投诉单");
        assertEquals("投诉单", ((TextView) tab.findViewById(R.id.titleTextView)).getText().toString());
        View complaints = page(tab, 411, -2);
        TestBackend.idleUntil(() -> rows(complaints).equals(List.of("TS202502270004")));
    }

    @Test
    public void orderFromTemplateAndPayFromFranchiseeBalance() {
        DailyGoodsTabActivity tab = menu("报货", DailyGoodsTabActivity.class);
        tab.findViewById(R.id.addImageView).performClick();
        DailyStoreActivity stores = follow(tab, DailyStoreActivity.class);
        click(stores, "南京路店");
        click(stores, "下一步");
        BillTemplateActivity templates = follow(stores, BillTemplateActivity.class);
        click(templates, "日常原料模板");
        click(templates, "下一步");
        BillGoodsListActivity goods = follow(templates, BillGoodsListActivity.class);
        pressInRow(goods, "鲜牛奶", R.id.addButton);
        click(goods, "报货单");
        OrderListActivity order = follow(goods, OrderListActivity.class);
        // After one press on the milk row the order total must read 52.50, and the stored bill
        // later holds an amount of 5 on its first line.
        assertEquals("￥52.50", ((TextView) order.findViewById(R.id.amountTextView)).getText().toString());
        click(order, "立即报货");
        toast("报货成功");
        BillPayActivity pay = follow(order, BillPayActivity.class);
        // the order's money is held from the balance; the screen shows the balance with it as what pays it
        assertEquals("加盟商余额：￥2000.00", ((TextView) pay.findViewById(R.id.balanceTextView)).getText().toString());
        pay.findViewById(R.id.payButton).performClick();
        toast("支付成功");

        // The new bill is found by its payment of 52.5. Since 2000.00 was shown before paying, the
        // franchisee's stored credit balance ends at 2000 - 52.5 = 1947.5.
        JSONObject bill = backend.db.find("bills", "paymentmoney", 52.5);
        assertNotNull(bill);
        assertEquals(73, bill.getIntValue("billsubcase"));
        assertEquals(5, bill.getJSONArray("items").getJSONObject(0).getIntValue("amount"));
        assertEquals(1947.5, backend.db.find("franchisees", "franuid", 1).getDoubleValue("creditbalance"), 0.001);
    }

    @Test
    public void confirmShippedGoods() {
        DailyGoodsTabActivity tab = menu("报货", DailyGoodsTabActivity.class);
        View shipped = page(tab, 73, 2);
        TestBackend.idleUntil(() -> rows(shipped).equals(List.of("BH202503020001")));
        // Clicking the bill number in the tab opens its shipped detail.
        click(tab, "BH202503020001");
        ShippedDetailActivity detail = follow(tab, ShippedDetailActivity.class);
        // Waits until the shipped count has loaded as 3 before confirming.
        TestBackend.idleUntil(() -> "3".equals(((TextView) detail.findViewById(R.id.shipNumTextView)).getText().toString()));
        assertEquals("发货数量：", ((TextView) detail.findViewById(R.id.shipNumLabelTextView)).getText().toString());
        click(detail, "确认收货");
        toast("操作成功");
        JSONObject bill = backend.db.find("bills", "billno", "BH202503020001");
        // Confirming receipt moves the bill to state 3, the state the received page lists, and
        // records a received amount of 2 on its second line.
        assertEquals(3, bill.getIntValue("state"));
        assertEquals(2, bill.getJSONArray("items").getJSONObject(1).getIntValue("recvamount"));

        // the received bill shows the shipping bill: the store that ordered and what it received
        DailyGoodsTabActivity again = menu("报货", DailyGoodsTabActivity.class);
        View received = page(again, 73, 3);
        TestBackend.idleUntil(() -> rows(received).contains("BH202503020001"));
        row(withText(received, "BH202503020001")).performClick();
        BillGoodsDetailActivity done = follow(again, BillGoodsDetailActivity.class);
        TestBackend.idleUntil(() -> "报货门店：南京路店".equals(((TextView) done.findViewById(R.id.storeTextView)).getText().toString()));
        assertEquals("4", ((TextView) done.findViewById(R.id.receiptNumTextView)).getText().toString());
    }

    @Test
    public void complainAboutReceivedGoods() {
        DailyGoodsTabActivity tab = menu("报货", DailyGoodsTabActivity.class);
        chooseKind(tab, "投诉单");
        // With the complaint kind chosen, the add button leads to the complaint screen instead of
        // the store choice.
        tab.findViewById(R.id.addImageView).performClick();
        AddComplaintsActivity add = follow(tab, AddComplaintsActivity.class);
        click(add, "BH202502250001");
        EditComplaintsActivity edit = follow(add, EditComplaintsActivity.class);
        pressInRow(edit, "淡奶油", R.id.addButton);
        // resonLayout in the row opens the reason dialog, and the chosen reason is stored as
        // reasonuid 2.
        pressInRow(edit, "淡奶油", R.id.resonLayout);
        clickInDialog("数量短缺");
        click(edit, "提交投诉");
        toast("投诉成功");

        // The complaint is found as a subcase 411 bill whose parent is the complained-about bill.
        // The buid above 6 condition leaves out every bill with a buid of 6 or lower.
        JSONObject complaint = backend.db.find("bills", b -> b.getIntValue("billsubcase") == 411
                && "BH202502250001".equals(b.getString("parentbillno")) && b.getIntValue("buid") > 6);
        assertNotNull(complaint);
        JSONObject line = complaint.getJSONArray("items").getJSONObject(0);
        assertEquals("淡奶油", line.getString("prodname"));
        assertEquals(1, line.getIntValue("amount"));
        assertEquals(2, line.getIntValue("reasonuid"));
    }
}

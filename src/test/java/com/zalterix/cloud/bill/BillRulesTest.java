/*
 * Checks the rules behind the bill flows in Robolectric, against a TestBackend that is started and
 * signed in before each test. Paying a bill whose money was held at ordering must leave the
 * balance unchanged and refuse a second payment. A return bill must be filed, the store and
 * template screens must demand a choice, lists must filter, and complaint counts must stop at the
 * received amount. Several tests open a screen directly with open and an Intent carrying its
 * extras rather than walking there from the menu, and one reuses BillJobsTest.chooseKind to switch
 * the bill kind.
 */
package com.zalterix.cloud.bill;

import static com.zalterix.cloud.Screens.click;
import static com.zalterix.cloud.Screens.containing;
import static com.zalterix.cloud.Screens.follow;
import static com.zalterix.cloud.Screens.layout;
import static com.zalterix.cloud.Screens.menu;
import static com.zalterix.cloud.Screens.open;
import static com.zalterix.cloud.Screens.pressInRow;
import static com.zalterix.cloud.Screens.row;
import static com.zalterix.cloud.Screens.toast;
import static com.zalterix.cloud.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.backend.Backend;
import com.zalterix.cloud.R;
import com.zalterix.cloud.TestBackend;
import com.zalterix.cloud.activity.bill.AddComplaintsActivity;
import com.zalterix.cloud.activity.bill.BillGoodsListActivity;
import com.zalterix.cloud.activity.bill.BillPayActivity;
import com.zalterix.cloud.activity.bill.BillTemplateActivity;
import com.zalterix.cloud.activity.bill.DailyGoodsTabActivity;
import com.zalterix.cloud.activity.bill.DailyStoreActivity;
import com.zalterix.cloud.activity.bill.EditComplaintsActivity;
import com.zalterix.cloud.activity.bill.OrderListActivity;
import com.zalterix.cloud.bean.bill.FranchiseeBean;
import com.zalterix.cloud.utils.JsonUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the bill jobs rest on: paying what ordering held from the balance, returns, choosing before going on, limits. */
@RunWith(RobolectricTestRunner.class)
public class BillRulesTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = TestBackend.start();
        TestBackend.signIn("13800000002");
    }

    @After
    public void tearDown() {
        TestBackend.settle();
    }

    @Test
    public void payingSettlesTheMoneyHeldAtOrderingOnce() {
        // The franchisee record is turned into a FranchiseeBean through its JSON text and passed
        // to the pay screen, together with the bill number, buid 1, count 10 and price 105.0.
        JSONObject fran = backend.db.find("franchisees", "franuid", 1);
        double balance = fran.getDoubleValue("creditbalance");
        Intent intent = new Intent()
                .putExtra(BillPayActivity.EXTRA_BILL_NO, "BH202503010001")
                .putExtra(BillPayActivity.EXTRA_BUID, 1)
                .putExtra(BillPayActivity.EXTRA_BILL_NUM, 10)
                .putExtra(BillPayActivity.EXTRA_BILL_PRICE, 105.0)
                .putExtra(BillPayActivity.EXTRA_FRAN, JsonUtils.parseObject(fran.toJSONString(), FranchiseeBean.class));
        BillPayActivity pay = open(BillPayActivity.class, intent);
        pay.findViewById(R.id.payButton).performClick();
        toast("支付成功");
        // Paying must leave the credit balance as it was read before the screen opened, because
        // the money was held when the bill was ordered. The bill with buid 1 records 105.0 as
        // paid.
        assertEquals(balance, fran.getDoubleValue("creditbalance"), 0.001);
        assertEquals(105.0, backend.db.find("bills", "buid", 1).getDoubleValue("paymentmoney"), 0.001);

        // Reopening with the same intent and paying again must fail, so the bill is settled only
        // once.
        pay = open(BillPayActivity.class, intent);
        pay.findViewById(R.id.payButton).performClick();
        toast("支付失败,请重试");
    }

    @Test
    public void returningGoodsToTheWarehouseFilesAReturnBill() {
        DailyGoodsTabActivity tab = menu("报货", DailyGoodsTabActivity.class);
        // Switches to the return kind. Here the flow goes from the store straight to the goods,
        // without a template screen.
        BillJobsTest.chooseKind(tab, "退仓单");
        tab.findViewById(R.id.addImageView).performClick();
        DailyStoreActivity stores = follow(tab, DailyStoreActivity.class);
        click(stores, "南京路店");
        click(stores, "下一步");
        BillGoodsListActivity goods = follow(stores, BillGoodsListActivity.class);
        pressInRow(goods, "500ml纸杯", R.id.addButton);
        click(goods, "退仓单");
        OrderListActivity order = follow(goods, OrderListActivity.class);
        click(order, "立即退仓");
        toast("退仓成功");
        // Subcase 412 is the return bill, and buid above 6 excludes bills with a buid of 6 or
        // lower. After one press on the cup row it leaves warehouse 1 with an amount of 10.
        JSONObject bill = backend.db.find("bills", b -> b.getIntValue("billsubcase") == 412 && b.getIntValue("buid") > 6);
        assertEquals(1, bill.getIntValue("outstoreroomid"));
        assertEquals(10, bill.getJSONArray("items").getJSONObject(0).getIntValue("amount"));
    }

    @Test
    public void storeAndTemplateMustBeChosenAndTemplatesFilterByName() {
        DailyStoreActivity stores = open(DailyStoreActivity.class, new Intent().putExtra(DailyStoreActivity.EXTRA_TYPE, 0));
        // Opened directly, the store list fills in later, so the test waits for the store name
        // before pressing next.
        TestBackend.idleUntil(() -> containing(layout(stores), "南京路店") != null);
        // Pressing next with no store chosen must only show a toast. The template screen likewise
        // refuses next when no template is chosen.
        click(stores, "下一步");
        toast("请选择门店");
        click(stores, "南京路店");
        click(stores, "下一步");
        BillTemplateActivity templates = follow(stores, BillTemplateActivity.class);
        click(templates, "下一步");
        toast("请选择报货模板");
        // Typing part of a name narrows the template list. layout runs again so the filtered rows
        // are in the view tree before the decor view is searched.
        type(templates, R.id.searchEdit, "包材");
        layout(templates);
        assertNull(containing(templates.getWindow().getDecorView(), "日常原料模板"));
        assertNotNull(containing(templates.getWindow().getDecorView(), "包材模板"));
    }

    @Test
    public void goodsListFiltersByTheChosenCategory() {
        // Store 1 and template 1 are passed as extras. The wait for the tea item proves the full
        // list loaded before filtering.
        Intent intent = new Intent().putExtra(BillGoodsListActivity.EXTRA_TYPE, 0)
                .putExtra(BillGoodsListActivity.EXTRA_STORE_ID, 1).putExtra(BillGoodsListActivity.EXTRA_TEMPLATE_ID, 1);
        BillGoodsListActivity goods = open(BillGoodsListActivity.class, intent);
        TestBackend.idleUntil(() -> containing(layout(goods), "红茶茶叶") != null);
        goods.findViewById(R.id.sortTextView).performClick();
        // The category popup comes from a click and its content may fill in later, so it is
        // measured and laid out at 1080 by 2000 on every check until the dairy category appears.
        TestBackend.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestBackend.idleUntil(() -> {
            popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            popup.layout(0, 0, 1080, 2000);
            return containing(popup, "乳品") != null;
        });
        containing(popup, "乳品").performClick();
        // Choosing dairy removes the tea item, keeps milk and cream, and puts the category name on
        // the sort label.
        TestBackend.idleUntil(() -> containing(layout(goods), "红茶茶叶") == null);
        assertNotNull(containing(layout(goods), "鲜牛奶"));
        assertNotNull(containing(layout(goods), "淡奶油"));
        assertEquals("乳品", ((TextView) goods.findViewById(R.id.sortTextView)).getText().toString());
    }

    @Test
    public void complaintsStayWithinTheReceivedAmount() {
        // Started with an empty intent; no extras are needed to list the bills that can be
        // complained about.
        AddComplaintsActivity add = open(AddComplaintsActivity.class, new Intent());
        click(add, "BH202502250001");
        EditComplaintsActivity edit = follow(add, EditComplaintsActivity.class);
        // Submitting before any item is added is refused.
        click(edit, "提交投诉");
        toast("请选择投诉的商品");
        // Three presses leave the count at 2, because the count stops at the received amount of 2
        // and the third press has no effect.
        pressInRow(edit, "淡奶油", R.id.addButton);
        pressInRow(edit, "淡奶油", R.id.addButton);
        pressInRow(edit, "淡奶油", R.id.addButton);
        assertEquals("2", ((TextView) row(containing(layout(edit), "淡奶油")).findViewById(R.id.numEditText)).getText().toString());
        ((TextView) row(containing(layout(edit), "淡奶油")).findViewById(R.id.numEditText)).setText("3");
        // Typing 3 straight into the count field is refused with a toast, and the total line still
        // reads 2.
        assertEquals("投诉数量不能超过收货数量", ShadowToast.getTextOfLatestToast());
        assertEquals("本次投诉数:2", ((TextView) edit.findViewById(R.id.comNumTextView)).getText().toString());
    }
}

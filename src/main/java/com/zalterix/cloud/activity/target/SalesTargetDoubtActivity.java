/*
 * Collects the user's objection to a sales target. The bean and IDs arrive in the intent, and the
 * header rows repeat the T_ values and their change against the Lm_ values. The user enters an
 * achievable sales amount, price, order count and a reason. callOnClick validates these in a fixed
 * order, and only then shows a loading dialog and passes them to the doubt presenter. Its
 * callbacks, dismissToast and showToast, either close the screen or leave it open with a message.
 */
package com.zalterix.cloud.activity.target;

import android.widget.Button;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.SalesTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesDoubtPresenter;
import com.zalterix.cloud.callback.doubt.DoubtToastView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

public class SalesTargetDoubtActivity extends BaseActivity implements DoubtToastView {
    /**
     * Callers must use these constants. The store key differs in case from the detail screen's
     * store key, so the two screens' keys are not interchangeable.
     */
    public static final String EXTRA_SALE_TARGET = "extras.saleTarget";
    public static final String EXTRA_AREA_ID = "extras.areaId";
    public static final String EXTRA_STORE_ID = "extras.StoreId";

    private TextView proposerView;
    private TextView storeView;
    private TextView byNewMemberView;
    private TextView byStoredValueView;
    private TextView byActiveMemberView;
    private TextView syNewMemberView;
    private TextView syStoredValueView;
    private TextView syActiveMemberView;
    EditText salesEditText;
    EditText priceEditText;
    EditText orderEditText;
    EditText reasonEditText;
    private Button submitButton;

    SalesDoubtPresenter submitPresenter;
    SalesTargetDetailBean target;
    long areaId = 0;
    long storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_target_doubt_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("提出目标疑义", true);
        // The bean must be in the extras as a Serializable. The header and the submitted tuid both
        // come from it, and it is not reloaded on this screen.
        target = (SalesTargetDetailBean) this.getIntent().getExtras().getSerializable(EXTRA_SALE_TARGET);
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        proposerView = findView(R.id.proposerTextView);
        storeView = findView(R.id.storeTextView);
        byNewMemberView = findView(R.id.byNewMemberTextView);
        byStoredValueView = findView(R.id.byStoredValueTextView);
        byActiveMemberView = findView(R.id.byActiveMemberTextView);
        syNewMemberView = findView(R.id.syNewMemberTextView);
        syStoredValueView = findView(R.id.syStoredValueTextView);
        syActiveMemberView = findView(R.id.syActiveMemberTextView);
        salesEditText = findView(R.id.salesEditText);
        priceEditText = findView(R.id.priceEditText);
        orderEditText = findView(R.id.orderEditText);
        reasonEditText = findView(R.id.reasonEditText);
        submitButton = findView(R.id.submitBtn);
        submitPresenter = new SalesDoubtPresenter(this, this);
        // UserStore.getCurrentUser() must return a user here, because its name is printed
        // directly.
        proposerView.setText("提出人：" + UserStore.getCurrentUser().getUsername());
        storeView.setText("提出区域/门店：" + (StringUtils2.isBlank(target.getAreaname()) ? target.getStorename() : target.getAreaname()));

        CommonUtils.setHtmlText(byNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getT_money()) + "</font>");
        CommonUtils.setHtmlText(byStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getT_price()) + "</font>");
        // Same rule as on the detail screen: counts from 10000 up use the unit formatter, and
        // smaller ones print raw.
        if (target.getT_amount() >= 10000) {
            CommonUtils.setHtmlText(byActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getT_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(byActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getT_amount() + "</font>");
        }

        // Change of each T_ value against the Lm_ value, relative to Lm_. For example, T_amount 90
        // and Lm_amount 100 pass -10 and 100.
        String salesPercent = CommonUtils.calcPercent(target.getT_money() - target.getLm_money(), target.getLm_money(), 2);
        String pricePercent = CommonUtils.calcPercent(target.getT_price() - target.getLm_price(), target.getLm_price(), 2);
        String amountPercent = CommonUtils.calcPercent(target.getT_amount() - target.getLm_amount(), target.getLm_amount(), 2);

        CommonUtils.setHtmlText(syNewMemberView, "销售额：<font color=\"#333333\">" + salesPercent + "%</font>");
        CommonUtils.setHtmlText(syStoredValueView, "客单价：<font color=\"#333333\">" + pricePercent + "%</font>");
        CommonUtils.setHtmlText(syActiveMemberView, "客单量：<font color=\"#333333\">" + amountPercent + "%</font>");
    }

    @Override
    protected void initData() {
        submitButton.setOnClickListener(SalesTargetDoubtClickListener.create(this));
    }

    @Override
    public void dismissToast() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    static void callOnClick(SalesTargetDoubtActivity activity, View view) {
        // Surrounding spaces are dropped from all four fields before the blank checks and before
        // parsing.
        String salesText = activity.salesEditText.getText().toString().trim();
        String priceText = activity.priceEditText.getText().toString().trim();
        String orderText = activity.orderEditText.getText().toString().trim();
        String reason = activity.reasonEditText.getText().toString().trim();
        if (StringUtils2.isBlank(salesText)) {
            Toast.makeText(activity, "请填写可完成的目标销售额", Toast.LENGTH_SHORT).show();
        } else {
            double sales;
            double price;
            int orders;
            // All three numbers are parsed before any range check, so a malformed price or count
            // gets the generic number message even when sales is valid. A blank price or count
            // parses as 0 here but is caught by its own blank check below. Integer.parseInt also
            // rejects decimals such as 12.5 and values outside the int range, which then show the
            // same message.
            try {
                sales = Double.parseDouble(salesText);
                price = StringUtils2.isBlank(priceText) ? 0 : Double.parseDouble(priceText);
                orders = StringUtils2.isBlank(orderText) ? 0 : Integer.parseInt(orderText);
            } catch (NumberFormatException e) {
                Toast.makeText(activity, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                return;
            }
            // Checks run for sales, then price, then order count, and stop at the first failure.
            // Each value must be at least 1, so 0.5 is rejected.
            if (sales < 1.0) {
                Toast.makeText(activity, "销售额必须大于0", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(priceText)) {
                Toast.makeText(activity, "请填写可完成的目标客单价", Toast.LENGTH_SHORT).show();
            } else {
                if (price < 1.0) {
                    Toast.makeText(activity, "客单价必须大于0", Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank(orderText)) {
                    Toast.makeText(activity, "请填写可完成的目标客单量", Toast.LENGTH_SHORT).show();
                } else {
                    if (orders < 1) {
                        Toast.makeText(activity, "客单量必须大于0", Toast.LENGTH_SHORT).show();
                    } else {
                        // The reason is not checked and may be empty. tuid comes from the bean
                        // passed by the detail screen.
                        activity.showLoading("操作中...");
                        activity.submitPresenter.submitDoubt(activity.areaId, activity.storeId, activity.target.getTuid(), sales, price, orders, reason);
                    }
                }
            }
        }
    }
}

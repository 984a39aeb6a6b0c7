/*
 * Shows the monthly sales target for the area or store whose IDs arrive as intent extras, and lets
 * the user confirm it or open the doubt screen. initView reads the IDs and builds both presenters.
 * onResume asks the detail presenter for the data each time the screen comes back, so returning
 * from the doubt screen reloads it. The presenter answers through showDoubtDetail, which stores
 * target and fills the views via bindDetail, or through showDetailError. The static call* methods
 * hold the button and retry logic and take the activity as an argument.
 */
package com.zalterix.cloud.activity.target;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.SalesTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.salestarget.TargetConfirmPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.callback.doubt.DoubtMessageView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * Screen for one sales target of an area or store, where the user can confirm it or raise a doubt.
 * target stays null until showDoubtDetail runs, and bindDetail and both button handlers read it.
 */
public class SalesTargetDetailActivity extends BaseActivity implements DoubtMessageView, DoubtDetailView<SalesTargetDetailBean> {
    public static final String EXTRA_AREA_ID = "extras.areaId";
    public static final String EXTRA_STORE_ID = "extras.storeId";

    private TextView areaNameView;
    private LabelView targetLabelView;
    private TextView tNewMemberView;
    private TextView tStoredValueView;
    private TextView tActiveMemberView;

    private TextView cNewMemberView;
    private TextView cStoredValueView;
    private TextView cActiveMemberView;

    private TextView stNewMemberView;
    private TextView stStoredValueView;
    private TextView stActiveMemberView;

    private TextView scNewMemberView;
    private TextView scStoredValueView;
    private TextView scActiveMemberView;

    private TextView byNewMemberView;
    private TextView byStoredValueView;
    private TextView byActiveMemberView;

    private TextView syNewMemberView;
    private TextView syStoredValueView;
    private TextView syActiveMemberView;

    private Button confirmButton;
    private Button doubtButton;

    private StateView stateView;

    SalesTargetDetailPresenter detailPresenter;
    TargetConfirmPresenter operatePresenter;

    SalesTargetDetailBean target;
    /**
     * Both stay 0 when the extras lack their keys, since Bundle.getLong returns 0 for a missing
     * key. They are sent unchanged to both presenters and to the doubt screen.
     */
    long areaId = 0;
    long storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saletarget_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("销售目标", true);
        // getExtras() must be non-null, so the screen has to be started with a bundle. The IDs are
        // read once here and reused for every reload.
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        areaNameView = findView(R.id.areaNameTextView);
        targetLabelView = findView(R.id.targetLabelView);
        tNewMemberView = findView(R.id.tNewMemberTextView);
        tStoredValueView = findView(R.id.tStoredValueTextView);
        tActiveMemberView = findView(R.id.tActiveMemberTextView);
        cNewMemberView = findView(R.id.cNewMemberTextView);
        cStoredValueView = findView(R.id.cStoredValueTextView);
        cActiveMemberView = findView(R.id.cActiveMemberTextView);
        stNewMemberView = findView(R.id.stNewMemberTextView);
        stStoredValueView = findView(R.id.stStoredValueTextView);
        stActiveMemberView = findView(R.id.stActiveMemberTextView);
        scNewMemberView = findView(R.id.scNewMemberTextView);
        scStoredValueView = findView(R.id.scStoredValueTextView);
        scActiveMemberView = findView(R.id.scActiveMemberTextView);
        byNewMemberView = findView(R.id.byNewMemberTextView);
        byStoredValueView = findView(R.id.byStoredValueTextView);
        byActiveMemberView = findView(R.id.byActiveMemberTextView);
        syNewMemberView = findView(R.id.syNewMemberTextView);
        syStoredValueView = findView(R.id.syStoredValueTextView);
        syActiveMemberView = findView(R.id.syActiveMemberTextView);
        stateView = findView(R.id.stateView);
        confirmButton = findView(R.id.confirmButton);
        doubtButton = findView(R.id.doubtButton);
        // Both presenters get this activity as context and as callback view. The screen only
        // closes through hideLoading, which finishes it whenever it is called.
        detailPresenter = new SalesTargetDetailPresenter(this, this);
        operatePresenter = new TargetConfirmPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first start, so the data is fetched again after the
        // doubt screen closes. The method name string and bean class are passed through to the
        // presenter unchanged.
        detailPresenter.loadTargetDetail("getMonthSalesTgDetail", areaId, storeId, SalesTargetDetailBean.class);
    }

    private void bindDetail() {
        // Falls back to the store name when the area name is blank, so a store-level target still
        // gets a title.
        areaNameView.setText(StringUtils2.isBlank(target.getAreaname()) ? target.getStorename() : target.getAreaname());
        // States 0 and 1 each get their own label and colour. Every other value, including
        // unexpected ones, falls into the third label.
        if (target.getState() == 0) {
            targetLabelView.setBgColor(Color.parseColor("#508CEE"));
            targetLabelView.setText("未确认");
        } else if (target.getState() == 1) {
            targetLabelView.setBgColor(Color.parseColor("#FB5563"));
            targetLabelView.setText("已确认");
        } else {
            targetLabelView.setBgColor(Color.parseColor("#FFB73E"));
            targetLabelView.setText("疑义中");
        }
        // Each block of three rows reads one getter family as money, price and order count: Ly_t_*
        // here, then Ly_*, Lm_t_*, Lm_* and T_* below.
        CommonUtils.setHtmlText(tNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLy_t_money()) + "</font>");
        CommonUtils.setHtmlText(tStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getLy_t_price()) + "</font>");
        // Counts of 10000 or more go through formatAmountWithUnit, like the money rows. Smaller
        // counts print as the raw number. For example, 9999 shows as 9999, while 10000 is handed
        // to the formatter.
        if (target.getLy_t_amount() >= 10000) {
            CommonUtils.setHtmlText(tActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLy_t_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(tActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getLy_t_amount() + "</font>");
        }

        CommonUtils.setHtmlText(cNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLy_money()) + "</font>");
        CommonUtils.setHtmlText(cStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getLy_price()) + "</font>");
        if (target.getLy_amount() >= 10000) {
            CommonUtils.setHtmlText(cActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLy_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(cActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getLy_amount() + "</font>");
        }

        CommonUtils.setHtmlText(stNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLm_t_money()) + "</font>");
        CommonUtils.setHtmlText(stStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getLm_t_price()) + "</font>");
        if (target.getLm_t_amount() >= 10000) {
            CommonUtils.setHtmlText(stActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLm_t_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(stActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getLm_t_amount() + "</font>");
        }

        CommonUtils.setHtmlText(scNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLm_money()) + "</font>");
        CommonUtils.setHtmlText(scStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getLm_price()) + "</font>");
        if (target.getLm_amount() >= 10000) {
            CommonUtils.setHtmlText(scActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getLm_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(scActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getLm_amount() + "</font>");
        }

        CommonUtils.setHtmlText(byNewMemberView, "销售额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getT_money()) + "</font>");
        CommonUtils.setHtmlText(byStoredValueView, "客单价(元)：<font color=\"#333333\">" + CommonUtils.formatMoney(target.getT_price()) + "</font>");
        if (target.getT_amount() >= 10000) {
            CommonUtils.setHtmlText(byActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(target.getT_amount()) + "</font>");
        } else {
            CommonUtils.setHtmlText(byActiveMemberView, "客单量(笔)：<font color=\"#333333\">" + target.getT_amount() + "</font>");
        }

        // Each percentage is the T_ value minus the Lm_ value, relative to the Lm_ value, with 2
        // passed as the last argument. For example, T_money 120 and Lm_money 100 pass 20 and 100.
        String salesPercent = CommonUtils.calcPercent(target.getT_money() - target.getLm_money(), target.getLm_money(), 2);
        String pricePercent = CommonUtils.calcPercent(target.getT_price() - target.getLm_price(), target.getLm_price(), 2);
        String amountPercent = CommonUtils.calcPercent(target.getT_amount() - target.getLm_amount(), target.getLm_amount(), 2);

        CommonUtils.setHtmlText(syNewMemberView, "销售额：<font color=\"#333333\">" + salesPercent + "%</font>");
        CommonUtils.setHtmlText(syStoredValueView, "客单价：<font color=\"#333333\">" + pricePercent + "%</font>");
        CommonUtils.setHtmlText(syActiveMemberView, "客单量：<font color=\"#333333\">" + amountPercent + "%</font>");

        // Isoper 0 hides both buttons whatever the state. Otherwise, state 1 hides them, state 0
        // shows them, and any other state shows them with a gray background. The handlers below
        // act only on state 0, so tapping the gray buttons does nothing.
        if (target.getIsoper() == 0) {
            doubtButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
        } else {
            if (target.getState() == 1) {
                doubtButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
            } else if (target.getState() == 0) {
                doubtButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
            } else {
                doubtButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                doubtButton.setBackgroundResource(R.drawable.btn_gray_bg);
                confirmButton.setBackgroundResource(R.drawable.btn_gray_bg);
            }
        }
    }


    @Override
    protected void initData() {
        // Listeners are attached here, after initView has found the buttons and the state view,
        // which these calls need non-null.
        doubtButton.setOnClickListener(SalesTargetDetailClickListener.create(this));
        confirmButton.setOnClickListener(SalesTargetDetailConfirmClickListener.create(this));
        stateView.setOnRetryListener(SalesTargetDetailRetryClickListener.create(this));
    }

    /**
     * Acts as the success signal of an operation: it clears any loading dialog, such as the one
     * callOnConfirmClick opens, shows a success toast and closes the screen.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * Unlike hideLoading, this keeps the screen open after dismissing the dialog, so the user can
     * try again.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showDoubtDetail(SalesTargetDetailBean detail) {
        this.target = detail;
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail();
    }

    @Override
    public void showDetailError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Opens the doubt screen only for an unconfirmed target (state 0). It passes the IDs and the
     * whole bean under the doubt screen's own keys, since that screen reads exactly those
     * constants.
     */
    static void callOnClick(SalesTargetDetailActivity activity, View view) {
        if (activity.target.getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong(SalesTargetDoubtActivity.EXTRA_AREA_ID, activity.areaId);
            bundle.putLong(SalesTargetDoubtActivity.EXTRA_STORE_ID, activity.storeId);
            bundle.putSerializable(SalesTargetDoubtActivity.EXTRA_SALE_TARGET, activity.target);
            activity.openActivity(SalesTargetDoubtActivity.class, bundle);
        }
    }

    static void callOnConfirmClick(SalesTargetDetailActivity activity, View view) {
        // Confirms only in state 0. The loading dialog opened here is closed by the dismissLoading
        // in hideLoading or in showMessage.
        if (activity.target.getState() == 0) {
            activity.showLoading("操作中...");
            // state 1 marks the target as confirmed
            activity.operatePresenter.confirmMonthTarget(activity.areaId, activity.storeId, activity.target.getTuid(), 1);
        }
    }

    /**
     * Repeats the exact request that onResume makes, with the same IDs, so a retry after an error
     * behaves like a fresh resume.
     */
    static void callOnRetry(SalesTargetDetailActivity activity, View view) {
        activity.detailPresenter.loadTargetDetail("getMonthSalesTgDetail", activity.areaId, activity.storeId, SalesTargetDetailBean.class);
    }
}

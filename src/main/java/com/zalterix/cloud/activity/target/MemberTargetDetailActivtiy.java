/*
 * Shows one month's member target detail for an area or store and lets permitted users confirm it
 * or raise a doubt. The ids come from the launching bundle. The detail is requested in onResume
 * through SalesTargetDetailPresenter, so it is fetched again whenever the screen returns to the
 * front. showDoubtDetail stores the bean in detailBean before bindDetail renders it. bindDetail
 * fills three groups of new-member, stored-value and active-ratio figures, a row of change
 * percentages, a status label and the two action buttons. Confirming goes through
 * TargetConfirmPresenter, whose results arrive through the DoubtMessageView methods hideLoading
 * and showMessage.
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
import com.zalterix.cloud.bean.target.MemberTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.salestarget.TargetConfirmPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.callback.doubt.DoubtMessageView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * 会员目标详情
 */
public class MemberTargetDetailActivtiy extends BaseActivity implements DoubtMessageView, DoubtDetailView<MemberTargetDetailBean> {
    /**
     * These key strings differ from the harmony detail's keys, so callers must use this class's
     * constants.
     */
    public static final String areaIdKey = "extras.AreaId";
    public static final String storeIdKey = "extras.StoreId";
    /**
     * Null until showDoubtDetail runs. bindDetail and both action handlers read it directly.
     */
    MemberTargetDetailBean detailBean;
    long areaId = 0, storeId = 0;
    SalesTargetDetailPresenter detailPresenter;
    /**
     * Sends the confirm request and reports back through this activity's hideLoading or
     * showMessage.
     */
    TargetConfirmPresenter operatePresenter;

    private TextView
            areaNameText, lyTargetNewMembersText, lyTargetStoredValueText, lyTargetActiveMembersText,
            lyNewMembersText, lyStoredValueText, lyActiveMembersText,
            lmTargetNewMembersText, lmTargetStoredValueText, lmTargetActiveMembersText,
            lmNewMembersText, lmStoredValueText, lmActiveMembersText,
            targetNewMembersText, storedValueText, activeMembersRatioText,
            deltaNewMembersText, deltaStoredValueText, deltaActiveMembersText;


    private LabelView targetLabel;
    private Button confirmButton, doubtButton;

    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saletarget_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("会员目标", true);
        areaNameText = (TextView) findView(R.id.areaNameTextView);
        targetLabel = (LabelView) findView(R.id.targetLabelView);
        lyTargetNewMembersText = (TextView) findView(R.id.tNewMemberTextView);
        lyTargetStoredValueText = (TextView) findView(R.id.tStoredValueTextView);
        lyTargetActiveMembersText = (TextView) findView(R.id.tActiveMemberTextView);
        lyNewMembersText = (TextView) findView(R.id.cNewMemberTextView);
        lyStoredValueText = (TextView) findView(R.id.cStoredValueTextView);
        lyActiveMembersText = (TextView) findView(R.id.cActiveMemberTextView);
        lmTargetNewMembersText = (TextView) findView(R.id.stNewMemberTextView);
        lmTargetStoredValueText = (TextView) findView(R.id.stStoredValueTextView);
        lmTargetActiveMembersText = (TextView) findView(R.id.stActiveMemberTextView);
        lmNewMembersText = (TextView) findView(R.id.scNewMemberTextView);
        lmStoredValueText = (TextView) findView(R.id.scStoredValueTextView);
        lmActiveMembersText = (TextView) findView(R.id.scActiveMemberTextView);
        targetNewMembersText = (TextView) findView(R.id.byNewMemberTextView);
        storedValueText = (TextView) findView(R.id.byStoredValueTextView);
        activeMembersRatioText = (TextView) findView(R.id.byActiveMemberTextView);
        deltaNewMembersText = (TextView) findView(R.id.syNewMemberTextView);
        deltaStoredValueText = (TextView) findView(R.id.syStoredValueTextView);
        deltaActiveMembersText = (TextView) findView(R.id.syActiveMemberTextView);

        stateView = (StateView) findView(R.id.stateView);
        confirmButton = (Button) findView(R.id.confirmButton);
        doubtButton = (Button) findView(R.id.doubtButton);

        // A missing key reads as 0. For a store launch areaId is 0, and for an area launch storeId
        // is 0.
        areaId = getIntent().getExtras().getLong(areaIdKey);
        storeId = getIntent().getExtras().getLong(storeIdKey);

        // Both presenters get this activity as the context and as the view that receives their
        // callbacks.
        detailPresenter = new SalesTargetDetailPresenter<>(this, this);
        operatePresenter = new TargetConfirmPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, not once in initView, keeps the label and buttons in step with
        // the latest state whenever the screen comes back to the front.
        detailPresenter.loadTargetDetail("getMonthMemberTgDetail", areaId, storeId, MemberTargetDetailBean.class);
    }

    private void bindDetail() {
        // Uses the store name when areaname is blank.
        areaNameText.setText(StringUtils2.isBlank((CharSequence) detailBean.getAreaname()) ? detailBean.getStorename() : detailBean.getAreaname());

        // State 0 shows the unconfirmed label and 1 the confirmed label. Every other value,
        // including unexpected ones, falls through to the doubt-pending label.
        if (detailBean.getState() == 0) {
            targetLabel.setBgColor(Color.parseColor("#508CEE"));
            targetLabel.setText("未确认");
        } else if (detailBean.getState() == 1) {
            targetLabel.setBgColor(Color.parseColor("#FB5563"));
            targetLabel.setText("已确认");
        } else {
            targetLabel.setBgColor(Color.parseColor("#FFB73E"));
            targetLabel.setText("疑义中");
        }

        // Counts start as plain decimal strings. The checks below replace them with the
        // unit-formatted text only for large values.
        String targetTotal = detailBean.getLy_t_new_num() + "";
        String totalNum = detailBean.getLy_new_num() + "";
        String targetTotal2 = detailBean.getLm_t_new_num() + "";
        String totalNum2 = detailBean.getLm_new_num() + "";
        String targetTotal3 = detailBean.getT_new_num() + "";

        //数值达到 10000 时改用格式化后的文本
        if (detailBean.getLy_t_new_num() >= 10000L) {
            String amount = CommonUtils.formatAmountWithUnit(detailBean.getLy_t_new_num());
            targetTotal = amount;
        }

        if (detailBean.getLy_new_num() >= 10000L) {
            String amount = CommonUtils.formatAmountWithUnit(detailBean.getLy_new_num());
            totalNum = amount;
        }

        if (detailBean.getLm_t_new_num() >= 10000L) {
            String amount = CommonUtils.formatAmountWithUnit(detailBean.getLm_t_new_num());
            targetTotal2 = amount;
        }
        if (detailBean.getLm_new_num() >= 10000L) {
            String amount = CommonUtils.formatAmountWithUnit(detailBean.getLm_new_num());
            totalNum2 = amount;
        }
        if (detailBean.getT_new_num() >= 10000L) {
            String amount = CommonUtils.formatAmountWithUnit(detailBean.getT_new_num());
            targetTotal3 = amount;
        }

        // Each line is an HTML string with the figure wrapped in a font color tag, rendered
        // through CommonUtils.setHtmlText.
        CommonUtils.setHtmlText(lyTargetNewMembersText,"新办会员数：<font color=\"#333333\">"+targetTotal+"</font>");
        CommonUtils.setHtmlText(lyTargetStoredValueText,"储值金额(元)：<font color=\"#333333\">"+CommonUtils.formatAmountWithUnit(detailBean.getLy_t_money())+"</font>");
        // Ratios are formatted to one decimal with a literal percent sign appended. No scaling is
        // applied to the displayed value.
        CommonUtils.setHtmlText(lyTargetActiveMembersText,"活跃会员占比：<font color=\"#333333\">"+CommonUtils.formatOneDecimal(detailBean.getLy_t_livenessp())+"%</font>");
        CommonUtils.setHtmlText(lyNewMembersText,"新办会员数：<font color=\"#333333\">"+totalNum+"</font>");
        CommonUtils.setHtmlText(lyStoredValueText,"储值金额(元)：<font color=\"#333333\">"+CommonUtils.formatAmountWithUnit(detailBean.getLy_money())+"</font>");
        CommonUtils.setHtmlText(lyActiveMembersText,"活跃会员占比：<font color=\"#333333\">"+CommonUtils.formatOneDecimal(detailBean.getLy_livenessp())+"%</font>");

        CommonUtils.setHtmlText(lmTargetNewMembersText,"新办会员数：<font color=\"#333333\">"+targetTotal2+"</font>");
        CommonUtils.setHtmlText(lmTargetStoredValueText,"储值金额(元)：<font color=\"#333333\">"+CommonUtils.formatAmountWithUnit(detailBean.getLm_t_money())+"</font>");
        CommonUtils.setHtmlText(lmTargetActiveMembersText,"活跃会员占比：<font color=\"#333333\">"+CommonUtils.formatOneDecimal(detailBean.getLm_t_livenessp())+"%</font>");
        CommonUtils.setHtmlText(lmNewMembersText,"新办会员数：<font color=\"#333333\">"+totalNum2+"</font>");
        CommonUtils.setHtmlText(lmStoredValueText,"储值金额(元)：<font color=\"#333333\">"+CommonUtils.formatAmountWithUnit(detailBean.getLm_money())+"</font>");
        CommonUtils.setHtmlText(lmActiveMembersText,"活跃会员占比：<font color=\"#333333\">"+CommonUtils.formatOneDecimal(detailBean.getLm_livenessp())+"%</font>");

        CommonUtils.setHtmlText(targetNewMembersText,"新办会员数：<font color=\"#333333\">"+targetTotal3+"</font>");
        CommonUtils.setHtmlText(storedValueText,"储值金额(元)：<font color=\"#333333\">"+CommonUtils.formatAmountWithUnit(detailBean.getT_money())+"</font>");
        // Only this log line multiplies the ratio by 100. The text set on the next line uses the
        // raw value.
        LogUtil.info("mDetailBean.getT_livenessp()"+ CommonUtils.formatMoney(detailBean.getT_livenessp() * 100.0));
        CommonUtils.setHtmlText(activeMembersRatioText,"活跃会员占比：<font color=\"#333333\">"+CommonUtils.formatOneDecimal(detailBean.getT_livenessp() )+"%</font>");

        // Each change passes the t_ value minus the lm_ value, then the lm_ value as the base,
        // then 2. For example, t 120 and lm 100 new members pass 20 and 100. A percent sign is
        // appended to each returned string.
        String deltaNewMembersText = CommonUtils.calcPercent(detailBean.getT_new_num() - detailBean.getLm_new_num(), detailBean.getLm_new_num(), 2);
        String deltaStoredValueText = CommonUtils.calcPercent(detailBean.getT_money() - detailBean.getLm_money(), detailBean.getLm_money(), 2);
        String deltaActiveMembersText = CommonUtils.calcPercent(detailBean.getT_livenessp() - detailBean.getLm_livenessp(), detailBean.getLm_livenessp(), 2);
        // The locals above shadow the TextView fields with the same names, so this. is needed to
        // reach the views.
        CommonUtils.setHtmlText(this.deltaNewMembersText,"新办会员数：<font color=\"#333333\">"+deltaNewMembersText+"%</font>");
        CommonUtils.setHtmlText(this.deltaStoredValueText,"储值金额(元)：<font color=\"#333333\">"+deltaStoredValueText+"%</font>");
        CommonUtils.setHtmlText(this.deltaActiveMembersText,"活跃会员占比：<font color=\"#333333\">"+deltaActiveMembersText+"%</font>");

        // isoper 0 hides both buttons in every state. Otherwise state 1 hides them, state 0 shows
        // them, and any other state shows them with a grey background.
        if (detailBean.getIsoper() == 0) {
            doubtButton.setVisibility(View.GONE);
            confirmButton.setVisibility(View.GONE);
        } else {
            if (detailBean.getState() == 1) {
                doubtButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.GONE);
            } else if (detailBean.getState() == 0) {
                doubtButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
            }
            else{
                // Both click handlers act only in state 0, so these greyed buttons respond to taps
                // with nothing.
                doubtButton.setVisibility(View.VISIBLE);
                confirmButton.setVisibility(View.VISIBLE);
                doubtButton.setBackgroundResource(R.drawable.btn_gray_bg);
                confirmButton.setBackgroundResource(R.drawable.btn_gray_bg);
            }
        }
    }


    @Override
    protected void initData() {
        doubtButton.setOnClickListener(MemberTargetDetailClickListener.create(this));
        confirmButton.setOnClickListener(MemberTargetDetailConfirmClickListener.create(this));
        stateView.setOnRetryListener(MemberTargetDetailRetryClickListener.create(this));
    }

    @Override
    public void showDoubtDetail(MemberTargetDetailBean doubtDetail) {
        // The bean is stored before binding because bindDetail and the click handlers read the
        // field rather than a parameter.
        detailBean = doubtDetail;
        bindDetail();
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showDetailError(String message, int errorType) {
        stateView.setState(errorType);
        stateView.setMessage(message);
    }

    /**
     * This is the success callback of confirmMonthTarget. It finishes the screen, so the list reloads
     * in its onResume.
     */
    @Override
    public void hideLoading() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // Dismisses the progress indicator that handleConfirmClick showed before the screen
        // finishes.
        dismissLoading();
        finish();
    }


    @Override
    public void showMessage(String message) {
        // Shows the given text and dismisses the progress indicator without finishing, so the
        // screen stays open.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Doubt action. It opens MemberTargetDoubtActivity only in state 0, passing both ids and the
     * whole detail bean under literal keys that differ from areaIdKey and storeIdKey.
     */
    static void handleClick(MemberTargetDetailActivtiy activity, View view) {
        if (activity.detailBean.getState() == 0) {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.Areaid", activity.areaId);
            bundle.putLong("extras.Storeid", activity.storeId);
            bundle.putSerializable("extras.MemberDoubt", activity.detailBean);
            activity.openActivity(MemberTargetDoubtActivity.class, bundle);
        }
    }

    /**
     * Confirm action, only in state 0. It shows the progress indicator first, then sends both ids,
     * the bean's tuid and the fixed value 2. The outcome arrives in hideLoading or showMessage.
     */
    static void handleConfirmClick(MemberTargetDetailActivtiy activity, View view) {
        if (activity.detailBean.getState() == 0) {
            activity.showLoading("操作中...");
            activity.operatePresenter.confirmMonthTarget(activity.areaId, activity.storeId, activity.detailBean.getTuid(), 2);
        }
    }

    /**
     * Retry repeats the onResume request with the same ids.
     */
    static void handleRetry(MemberTargetDetailActivtiy activity, View view) {
        activity.detailPresenter.loadTargetDetail("getMonthMemberTgDetail", activity.areaId, activity.storeId, MemberTargetDetailBean.class);
    }
}

/*
 * Lets a user dispute a monthly member target. The caller passes an area id, a store id and a
 * serialized MemberTargetDetailBean as intent extras; initView reads them, shows the target
 * figures and their change against last month, and creates the presenter. The submit button
 * reaches the private onSubmitClick through the static handleClick bridge. That method validates
 * the three numeric fields and forwards them, with the reason, to
 * MemberDoubtPresenter.submitDoubt. The DoubtStateView callbacks then either close the screen
 * (clearState) or just show the message and drop the loading indicator (showState).
 */
package com.zalterix.cloud.activity.target;

import android.widget.Button;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.MemberTargetDetailBean;
import com.zalterix.cloud.salestarget.MemberDoubtPresenter;
import com.zalterix.cloud.callback.doubt.DoubtStateView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 提出会员目标疑义
 */
public class MemberTargetDoubtActivity extends BaseActivity implements DoubtStateView {
    //提出人
    private TextView proposerView;
    //提出区域/门店
    private TextView storeView;
    //新办会员数
    private TextView byNewMemberView;
    //储值金额
    private TextView byStoredValueView;
    //活跃会员占比
    private TextView byActiveMemberView;
    //新办会员数
    private TextView syNewMemberView;
    //储值金额
    private TextView syStoredValueView;
    //活跃会员占比
    private TextView syActiveMemberView;
    //新办会员数
    EditText salesEditText;
    //储值金额
    EditText priceEditText;
    //活跃会员占比
    EditText orderEditText;
    //疑义原因
    EditText reasonEditText;
    //提交
    private Button submitButton;
    /**
     * Created in initView with this activity as its view, so its results come back through
     * clearState and showState.
     */
    MemberDoubtPresenter presenter;
    /**
     * 会员目标详情
     */
    MemberTargetDetailBean memberDetail;
    //区域id
    long areaId = 0;
    //门店id
    long storeId = 0;

    /**
     * Keys the launching screen must use for its extras; initView reads all three through
     * getExtras(), so the intent has to carry a Bundle.
     */
    public static final String EXTRA_STORE_ID = "extras.Storeid";
    public static final String EXTRA_AREA_ID = "extras.Areaid";
    public static final String EXTRA_MEMBER_DOUBT= "extras.MemberDoubt";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_target_doubt_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("提出目标疑义", true);
        // Bundle.getLong returns 0 for a missing key, so an absent area or store id reaches
        // submitDoubt as 0 rather than failing.
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        // Must not be null: the lines below dereference it at once to fill every figure.
        memberDetail = (MemberTargetDetailBean) getIntent().getExtras().getSerializable(EXTRA_MEMBER_DOUBT);
        proposerView = (TextView) findView(R.id.proposerTextView);
        storeView = (TextView) findView(R.id.storeTextView);
        byNewMemberView = (TextView) findView(R.id.byNewMemberTextView);
        byStoredValueView = (TextView) findView(R.id.byStoredValueTextView);
        byActiveMemberView = (TextView) findView(R.id.byActiveMemberTextView);
        syNewMemberView = (TextView) findView(R.id.syNewMemberTextView);
        syStoredValueView = (TextView) findView(R.id.syStoredValueTextView);
        syActiveMemberView = (TextView) findView(R.id.syActiveMemberTextView);
        salesEditText = (EditText) findView(R.id.salesEditText);
        priceEditText = (EditText) findView(R.id.priceEditText);
        orderEditText = (EditText) findView(R.id.orderEditText);
        reasonEditText = (EditText) findView(R.id.reasonEditText);
        submitButton = (Button) findView(R.id.submitBtn);
        presenter = new MemberDoubtPresenter(this);
        proposerView.setText("提出人：" + UserStore.getCurrentUser().getUsername());
        // The area name wins unless it is blank; only then is the store name shown.
        storeView.setText("提出区域/门店：" + (StringUtils2.isBlank(memberDetail.getAreaname()) ? memberDetail.getStorename() : memberDetail.getAreaname()));
        String tNewMember = memberDetail.getT_new_num() + "";
        // Counts below 10000 are shown as the plain integer, e.g. 9999 prints "9999"; from 10000
        // up the count goes through formatAmountWithUnit instead.
        if (memberDetail.getT_new_num() >= 10000) {
            tNewMember = CommonUtils.formatAmountWithUnit(memberDetail.getT_new_num());
        }
        CommonUtils.setHtmlText(byNewMemberView, "新办会员数：<font color=\"#333333\">" + tNewMember + "</font>");
        CommonUtils.setHtmlText(byStoredValueView, "储值金额(元)：<font color=\"#333333\">" + CommonUtils.formatAmountWithUnit(memberDetail.getT_money()) + "</font>");
        CommonUtils.setHtmlText(byActiveMemberView, "活跃会员占比：<font color=\"#333333\">" + CommonUtils.formatOneDecimal(memberDetail.getT_livenessp()) + "%</font>");
        //计算同比上月的增量
        String createCount = CommonUtils.calcPercent(memberDetail.getT_new_num() - memberDetail.getLm_new_num(), memberDetail.getLm_new_num(), 2);
        // Each growth call passes this month minus last month as the change and last month as the
        // base, with 2 as the last argument; e.g. a target of 120 against 100 last month passes 20
        // and 100.
        String storeValueCount = CommonUtils.calcPercent(memberDetail.getT_money() - memberDetail.getLm_money(), memberDetail.getLm_money(), 2);
        String salesPerActionCount = CommonUtils.calcPercent(memberDetail.getT_livenessp() - memberDetail.getLm_livenessp(), memberDetail.getLm_livenessp(), 2);
        // A percent sign is appended here, so calcPercent's result is shown as a bare number
        // followed by "%".
        CommonUtils.setHtmlText(syNewMemberView, "新办会员数：<font color=\"#333333\">" + createCount + "%</font>");
        CommonUtils.setHtmlText(syStoredValueView, "储值金额(元)：<font color=\"#333333\">" + storeValueCount + "%</font>");
        CommonUtils.setHtmlText(syActiveMemberView, "活跃会员占比：<font color=\"#333333\">" + salesPerActionCount + "%</font>");
    }

    @Override
    protected void initData() {
        // Relies on submitButton having been assigned in initView.
        submitButton.setOnClickListener(MemberTargetDoubtClickListener.create(this));
    }

    //校验输入后提交疑义
    private void onSubmitClick() {
        // Trimming makes a spaces-only field count as blank and lets input such as " 12 " parse.
        String newMember = salesEditText.getText().toString().trim();
        String storedValue = priceEditText.getText().toString().trim();
        String activeRatio = orderEditText.getText().toString().trim();
        String reason = reasonEditText.getText().toString().trim();
        // The new-member count is checked first; when it is blank, only this prompt appears and
        // nothing else is validated.
        if (StringUtils2.isBlank(newMember)) {
            Toast.makeText(this, "请填写新办会员数", Toast.LENGTH_SHORT).show();
        } else {
            // Declared outside the try block so the parsed values stay usable after it.
            int newMemberCount;
            double storedMoney;
            double activeRate;
            try {
                // All three fields are parsed before the blank checks on the other two. Blank
                // stored value or ratio become a placeholder 0 for now. Any unparseable field,
                // including a decimal such as "5.5" for the integer count, shows the number toast
                // and returns before any later prompt.
                newMemberCount = Integer.parseInt(newMember);
                storedMoney = StringUtils2.isBlank(storedValue) ? 0 : Double.parseDouble(storedValue);
                activeRate = StringUtils2.isBlank(activeRatio) ? 0 : Double.parseDouble(activeRatio);
            } catch (NumberFormatException e) {
                Toast.makeText(this, "请输入正确的数字", Toast.LENGTH_SHORT).show();
                return;
            }
            // The smallest accepted count is 1, so 0 and negatives are rejected.
            if (newMemberCount < 1) {
                Toast.makeText(this, "新办会员数不能小于0", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(storedValue)) {
                Toast.makeText(this, "请填写储值金额", Toast.LENGTH_SHORT).show();
            } else {
                // Values under 1 are rejected, e.g. 0.5 fails while 1.0 passes.
                if (storedMoney < 1.0) {
                    Toast.makeText(this, "储值金额不能小于0", Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank(activeRatio)) {
                    Toast.makeText(this, "请填写活跃度占比", Toast.LENGTH_SHORT).show();
                } else {
                    // Uses the same lower bound of 1 as the stored amount; e.g. 0.8 is rejected.
                    if (activeRate < 1.0) {
                        Toast.makeText(this, "活跃度占比不能小于0", Toast.LENGTH_SHORT).show();
                    } else {
                        // The loading indicator stays up until the presenter calls clearState or
                        // showState, and both dismiss it.
                        showLoading("操作中...");
                        // The target id comes from the bean passed in; area and store ids are sent
                        // exactly as read from the extras.
                        presenter.submitDoubt(memberDetail.getTuid(), areaId, storeId, newMemberCount, storedMoney, activeRate,
                                reason);
                    }
                }
            }
        }
    }

    @Override
    public void clearState() {
        // Dismisses loading before finish() so the indicator does not outlive the screen.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showState(String msg) {
        // Leaves the screen open with the entered values, so the user can correct them and submit
        // again.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * Bridge used by the click listener to reach the private onSubmitClick; the clicked view is
     * ignored.
     */
    static void handleClick(MemberTargetDoubtActivity activity, View view) {
        activity.onSubmitClick();
    }
}

/*
 * Shows one month's detail for a single area or store. It reads the id passed by the list screen
 * and requests getMonthRqdTgDetail through SalesTargetDetailPresenter. When showDoubtDetail
 * receives the bean, it fills two rows of three averages each. Errors go to the StateView, and its
 * retry repeats the same request with the stored ids. When a store id is present, the supervisor
 * figures are hidden.
 */
package com.zalterix.cloud.activity.target;

import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.HarmonyTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

public class HarmonyTargetDetailActivtiy extends BaseActivity implements DoubtDetailView<HarmonyTargetDetailBean> {
    /**
     * The list screen puts exactly one of these two keys for each launch.
     */
    public static final String areaIdKey = "extras.HarmonyAreaid";
    public static final String storeIdKey = "extras.HarmonyStoreid";
    /**
     * Both ids stay at 0 unless the launching bundle supplies them.
     */
    long areaId = 0, storeId = 0;
    SalesTargetDetailPresenter presenter;

    private TextView
            areaNameText,

            storeMgrSalesText,
            staffSalesText, supervisorSalesText,
            storeMgrBaseText, staffBaseText, supervisorBaseText;


    private StateView stateView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_harmony_target_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("融洽度目标", true);

        // Bundle.getLong returns 0 for an absent key, so whichever id the caller did not pass
        // stays 0.
        areaId = getIntent().getExtras().getLong(areaIdKey);
        storeId = getIntent().getExtras().getLong(storeIdKey);

        areaNameText = (TextView) findView(R.id.areaNameTextView);

        storeMgrSalesText = (TextView) findView(R.id.sMharmonyTextView);
        staffSalesText = (TextView) findView(R.id.sCharmonyTextView);
        supervisorSalesText = (TextView) findView(R.id.sLharmonyTextView);

        storeMgrBaseText = (TextView) findView(R.id.bMharmonyTextView);
        staffBaseText = (TextView) findView(R.id.bCharmonyTextView);
        supervisorBaseText = (TextView) findView(R.id.bLharmonyTextView);
        // A positive storeId means a store detail, so both supervisor views are hidden before any
        // data arrives. bindDetail still sets their text.
        if(storeId>0){
            supervisorSalesText.setVisibility(View.GONE);
            supervisorBaseText.setVisibility(View.GONE);
        }
        stateView = (StateView) findView(R.id.stateView);

        presenter = new SalesTargetDetailPresenter<>(this, this);
        presenter.loadTargetDetail("getMonthRqdTgDetail", areaId, storeId, HarmonyTargetDetailBean.class);
    }

    private void bindDetail(HarmonyTargetDetailBean detailBean) {
        // Falls back to the store name when areaname is blank. For example, a store detail with an
        // empty areaname shows storename.
        areaNameText.setText(StringUtils2.isBlank((CharSequence) detailBean.getAreaname()) ? detailBean.getStorename() : detailBean.getAreaname());
        // The first row takes the lm_ averages and the second row the t_ averages. Each value is
        // formatted to one decimal by CommonUtils and prefixed with its role.
        storeMgrSalesText.setText("店长：" + CommonUtils.formatOneDecimal(detailBean.getLm_m_avg()));
        staffSalesText.setText("店员：" + CommonUtils.formatOneDecimal(detailBean.getLm_c_avg()));
        supervisorSalesText.setText("督导：" + CommonUtils.formatOneDecimal(detailBean.getLm_l_avg()));

        storeMgrBaseText.setText("店长："+ CommonUtils.formatOneDecimal(detailBean.getT_m_avg()));
        staffBaseText.setText("店员："+ CommonUtils.formatOneDecimal(detailBean.getT_c_avg()));
        supervisorBaseText.setText("督导："+ CommonUtils.formatOneDecimal(detailBean.getT_l_avg()));
    }


    @Override
    protected void initData() {
        stateView.setOnRetryListener(HarmonyTargetDetailClickListener.create(this));
    }

    @Override
    public void showDoubtDetail(HarmonyTargetDetailBean doubtDetail) {
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(doubtDetail);

    }

    @Override
    public void showDetailError(String message, int errorType) {
        // The presenter's error type is used directly as the StateView state.
        stateView.setState(errorType);
        stateView.setMessage(message);
    }

    static void handleClick(HarmonyTargetDetailActivtiy activity, View view) {
        // Reuses the ids captured in initView, so a retry asks for the same area or store.
        activity.presenter.loadTargetDetail("getMonthRqdTgDetail", activity.areaId, activity.storeId, HarmonyTargetDetailBean.class);
    }
}

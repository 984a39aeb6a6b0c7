/*
 * Shows the monthly assessment detail for one area or one store. initView reads the two ids from
 * the launching intent, binds twelve score TextViews and calls SalesTargetDetailPresenter with
 * "getMonthExamTgDetail" and both ids. The presenter replies through showDoubtDetail, which hides
 * the StateView and fills the views, or through showDetailError. The retry listener repeats the
 * same request with the stored ids.
 */
package com.zalterix.cloud.activity.target;

import android.widget.TextView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.AssessmentTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

/**
 * 考核目标详情
 */
public class AssessmentTargetDetailActivtiy extends BaseActivity implements DoubtDetailView<AssessmentTargetDetailBean> {

    /**
     * The list screen sets only one of these two keys, depending on whether an area row or a store
     * row was tapped.
     */
    public final static String AREA_ID_KEY = "extras.Areaid";
    public final static String STORE_ID_KEY = "extras.Storeid";

    private TextView areaNameTextView;

    private TextView syNMScoreTextView;

    private TextView syNCScoreTextView;

    private TextView syRMScoreTextView;

    private TextView syRCScoreTextView;

    private TextView sySMScoreTextView;

    private TextView sySCScoreTextView;

    private TextView byNMScoreTextView;

    private TextView byNCScoreTextView;

    private TextView byRMScoreTextView;

    private TextView byRCScoreTextView;

    private TextView bySMScoreTextView;

    private TextView bySCScoreTextView;

    private StateView stateView;

    SalesTargetDetailPresenter presenter;

    /**
     * Kept as fields so the retry in callOnClick can resend exactly the ids read in initView.
     */
    long areaId = 0;
    long storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_assessmenttarget_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考核目标", true);
        // Bundle.getLong returns 0 for a missing key. A store launch therefore gives areaId 0, an
        // area launch gives storeId 0, and both values are still sent to the presenter.
        areaId = getIntent().getExtras().getLong(AREA_ID_KEY);
        storeId = getIntent().getExtras().getLong(STORE_ID_KEY);
        areaNameTextView = (TextView) findView(R.id.areaNameTextView);
        syNMScoreTextView = (TextView) findView(R.id.syNMScoreTextView);
        syNCScoreTextView = (TextView) findView(R.id.syNCScoreTextView);
        syRMScoreTextView = (TextView) findView(R.id.syRMScoreTextView);
        syRCScoreTextView = (TextView) findView(R.id.syRCScoreTextView);
        sySMScoreTextView = (TextView) findView(R.id.sySMScoerTextView);
        sySCScoreTextView = (TextView) findView(R.id.sySCScoerTextView);
        byNMScoreTextView = (TextView) findView(R.id.byNMScoreTextView);
        byNCScoreTextView = (TextView) findView(R.id.byNCScoreTextView);
        byRMScoreTextView = (TextView) findView(R.id.byRMScoreTextView);
        byRCScoreTextView = (TextView) findView(R.id.byRCScoreTextView);
        bySMScoreTextView = (TextView) findView(R.id.bySMScoerTextView);
        bySCScoreTextView = (TextView) findView(R.id.bySCScoerTextView);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new SalesTargetDetailPresenter<>(this, this);
        // The detail bean type is passed in so the presenter can build the matching result for
        // showDoubtDetail.
        presenter.loadTargetDetail("getMonthExamTgDetail", areaId, storeId, AssessmentTargetDetailBean.class);
    }

    private void bindDetail(AssessmentTargetDetailBean bean) {
        // The area name is shown when it is not blank. Otherwise the store name fills the same
        // header view, so one layout serves both area and store launches.
        areaNameTextView.setText(StringUtils2.isBlank((CharSequence) bean.getAreaname()) ? bean.getStorename() : bean.getAreaname());
        // The sy views take the Lm_ getters and the by views take the T_ getters. Each pair shows
        // a 店长 value and a 店员 value for the cg, sj and cc fields in turn.
        syNMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getLm_m_cg()));
        syNCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getLm_c_cg()));
        syRMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getLm_m_sj()));
        syRCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getLm_c_sj()));
        sySMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getLm_m_cc()));
        sySCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getLm_c_cc()));
        byNMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_cg()));
        byNCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_cg()));
        byRMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_sj()));
        byRCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_sj()));
        bySMScoreTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_cc()));
        bySCScoreTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_cc()));

    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(AssessmentTargetDetailClickListener.create(this));
    }

    @Override
    public void showDoubtDetail(AssessmentTargetDetailBean widget) {
        // Hiding the state view first clears any earlier error before the new values are bound.
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(widget);
    }

    @Override
    public void showDetailError(String message, int state) {
        // Sets the state before the message, so the message is applied to the view already in its
        // new state.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Uses the areaId and storeId fields rather than rereading the intent, so a retry asks for the
     * same area or store.
     */
    static void callOnClick(AssessmentTargetDetailActivtiy activity, View view) {
        activity.presenter.loadTargetDetail("getMonthExamTgDetail", activity.areaId, activity.storeId,
                AssessmentTargetDetailBean.class);
    }
}

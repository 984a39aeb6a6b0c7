/*
 * Shows the monthly attendance detail for one area or one store. The id passed by the list screen
 * is read in initView, and eight TextViews are bound. The StateView is hidden, and
 * SalesTargetDetailPresenter is asked for "getMonthKqTgDetail". A reply arrives through
 * showDoubtDetail, which fills the views with percentage-labelled values, or through
 * showDetailError; retry resends the same ids.
 */
package com.zalterix.cloud.activity.target;

import android.widget.TextView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.AttendanceTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

/**
 * 出勤目标详情
 */
public class AttendanceTargetDetailActivtiy extends BaseActivity implements DoubtDetailView<AttendanceTargetDetailBean> {

    public final static String AREA_ID_KEY = "extras.Areaid";
    public final static String STORE_ID_KEY = "extras.Storeid";

    private TextView areaNameTextView;

    private TextView syAMTextView;

    private TextView syACTextView;

    private TextView syLMTextView;

    private TextView syLCTextView;

    private TextView byAMTextView;

    private TextView byACTextView;

    private TextView byLMTextView;

    private TextView byLCTextView;

    private StateView stateView;

    SalesTargetDetailPresenter presenter;

    /**
     * Filled from the intent in initView and reused by callOnClick, so retries target the same
     * area or store.
     */
    long areaId = 0;
    long storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_target_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("出勤目标", true);
        // A missing key reads as 0 through Bundle.getLong, so exactly one of the two ids is
        // nonzero when launched from the list screen.
        areaId = getIntent().getExtras().getLong(AREA_ID_KEY);
        storeId = getIntent().getExtras().getLong(STORE_ID_KEY);
        areaNameTextView = (TextView) findView(R.id.areaNameTextView);
        syAMTextView = (TextView) findView(R.id.syAMTextView);
        syACTextView = (TextView) findView(R.id.syACTextView);
        syLMTextView = (TextView) findView(R.id.syLMTextView);
        syLCTextView = (TextView) findView(R.id.syLCTextView);
        byAMTextView = (TextView) findView(R.id.byAMTextView);
        byACTextView = (TextView) findView(R.id.byACTextView);
        byLMTextView = (TextView) findView(R.id.byLMTextView);
        byLCTextView = (TextView) findView(R.id.byLCTextView);
        stateView = (StateView) findView(R.id.stateView);
        // The state view is hidden before the request goes out, and is changed again only by
        // showDoubtDetail or showDetailError.
        stateView.setState(StateView.STATE_HIDDEN);
        presenter = new SalesTargetDetailPresenter<>(this, this);
        presenter.loadTargetDetail("getMonthKqTgDetail", areaId, storeId, AttendanceTargetDetailBean.class);
    }

    private void bindDetail(AttendanceTargetDetailBean bean) {
        // Falls back to the store name when the area name is blank, so store launches still get a
        // header.
        areaNameTextView.setText(StringUtils2.isBlank((CharSequence) bean.getAreaname()) ? bean.getStorename() : bean.getAreaname());
        // The sy views use the Lm_ getters and the by views use the T_ getters, with kqp and lp
        // values for 店长 and 店员. A literal "%" is appended after each formatted number.
        syAMTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getLm_m_kqp()) + "%");
        syACTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getLm_c_kqp()) + "%");
        syLMTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getLm_m_lp()) + "%");
        syLCTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getLm_c_lp()) + "%");
        byAMTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_kqp()) + "%");
        byACTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_kqp()) + "%");
        byLMTextView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_lp()) + "%");
        byLCTextView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_lp()) + "%");
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(AttendanceTargetDetailClickListener.create(this));
    }

    @Override
    public void showDoubtDetail(AttendanceTargetDetailBean widget) {
        // Hides the state view before binding, so a previous error does not stay over the new
        // values.
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(widget);
    }

    @Override
    public void showDetailError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Repeats the request with the stored ids rather than reading the intent again.
     */
    static void callOnClick(AttendanceTargetDetailActivtiy activity, View view) {
        activity.presenter.loadTargetDetail("getMonthKqTgDetail", activity.areaId, activity.storeId,
                AttendanceTargetDetailBean.class);
    }
}

/*
 * Shows the monthly evaluation detail for one area or one store. initView reads the ids from the
 * intent, binds the TextViews and asks SalesTargetDetailPresenter for "getMonthEvalTgDetail".
 * showDoubtDetail hides the StateView and fills the header plus the minimum and average rows, and
 * showDetailError shows the failure state. The retry listener calls handleClick, which resends the
 * stored ids.
 */
package com.zalterix.cloud.activity.target;

import android.widget.TextView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.target.EvalutionTargetDetailBean;
import com.zalterix.cloud.salestarget.SalesTargetDetailPresenter;
import com.zalterix.cloud.callback.doubt.DoubtDetailView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;

/**
 * 评价目标详情
 */
public class EvalutionTargetDetailActivtiy extends BaseActivity implements DoubtDetailView<EvalutionTargetDetailBean> {


    public final static String AREA_ID_KEY = "extras.Areaid";
    public final static String STORE_ID_KEY = "extras.Storeid";

    private TextView areaNameTextView;


    private TextView snumTextView;

    private TextView sscoreTextView;

    private TextView sminScoreTextView;

    private TextView smaxScoreTextView;

    private TextView bnumTextView;

    private TextView bscoreTextView;

    private TextView bminScoreTextView;

    private TextView bmaxScoreTextView;

    private StateView stateView;

    SalesTargetDetailPresenter presenter;

    /**
     * Read once in initView and reused by handleClick, so every retry asks for the same target.
     */
    long areaId = 0;
    long storeId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evalution_target_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("评价目标", true);
        // Bundle.getLong yields 0 for an absent key, so only the id the list screen supplied is
        // nonzero.
        areaId = getIntent().getExtras().getLong(AREA_ID_KEY);
        storeId = getIntent().getExtras().getLong(STORE_ID_KEY);
        areaNameTextView = (TextView) findView(R.id.areaNameTextView);
        snumTextView = (TextView) findView(R.id.snumTextView);
        sscoreTextView = (TextView) findView(R.id.sscoreTextView);
        sminScoreTextView = (TextView) findView(R.id.sminScoreTextView);
        smaxScoreTextView = (TextView) findView(R.id.smaxScoreTextView);
        bnumTextView = (TextView) findView(R.id.bnumTextView);
        bscoreTextView = (TextView) findView(R.id.bscoreTextView);
        bminScoreTextView = (TextView) findView(R.id.bminScoreTextView);
        bmaxScoreTextView = (TextView) findView(R.id.bmaxScoreTextView);
        stateView = (StateView) findView(R.id.stateView);
        presenter = new SalesTargetDetailPresenter<>(this, this);
        presenter.loadTargetDetail("getMonthEvalTgDetail", areaId, storeId, EvalutionTargetDetailBean.class);
    }

    private void bindDetail(EvalutionTargetDetailBean bean) {
        // Uses the area name unless it is blank, then the store name, so the header works for both
        // launch kinds.
        areaNameTextView.setText(StringUtils2.isBlank((CharSequence) bean.getAreaname()) ? bean.getStorename() : bean.getAreaname());
        // Only four value views are filled. The sminScore/smaxScore views take Lm_ getters and the
        // bminScore/bmaxScore views take T_ getters, and the "max" views receive the xj_avg values
        // under the 平均分 label.
        sminScoreTextView.setText("最低分：" + CommonUtils.formatOneDecimal(bean.getLm_xj_min()));
        smaxScoreTextView.setText("平均分：" + CommonUtils.formatOneDecimal(bean.getLm_xj_avg()));

        bminScoreTextView.setText("最低分：" + CommonUtils.formatOneDecimal(bean.getT_xj_min()));
        bmaxScoreTextView.setText("平均分：" + CommonUtils.formatOneDecimal(bean.getT_xj_avg()));

    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(EvaluationTargetDetailClickListener.create(this));
    }

    @Override
    public void showDoubtDetail(EvalutionTargetDetailBean widget) {
        // Hides the state view first, so an earlier error is cleared before binding.
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(widget);
    }

    @Override
    public void showDetailError(String message, int state) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Sends the same method name and stored ids as initView, so a retry repeats the original
     * request.
     */
    static void handleClick(EvalutionTargetDetailActivtiy activity, View view) {
        activity.presenter.loadTargetDetail("getMonthEvalTgDetail", activity.areaId, activity.storeId,
                EvalutionTargetDetailBean.class);
    }
}

/*
 * Shows one employee's target completion detail. initView reads the ranking entry, type and source
 * from the intent, fills the name/rank and overall completion lines at once, then asks
 * UserTargetDetailPresenter for one of three detail loads, hiding the sections that load does not
 * fill. The presenter answers through the UserMultiTgDetailCallback methods: showUserDetail writes
 * the loaded figures into the views, and showUserDetailMessage passes a status and message to the
 * StateView. rankingBean is the shared state: its user id drives the load, and its parent id later
 * picks the position name.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.UserMuliTgDetailBean;
import com.zalterix.cloud.bean.home.target.UserMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.UserTargetDetailPresenter;
import com.zalterix.cloud.target.callback.UserMultiTgDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * 员工目标完成详情
 */
public class ClerkTargetDetailActivtiy extends BaseActivity
implements UserMultiTgDetailCallback{
    /**
     * Key for the serialized UserMuliTgRankingBean; initView casts it and calls its getters
     * without a null check, so callers must supply it.
     */
    public static final String EXTRA_USER_INFO = "extras.UserInfo";

    public static final String EXTRA_TYPE="extras.type";

    public static final String EXTRA_SOURCE="extras.source";


    /**
     * Read with default 0; the value 3 changes behavior only when source is 1.
     */
    private int type;

    /**
     * Only 1 selects the single-section loads; any other value, including the default 0 when
     * absent, loads the combined detail with both completion lines shown.
     */
    private int source;

    private UserMuliTgRankingBean rankingBean;

    private StateView stateView;
    private TextView nameTextView;
    private TextView completedTextView;
    private LinearLayout assessLayout;
    private TextView assessCompletedView;
    private TextView cgTargetTextView;
    private TextView cgComTextView;
    private TextView sjTargetTextView;
    private TextView sjComTextView;
    private TextView ccTargetTextView;
    private TextView ccComTextView;
    private TextView positionTextView;
    private LinearLayout harLayout;
    private TextView harCompletedView;
    private TextView mTargetTextView;
    private TextView mComTextView;
    private UserTargetDetailPresenter presenter;
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_clerk_target_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("员工目标完成详情",true);
        // getExtras() returns null when the intent has no extras, so the launcher must put at
        // least one extra.
        type=getIntent().getExtras().getInt(EXTRA_TYPE,0);
        source=getIntent().getExtras().getInt(EXTRA_SOURCE,0);
        rankingBean= (UserMuliTgRankingBean) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        stateView= (StateView) findView(R.id.stateView);
        nameTextView= (TextView) findView(R.id.nameTextView);
        completedTextView= (TextView) findView(R.id.completedTextView);
        assessCompletedView= (TextView) findView(R.id.assessCompletedView);
        cgTargetTextView= (TextView) findView(R.id.cgTargetTextView);
        cgComTextView= (TextView) findView(R.id.cgComTextView);
        sjTargetTextView= (TextView) findView(R.id.sjTargetTextView);
        sjComTextView= (TextView) findView(R.id.sjComTextView);
        ccTargetTextView= (TextView) findView(R.id.ccTargetTextView);
        ccComTextView= (TextView) findView(R.id.ccComTextView);
        harCompletedView= (TextView) findView(R.id.harCompletedView);
        mTargetTextView= (TextView) findView(R.id.mTargetTextView);
        mComTextView= (TextView) findView(R.id.mComTextView);
        assessLayout= (LinearLayout) findView(R.id.assessLayout);
        positionTextView= (TextView) findView(R.id.positionTextView);
        harLayout= (LinearLayout) findView(R.id.harLayout);
        presenter=new UserTargetDetailPresenter(this);
        // Rendered as HTML so that only the ranking number shows in red, e.g. name "A" and ranking
        // 3 give "A：<font ...>3</font>位".
        CommonUtils.setHtmlText(nameTextView,rankingBean.getUsername()+
                "："+"<font color=\"#FC5662\">" + rankingBean.getRanking() +"</font>"+"位");
        completedTextView.setText("完成："+CommonUtils.formatOneDecimal(rankingBean.getMulcomplete())+"%");
        // Worked cases: source 1 with type 3 loads the exam detail and hides harLayout and
        // assessCompletedView; source 1 with any other type loads the rqd detail and hides
        // assessLayout and harCompletedView.
        if(source==1){
            if(type==3){
                presenter.loadExamTgDetail(rankingBean.getUseruid());
                harLayout.setVisibility(View.GONE);
                assessCompletedView.setVisibility(View.GONE);
            }else{
                presenter.loadRqdTgDetail(rankingBean.getUseruid());
                assessLayout.setVisibility(View.GONE);
                harCompletedView.setVisibility(View.GONE);
            }
        }else{
            presenter.loadMuliTgDetail(rankingBean.getUseruid());
            harCompletedView.setVisibility(View.VISIBLE);
            assessCompletedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {

    }


    /**
     * Builds "label：<font color=...>value</font>" and renders it as HTML, so only the value is
     * coloured; e.g. "目标" and "12.5" show as 目标：12.5 with 12.5 in red.
     */
    private void setLabeledValue(TextView textView,String label,String value) {
        CommonUtils.setHtmlText(textView,new StringBuffer().append(label).append("：").append("<font color=\"#FC5461\">")
        .append(value).append("</font>").toString());
    }


    @Override
    public void showUserDetail(UserMuliTgDetailBean tgDetailBean) {
        // Hides the state view so the loaded content is visible.
        stateView.setState(StateView.STATE_HIDDEN);
        // These two percentages are appended as returned, unlike the formatOneDecimal values
        // below; both are set even when their view was hidden in initView.
        assessCompletedView.setText("完成："+tgDetailBean.getExam_complete()+"%");
        harCompletedView.setText("完成："+tgDetailBean.getRqd_complete()+"%");
        setLabeledValue(cgTargetTextView,"目标", CommonUtils.formatOneDecimal(tgDetailBean.getT_cg()));
        setLabeledValue(cgComTextView,"完成",CommonUtils.formatOneDecimal(tgDetailBean.getCg()));
        setLabeledValue(sjTargetTextView,"目标",CommonUtils.formatOneDecimal(tgDetailBean.getT_sj()));
        setLabeledValue(sjComTextView,"完成",CommonUtils.formatOneDecimal(tgDetailBean.getSj()));
        setLabeledValue(ccTargetTextView,"目标",CommonUtils.formatOneDecimal(tgDetailBean.getT_cc()));
        setLabeledValue(ccComTextView,"完成",CommonUtils.formatOneDecimal(tgDetailBean.getCc()));

        // Position comes from the intent's ranking bean, not from the loaded detail.
        positionTextView.setText(CommonUtils.getPositionName(rankingBean.getParentid()));
        setLabeledValue(mTargetTextView,"目标",CommonUtils.formatOneDecimal(tgDetailBean.getT_avg()));
        setLabeledValue(mComTextView,"完成",CommonUtils.formatOneDecimal(tgDetailBean.getAvg()));
    }

    @Override
    public void showUserDetailMessage(String message, int status) {
        // The presenter's status code is used directly as the StateView state, so it must be one
        // of StateView's states.
        stateView.setState(status);
        stateView.setMessage(message);
    }

}

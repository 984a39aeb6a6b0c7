/*
 * Shows one regional employee's target completion. The intent supplies a type code and a
 * serialized ranking bean: the header shows the area name with the ranking highlighted and the
 * overall completion percent, and the presenter is asked for detail under a method name chosen by
 * type. The presenter answers through the callback methods. showRegionalUserDetail fills whichever
 * label groups the type selects, and showRegionalUserMessage hands messages and states to the
 * StateView. The type read in initView steers layout visibility, the endpoint and which bean
 * fields are shown.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.RegionalUserMuliTgDetailBean;
import com.zalterix.cloud.target.callback.regional.RegionalUserDetailCallback;
import com.zalterix.cloud.regional.target.ranking.RegionalUserTgDetailPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

public class RegionalClerkTargetDetailActivtiy extends BaseActivity implements RegionalUserDetailCallback{

    /**
     * Keys under which callers must put the type code and the serialized AreaUserMuliTgRankingBean
     * into the intent's extras bundle.
     */
    public static final String EXTRA_TYPE = "extras.type";
    public static final String EXTRA_CLERK_INFO = "extras.clerkInfo";

    private TextView nameTextView ;
    private TextView completedTextView ;
    private TextView assessCompletedView ;
    private TextView cgTargetTextView;
    private TextView cgComTextView;
    private TextView sjTargetTextView;
    private TextView sjComTextView;
    private TextView ccTargetTextView;
    private TextView ccComTextView;
    private TextView harCompletedView;
    private TextView mTargetTextView;
    private TextView mComTextView;
    private LinearLayout harLayout;
    private LinearLayout assessLayout;
    private StateView stateView;
    private RegionalUserTgDetailPresenter detailPresenter;
    private AreaUserMuliTgRankingBean clerkInfo;
    /**
     * Types 3 and 6 request the exam endpoint and hide one section each; any other value requests
     * the multi-target endpoint and shows both completion views.
     */
    private int type ;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_clerk_target_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("区域员工目标完成详情", true);
        // The type falls back to 0 when the key is absent, but the extras bundle itself must
        // exist.
        type = getIntent().getExtras().getInt(EXTRA_TYPE,0);
        // clerkInfo is dereferenced without a check below, so the extra must be present.
        clerkInfo = (AreaUserMuliTgRankingBean)getIntent().getExtras().getSerializable(EXTRA_CLERK_INFO);
        this.stateView = (StateView) findView(R.id.stateView);
        nameTextView = (TextView) findView(R.id.nameTextView);
        completedTextView = (TextView) findView(R.id.completedTextView);
        assessCompletedView = (TextView) findView(R.id.assessCompletedView);
        cgTargetTextView = (TextView) findView(R.id.cgTargetTextView);
        cgComTextView = (TextView) findView(R.id.cgComTextView);
        sjTargetTextView = (TextView) findView(R.id.sjTargetTextView);
        sjComTextView = (TextView) findView(R.id.sjComTextView);
        ccTargetTextView = (TextView) findView(R.id.ccTargetTextView);
        ccComTextView = (TextView) findView(R.id.ccComTextView);
        harCompletedView = (TextView) findView(R.id.harCompletedView);
        mTargetTextView = (TextView) findView(R.id.mTargetTextView);
        mComTextView = (TextView) findView(R.id.mComTextView);
        assessLayout = (LinearLayout) findView(R.id.assessLayout);
        harLayout = (LinearLayout) findView(R.id.harLayout);
        detailPresenter = new RegionalUserTgDetailPresenter(this);
        // HTML rendering colours only the ranking number, e.g. area "East" rank 3 becomes "East："
        // plus a red "3" and the suffix.
        CommonUtils.setHtmlText(nameTextView,clerkInfo.getAreaname()+"：<font color=\"#FC5662\">"+clerkInfo.getRanking()+"</font>位");
        completedTextView.setText("完成："+CommonUtils.formatOneDecimal(clerkInfo.getMulcomplete())+"%");
        // Type 3 hides harLayout and the assess completion view, type 6 hides assessLayout and the
        // har completion view, and other types show both completion views.
        if (type == 3) {
            harLayout.setVisibility(View.GONE);
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserExamTgDetail");
            assessCompletedView.setVisibility(View.GONE);
        }else if(type == 6){
            assessLayout.setVisibility(View.GONE);
            harCompletedView.setVisibility(View.GONE);
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserExamTgDetail");
        }
        else{
            assessCompletedView.setVisibility(View.VISIBLE);
            harCompletedView.setVisibility(View.VISIBLE);
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserMuliTgDetail");
        }
    }

    /**
     * Chooses the endpoint by the same type rule as initView, so a detail load is requested from
     * both methods.
     */
    @Override
    protected void initData() {
        if (type == 3) {
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserExamTgDetail");
        }else if(type == 6){
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserExamTgDetail");
        }
        else{
            detailPresenter.loadRankingDetail(clerkInfo.getAreauid(),"getAreaUserMuliTgDetail");
        }
    }

    /**
     * Wraps the value in a coloured font tag after the label and a full-width colon, e.g. label
     * "目标" with value "12.5" renders the number in red.
     */
    private void setLabelValue(TextView textView,String label,String value){
        StringBuffer buffer = new StringBuffer();
        buffer.append(label).append("：").append("<font color=\"#FC5461\">").append(value).append("</font>");
        CommonUtils.setHtmlText(textView,buffer.toString());
    }

    @Override
    public void showRegionalUserDetail(RegionalUserMuliTgDetailBean detailBean) {
        // Hides the loading or error overlay before any labels are filled.
        stateView.setState(StateView.STATE_HIDDEN);
        // Type 0 fills both completion views from exam_complete and rqd_complete, plus all four
        // target/completed pairs.
        if (type == 0) {
            assessCompletedView.setText("完成："+CommonUtils.formatOneDecimal(detailBean.getExam_complete())+"%");
            harCompletedView.setText("完成："+CommonUtils.formatOneDecimal(detailBean.getRqd_complete())+"%");
            setLabelValue(cgTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_cg()));
            setLabelValue(cgComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getCg()));
            setLabelValue(sjTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_sj()));
            setLabelValue(sjComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getSj()));
            setLabelValue(ccTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_cc()));
            setLabelValue(ccComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getCc()));
            setLabelValue(mTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_avg()));
            setLabelValue(mComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getAvg()));
        }else if(type==3){
            assessCompletedView.setText("完成："+CommonUtils.formatOneDecimal(detailBean.getMulcomplete())+"%");

            setLabelValue(cgTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_cg()));
            setLabelValue(cgComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getCg()));
            setLabelValue(sjTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_sj()));
            setLabelValue(sjComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getSj()));
            setLabelValue(ccTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_cc()));
            setLabelValue(ccComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getCc()));
        }
        else{
            harCompletedView.setText("完成："+CommonUtils.formatOneDecimal(detailBean.getMulcomplete())+"%");

            setLabelValue(mTargetTextView,"目标",CommonUtils.formatOneDecimal(detailBean.getT_avg()));
            setLabelValue(mComTextView,"完成",CommonUtils.formatOneDecimal(detailBean.getAvg()));
        }
    }

    @Override
    public void showRegionalUserMessage(String msg, int state) {
        // Sets the message before the state, so the new state appears with the new text.
        stateView.setMessage(msg);
        stateView.setState(state);
    }
}

/*
 * Shows one store's target-completion detail, either for a single target category or for all six
 * categories together. initView reads a category number and the store's ranking entry from the
 * launching Intent, looks up every label, and shows only the matching section. It then asks
 * StoreMuliTgDetailRequest to load data under a request name chosen for that category. The loaded
 * StoreMuliTgDetailBean comes back through showDetail, which hides the state overlay and passes it
 * to bindDetail, while messages come through showDetailMessage. targetType is the state that both
 * initView and bindDetail branch on, and it is set before the load is requested.
 */
package com.zalterix.cloud.activity.home.target;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.StoreMuliTgDetailBean;
import com.zalterix.cloud.bean.home.target.StoreMuliTgRankingBean;
import com.zalterix.cloud.target.ranking.StoreMuliTgDetailRequest;
import com.zalterix.cloud.target.callback.StoreMultiTgDetailCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * Screen that serves as the StoreMultiTgDetailCallback for its own request object. The same screen
 * renders six single-category views and one combined view, switching on targetType.
 */
public class StoreTargetDetailActivity extends BaseActivity implements StoreMultiTgDetailCallback {

    /**
     * Intent extra key for the StoreMuliTgRankingBean that the launcher must put in the extras
     * bundle. initView reads the store uid, name, ranking and overall completion from it, so a
     * missing entry fails on first use.
     */
    public static final String EXTRAS_STORE_INFO = "extras.storeInfo";
    /**
     * Intent extra key for the category number. Values 1 to 6 pick a single section, and any other
     * value, including the default 0, picks the combined view.
     */
    public static final String EXTRAS_TYPE = "extras.type";
    /**
     * Overlay that reflects load state. showDetail hides it and showDetailMessage sets it to
     * whatever state code the caller passes.
     */
    private StateView stateView;
    /**
     * Header labels that show the store name with its ranking and the overall completion
     * percentage, both taken from storeInfo rather than from the loaded detail.
     */
    private TextView storeNameView,completedView;
    /**
     * One container per category: sales, member, assessment, attendance, evaluation and harmony.
     * In single-category mode exactly one of them is made visible.
     */
    private LinearLayout salesLayout,memberLayout,assessLayout,attendLayout,evaLayout,harLayout;
    /**
     * Sales section: target/done pairs for money, price and amount, plus the section's completion
     * label.
     */
    private TextView saleTargetView,saleDoneView,saleCompletedView,priceTargetView,priceDoneView,amountTargetView,amountDoneView;
    /**
     * Member section: target/done pairs for new members, money and liveness, plus the section's
     * completion label.
     */
    private TextView newMemberTargetView,newMemberDoneView,memberMoneyTargetView,memberMoneyDoneView,livenessTargetView,livenessDoneView,memberCompletedView;
    /**
     * Assessment section: manager and staff target/done pairs for three measures, plus the
     * section's completion label.
     */
    private TextView managerCgTargetView,managerCgDoneView,staffCgTargetView,staffCgDoneView,managerSjTargetView,managerSjDoneView,staffSjTargetView,staffSjDoneView,managerCcTargetView,managerCcDoneView,staffCcTargetView,staffCcDoneView,assessCompletedView;
    /**
     * Attendance section: four target/done pairs, all shown as percentages, plus the section's
     * completion label.
     */
    private TextView amTargetView,amDoneView,acTargetView,acDoneView,lmTargetView,lmDoneView,lcTargetView,lcDoneView,attendCompletedView;
    /**
     * Evaluation section: two target/done pairs, plus the section's completion label.
     */
    private TextView xjMinTargetView,xjMinDoneView,xjAvgTargetView,xjAvgDoneView,evaCompletedView;
    /**
     * Harmony section: three target/done pairs, plus the section's completion label.
     */
    private TextView mAvgTargetView,mAvgDoneView,cAvgTargetView,cAvgDoneView,lAvgTargetView,lAvgDoneView,harCompletedView;
    /**
     * Category chosen at launch. Written once in initView and read again in bindDetail, so both
     * methods always agree on which labels exist on screen.
     */
    private int targetType;
    /**
     * Ranking-list entry passed in by the launcher. It supplies the uid for the request and the
     * header text.
     */
    private StoreMuliTgRankingBean storeInfo;

    /**
     * Loader created in initView with this activity as its callback. Its results arrive through
     * showDetail or showDetailMessage.
     */
    private StoreMuliTgDetailRequest presenter;


    /**
     * Left empty; reading the extras, finding the views and starting the load all happen in
     * initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Layout resource that holds every section. Visibility, not separate layouts, decides which
     * sections appear.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_target_detail_layout;
    }

    @Override
    protected void initView() {

        // getExtras() returns null when the Intent carries no extras, so the launcher must always
        // supply a bundle. A bundle without EXTRAS_TYPE yields 0, which leads to the combined
        // view.
        targetType = getIntent().getExtras().getInt(EXTRAS_TYPE,0);
        // Cast to StoreMuliTgRankingBean, so the launcher must store exactly that type under
        // EXTRAS_STORE_INFO.
        storeInfo = (StoreMuliTgRankingBean)getIntent().getExtras().getSerializable(EXTRAS_STORE_INFO);

        stateView = (StateView)findView(R.id.stateView);

        storeNameView = (TextView)findView(R.id.storeNameTextView);
        completedView = (TextView)findView(R.id.completedTextView);

        // Each section has one completion label and several target/done label pairs. Field names
        // and view ids differ, so a new label needs both its field and the matching id here.
        saleCompletedView = (TextView)findView(R.id.saleCompletedView);
        saleTargetView = (TextView)findView(R.id.sTargetTextViewView);
        saleDoneView = (TextView)findView(R.id.sComTextView);
        priceTargetView = (TextView)findView(R.id.pTargetTextView);
        priceDoneView = (TextView)findView(R.id.pComTextView);
        amountTargetView = (TextView)findView(R.id.oTargetTextView);
        amountDoneView = (TextView)findView(R.id.oComTextView);

        memberCompletedView = (TextView)findView(R.id.memberCompletedView);
        newMemberTargetView = (TextView)findView(R.id.nTargetTextView);
        newMemberDoneView = (TextView)findView(R.id.nComTextView);
        memberMoneyTargetView = (TextView)findView(R.id.vTargetTextView);
        memberMoneyDoneView = (TextView)findView(R.id.vComTextView);
        livenessTargetView = (TextView)findView(R.id.aTargetTextView);
        livenessDoneView = (TextView)findView(R.id.aComTextView);

        assessCompletedView = (TextView)findView(R.id.assessCompletedView);
        managerCgTargetView = (TextView)findView(R.id.mCgTargetTextView);
        managerCgDoneView = (TextView)findView(R.id.mCgComTextView);
        staffCgTargetView = (TextView)findView(R.id.cCgTargetTextView);
        staffCgDoneView = (TextView)findView(R.id.cCgComTextView);
        managerSjTargetView = (TextView)findView(R.id.mSjTargetTextView);
        managerSjDoneView = (TextView)findView(R.id.mSjComTextView);
        staffSjTargetView = (TextView)findView(R.id.cSjTargetTextView);
        staffSjDoneView = (TextView)findView(R.id.cSjComTextView);
        managerCcTargetView = (TextView)findView(R.id.mCcTargetTextView);
        managerCcDoneView = (TextView)findView(R.id.mCcComTextView);
        staffCcTargetView = (TextView)findView(R.id.cCcTargetTextView);
        staffCcDoneView = (TextView)findView(R.id.cCcComTextView);

        attendCompletedView = (TextView)findView(R.id.attendCompletedView);
        amTargetView = (TextView)findView(R.id.amTargetTextView);
        amDoneView = (TextView)findView(R.id.amComTextView);
        acTargetView = (TextView)findView(R.id.acTargetTextView);
        acDoneView = (TextView)findView(R.id.acComTextView);

        harCompletedView = (TextView)findView(R.id.acComTextView);

        lmTargetView = (TextView)findView(R.id.lmTargetTextView);
        lmDoneView = (TextView)findView(R.id.lmComTextView);
        lcTargetView = (TextView)findView(R.id.lcTargetTextView);
        lcDoneView = (TextView)findView(R.id.lcComTextView);

        evaCompletedView = (TextView)findView(R.id.evaCompletedView);
        xjMinTargetView = (TextView)findView(R.id.xmTargetTextView);
        xjMinDoneView = (TextView)findView(R.id.xmComTextView);
        xjAvgTargetView = (TextView)findView(R.id.xcTargetTextView);
        xjAvgDoneView = (TextView)findView(R.id.xcComTextView);

        // This is the harmony section's completion label that the branches below show, hide and
        // fill.
        harCompletedView = (TextView)findView(R.id.harCompletedView);
        mAvgTargetView = (TextView)findView(R.id.mTargetTextView);
        mAvgDoneView = (TextView)findView(R.id.mComTextView);
        cAvgTargetView = (TextView)findView(R.id.cTargetTextView);
        cAvgDoneView = (TextView)findView(R.id.cComTextView);
        lAvgTargetView = (TextView)findView(R.id.dTargetTextView);
        lAvgDoneView = (TextView)findView(R.id.dComTextView);

        // Section containers are looked up last, after all the labels, and just before the branch
        // that toggles their visibility.
        salesLayout = (LinearLayout)findView(R.id.salesLayout);
        memberLayout = (LinearLayout)findView(R.id.memberLayout);
        assessLayout = (LinearLayout)findView(R.id.assessLayout);
        attendLayout = (LinearLayout)findView(R.id.attendLayout);
        evaLayout = (LinearLayout)findView(R.id.evaLayout);
        harLayout = (LinearLayout)findView(R.id.harLayout);

        // The request object is created before the branch because every branch, including the
        // combined one, starts a load through it.
        presenter = new StoreMuliTgDetailRequest(this);
        // Each single-category branch sets a title, makes its own section visible and hides the
        // other five. It also hides that section's own completion label, because the header
        // already shows the store's completion. It then requests data under a name tied to that
        // category; for example, 3 shows only assessLayout and requests "getStoreExamTgDetail".
        if(targetType == 1){
            setTitleBar("销售目标完成情况",true);
            salesLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            saleCompletedView.setVisibility(View.GONE);
            // storeInfo must be non-null here, because its uid keys the request.
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreSaleTgDetail");
        }else if(targetType == 2){
            setTitleBar("会员目标完成情况",true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            memberCompletedView.setVisibility(View.GONE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreMemberTgDetail");
        }else if(targetType == 3){
            setTitleBar("考核目标完成情况",true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.VISIBLE);
            assessCompletedView.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreExamTgDetail");
        }else if(targetType == 4){
            setTitleBar("评价目标完成情况",true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.VISIBLE);
            harLayout.setVisibility(View.GONE);
            evaCompletedView.setVisibility(View.GONE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreEvalTgDetail");
        }else if(targetType == 5){
            setTitleBar("出勤目标完成情况",true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.VISIBLE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            attendCompletedView.setVisibility(View.GONE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreKqTgDetail");
        }else if(targetType == 6){
            setTitleBar("融洽度目标完成情况",true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            // In this branch the completion label is hidden before the layout is shown, unlike the
            // other branches; the order has no effect on the result.
            harCompletedView.setVisibility(View.GONE);
            harLayout.setVisibility(View.VISIBLE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreRqdTgDetail");
        }else{
            // Combined view for any other targetType. All six completion labels are made visible
            // so each section can show its own percentage. The section containers are not touched,
            // so they keep whatever visibility the layout file inflates.
            setTitleBar("门店目标完成详情",true);
            saleCompletedView.setVisibility(View.VISIBLE);
            memberCompletedView.setVisibility(View.VISIBLE);
            harCompletedView.setVisibility(View.VISIBLE);
            attendCompletedView.setVisibility(View.VISIBLE);
            evaCompletedView.setVisibility(View.VISIBLE);
            assessCompletedView.setVisibility(View.VISIBLE);
            presenter.loadStoreMuliTgDetail(storeInfo.getStoreuid(),"getStoreMuliTgDetail");
        }
        // Header text is built as HTML. For example, store "A" ranked 3 becomes "A：<font
        // color="#FC5566">3</font>位", so the rank appears in red. It is drawn from storeInfo, so
        // it appears whatever the load outcome.
        CommonUtils.setHtmlText(storeNameView,storeInfo.getStorename()+"："+"<font color=\"#FC5566\">"+storeInfo.getRanking()+"</font>位");
        // Overall completion comes from the ranking entry, passed through formatOneDecimal with
        // "%" appended.
        completedView.setText("完成："+ CommonUtils.formatOneDecimal(storeInfo.getMulcomplete())+"%");

    }

    /**
     * Renders "label：value" as HTML with the value in red. For example, label "目标" and value
     * "12.5" produce "目标：<font color="#FC5461">12.5</font>". The value goes into the markup
     * unescaped, so it is expected to be plain text from the formatters in bindDetail.
     */
    private void setLabelValue(TextView v,String label,String value){
        CommonUtils.setHtmlText(v,new StringBuffer()
                .append(label)
                .append("：")
                .append("<font color=\"#FC5461\">")
                .append(value)
                .append("</font>").toString());
    }

    /**
     * Success path from the request: hide the overlay first so the filled labels are not covered,
     * then bind the values.
     */
    @Override
    public void showDetail(StoreMuliTgDetailBean storeMuliTgDetailBean) {

        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(storeMuliTgDetailBean);
    }

    /**
     * Message path from the request: the caller supplies both the StateView state code and the
     * text shown with it.
     */
    @Override
    public void showDetailMessage(String msg, int type) {
        stateView.setState(type);
        stateView.setMessage(msg);
    }

    /**
     * Fills labels according to the same targetType branches as initView, so only the labels of
     * the visible section receive values. Money goes through formatAmountWithUnit, counts through
     * String.valueOf, and ratios through formatOneDecimal, with "%" added for the percentage
     * fields.
     */
    private void bindDetail(StoreMuliTgDetailBean storeMuliTgDetailBean){
        // Single-category branches put the bean's overall mulcomplete into that section's
        // completion label. The combined branch instead uses one per-category completion value for
        // each section.
        if(targetType == 1){
            saleCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");

            setLabelValue(saleTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_money()));
            setLabelValue(saleDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getMoney()));

            setLabelValue(priceTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_price()));
            setLabelValue(priceDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getPrice()));

            // Amounts are printed with String.valueOf as they come from the bean, with no unit or
            // decimal formatting.
            setLabelValue(amountTargetView,"目标",String.valueOf(storeMuliTgDetailBean.getT_amount()));
            setLabelValue(amountDoneView,"完成",String.valueOf(storeMuliTgDetailBean.getAmount()));

        }else if(targetType == 2){

            memberCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");

            setLabelValue(newMemberTargetView,"目标",String.valueOf(storeMuliTgDetailBean.getT_new_num()));
            setLabelValue(newMemberDoneView,"完成",String.valueOf(storeMuliTgDetailBean.getNew_num()));

            // In the member-only view, the money pair reads t_money and money. The combined view
            // fills the same labels from t_money_cz and money_cz instead.
            setLabelValue(memberMoneyTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_money()));
            setLabelValue(memberMoneyDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getMoney()));

            // Liveness values get "%" appended after one-decimal formatting; for example, a value
            // that formats as "85.0" shows as "85.0%".
            setLabelValue(livenessTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_livenessp())+"%");
            setLabelValue(livenessDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getLivenessp())+"%");

        }else if(targetType == 3){
            assessCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");

            // Assessment measures use the "店长目标" label for manager targets and "店员目标" for staff
            // targets. Done values always use "完成", and none of these values get a "%" suffix.
            setLabelValue(managerCgTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_cg()));
            setLabelValue(managerCgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_cg()));

            setLabelValue(staffCgTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_cg()));
            setLabelValue(staffCgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_cg()));

            setLabelValue(managerSjTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_sj()));
            setLabelValue(managerSjDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_sj()));

            setLabelValue(staffSjTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_sj()));
            setLabelValue(staffSjDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_sj()));

            setLabelValue(managerCcTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_cc()));
            setLabelValue(managerCcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_cc()));

            setLabelValue(staffCcTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_cc()));
            setLabelValue(staffCcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_cc()));

        }else if(targetType == 4){

            evaCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");

            // Evaluation values are shown with one decimal and no unit.
            setLabelValue(xjMinTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_xj_min()));
            setLabelValue(xjMinDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getXj_min()));

            setLabelValue(xjAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_xj_avg()));
            setLabelValue(xjAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getXj_avg()));

        }else if(targetType == 5){
            attendCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");

            // Attendance pairs are all percentages, and manager and staff labels alternate as in
            // the assessment section.
            setLabelValue(amTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_kqp())+"%");
            setLabelValue(amDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_kqp())+"%");

            setLabelValue(acTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_kqp())+"%");
            setLabelValue(acDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_kqp())+"%");

            setLabelValue(lmTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_lp())+"%");
            setLabelValue(lmDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_lp())+"%");

            setLabelValue(lcTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_lp())+"%");
            setLabelValue(lcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_lp())+"%");

        }else if(targetType == 6){
            // Harmony values use a plain "目标" label for all three pairs, unlike the manager and
            // staff labels used in assessment and attendance.
            harCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMulcomplete())+"%");
            setLabelValue(mAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_avg()));
            setLabelValue(mAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_avg()));

            setLabelValue(cAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_avg()));
            setLabelValue(cAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_avg()));

            setLabelValue(lAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_l_avg()));
            setLabelValue(lAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getL_avg()));

        }else{
            // Combined view: each section's completion label gets its own category value (sale,
            // member, exam, kq, eval, rqd) rather than mulcomplete. All six sections are then
            // filled from the one bean.
            saleCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getSale_complete())+"%");
            memberCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getMember_complete())+"%");
            assessCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getExam_complete())+"%");
            attendCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getKq_complete())+"%");
            evaCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getEval_complete())+"%");
            harCompletedView.setText("完成："+CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getRqd_complete())+"%");
            //sale
            setLabelValue(saleTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_money()));
            setLabelValue(saleDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getMoney()));

            setLabelValue(priceTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_price()));
            setLabelValue(priceDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getPrice()));

            setLabelValue(amountTargetView,"目标",String.valueOf(storeMuliTgDetailBean.getT_amount()));
            setLabelValue(amountDoneView,"完成",String.valueOf(storeMuliTgDetailBean.getAmount()));

            //member
            setLabelValue(newMemberTargetView,"目标",String.valueOf(storeMuliTgDetailBean.getT_new_num()));
            setLabelValue(newMemberDoneView,"完成",String.valueOf(storeMuliTgDetailBean.getNew_num()));

            // The combined view's member money pair reads the _cz fields, unlike the member-only
            // branch.
            setLabelValue(memberMoneyTargetView,"目标",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getT_money_cz()));
            setLabelValue(memberMoneyDoneView,"完成",CommonUtils.formatAmountWithUnit(storeMuliTgDetailBean.getMoney_cz()));

            setLabelValue(livenessTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_livenessp())+"%");
            setLabelValue(livenessDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getLivenessp())+"%");

            //exam
            setLabelValue(managerCgTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_cg()));
            setLabelValue(managerCgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_cg()));

            setLabelValue(staffCgTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_cg()));
            setLabelValue(staffCgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_cg()));

            setLabelValue(managerSjTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_sj()));
            setLabelValue(managerSjDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_sj()));

            setLabelValue(staffSjTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_sj()));
            setLabelValue(staffSjDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_sj()));

            setLabelValue(managerCcTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_cc()));
            setLabelValue(managerCcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_cc()));

            setLabelValue(staffCcTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_cc()));
            setLabelValue(staffCcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_cc()));

            //attend
            setLabelValue(amTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_kqp())+"%");
            setLabelValue(amDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_kqp())+"%");

            setLabelValue(acTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_kqp())+"%");
            setLabelValue(acDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_kqp())+"%");

            setLabelValue(lmTargetView,"店长目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_lp())+"%");
            setLabelValue(lmDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_lp())+"%");

            setLabelValue(lcTargetView,"店员目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_lp())+"%");
            setLabelValue(lcDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_lp())+"%");

            //eval
            setLabelValue(xjMinTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_xj_min()));
            setLabelValue(xjMinDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getXj_min()));

            setLabelValue(xjAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_xj_avg()));
            setLabelValue(xjAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getXj_avg()));

            //harmony
            setLabelValue(mAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_m_avg()));
            setLabelValue(mAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getM_avg()));

            setLabelValue(cAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_c_avg()));
            setLabelValue(cAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getC_avg()));

            setLabelValue(lAvgTargetView,"目标",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getT_l_avg()));
            setLabelValue(lAvgDoneView,"完成",CommonUtils.formatOneDecimal(storeMuliTgDetailBean.getL_avg()));

        }

    }
}

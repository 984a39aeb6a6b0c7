/*
 * Shows one store's target completion, either for a single category or for all six categories at
 * once. initView reads a category code and a store bean from the launching intent, binds every
 * view and shows only the matching section. It then asks AreaStoreSalesDetailRequest for details,
 * naming the server method by that code. Results come back through RegionalStoreSalesCallback: a
 * detail bean hides the state view and goes to bindDetail, which branches on the same stored type,
 * while a message only updates the state view. The type field is the state shared by both halves,
 * and it is set in initView before the request is issued.
 */
package com.zalterix.cloud.activity.home.target.regional;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreSalesTgRankingDetailBean;
import com.zalterix.cloud.regional.target.ranking.AreaStoreSalesDetailRequest;
import com.zalterix.cloud.target.callback.regional.RegionalStoreSalesCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

/**
 * Acts as its own callback: the presenter built in initView is given this activity, so
 * showStoreSalesDetail and showStoreSalesMessage receive its results.
 */
public class RegionalStoreTargetDetailActivity extends BaseActivity implements RegionalStoreSalesCallback {


    /**
     * Overlay set to STATE_HIDDEN when a detail bean arrives, or to whatever state code the
     * presenter reports along with a message.
     */
    private StateView stateView;

    /**
     * Header line holding the store name and its ranking, rendered as HTML in initView.
     */
    private TextView storeNameTextView;

    /**
     * Overall completion percentage taken from storeInfo at start-up, not from the later detail
     * response.
     */
    private TextView completedTextView;

    /**
     * Container of the sales rows; it is the only section made visible when type is 1.
     */
    private LinearLayout salesLayout;

    /**
     * Sales section's own completion line; it is hidden when type is 1 and made visible in the
     * overview branch.
     */
    private TextView saleCompletedView;


    /**
     * Store-manager target and actual in the assessment section, filled from t_m_sj and m_sj and
     * paired with the clerk-level cSj views.
     */
    private TextView mSjTargetTextView;

    private TextView mSjComTextView;

    //    销售额
    private TextView sTargetTextViewView;

    /**
     * Actual sales amount, formatted with formatAmountWithUnit like its target.
     */
    private TextView sComTextView;

    //   客单价
    private TextView pTargetTextView;

    private TextView pComTextView;

    //    销售量（件）
    private TextView oTargetTextView;

    /**
     * Actual quantity sold, printed with String.valueOf and not decimal formatted.
     */
    private TextView oComTextView;

    //    有效会员拓展
    private LinearLayout memberLayout;

    private TextView memberCompletedView;

    //    新增有效会员
    private TextView nTargetTextView;

    private TextView nComTextView;
    //   会员价值（元）
    private TextView vTargetTextView;

    private TextView vComTextView;

    //    会员活跃度
    private TextView aTargetTextView;

    private TextView aComTextView;


    //    考核得分目标
    private LinearLayout assessLayout;

    private TextView assessCompletedView;

    //    店长层-沟通频率
    private TextView mCgTargetTextView;

    private TextView mCgComTextView;

    //    店员层-沟通频率
    private TextView cCgTargetTextView;

    private TextView cCgComTextView;

    //    店长层-拾遗频率
    private TextView mCcTargetTextView;

    private TextView mCcComTextView;

    //    店员层-拾遗频率
    private TextView cCcTargetTextView;

    private TextView cCcComTextView;


    /**
     * Clerk-level counterpart of mSjTargetTextView, filled from t_c_sj and c_sj.
     */
    private TextView cSjTargetTextView;

    private TextView cSjComTextView;

    //    出勤目标
    private LinearLayout attendLayout;

    private TextView attendCompletedView;

    //    店长层-静养率
    private TextView amTargetTextView;

    private TextView amComTextView;

    //    店员层-静养率
    private TextView acTargetTextView;

    private TextView acComTextView;

    //    店长层-勤务时
    private TextView lmTargetTextView;

    private TextView lmComTextView;

    //    店员层-勤务时
    private TextView lcTargetTextView;

    private TextView lcComTextView;

    //    评价得分
    private LinearLayout evaLayout;

    private TextView evaCompletedView;

//    项目最低值
    private TextView xmTargetTextView;

    private TextView xmComTextView;

    //    项目平均值
    private TextView xcTargetTextView;

    private TextView xcComTextView;

    //    融洽度得分目标
    private LinearLayout harLayout;

    private TextView harCompletedView;

//    店长关系融洽度得分
    private TextView mTargetTextView;

    private TextView mComTextView;

    //    营业务关系融洽度得分
    private TextView cTargetTextView;

    private TextView cComTextView;

    //    临时关系融洽度得分
    private TextView dTargetTextView;

    private TextView dComTextView;


    /**
     * Issues the detail request; it is created in initView with this activity as its callback.
     */
    private AreaStoreSalesDetailRequest presenter;

    /**
     * Store row passed in by the caller; supplies the area uid for the request plus the header's
     * name, ranking and overall completion.
     */
    private AreaStoreMuliTgRankingBean storeInfo;
    /**
     * Intent extra keys the launching screen must use: EXTRA_TYPE carries an int category code and
     * EXTRA_STORE_INFO a Serializable AreaStoreMuliTgRankingBean.
     */
    public static final String EXTRA_TYPE = "extras.type";
    public static final String EXTRA_STORE_INFO = "extras.storeInfo";
    /**
     * Category code from the intent: 1 sales, 2 member, 3 assessment, 4 evaluation, 5 attendance,
     * 6 harmony, and any other value selects the combined overview. Both initView and bindDetail
     * read it.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_target_detail_layout;
    }

    /**
     * Lint's warning on concatenated setText is suppressed because the header percentage is built
     * from a literal and a formatted number.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // getExtras() must be non-null here. A missing type extra falls back to 0, which selects
        // the overview branch.
        type = getIntent().getExtras().getInt(EXTRA_TYPE, 0);
        // storeInfo must be present, because its getters are called below without a null check.
        storeInfo = (AreaStoreMuliTgRankingBean) getIntent().getExtras().getSerializable(EXTRA_STORE_INFO);
        // Every view is bound whatever the type, because the overview branch uses all of them
        // while bindDetail touches only the current type's views.
        stateView = findView(R.id.stateView);
        storeNameTextView = findView(R.id.storeNameTextView);
        completedTextView = findView(R.id.completedTextView);
        saleCompletedView = findView(R.id.saleCompletedView);
        sTargetTextViewView = findView(R.id.sTargetTextViewView);
        sComTextView = findView(R.id.sComTextView);
        pTargetTextView = findView(R.id.pTargetTextView);
        pComTextView = findView(R.id.pComTextView);
        oTargetTextView = findView(R.id.oTargetTextView);
        oComTextView = findView(R.id.oComTextView);
        memberCompletedView = findView(R.id.memberCompletedView);
        nTargetTextView = findView(R.id.nTargetTextView);
        nComTextView = findView(R.id.nComTextView);
        vTargetTextView = findView(R.id.vTargetTextView);
        vComTextView = findView(R.id.vComTextView);
        aTargetTextView = findView(R.id.aTargetTextView);
        aComTextView = findView(R.id.aComTextView);
        assessCompletedView = findView(R.id.assessCompletedView);
        mCgTargetTextView = findView(R.id.mCgTargetTextView);
        mCgComTextView = findView(R.id.mCgComTextView);
        cCgTargetTextView = findView(R.id.cCgTargetTextView);
        cCgComTextView = findView(R.id.cCgComTextView);
        mSjTargetTextView = findView(R.id.mSjTargetTextView);
        mSjComTextView = findView(R.id.mSjComTextView);
        cSjTargetTextView = findView(R.id.cSjTargetTextView);
        cSjComTextView = findView(R.id.cSjComTextView);
        mCcTargetTextView = findView(R.id.mCcTargetTextView);
        mCcComTextView = findView(R.id.mCcComTextView);
        cCcTargetTextView = findView(R.id.cCcTargetTextView);
        cCcComTextView = findView(R.id.cCcComTextView);
        attendCompletedView = findView(R.id.attendCompletedView);
        amTargetTextView = findView(R.id.amTargetTextView);
        amComTextView = findView(R.id.amComTextView);
        acTargetTextView = findView(R.id.acTargetTextView);
        acComTextView = findView(R.id.acComTextView);
        harCompletedView = findView(R.id.acComTextView);
        lmTargetTextView = findView(R.id.lmTargetTextView);
        lmComTextView = findView(R.id.lmComTextView);
        lcTargetTextView = findView(R.id.lcTargetTextView);
        lcComTextView = findView(R.id.lcComTextView);
        evaCompletedView = findView(R.id.evaCompletedView);
        xmTargetTextView = findView(R.id.xmTargetTextView);
        xmComTextView = findView(R.id.xmComTextView);
        xcTargetTextView = findView(R.id.xcTargetTextView);
        xcComTextView = findView(R.id.xcComTextView);
        harCompletedView = findView(R.id.harCompletedView);
        mTargetTextView = findView(R.id.mTargetTextView);
        mComTextView = findView(R.id.mComTextView);
        cTargetTextView = findView(R.id.cTargetTextView);
        cComTextView = findView(R.id.cComTextView);
        dTargetTextView = findView(R.id.dTargetTextView);
        dComTextView = findView(R.id.dComTextView);
        // Section containers whose visibility the type branches below decide.
        salesLayout = findView(R.id.salesLayout);
        memberLayout = findView(R.id.memberLayout);
        assessLayout = findView(R.id.assessLayout);

        attendLayout = findView(R.id.attendLayout);
        evaLayout = findView(R.id.evaLayout);
        harLayout = findView(R.id.harLayout);
        // Created only after all views are bound, because the load calls below may lead to
        // callbacks that write into them.
        presenter = new AreaStoreSalesDetailRequest(this);
        // Each single-category branch shows its own section, hides the other five and also hides
        // that section's completion line. The string given to the presenter names the server
        // method for that category.
        if (type == 1) {//销售管理
            setTitleBar("销售目标完成情况", true);
            salesLayout.setVisibility(View.VISIBLE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            saleCompletedView.setVisibility(View.GONE);
            // Example: type 1 requests getAreaStoreSalesTgDetail for storeInfo's area uid, and
            // bindDetail later fills only the sales rows.
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreSalesTgDetail");
        } else if (type == 2) {//会员管理
            setTitleBar("会员目标完成情况", true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.VISIBLE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            memberCompletedView.setVisibility(View.GONE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreMemberTgDetail");
        } else if (type == 3) {//考核
            setTitleBar("考核目标完成情况", true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.VISIBLE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            assessCompletedView.setVisibility(View.GONE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreExamTgDetail");
        } else if (type == 4) {//店员评价
            setTitleBar("评价目标完成情况", true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.VISIBLE);
            harLayout.setVisibility(View.GONE);
            evaCompletedView.setVisibility(View.GONE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreEvalTgDetail");
        } else if (type == 5) {//员工出勤
            setTitleBar("出勤目标完成情况", true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.VISIBLE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.GONE);
            attendCompletedView.setVisibility(View.GONE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreKqTgDetail");
        } else if (type == 6) {//融洽度
            setTitleBar("融洽度目标完成情况", true);
            salesLayout.setVisibility(View.GONE);
            memberLayout.setVisibility(View.GONE);
            assessLayout.setVisibility(View.GONE);
            attendLayout.setVisibility(View.GONE);
            evaLayout.setVisibility(View.GONE);
            harLayout.setVisibility(View.VISIBLE);
            harCompletedView.setVisibility(View.GONE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreRqdTgDetail");
        } else {
            setTitleBar("门店目标完成详情", true);
            saleCompletedView.setVisibility(View.VISIBLE);
            memberCompletedView.setVisibility(View.VISIBLE);
            harCompletedView.setVisibility(View.VISIBLE);
            attendCompletedView.setVisibility(View.VISIBLE);
            evaCompletedView.setVisibility(View.VISIBLE);
            assessCompletedView.setVisibility(View.VISIBLE);
            presenter.loadAreaStoreSalesDetail(storeInfo.getAreauid(), "getAreaStoreMuliTgDetail");
        }
        // Example: areaname Store A with ranking 3 gives the HTML Store A：<font
        // color="#FC5566">3</font>位, which colours only the rank.
        CommonUtils.setHtmlText(storeNameTextView, storeInfo.getAreaname() + "：<font color=\"#FC5566\">"
                + storeInfo.getRanking() + "</font>位");
        // Uses the bean passed in, so this header value appears before the detail request answers.
        completedTextView.setText("完成：" + CommonUtils.formatOneDecimal(storeInfo.getMulcomplete()) + "%");
    }


    /**
     * Left empty, because loading is started from initView once type and storeInfo are read.
     */
    @Override
    protected void initData() {

    }

    /**
     * Builds title：<font color="#FC5461">text</font> and renders it as HTML. For example, title 目标
     * and text 12 give 目标：<font color="#FC5461">12</font>. The text goes in as-is, so any markup
     * it contains would be interpreted.
     */
    private void setColoredText(TextView textView, String title, String text) {
        CommonUtils.setHtmlText(textView, new StringBuffer().append(title).append("：").append("<font color=\"#FC5461\">")
                .append(text).append("</font>")
                .toString());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showStoreSalesDetail(AreaStoreSalesTgRankingDetailBean salesTgRankingDetailBean) {
        // Hides the overlay before binding so that the filled section can be seen.
        stateView.setState(StateView.STATE_HIDDEN);
        bindDetail(salesTgRankingDetailBean);
    }

    @Override
    public void showStoreSalesMessage(String title, int state) {
        // Passes the presenter's state code straight to StateView, then sets the message text on
        // it.
        stateView.setState(state);
        stateView.setMessage(title);
    }


    /**
     * Branches on the type chosen in initView, so each branch reads only the fields of the detail
     * it requested. Each branch writes a completion line from the bean, then target and actual
     * pairs through setColoredText.
     */
    private void bindDetail(AreaStoreSalesTgRankingDetailBean bean) {

        if (type == 1) {

            // Single-category responses carry their completion in mulcomplete, while the overview
            // branch reads a separate *_complete field for each category.
            saleCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
            // Money values go through formatAmountWithUnit, and count values through
            // String.valueOf.
            setColoredText(sTargetTextViewView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_money()));
            setColoredText(sComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getMoney()));

            setColoredText(pTargetTextView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_price()));
            setColoredText(pComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getPrice()));

            setColoredText(oTargetTextView, "目标", String.valueOf(bean.getT_amount()));
            setColoredText(oComTextView, "完成", String.valueOf(bean.getAmount()));
        } else if (type == 2) {
            memberCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
            setColoredText(nTargetTextView, "目标", String.valueOf(bean.getT_new_num()));
            setColoredText(nComTextView, "完成", String.valueOf(bean.getNew_num()));

            // Member value here reads t_money and money, the same getters the sales rows use; the
            // overview branch reads t_money_cz and money_cz for these two views.
            setColoredText(vTargetTextView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_money()));
            setColoredText(vComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getMoney()));

            // Activity is shown as a percentage: the one-decimal value plus a literal %.
            setColoredText(aTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_livenessp()) + "%");
            setColoredText(aComTextView, "完成", CommonUtils.formatOneDecimal(bean.getLivenessp()) + "%");
        } else if (type == 3) {
            assessCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
            // Assessment rows pair a manager target (店长目标) and a clerk target (店员目标) with their
            // actuals for cg, sj and cc, each through formatOneDecimal.
            setColoredText(mCgTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_cg()));
            setColoredText(mCgComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_cg()));

            setColoredText(cCgTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_cg()));
            setColoredText(cCgComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_cg()));

            setColoredText(mSjTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_sj()));
            setColoredText(mSjComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_sj()));


            setColoredText(cSjTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_sj()));
            setColoredText(cSjComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_sj()));

            setColoredText(mCcTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_cc()));
            setColoredText(mCcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_cc()));

            setColoredText(cCcTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_cc()));
            setColoredText(cCcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_cc()));
        } else if (type == 4) {
            evaCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");
            // Evaluation rows: target then actual for xj_min and xj_avg, without a % sign.
            setColoredText(xmTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_xj_min()));
            setColoredText(xmComTextView, "完成", CommonUtils.formatOneDecimal(bean.getXj_min()));

            setColoredText(xcTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_xj_avg()));
            setColoredText(xcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getXj_avg()));
        } else if (type == 5) {
            attendCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");

            // Attendance rows for kqp and lp, manager level then clerk level, each value followed
            // by %.
            setColoredText(amTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_kqp()) + "%");
            setColoredText(amComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_kqp()) + "%");

            setColoredText(acTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_kqp()) + "%");
            setColoredText(acComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_kqp()) + "%");

            setColoredText(lmTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_lp()) + "%");
            setColoredText(lmComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_lp()) + "%");

            setColoredText(lcTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_lp()) + "%");
            setColoredText(lcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_lp()) + "%");
        } else if (type == 6) {
            harCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMulcomplete()) + "%");

            // Harmony rows fill the m, c and d view pairs from the m, c and l averages
            // respectively.
            setColoredText(mTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_m_avg()));
            setColoredText(mComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_avg()));

            setColoredText(cTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_c_avg()));
            setColoredText(cComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_avg()));

            setColoredText(dTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_l_avg()));
            setColoredText(dComTextView, "完成", CommonUtils.formatOneDecimal(bean.getL_avg()));

        } else {
            // Overview mode: each section's completion line comes from its own *_complete field,
            // not from mulcomplete.
            saleCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getSale_complete()) + "%");
            memberCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getMember_complete()) + "%");
            assessCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getExam_complete()) + "%");
            attendCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getKq_complete()) + "%");
            evaCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getEval_complete()) + "%");
            harCompletedView.setText("完成：" + CommonUtils.formatOneDecimal(bean.getRqd_complete()) + "%");

            // The rest repeats the bindings of every single-category branch so that all six
            // sections are filled from one response.
            setColoredText(sTargetTextViewView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_money()));
            setColoredText(sComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getMoney()));

            setColoredText(pTargetTextView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_price()));
            setColoredText(pComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getPrice()));

            setColoredText(oTargetTextView, "目标", String.valueOf(bean.getT_amount()));
            setColoredText(oComTextView, "完成", String.valueOf(bean.getAmount()));
            setColoredText(nTargetTextView, "目标", String.valueOf(bean.getT_new_num()));
            setColoredText(nComTextView, "完成", String.valueOf(bean.getNew_num()));

            // Member value uses the _cz fields here, unlike the type 2 branch.
            setColoredText(vTargetTextView, "目标", CommonUtils.formatAmountWithUnit(bean.getT_money_cz()));
            setColoredText(vComTextView, "完成", CommonUtils.formatAmountWithUnit(bean.getMoney_cz()));

            setColoredText(aTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_livenessp()) + "%");
            setColoredText(aComTextView, "完成", CommonUtils.formatOneDecimal(bean.getLivenessp()) + "%");
            setColoredText(mCgTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_cg()));
            setColoredText(mCgComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_cg()));

            setColoredText(cCgTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_cg()));
            setColoredText(cCgComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_cg()));

            setColoredText(mSjTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_sj()));
            setColoredText(mSjComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_sj()));

            setColoredText(cSjTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_sj()));
            setColoredText(cSjComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_sj()));

            setColoredText(mCcTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_cc()));
            setColoredText(mCcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_cc()));

            setColoredText(cCcTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_cc()));
            setColoredText(cCcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_cc()));

            // Attendance percentages, bound the same way as in the type 5 branch.
            setColoredText(amTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_kqp()) + "%");
            setColoredText(amComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_kqp()) + "%");

            setColoredText(acTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_kqp()) + "%");
            setColoredText(acComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_kqp()) + "%");

            setColoredText(lmTargetTextView, "店长目标", CommonUtils.formatOneDecimal(bean.getT_m_lp()) + "%");
            setColoredText(lmComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_lp()) + "%");

            setColoredText(lcTargetTextView, "店员目标", CommonUtils.formatOneDecimal(bean.getT_c_lp()) + "%");
            setColoredText(lcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_lp()) + "%");

            // Evaluation scores, bound the same way as in the type 4 branch.
            setColoredText(xmTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_xj_min()));
            setColoredText(xmComTextView, "完成", CommonUtils.formatOneDecimal(bean.getXj_min()));

            setColoredText(xcTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_xj_avg()));
            setColoredText(xcComTextView, "完成", CommonUtils.formatOneDecimal(bean.getXj_avg()));
            // Harmony pairs mirror the type 6 branch, with the dTarget and dCom views taking the l
            // averages.
            setColoredText(mTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_m_avg()));
            setColoredText(mComTextView, "完成", CommonUtils.formatOneDecimal(bean.getM_avg()));

            setColoredText(cTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_c_avg()));
            setColoredText(cComTextView, "完成", CommonUtils.formatOneDecimal(bean.getC_avg()));

            setColoredText(dTargetTextView, "目标", CommonUtils.formatOneDecimal(bean.getT_l_avg()));
            setColoredText(dComTextView, "完成", CommonUtils.formatOneDecimal(bean.getL_avg()));
        }
    }
}

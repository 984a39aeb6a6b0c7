/*
 * Builds and submits an attendance appeal form for one of three kinds, held in appealType as 1, 2
 * or 3, and each kind has its own ViewStub panel that is inflated only when first needed. initView
 * reads the kind, a record id and an optional detail bean from the launching Intent. A bean
 * prefills the panel and turns the later submit into a reapply of that record rather than a new
 * apply. Picking a date opens AppealCalendarActivity, and onActivityResult copies the returned
 * punch times into the visible texts and into the matching *Time fields. The static click handlers
 * use those fields as bounds while stepping a time by a quarter hour through roundUpTime and
 * roundDownTime. The confirm action validates the inputs and passes joined date-time strings to
 * AppealRequest; hideLoading then closes the screen with a success toast, while showMessage only
 * shows a message.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.calendar.AppealCalendarActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.DecreaseDetailBean;
import com.zalterix.cloud.bean.attendance.approval.ForgetPunchCardBean;
import com.zalterix.cloud.bean.attendance.approval.OverTimeDetailBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.presenter.EnterpriseArgsPresenter;
import com.zalterix.cloud.attendance.approval.model.AppealRequest;
import com.zalterix.cloud.attendance.callback.approval.ApprovalMessageView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

// 加班申诉 、 减班申诉 、 忘记打卡
public class AppealApplicationActivity extends BaseActivity implements ApprovalMessageView {

    // 申诉类型 (加班：1 减班：2 忘记打卡：3)
    int appealType = 1;
    /**
     * Bundle key for the appeal kind. initView reads it with getInt, so a missing key yields 0,
     * and 0 falls into the missed-punch branch.
     */
    public final static String EXTRA_TYPE = "extras.type";
    /**
     * Bundle key for the long record id. The id is sent only through the reapply calls, which run
     * when a detail bean was received.
     */
    public final static String EXTRA_ID = "extras.id";
    /**
     * Bundle key for the Serializable detail bean, cast to OverTimeDetailBean, DecreaseDetailBean
     * or ForgetPunchCardBean according to the kind.
     */
    public final static String EXTRA_BEAN = "extras.bean";
    /**
     * Stays 0 unless EXTRA_ID is present, and it matters only on the reapply path.
     */
    private long applyId = 0;
    // 申诉类型视图
    private ItemInfoView typeView;
    // 申诉时间
    private ItemInfoView timeView;
    /**
     * Stub and inflated root of the overtime panel. The root stays null until the first inflate,
     * and a null root is the test used to inflate only once, because a ViewStub can be inflated a
     * single time.
     */
    private ViewStub overTimeStub;
    private View overTimeView;
    // 开始时间调节
    private ImageView overTimeStartAddView;
    private ImageView overTimeStartReduceView;
    /**
     * Shows the current, possibly adjusted, overtime start as HH:mm. Submit and the duration
     * recalculation read this text, not overTimeStartTime.
     */
    TextView overTimeStartText;
    // 结束时间调节
    private ImageView overTimeEndAddView;
    private ImageView overTimeEndReduceView;
    /**
     * Shows the current overtime end as HH:mm; overTimeEndTime keeps the original value as the
     * bound.
     */
    TextView overTimeEndText;
    // 加班时长
    TextView overTimeText;
    /**
     * Stub and inflated root of the under-time panel, inflated at most once in the same way as the
     * overtime pair.
     */
    private ViewStub decreaseStub;
    private View decreaseView;
    // 原应离岗时间
    TextView decreasePlanTimeText;
    // 实际离岗时间
    TextView decreaseActualTimeText;
    // 实际离岗时间调节
    private ImageView decreaseReAddView;
    private ImageView decreaseReReduceView;
    /**
     * Stub and inflated root of the missed-punch panel. That panel reuses the overtime and
     * under-time child ids, so its controls must be looked up under this root.
     */
    private ViewStub forgetPunchStub;
    private View forgetPunchView;
    // 补卡时间
    private ItemInfoView forgetRefillTimeView;
    // 补卡类型
    private ItemInfoView forgetRefillTypeView;
    // 补卡加班布局
    private View forgetOverTimeLayout;
    // 补卡减班布局
    private View forgetDecreaseLayout;
    // 补卡加班开始时间调节
    private ImageView forgetStartAddView;
    private ImageView forgetStartReduceView;
    TextView forgetStartText;
    // 补卡加班结束时间调节
    private ImageView forgetEndAddView;
    private ImageView forgetEndReduceView;
    TextView forgetEndText;
    // 补卡加班时长
    TextView forgetOverTimeText;
    // 补卡原应离岗时间
    TextView forgetPlanTimeText;
    // 补卡离岗时间调节
    private ImageView forgetReAddView;
    private ImageView forgetReReduceView;
    /**
     * Shows the adjusted actual leave time in the missed-punch panel; forgetDecreaseLayout's
     * original value stays in forgetDecreaseActualTime.
     */
    TextView forgetActualTimeText;
    // 加班开始时间
    String overTimeStartTime;
    // 加班结束时间
    String overTimeEndTime;
    // 申诉理由
    private EditText reasonEdit;
    // 减班实际离岗时间
    String decreaseActualTime;
    // 补卡开始时间
    String forgetStartTime;
    // 补卡结束时间
    String forgetEndTime;
    // 补卡离岗真实时间
    String forgetDecreaseActualTime;
    // 开始时间
    String startDate;
    // 结束时间
    String endDate;
    // 申请时间
    String applyDate;
    // 补卡类型
    int supplyType;
    // 门店信息
    StoreBean store;
    // 门店id
    private long storeUid;
    // 参数获取服务与申诉提交服务
    private EnterpriseArgsPresenter presenter;
    /**
     * Builds the submit requests. Both it and presenter are constructed with this activity as
     * their ApprovalMessageView.
     */
    private AppealRequest submitter;
    // 保存加班信息对象
    private OverTimeDetailBean overTimeBean;
    // 保存减班信息对象
    private DecreaseDetailBean decreaseBean;
    // 保存忘记打卡信息对象
    private ForgetPunchCardBean forgetPunchBean;


    /**
     * Layout that holds the type row, the date row, the three panel stubs and the reason box
     * looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_appeal_application_layout;
    }

    @Override
    protected void initView() {
        // Finds the shared rows and the three stubs, then builds the panel that matches the kind
        // passed in the Intent.
        setTitleBar("申诉申请", true);
        typeView = (ItemInfoView) findView(R.id.appealTypeView);
        timeView = (ItemInfoView) findView(R.id.appealTimeView);
        overTimeStub = (ViewStub) findView(R.id.overTimeView);
        decreaseStub = (ViewStub) findView(R.id.decreaseView);
        forgetPunchStub = (ViewStub) findView(R.id.forgetPunchView);
        reasonEdit = (EditText) findView(R.id.reasonEdit);
        // 初始化参数获取服务
        presenter = new EnterpriseArgsPresenter(this);
        presenter.loadEnterpriseArgs(1);
        // 初始化提交服务
        submitter = new AppealRequest(this);
        // Any exception while reading the extras or filling the panel lands in the catch block,
        // which shows a blank overtime form. One such case is getExtras returning null when the
        // Intent carries no extras.
        try {
            appealType = getIntent().getExtras().getInt(EXTRA_TYPE);
            applyId = getIntent().getExtras().getLong(EXTRA_ID);
            // Each branch inflates its own stub before calling its init method, because those
            // methods look up children in the inflated root and would fail on a null root.
            if (appealType == 1) {
                overTimeBean = (OverTimeDetailBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
                overTimeView = overTimeStub.inflate();
                overTimeStub.setVisibility(View.VISIBLE);
                decreaseStub.setVisibility(View.GONE);
                forgetPunchStub.setVisibility(View.GONE);
                initOverTimeViews();
                // Without a bean the panel stays empty and applyDate stays null, so submit asks
                // for a date first.
                if (null != overTimeBean) {
                    typeView.setContent("加班");
                    String starttime = overTimeBean.getStarttime();
                    String endtime = overTimeBean.getEndtime();
                    applyDate = overTimeBean.getApplydate();
                    storeUid = overTimeBean.getStoreuid();
                    // Splits each stored 'yyyy-MM-dd HH:mm' value into a date part, kept in
                    // startDate and endDate, and an HH:mm part, kept in the *Time fields. Submit
                    // and the duration later join them again with a space, so an overtime that
                    // ends after midnight keeps its own end date.
                    startDate = DateUtils.convertDateFormat(starttime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    endDate = DateUtils.convertDateFormat(endtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    timeView.setContent(applyDate);
                    overTimeStartTime = DateUtils.convertDateFormat(starttime, "yyyy-MM-dd HH:mm", "HH:mm");
                    overTimeEndTime = DateUtils.convertDateFormat(endtime, "yyyy-MM-dd HH:mm", "HH:mm");
                    overTimeStartText.setText(overTimeStartTime);
                    overTimeEndText.setText(overTimeEndTime);
                    // The duration is computed from the full date-time strings, which matches what
                    // the adjust buttons later build from startDate, endDate and the texts.
                    overTimeText.setText(DateUtils.getHoursBetween(starttime, endtime, "yyyy-MM-dd HH:mm"));
                    reasonEdit.setText(overTimeBean.getAreasion());
                    // Moves the cursor to the end of the prefilled reason.
                    reasonEdit.setSelection(overTimeBean.getAreasion().length());
                }
            } else if (appealType == 2) {
                decreaseBean = (DecreaseDetailBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
                decreaseView = decreaseStub.inflate();
                overTimeStub.setVisibility(View.GONE);
                decreaseStub.setVisibility(View.VISIBLE);
                forgetPunchStub.setVisibility(View.GONE);
                initDecreaseViews();
                if (null != decreaseBean) {
                    typeView.setContent("减班");
                    applyDate = decreaseBean.getApplydate();
                    String plantime = decreaseBean.getPlantime();
                    String actualtime = decreaseBean.getActualtime();
                    storeUid = decreaseBean.getStoreuid();
                    // startDate takes the planned leave date and endDate takes the actual leave
                    // date. Submit sends these as its start and end pair.
                    startDate = DateUtils.convertDateFormat(plantime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    endDate = DateUtils.convertDateFormat(actualtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                    timeView.setContent(applyDate);
                    // decreaseActualTime keeps the original actual leave time, which later bounds
                    // the actual-time adjust buttons.
                    decreaseActualTime = DateUtils.convertDateFormat(actualtime, "yyyy-MM-dd HH:mm", "HH:mm");
                    decreasePlanTimeText.setText(DateUtils.convertDateFormat(plantime, "yyyy-MM-dd HH:mm", "HH:mm"));
                    decreaseActualTimeText.setText(decreaseActualTime);
                    reasonEdit.setText(decreaseBean.getAreasion());
                    reasonEdit.setSelection(decreaseBean.getAreasion().length());
                }
            } else {
                // Any kind other than 1 or 2 lands here and is treated as a missed punch.
                forgetPunchBean = (ForgetPunchCardBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
                forgetPunchView = forgetPunchStub.inflate();
                overTimeStub.setVisibility(View.GONE);
                decreaseStub.setVisibility(View.GONE);
                forgetPunchStub.setVisibility(View.VISIBLE);
                initForgetViews();
                if (null != forgetPunchBean) {
                    typeView.setContent("忘记打卡");
                    applyDate = forgetPunchBean.getApplydate();
                    forgetRefillTimeView.setContent(DateUtils.convertDateFormat(forgetPunchBean.getRepairtime(), "yyyy-MM-dd HH:mm", "yyyy-MM-dd"));
                    timeView.setContent(applyDate);
                    // supplyType decides which sub-layout is filled: 1 only sets the label, 2
                    // fills the overtime times and 3 fills the leave times. Any other value fills
                    // neither.
                    supplyType = forgetPunchBean.getRepairtype();
                    // A StoreBean is rebuilt from the bean's name and id because the missed-punch
                    // submit reads the store id from store, not from storeUid.
                    store = new StoreBean();
                    store.setStorename(forgetPunchBean.getStorename());
                    store.setStoreuid(forgetPunchBean.getStoreuid());
                    if (supplyType == 1) {
                        forgetRefillTypeView.setContent("正常");
                    } else if (supplyType == 2) {
                        forgetRefillTypeView.setContent("加班");
                        String starttime = forgetPunchBean.getStarttime();
                        String endtime = forgetPunchBean.getEndtime();
                        startDate = DateUtils.convertDateFormat(starttime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                        endDate = DateUtils.convertDateFormat(endtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                        forgetOverTimeLayout.setVisibility(View.VISIBLE);
                        forgetStartTime = DateUtils.convertDateFormat(starttime, "yyyy-MM-dd HH:mm", "HH:mm");
                        forgetEndTime = DateUtils.convertDateFormat(endtime, "yyyy-MM-dd HH:mm", "HH:mm");
                        forgetStartText.setText(forgetStartTime);
                        forgetEndText.setText(forgetEndTime);
                        forgetOverTimeText.setText(DateUtils.getHoursBetween(starttime, endtime, "yyyy-MM-dd HH:mm"));
                    } else if (supplyType == 3) {
                        forgetRefillTypeView.setContent("减班");
                        String plantime = forgetPunchBean.getPlantime();
                        String actualtime = forgetPunchBean.getActualtime();
                        startDate = DateUtils.convertDateFormat(plantime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                        endDate = DateUtils.convertDateFormat(actualtime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
                        forgetDecreaseLayout.setVisibility(View.VISIBLE);
                        forgetDecreaseActualTime = DateUtils.convertDateFormat(actualtime, "yyyy-MM-dd HH:mm", "HH:mm");
                        forgetPlanTimeText.setText(DateUtils.convertDateFormat(plantime, "yyyy-MM-dd HH:mm", "HH:mm"));
                        forgetActualTimeText.setText(forgetDecreaseActualTime);
                    }
                    reasonEdit.setText(forgetPunchBean.getAreasion());
                    reasonEdit.setSelection(forgetPunchBean.getAreasion().length());
                }
            }
        } catch (Exception ex) {
            // Fallback forces kind 1 with an empty form. overTimeView already exists if the
            // exception came after the overtime inflate, so it is inflated here only when it is
            // still null.
            appealType = 1;
            typeView.setContent("加班");
            if (null == overTimeView) {
                overTimeView = overTimeStub.inflate();
            }
            overTimeView.setVisibility(View.VISIBLE);
            decreaseStub.setVisibility(View.GONE);
            forgetPunchStub.setVisibility(View.GONE);
            initOverTimeViews();
        }
    }

    // 初始化加班时间视图
    private void initOverTimeViews() {
        // Looks up the controls inside the inflated overtime root, so overTimeView must be set
        // first. The ids sAddView and the rest also exist in the missed-punch panel, and searching
        // this root keeps the two sets apart.
        overTimeStartAddView = (ImageView) overTimeView.findViewById(R.id.sAddView);
        overTimeStartReduceView = (ImageView) overTimeView.findViewById(R.id.sReduceView);
        overTimeStartText = (TextView) overTimeView.findViewById(R.id.startTimeTextView);
        overTimeEndAddView = (ImageView) overTimeView.findViewById(R.id.eAddView);
        overTimeEndReduceView = (ImageView) overTimeView.findViewById(R.id.eReduceView);
        overTimeEndText = (TextView) overTimeView.findViewById(R.id.endTimeTextView);
        overTimeText = (TextView) overTimeView.findViewById(R.id.overTimeTextView);
        // The texts start blank; the adjust handlers treat blank text as meaning no date has been
        // picked yet.
        overTimeStartText.setText("");
        overTimeEndText.setText("");
        overTimeText.setText("");
        // 开始时间加
        overTimeStartAddView.setOnClickListener(AppealApplicationOverTimeStartAddClickListener.create(this));
        // 开始时间减
        overTimeStartReduceView.setOnClickListener(AppealApplicationOverTimeStartReduceClickListener.create(this));
        // 结束时间加
        overTimeEndAddView.setOnClickListener(AppealApplicationOverTimeEndAddClickListener.create(this));
        // 结束时间减
        overTimeEndReduceView.setOnClickListener(AppealApplicationOverTimeEndReduceClickListener.create(this));
    }

    // 初始化减班时间视图
    private void initDecreaseViews() {
        // 计划离岗时间
        decreasePlanTimeText = (TextView) decreaseView.findViewById(R.id.planTimeTextView);
        // 实际离岗时间
        decreaseReAddView = (ImageView) decreaseView.findViewById(R.id.reAddView);
        decreaseReReduceView = (ImageView) decreaseView.findViewById(R.id.reReduceView);
        // Found under decreaseView; the missed-punch panel has its own views with the same ids.
        decreaseActualTimeText = (TextView) decreaseView.findViewById(R.id.actualTimeTextView);
        // Also clears the stored actual-time bound. When a bean is present, initView sets it again
        // after this call.
        decreaseActualTime = "";
        decreaseActualTimeText.setText(decreaseActualTime);
        // 实际离岗时间加
        decreaseReAddView.setOnClickListener(AppealApplicationDecreaseReAddClickListener.create(this));
        // 实际离岗时间减
        decreaseReReduceView.setOnClickListener(AppealApplicationDecreaseReReduceClickListener.create(this));
    }

    // 初始化忘记打卡时间视图
    private void initForgetViews() {
        // 补卡时间
        forgetRefillTimeView = (ItemInfoView) forgetPunchView.findViewById(R.id.refillTimeView);
        // 补卡类型
        forgetRefillTypeView = (ItemInfoView) forgetPunchView.findViewById(R.id.refillTypeView);
        // Overtime and under-time sub-layouts inside the missed-punch panel. initView or
        // onActivityResult shows the one that matches supplyType.
        forgetOverTimeLayout = forgetPunchView.findViewById(R.id.overTimeLayout);
        forgetDecreaseLayout = forgetPunchView.findViewById(R.id.decreaseLayout);
        // 开始时间调节
        forgetStartAddView = (ImageView) forgetPunchView.findViewById(R.id.sAddView);
        forgetStartReduceView = (ImageView) forgetPunchView.findViewById(R.id.sReduceView);
        forgetStartText = (TextView) forgetPunchView.findViewById(R.id.startTimeTextView);
        // 结束时间调节
        forgetEndAddView = (ImageView) forgetPunchView.findViewById(R.id.eAddView);
        forgetEndReduceView = (ImageView) forgetPunchView.findViewById(R.id.eReduceView);
        forgetEndText = (TextView) forgetPunchView.findViewById(R.id.endTimeTextView);
        // 加班时长
        forgetOverTimeText = (TextView) forgetPunchView.findViewById(R.id.overTimeTextView);
        // 补卡原应离岗时间
        forgetPlanTimeText = (TextView) forgetPunchView.findViewById(R.id.planTimeTextView);
        // 实际离岗时间
        forgetReAddView = (ImageView) forgetPunchView.findViewById(R.id.reAddView);
        forgetReReduceView = (ImageView) forgetPunchView.findViewById(R.id.reReduceView);
        forgetActualTimeText = (TextView) forgetPunchView.findViewById(R.id.actualTimeTextView);
        // 开始时间加
        forgetStartAddView.setOnClickListener(AppealApplicationForgetStartAddClickListener.create(this));
        // 开始时间减
        forgetStartReduceView.setOnClickListener(AppealApplicationForgetStartReduceClickListener.create(this));
        // 结束时间加
        forgetEndAddView.setOnClickListener(AppealApplicationForgetEndAddClickListener.create(this));
        // 结束时间减
        forgetEndReduceView.setOnClickListener(AppealApplicationForgetEndReduceClickListener.create(this));
        // 实际离岗时间加
        forgetReAddView.setOnClickListener(AppealApplicationForgetReAddClickListener.create(this));
        // 实际离岗时间减
        forgetReReduceView.setOnClickListener(AppealApplicationForgetReReduceClickListener.create(this));
    }

    @Override
    protected void initData() {
        // The confirm action checks applyDate first for every kind, then the fields for that kind,
        // and shows a toast for the first check that fails. The loading is shown and the request
        // sent only when every check passes.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // 申诉理由
                String reason = reasonEdit.getText().toString().trim();
                if (StringUtils2.isBlank(applyDate)) {
                    Toast.makeText(AppealApplicationActivity.this, "请选择申诉时间", Toast.LENGTH_SHORT).show();
                } else if (appealType == 1) {// 加班
                    String startText = overTimeStartText.getText().toString().trim();
                    String endText = overTimeEndText.getText().toString().trim();
                    if (StringUtils2.isBlank(startText)) {
                        Toast.makeText(AppealApplicationActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                    } else if (StringUtils2.isBlank(endText)) {
                        Toast.makeText(AppealApplicationActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    } else if (StringUtils2.isBlank(reason)) {
                        Toast.makeText(AppealApplicationActivity.this, "请填写申诉原因", Toast.LENGTH_SHORT).show();
                    } else {
                        showLoading("提交数据中...");
                        // A null bean means a new appeal. A bean received from the Intent, which
                        // resetInputs clears on a kind change, makes this a reapply of applyId.
                        if (null == overTimeBean) {
                            // Date and time are joined with one space into 'yyyy-MM-dd HH:mm', for
                            // example startDate followed by ' 18:15'.
                            submitter.applyOvertime(storeUid, applyDate, startDate + " " + startText, endDate + " " + endText, reason);
                        } else {
                            submitter.reapplyOvertime(applyId, storeUid, applyDate, startDate + " " + startText, endDate + " " + endText, reason);
                        }
                    }
                } else if (appealType == 2) {// 减班
                    // Under-time requires only a reason. Both times come from the texts, which
                    // initView or onActivityResult fills together with applyDate.
                    if (StringUtils2.isBlank(reason)) {
                        Toast.makeText(AppealApplicationActivity.this, "请填写申诉原因", Toast.LENGTH_SHORT).show();
                    } else {
                        String startText = decreasePlanTimeText.getText().toString().trim();
                        String endText = decreaseActualTimeText.getText().toString().trim();
                        showLoading("提交数据中...");
                        if (null == decreaseBean) {
                            submitter.applyLessTime(storeUid, applyDate, startDate + " " + startText, endDate + " " + endText, reason);
                        } else {
                            submitter.reapplyLessTime(applyId, storeUid, applyDate, startDate + " " + startText, endDate + " " + endText, reason);
                        }
                    }
                } else if (appealType == 3) {// 忘记打卡
                    // content is the text of the refill time row, appended to applyDate with a
                    // space to form the refill argument.
                    String content = forgetRefillTimeView.getContent();
                    // The four trailing arguments are two pairs. Kind 1 sends all four empty, kind
                    // 2 puts the overtime start and end in the first pair, and kind 3 puts the
                    // plan and actual leave times in the second pair.
                    if (supplyType == 1) {// 正常
                        if (StringUtils2.isBlank(reason)) {
                            Toast.makeText(AppealApplicationActivity.this, "请填写申诉原因", Toast.LENGTH_SHORT).show();
                        } else {
                            showLoading("提交数据中...");
                            if (null == forgetPunchBean) {
                                // Uses store's id, which initView or onActivityResult sets for
                                // this kind; storeUid is used only by the other two kinds.
                                submitter.applyForget(store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, "", "", "", "");
                            } else {
                                submitter.reapplyForget(applyId, store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, "", "", "", "");
                            }
                        }
                    } else if (supplyType == 2) {// 加班
                        if (StringUtils2.isBlank(reason)) {
                            Toast.makeText(AppealApplicationActivity.this, "请填写申诉原因", Toast.LENGTH_SHORT).show();
                        } else {
                            String startText = forgetStartText.getText().toString().trim();
                            String endText = forgetEndText.getText().toString().trim();
                            showLoading("提交数据中...");
                            if (null == forgetPunchBean) {
                                submitter.applyForget(store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, startDate + " " + startText, endDate + " " + endText, "", "");
                            } else {
                                submitter.reapplyForget(applyId, store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, startDate + " " + startText, endDate + " " + endText, "", "");
                            }
                        }
                    } else {// 减班
                        // Any supplyType other than 1 or 2, including 0, is submitted with the
                        // leave-time pair.
                        if (StringUtils2.isBlank(reason)) {
                            Toast.makeText(AppealApplicationActivity.this, "请填写申诉原因", Toast.LENGTH_SHORT).show();
                        } else {
                            String startText = forgetPlanTimeText.getText().toString().trim();
                            String endText = forgetActualTimeText.getText().toString().trim();
                            showLoading("提交数据中...");
                            if (null == forgetPunchBean) {
                                submitter.applyForget(store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, "", "", startDate + " " + startText, endDate + " " + endText);
                            } else {
                                submitter.reapplyForget(applyId, store.getStoreuid(), supplyType, applyDate, applyDate + " " + content, reason, "", "", startDate + " " + startText, endDate + " " + endText);
                            }
                        }
                    }
                }
            }
        });
        // 申诉类型选择
        typeView.setOnClickListener(AppealApplicationTypeClickListener.create(this));
        // 申诉时间选择
        timeView.setOnClickListener(AppealApplicationTimeClickListener.create(this));
    }

    // 申诉类型选择
    final void showTypeDialog() {
        // Item order fixes the kind: positions 0, 1 and 2 become appealType 1, 2 and 3.
        PickerDialogs.showItemListDialog(this, new String[]{"加班", "减班", "忘记打卡"}, "请选择申诉类型", new PickerDialogs.ItemSelectCallback() {
            @Override
            public void onItemSelected(String[] items, int position) {
                typeView.setContent(items[position]);
                appealType = position + 1;
                // Clearing the reason, the date row and applyDate makes the user pick a new date
                // for the new kind before submit can pass.
                reasonEdit.setText("");
                timeView.setContent("");
                applyDate = null;
                if (position == 0) {
                    // The panel is inflated and initialised only the first time it is chosen.
                    // resetInputs needs both the views and the new appealType, which is why it
                    // runs after both are in place.
                    if (null == overTimeView) {
                        overTimeView = overTimeStub.inflate();
                        initOverTimeViews();
                    }
                    resetInputs();
                    overTimeStub.setVisibility(View.VISIBLE);
                    decreaseStub.setVisibility(View.GONE);
                    forgetPunchStub.setVisibility(View.GONE);
                } else if (position == 1) {
                    if (null == decreaseView) {
                        decreaseView = decreaseStub.inflate();
                        initDecreaseViews();
                    }
                    resetInputs();
                    decreaseStub.setVisibility(View.VISIBLE);
                    overTimeStub.setVisibility(View.GONE);
                    forgetPunchStub.setVisibility(View.GONE);
                } else if (position == 2) {
                    if (null == forgetPunchView) {
                        forgetPunchView = forgetPunchStub.inflate();
                        initForgetViews();
                    }
                    resetInputs();
                    decreaseStub.setVisibility(View.GONE);
                    overTimeStub.setVisibility(View.GONE);
                    forgetPunchStub.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    // 重置当前申诉类型的输入值为空
    private void resetInputs() {
        // Clears only the panel for the current appealType. Nulling its bean makes the next submit
        // a new apply instead of a reapply.
        if (appealType == 1) {
            overTimeBean = null;
            overTimeStartText.setText("");
            overTimeEndText.setText("");
            overTimeText.setText("");
        } else if (appealType == 2) {
            decreaseBean = null;
            decreasePlanTimeText.setText("");
            decreaseActualTimeText.setText("");
        } else {
            forgetPunchBean = null;
            forgetRefillTimeView.setContent("");
            forgetRefillTypeView.setContent("");
            forgetStartText.setText("");
            forgetEndText.setText("");
            forgetOverTimeText.setText("");
            forgetPlanTimeText.setText("");
            forgetActualTimeText.setText("");
        }
    }

    // 向上取整（15分钟为一个单位）
    private void roundUpTime(String time, String oldTime, TextView textView, boolean judgeTime) {
        // Moves an 'HH:mm' time to the next quarter strictly after it. Minutes 0-14 go to 15,
        // 15-29 to 30 and 30-44 to 45, while 45-59 go to the next hour at 00, with hour 23
        // wrapping to 0. For example, 18:07 becomes 18:15, 18:15 becomes 18:30 and 23:50 becomes
        // 00:00. oldTime is the original time and serves as both the bound and the fallback text.
        // Both strings must be 'HH:mm', or parseInt or the array index throws.
        int oldHour = Integer.parseInt(oldTime.split(":")[0]);
        int oldMin = Integer.parseInt(oldTime.split(":")[1]);
        String[] datas = time.split(":");
        int hour1 = Integer.parseInt(datas[0]);
        int min1 = Integer.parseInt(datas[1]);
        int min2 = 0;
        if (0 <= min1 && min1 < 15) {
            min2 = 15;
        } else if (15 <= min1 && min1 < 30) {
            min2 = 30;
        } else if (30 <= min1 && min1 < 45) {
            min2 = 45;
        } else if (45 <= min1 && min1 <= 59) {
            if (hour1 == 23) {
                min2 = 0;
                hour1 = 0;
            } else {
                min2 = 0;
                hour1 += 1;
            }
        } else {
            // Minutes outside 0-59 are kept unchanged.
            min2 = min1;
        }
        // 需要校验时，调整时间不能晚于打卡时间，否则恢复为打卡时间
        if (judgeTime) {
            // Refuses a result in a later hour than the punch, or in the punch hour past the
            // punch minute, with a toast and the punch time is written
            // back; e.g. with punch 18:30, 18:20 goes to 18:30 but 18:30 stays 18:30.
            if (oldHour == hour1) {
                if (min2 > oldMin) {
                    Toast.makeText(AppealApplicationActivity.this, "调整时间不能晚于打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    oldTime = DateUtils.padZero(hour1) + ":" + DateUtils.padZero(min2);
                }
            } else {
                if (oldHour < hour1) {
                    Toast.makeText(AppealApplicationActivity.this, "调整时间不能晚于打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    oldTime = DateUtils.padZero(hour1) + ":" + DateUtils.padZero(min2);
                }
            }
        } else {
            // Without a check, the rounded value is written as is.
            oldTime = DateUtils.padZero(hour1) + ":" + DateUtils.padZero(min2);
        }
        // oldTime is a local parameter, so the caller's bound field is never changed; only the
        // text moves.
        textView.setText(oldTime);
    }

    // 向下取整（15分钟为一个单位）
    final void roundDownTime(String time, String oldTime, TextView textView, boolean judgeTime) {
        // Moves an 'HH:mm' time to the quarter strictly before it. Minute 0 goes to the previous
        // hour at 45, with 00:00 wrapping to 23:45. Minutes 46-59 go to 45, 31-45 to 30, 16-30 to
        // 15 and 1-15 to 00. For example, 18:30 becomes 18:15, 18:07 becomes 18:00 and 18:00
        // becomes 17:45.
        int oldHour = Integer.parseInt(oldTime.split(":")[0]);
        int oldMin = Integer.parseInt(oldTime.split(":")[1]);
        String[] datas2 = time.split(":");
        int hour2 = Integer.parseInt(datas2[0]);
        int min2 = Integer.parseInt(datas2[1]);
        int min3 = 0;
        if (min2 == 0) {
            if (hour2 == 0) {
                hour2 = 23;
                min3 = 45;
            } else {
                hour2 -= 1;
                min3 = 45;
            }
        } else if (45 < min2 && min2 <= 59) {
            min3 = 45;
        } else if (30 < min2 && min2 <= 45) {
            min3 = 30;
        } else if (15 < min2 && min2 <= 30) {
            min3 = 15;
        } else if (0 < min2 && min2 <= 15) {
            min3 = 0;
        } else {
            // Minutes outside 0-59 are kept unchanged.
            min3 = min2;
        }
        // 需要校验时，调整时间不能早于打卡时间，否则恢复为打卡时间
        if (judgeTime) {
            // Unlike roundUpTime, a result equal to the bound is refused with the toast, although
            // the text then shows the bound anyway. With bound 09:00, 09:30 becomes 09:15, while
            // 09:15 gives 09:00, raises the toast and shows 09:00. A result in an earlier hour
            // than the bound is refused as well.
            if (oldHour == hour2) {
                if (min3 <= oldMin) {
                    Toast.makeText(AppealApplicationActivity.this, "调整时间不能早于打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    oldTime = DateUtils.padZero(hour2) + ":" + DateUtils.padZero(min3);
                }
            } else {
                if (oldHour > hour2) {
                    Toast.makeText(AppealApplicationActivity.this, "调整时间不能早于打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    oldTime = DateUtils.padZero(hour2) + ":" + DateUtils.padZero(min3);
                }
            }
        } else {
            oldTime = DateUtils.padZero(hour2) + ":" + DateUtils.padZero(min3);
        }
        textView.setText(oldTime);
    }

    // 处理申诉日历返回的选择结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result that carries data is used, whatever the request code. The extras
        // 'startTime' and 'endTime' come as 'yyyy-MM-dd HH:mm' and are split into date parts and
        // HH:mm parts, as in initView.
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && data != null) {
            int type = data.getIntExtra("type", 0);
            supplyType = data.getIntExtra("supplyType", 0);
            String startTime = data.getStringExtra("startTime");
            String endTime = data.getStringExtra("endTime");
            applyDate = data.getStringExtra("date");
            storeUid = data.getLongExtra("storeid", 0);
            startDate = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            endDate = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
            timeView.setContent(applyDate);
            // The panel that gets filled follows the returned type, not appealType, so that
            // panel's views must already be inflated.
            if (type == 1) {
                // The HH:mm parts go both into the texts and into the *Time fields that bound
                // later adjustments.
                overTimeStartTime = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm");
                overTimeEndTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "HH:mm");
                overTimeStartText.setText(overTimeStartTime);
                overTimeEndText.setText(overTimeEndTime);
                overTimeText.setText(DateUtils.getHoursBetween(startTime, endTime, "yyyy-MM-dd HH:mm"));
            } else if (type == 2) {
                decreaseActualTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "HH:mm");
                decreasePlanTimeText.setText(DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm"));
                decreaseActualTimeText.setText(decreaseActualTime);
            } else {
                // For kinds other than 1 and 2, the store is read from the result and the
                // missed-punch panel's visibility is reset for the returned supplyType before the
                // panel is filled.
                store = (StoreBean) data.getSerializableExtra("store");
                updateVisibility(supplyType);
                if (supplyType == 1) {
                    // For the normal kind the refill row shows startTime unchanged. Kinds 2 and 3
                    // show the separate 'supplyTime' extra instead.
                    forgetRefillTimeView.setContent(startTime);
                    forgetRefillTypeView.setContent("正常");
                } else if (supplyType == 2) {
                    String supplyTime = data.getStringExtra("supplyTime");
                    forgetRefillTimeView.setContent(supplyTime);
                    forgetRefillTypeView.setContent("加班");
                    forgetOverTimeLayout.setVisibility(View.VISIBLE);
                    forgetStartTime = DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm");
                    forgetEndTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "HH:mm");
                    forgetStartText.setText(forgetStartTime);
                    forgetEndText.setText(forgetEndTime);
                    forgetOverTimeText.setText(DateUtils.getHoursBetween(startTime, endTime, "yyyy-MM-dd HH:mm"));
                } else {
                    String supplyTime = data.getStringExtra("supplyTime");
                    forgetRefillTimeView.setContent(supplyTime);
                    forgetRefillTypeView.setContent("减班");
                    forgetDecreaseLayout.setVisibility(View.VISIBLE);
                    forgetDecreaseActualTime = DateUtils.convertDateFormat(endTime, "yyyy-MM-dd HH:mm", "HH:mm");
                    forgetPlanTimeText.setText(DateUtils.convertDateFormat(startTime, "yyyy-MM-dd HH:mm", "HH:mm"));
                    forgetActualTimeText.setText(forgetDecreaseActualTime);
                }
            }
        }
    }

    // 根据补卡类型更新视图
    private void updateVisibility(int supplyType) {
        // Each control is shown when supplyType equals the value in its test and hidden otherwise.
        // The two rows and both sub-layouts follow 1, the overtime controls follow 2 and the leave
        // controls follow 3. The callers then make the matching sub-layout visible again.
        forgetRefillTimeView.setVisibility(supplyType == 1 ? View.VISIBLE : View.GONE);
        forgetRefillTypeView.setVisibility(supplyType == 1 ? View.VISIBLE : View.GONE);
        forgetOverTimeLayout.setVisibility(supplyType == 1 ? View.VISIBLE : View.GONE);
        forgetDecreaseLayout.setVisibility(supplyType == 1 ? View.VISIBLE : View.GONE);
        forgetStartAddView.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetStartReduceView.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetStartText.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetEndAddView.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetEndReduceView.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetEndText.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetOverTimeText.setVisibility(supplyType == 2 ? View.VISIBLE : View.GONE);
        forgetPlanTimeText.setVisibility(supplyType == 3 ? View.VISIBLE : View.GONE);
        forgetReAddView.setVisibility(supplyType == 3 ? View.VISIBLE : View.GONE);
        forgetReReduceView.setVisibility(supplyType == 3 ? View.VISIBLE : View.GONE);
        forgetActualTimeText.setVisibility(supplyType == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        // Acts as the success callback. Besides removing the loading, it finishes any open
        // overtime, under-time and missed-punch detail screens through the app instance, shows a
        // success toast and closes this screen.
        dismissLoading();
        // 关闭详情
        YxtApp.getInstance().finishActivityByClass(OverTimeDetailActivity.class);
        YxtApp.getInstance().finishActivityByClass(DecreaseDetailActivity.class);
        YxtApp.getInstance().finishActivityByClass(ForgetPunchCardDetailActivity.class);
        Toast.makeText(this, "申诉成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Removes the loading and shows the given text while the form stays open, so the inputs
        // remain for another submit.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Blank start text means no date has been picked yet. Otherwise the start moves to the next
     * quarter with no bound, then the duration is recomputed from startDate, endDate and both
     * texts.
     */
    static void onOverTimeStartAddClick(AppealApplicationActivity activity, View view) {
        String startText = activity.overTimeStartText.getText().toString().trim();
        if (StringUtils2.isBlank(startText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundUpTime(startText, activity.overTimeStartTime, activity.overTimeStartText, false);
            startText = activity.overTimeStartText.getText().toString().trim();
            String endText = activity.overTimeEndText.getText().toString().trim();
            activity.overTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * The start moves back a quarter, but not below overTimeStartTime, the original start; the
     * duration is then recomputed.
     */
    static void onOverTimeStartReduceClick(AppealApplicationActivity activity, View view) {
        String startText = activity.overTimeStartText.getText().toString().trim();
        if (StringUtils2.isBlank(startText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundDownTime(startText, activity.overTimeStartTime, activity.overTimeStartText, true);
            startText = activity.overTimeStartText.getText().toString().trim();
            String endText = activity.overTimeEndText.getText().toString().trim();
            activity.overTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * The end moves forward a quarter, but not past overTimeEndTime, the original end. So the
     * adjusted span can only stay within the original punch span.
     */
    static void onOverTimeEndAddClick(AppealApplicationActivity activity, View view) {
        String endText = activity.overTimeEndText.getText().toString().trim();
        if (StringUtils2.isBlank(endText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundUpTime(endText, activity.overTimeEndTime, activity.overTimeEndText, true);
            endText = activity.overTimeEndText.getText().toString().trim();
            String startText = activity.overTimeStartText.getText().toString().trim();
            activity.overTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * The end moves back a quarter without a bound, and the duration follows.
     */
    static void onOverTimeEndReduceClick(AppealApplicationActivity activity, View view) {
        String endText = activity.overTimeEndText.getText().toString().trim();
        if (StringUtils2.isBlank(endText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundDownTime(endText, activity.overTimeEndTime, activity.overTimeEndText, false);
            endText = activity.overTimeEndText.getText().toString().trim();
            String startText = activity.overTimeStartText.getText().toString().trim();
            activity.overTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * If DateUtils.isBefore holds for the planned leave against the original actual leave, the add
     * step is unbounded; otherwise it is capped at the original. The test uses decreaseActualTime
     * rather than the adjusted text, so the choice of bound stays fixed while stepping. No
     * duration is shown for this panel.
     */
    static void onDecreaseReAddClick(AppealApplicationActivity activity, View view) {
        String planText = activity.decreasePlanTimeText.getText().toString();
        if (StringUtils2.isBlank(planText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            String actualText = activity.decreaseActualTimeText.getText().toString().trim();
            if (DateUtils.isBefore(activity.startDate + " " + planText, activity.endDate + " " + activity.decreaseActualTime, "yyyy-MM-dd HH:mm")) {
                activity.roundUpTime(actualText, activity.decreaseActualTime, activity.decreaseActualTimeText, false);
            } else {
                activity.roundUpTime(actualText, activity.decreaseActualTime, activity.decreaseActualTimeText, true);
            }
        }
    }

    /**
     * Mirror of the add button: when the same test holds, the reduce step may not go below the
     * original actual time; otherwise it is unbounded.
     */
    static void onDecreaseReReduceClick(AppealApplicationActivity activity, View view) {
        String planText = activity.decreasePlanTimeText.getText().toString();
        if (StringUtils2.isBlank(planText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            String actualText = activity.decreaseActualTimeText.getText().toString().trim();
            if (DateUtils.isBefore(activity.startDate + " " + planText, activity.endDate + " " + activity.decreaseActualTime, "yyyy-MM-dd HH:mm")) {
                activity.roundDownTime(actualText, activity.decreaseActualTime, activity.decreaseActualTimeText, true);
            } else {
                activity.roundDownTime(actualText, activity.decreaseActualTime, activity.decreaseActualTimeText, false);
            }
        }
    }

    /**
     * Same steps as the overtime start-add button, applied to the missed-punch texts and bounds.
     */
    static void onForgetStartAddClick(AppealApplicationActivity activity, View view) {
        String startText = activity.forgetStartText.getText().toString().trim();
        if (StringUtils2.isBlank(startText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundUpTime(startText, activity.forgetStartTime, activity.forgetStartText, false);
            startText = activity.forgetStartText.getText().toString().trim();
            String endText = activity.forgetEndText.getText().toString().trim();
            activity.forgetOverTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Moves the missed-punch overtime start back, but not below forgetStartTime, then recomputes
     * the duration.
     */
    static void onForgetStartReduceClick(AppealApplicationActivity activity, View view) {
        String startText = activity.forgetStartText.getText().toString().trim();
        if (StringUtils2.isBlank(startText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundDownTime(startText, activity.forgetStartTime, activity.forgetStartText, true);
            startText = activity.forgetStartText.getText().toString().trim();
            String endText = activity.forgetEndText.getText().toString().trim();
            activity.forgetOverTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Moves the missed-punch overtime end forward, but not past forgetEndTime, then recomputes the
     * duration.
     */
    static void onForgetEndAddClick(AppealApplicationActivity activity, View view) {
        String endText = activity.forgetEndText.getText().toString().trim();
        if (StringUtils2.isBlank(endText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundUpTime(endText, activity.forgetEndTime, activity.forgetEndText, true);
            endText = activity.forgetEndText.getText().toString().trim();
            String startText = activity.forgetStartText.getText().toString().trim();
            activity.forgetOverTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Moves the missed-punch overtime end back without a bound, then recomputes the duration.
     */
    static void onForgetEndReduceClick(AppealApplicationActivity activity, View view) {
        String endText = activity.forgetEndText.getText().toString().trim();
        if (StringUtils2.isBlank(endText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.roundDownTime(endText, activity.forgetEndTime, activity.forgetEndText, false);
            endText = activity.forgetEndText.getText().toString().trim();
            String startText = activity.forgetStartText.getText().toString().trim();
            activity.forgetOverTimeText.setText(DateUtils.getHoursBetween(activity.startDate + " " + startText, activity.endDate + " " + endText, "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * Same bound choice as onDecreaseReAddClick, using the missed-punch leave texts and
     * forgetDecreaseActualTime.
     */
    static void onForgetReAddClick(AppealApplicationActivity activity, View view) {
        String planText = activity.forgetPlanTimeText.getText().toString();
        if (StringUtils2.isBlank(planText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            String actualText = activity.forgetActualTimeText.getText().toString().trim();
            if (DateUtils.isBefore(activity.startDate + " " + planText, activity.endDate + " " + activity.forgetDecreaseActualTime, "yyyy-MM-dd HH:mm")) {
                activity.roundUpTime(actualText, activity.forgetDecreaseActualTime, activity.forgetActualTimeText, false);
            } else {
                activity.roundUpTime(actualText, activity.forgetDecreaseActualTime, activity.forgetActualTimeText, true);
            }
        }
    }

    /**
     * Same bound choice as onDecreaseReReduceClick, using the missed-punch leave texts and
     * forgetDecreaseActualTime.
     */
    static void onForgetReReduceClick(AppealApplicationActivity activity, View view) {
        String planText = activity.forgetPlanTimeText.getText().toString();
        if (StringUtils2.isBlank(planText)) {
            Toast.makeText(activity, "请先选择申诉时间", Toast.LENGTH_SHORT).show();
        } else {
            String actualText = activity.forgetActualTimeText.getText().toString().trim();
            if (DateUtils.isBefore(activity.startDate + " " + planText, activity.endDate + " " + activity.forgetDecreaseActualTime, "yyyy-MM-dd HH:mm")) {
                activity.roundDownTime(actualText, activity.forgetDecreaseActualTime, activity.forgetActualTimeText, true);
            } else {
                activity.roundDownTime(actualText, activity.forgetDecreaseActualTime, activity.forgetActualTimeText, false);
            }
        }
    }

    /**
     * Passes the current kind and applyDate, which is null until a date is picked. For a missed
     * punch it also passes the current supplyType and store. It then opens AppealCalendarActivity
     * with request code 1, and the picked values come back through onActivityResult.
     */
    static void onTimeClick(AppealApplicationActivity activity, View view) {
        Bundle bundle = new Bundle();
        // The flag is true only for kind 1.
        bundle.putBoolean("extras.Overtime_Deduction", activity.appealType == 1);
        bundle.putInt("extras.Type", activity.appealType);
        bundle.putString("extras.Date", activity.applyDate);
        if (activity.appealType == 3) {
            bundle.putInt("extras.supplyType", activity.supplyType);
            bundle.putSerializable("extras.store", activity.store);
        }
        activity.openActivityForResult(AppealCalendarActivity.class, bundle, 1);
    }
}

/*
 * Lets the user of the current store file one of three schedule changes: a supply shift (补班,
 * shiftWay 1), a swap between two staff (换班, 2) or moved start and end times (调整班时, 3). initView
 * picks the mode from the intent, inflates only that mode's ViewStub and wires its rows to the
 * static on…Click handlers, which open pickers under fixed request codes. onActivityResult writes
 * each picked date or person into the shared fields and rows, and a supply time range comes from
 * peak exceptions loaded by a presenter and chosen in a dialog. onSubmitClick checks the current
 * mode's fields and hands them to a presenter, whose callbacks dismiss the loading indicator and
 * either toast a message or finish.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.approval.OurShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.calendar.ChangeCalendarActivtiy;
import com.zalterix.cloud.activity.attendance.calendar.OvertimeCalendarActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.dialog.PeakExceptionDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.ChangeShiftTimePresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.PeakExceptionPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.ScheduleSwitchRequestPresenter;
import com.zalterix.cloud.attendance.callback2.PeakExceptionCallback;
import com.zalterix.cloud.attendance.callback2.ResultCallback;
import com.zalterix.cloud.attendance.callback2.SaveCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 本店调班
 */
public class OurShopShiftActivtiy extends BaseActivity implements ResultCallback, PeakExceptionCallback, SaveCallback {

    /**
     * Intent extra holding the mode number; initView reads it only when no "bean" extra is
     * present, and for new requests it builds a form for 1 and 3.
     */
    public static final String EXTRA_SHIFT_WAY = "extras.shiftWay";

    /**
     * Set from the "bean" intent extra when an existing request is opened; when non-null, the form
     * is prefilled from it and submission goes through resubmitScheduleSwitch with its request id
     * instead of submitScheduleSwitch.
     */
    ShiftDetailBean shiftDetailBean;
    private ItemInfoView shiftWayView;
    private Button sureButton;

    //补班
    private ViewStub supplyShiftStub;
    /**
     * Root of the inflated supply layout; null until its stub is inflated, and the row fields
     * below are only set once initSupplyViews has run on it.
     */
    private View supplyLayout;
    private ItemInfoView shiftDateView;
    private ItemInfoView staffView;
    private ItemInfoView supplyShiftView;
    /**
     * Shows the supply range as one "HH:mm-HH:mm" string; onSubmitClick splits this text on "-" to
     * get the start and end it sends.
     */
    ItemInfoView supplyStartView;
    private ItemInfoView supplyEndView;

    //换班
    private ViewStub changeShiftStub;
    /**
     * Null until the change stub is inflated; initChangeViews must run after that to fill the row
     * fields below.
     */
    private View changeLayout;
    private ItemInfoView changeDateView;
    private ItemInfoView changeStaffView;
    private ItemInfoView changeShiftView;
    private ItemInfoView changedStaffView;
    private ItemInfoView changedShiftView;

    //调整班时
    private ViewStub adjustShiftStub;
    /**
     * Null until initView inflates the adjust stub for mode 3.
     */
    private View adjustLayout;
    private ItemInfoView adjustDateView;
    private ItemInfoView adjustStaffView;
    private ImageView startAddView;
    /**
     * Holds the adjusted start as "HH:mm"; seeded from the picked staff's start time, stepped by
     * 30 minutes through the add and reduce buttons, then sent as shown on submit.
     */
    TextView startTimeTextView;
    private ImageView startReduceView;
    private ImageView endAddView;
    TextView endTimeTextView;
    private ImageView endReduceView;


    /**
     * Supply date from request 0; while blank it blocks choosing staff, loading times and
     * submitting. The start and end fields are overwritten from supplyStartView at submit.
     */
    String supplyDate = "";
    String supplyStartTime = "";
    String supplyEndTime = "";

    /**
     * Initiating side of a swap (request 4) and the side swapped with (request 5); in detail mode
     * they are rebuilt from the switch* and orig* fields of shiftDetailBean.
     */
    ClerkSchedueBean changeStaffBean;
    ClerkSchedueBean changedStaffBean;
    /**
     * changeDate comes from request 6, which also copies it into changedDate, so both sides of a
     * new swap share one date.
     */
    String changeDate= "";
    String changedDate= "";

    /**
     * Staff from request 11, whose start and end times seed the two time text views; a blank
     * adjustDate blocks choosing this staff.
     */
    ClerkSchedueBean adjustStaffBean;
    String adjustDate= "";
    private long elapsedStart = 0;
    private long elapsedEnd = 0;
    private List<String> hourOptions = new ArrayList<>();
    private List<String> minuteOptions = new ArrayList<>();

    ChangeShiftTimePresenter adjustShiftPresenter;

    /**
     * Selects the form and the submit branch: 1 supply, 2 change, 3 adjust. Defaults to 1, which
     * stays in place when reading the extras throws before it is assigned.
     */
    int shiftWay = 1;

    ScheduleSwitchRequestPresenter submitShiftPresenter;
    PeakExceptionPresenter peakExceptionPresenter;
    /**
     * Peak exceptions for supplyDate; onSupplyTimeClick reuses them while non-empty, and picking a
     * new supply date clears them so the next time click reloads.
     */
    List<PeakExceptionBean> peakExceptions = new ArrayList<>();
    /**
     * Peak chosen in the dialog; its start and end bound the supply range and are handed to the
     * staff picker.
     */
    PeakExceptionBean selectedPeak;
    /**
     * Starts as an empty bean and is replaced by the request 12 result or, in detail mode, by one
     * built from shiftDetailBean.
     */
    SupplyStaffBean supplyStaff = new SupplyStaffBean();

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_ourshop_shift_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("本店调班", true);



        shiftWayView = (ItemInfoView) findView(R.id.shitWayView);
        sureButton = (Button) findView(R.id.sureButton);
        supplyShiftStub = (ViewStub) findView(R.id.supplyShiftStub);
        changeShiftStub = (ViewStub) findView(R.id.changeShiftStub);
        adjustShiftStub = (ViewStub) findView(R.id.adjustShiftStub);

        // Each presenter gets this activity both as context and as its callback, so their results
        // arrive in the callback methods below.
        submitShiftPresenter = new ScheduleSwitchRequestPresenter(OurShopShiftActivtiy.this, this);
        peakExceptionPresenter = new PeakExceptionPresenter(OurShopShiftActivtiy.this, this);
        adjustShiftPresenter = new ChangeShiftTimePresenter(OurShopShiftActivtiy.this, this);

        // Fills 24 hour entries, 0 to 23 as formatted by DateUtils.padZero, and then four
        // quarter-hour minute entries.
        for (int hour = 0; hour<24; hour++) {
            hourOptions.add(DateUtils.padZero(hour));
        }

        minuteOptions.add("00");
        minuteOptions.add("15");
        minuteOptions.add("30");
        minuteOptions.add("45");

        //查看详情
        try {
            // getExtras() returns null when the intent carries no extras, so this dereference
            // throws and the catch below falls back to an empty supply form.
            shiftDetailBean = (ShiftDetailBean) getIntent().getExtras().getSerializable("bean");
            // Bundle.getInt yields 0 when the key is absent; when a bean exists, its own mode
            // replaces this value just below.
            shiftWay = getIntent().getExtras().getInt(EXTRA_SHIFT_WAY);
            if (shiftDetailBean != null) {
                // In detail mode the stored request decides the form: 1 opens the supply form, any
                // other value the change form, both prefilled from the bean.
                shiftWay = shiftDetailBean.getSwitchway();
                if (shiftWay  == 1) {
                    //补班
                    shiftWayView.setContent("补班");
                    // A ViewStub can be inflated only once; setting GONE on a stub that was never
                    // inflated does not inflate it, so the other forms' views stay null.
                    supplyLayout = supplyShiftStub.inflate();
                    supplyShiftStub.setVisibility(View.VISIBLE);
                    changeShiftStub.setVisibility(View.GONE);

                    initSupplyViews();

                    supplyDate = shiftDetailBean.getSwitchdate();

                    supplyStaff = new SupplyStaffBean();
                    supplyStaff.setUseruid(shiftDetailBean.getSwitchuseruid());
                    supplyStaff.setUsername(shiftDetailBean.getSwitchusername());
                    // Stored times use "yyyy-MM-dd HH:mm"; only the HH:mm part is kept, so the row
                    // shows a range such as "09:00-13:00", the shape onSubmitClick splits.
                    supplyStartTime = DateUtils.convertDateFormat(shiftDetailBean.getWorkstarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
                    supplyEndTime = DateUtils.convertDateFormat(shiftDetailBean.getWorkendtime(), "yyyy-MM-dd HH:mm", "HH:mm");


                    shiftDateView.setContent(supplyDate);
                    staffView.setContent(shiftDetailBean.getSwitchusername());



                    supplyStartView.setContent(supplyStartTime + "-" + supplyEndTime);


                } else {
                    //换班
                    shiftWayView.setContent("换班");
                    changeLayout = changeShiftStub.inflate();
                    supplyShiftStub.setVisibility(View.GONE);
                    changeShiftStub.setVisibility(View.VISIBLE);

                    initChangeViews();

                    changeDate = shiftDetailBean.getSwitchdate();


                    // The switch* fields become the initiating side and the orig* fields the
                    // swapped side, the same roles requests 4 and 5 fill for a new swap.
                    changeStaffBean = new ClerkSchedueBean();
                    changeStaffBean.setUseruid(shiftDetailBean.getSwitchuseruid());
                    changeStaffBean.setUsername(shiftDetailBean.getSwitchusername());
                    changeStaffBean.setWuid(shiftDetailBean.getSwitchwuid());
                    changeStaffBean.setShiftname(shiftDetailBean.getSwitchshiftname());

                    changedStaffBean = new ClerkSchedueBean();
                    changedStaffBean.setUseruid(shiftDetailBean.getOriguseruid());
                    changedStaffBean.setUsername(shiftDetailBean.getOrigusername());
                    changedStaffBean.setWuid(shiftDetailBean.getOrigwuid());
                    changedStaffBean.setShiftname(shiftDetailBean.getOrigshiftname());

                    changedDate = shiftDetailBean.getOrigdate();



                    changeStaffView.setContent(changeStaffBean.getUsername());
                    changeDateView.setContent(changeDate);
                    changeShiftView.setContent(changeStaffBean.getShiftname());


                    changedStaffView.setContent(changedStaffBean.getUsername());
                    changedShiftView.setContent(changedStaffBean.getShiftname());

                }
            } else {
                if (shiftWay == 1) {
                    shiftWayView.setContent("补班");
                    if (supplyLayout == null) {
                        supplyLayout = supplyShiftStub.inflate();
                        initSupplyViews();
                    }
                    changeShiftStub.setVisibility(View.GONE);
                    supplyShiftStub.setVisibility(View.VISIBLE);
                    adjustShiftStub.setVisibility(View.GONE);
                } else if (shiftWay  == 3) {//调整班时
                    shiftWayView.setContent("调整班时");
                    if (adjustLayout == null) {
                        adjustLayout = adjustShiftStub.inflate();
                        initAdjustViews();
                    }
                    changeShiftStub.setVisibility(View.GONE);
                    supplyShiftStub.setVisibility(View.GONE);
                    adjustShiftStub.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Reached on any exception above, including a missing extras bundle; shows the supply
            // form with nothing prefilled.
            shiftWayView.setContent("补班");
            supplyLayout = supplyShiftStub.inflate();
            supplyShiftStub.setVisibility(View.VISIBLE);
            changeShiftStub.setVisibility(View.GONE);
            adjustShiftStub.setVisibility(View.GONE);
            initSupplyViews();

        }


    }

    /**
     * Rows are looked up inside the inflated layout, so their ids only need to be unique within
     * this form. Only the staff and date rows get listeners; the two shift rows are filled from
     * the picked staff's shift name.
     */
    private void initChangeViews() {
        changeDateView = (ItemInfoView) changeLayout.findViewById(R.id.changeDateView);
        changeStaffView = (ItemInfoView) changeLayout.findViewById(R.id.changeStaffView);
        changeShiftView = (ItemInfoView) changeLayout.findViewById(R.id.changeShiftView);
        changedStaffView = (ItemInfoView) changeLayout.findViewById(R.id.changedStaffView);
        changedShiftView = (ItemInfoView) changeLayout.findViewById(R.id.changedShiftView);

        changeStaffView.setOnClickListener(OurShopShiftChangeStaffClickListener.create(this));
        changeDateView.setOnClickListener(OurShopShiftChangeDateClickListener.create(this));
        changedStaffView.setOnClickListener(OurShopShiftChangedStaffClickListener.create(this));
    }

    /**
     * supplyShiftView is hidden and supplyEndView gets no listener: the whole range is picked and
     * shown through supplyStartView.
     */
    private void initSupplyViews() {
        shiftDateView = (ItemInfoView) supplyLayout.findViewById(R.id.shitDateView);
        staffView = (ItemInfoView) supplyLayout.findViewById(R.id.staffView);
        supplyShiftView = (ItemInfoView) supplyLayout.findViewById(R.id.supplyShiftView);
        supplyShiftView.setVisibility(View.GONE);
        supplyStartView = (ItemInfoView) supplyLayout.findViewById(R.id.supplyStartView);
        supplyEndView = (ItemInfoView) supplyLayout.findViewById(R.id.supplyEndView);

        shiftDateView.setOnClickListener(OurShopShiftSupplyDateClickListener.create(this));
        staffView.setOnClickListener(OurShopShiftSupplyStaffClickListener.create(this));
        supplyStartView.setOnClickListener(OurShopShiftSupplyTimeClickListener.create(this));
    }

    /**
     * Uses the same shitDateView id as the supply form; because the lookup runs on adjustLayout it
     * finds this form's row.
     */
    private void initAdjustViews() {
        adjustDateView = (ItemInfoView) adjustLayout.findViewById(R.id.shitDateView);
        adjustStaffView = (ItemInfoView) adjustLayout.findViewById(R.id.adjustStaffView);
        startAddView = (ImageView) adjustLayout.findViewById(R.id.startAddView);
        startTimeTextView = (TextView) adjustLayout.findViewById(R.id.startTimeTextView);
        startReduceView = (ImageView) adjustLayout.findViewById(R.id.startReduceView);
        endAddView = (ImageView) adjustLayout.findViewById(R.id.endAddView);
        endTimeTextView = (TextView) adjustLayout.findViewById(R.id.endTimeTextView);
        endReduceView = (ImageView) adjustLayout.findViewById(R.id.endReduceView);

        adjustDateView.setOnClickListener(OurShopShiftAdjustDateClickListener.create(this));
        adjustStaffView.setOnClickListener(OurShopShiftAdjustStaffClickListener.create(this));
        startAddView.setOnClickListener(OurShopShiftStartAddClickListener.create(this));

        startReduceView.setOnClickListener(OurShopShiftStartReduceClickListener.create(this));
        endAddView.setOnClickListener(OurShopShiftEndAddClickListener.create(this));
        endReduceView.setOnClickListener(OurShopShiftEndReduceClickListener.create(this));

    }

    @Override
    protected void initData() {
        // The 排班结果 action opens a results screen chosen by the current user's position: 1
        // ClerkSchedulingResultActivity, 2 SchedulingResultActivtiy, any other value
        // ScheduleResultsOfManagementActivity.
        titleBar.addAction(new TitleBar.TitleBarAction("排班结果") {
            @Override
            public void performAction(View view) {
                if (UserStore.getCurrentUser().getPostion() == 1) {
                    //普通店员
                    openActivity(ClerkSchedulingResultActivity.class);
                } else if (UserStore.getCurrentUser().getPostion() == 2) {
                    openActivity(SchedulingResultActivtiy.class);
                } else {
                    openActivity(ScheduleResultsOfManagementActivity.class);
                }
            }
        });

        // Submission is wired here, so initView must have run first to set sureButton.
        sureButton.setOnClickListener(OurShopShiftSubmitClickListener.create(this));
    }

    /**
     * Clears only the current mode's fields and rows; other modes' views may be null because their
     * stubs were never inflated, so the branch on shiftWay keeps this away from them.
     */
    private void resetForm() {
        if (shiftWay == 1) {

            // Peak data belongs to the date, so it is cleared along with it.
            selectedPeak = null;
            peakExceptions.clear();
            supplyStaff = null;


            supplyDate = "";
            supplyStartTime = "";
            supplyEndTime = "";


            shiftDateView.setContent(supplyDate);
            staffView.setContent("");
            supplyStartView.setContent("");
            supplyEndView.setContent(supplyEndTime);

        } else if (shiftWay == 2) {
            changeDate= "";
            changeStaffBean = null;
            changedStaffBean = null;
            changedDate = "";

            changeStaffView.setContent("");
            changeDateView.setContent(changeDate);
            changeShiftView.setContent("");
            changedStaffView.setContent("");
            changedShiftView.setContent("");

        } else if (shiftWay == 3) {
            adjustStaffView.setContent("");
            adjustDateView.setContent("");

            adjustDate = "";
            adjustStaffBean = null;

            startTimeTextView.setText("");
            endTimeTextView.setText("");

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one returning no intent, changes nothing.
        if (Activity.RESULT_OK == resultCode && data != null) {
            if (requestCode == 0) {//补班日期
                // A new date invalidates the loaded peaks, the chosen peak and the chosen staff,
                // so all three are dropped and the next time click reloads peaks for this date.
                peakExceptions.clear();
                selectedPeak = null;
                supplyStaff = null;
                supplyDate = data.getStringExtra("date");
                shiftDateView.setContent(supplyDate);
            } else if (requestCode == 1) {
            } else if (requestCode == 2) {//换班日期
                changeDate = data.getStringExtra("date");
                changeDateView.setContent(changeDate);
            } else if (requestCode == 4) {//换班人员
                changeStaffBean = (ClerkSchedueBean) data.getSerializableExtra("bean");
                changeStaffView.setContent(changeStaffBean.getUsername());
                changeShiftView.setContent(changeStaffBean.getShiftname());

            } else if (requestCode == 5) {//被换人员
                changedStaffBean = (ClerkSchedueBean) data.getSerializableExtra("bean");
                changedStaffView.setContent(changedStaffBean.getUsername());
                changedShiftView.setContent(changedStaffBean.getShiftname());
            } else if (requestCode == 6) {//换班日期
                // Request 6 sets both dates to the same value, so submit's changedDate check
                // passes once a date is chosen.
                changeDate= data.getStringExtra("date");
                changeDateView.setContent(changeDate);
                changedDate = changeDate;
            } else if (requestCode == 7) {

            } else if (requestCode == 10) {//调班日期
                adjustDate = data.getStringExtra("date");
                adjustDateView.setContent(adjustDate);
            } else if (requestCode == 11) {//调班人员
                adjustStaffBean = (ClerkSchedueBean) data.getSerializableExtra("bean");
                adjustStaffView.setContent(adjustStaffBean.getUsername());
                // Seeds the adjustable times from the picked staff's shift; the add and reduce
                // buttons step from these values.
                startTimeTextView.setText(adjustStaffBean.getStarttime());
                endTimeTextView.setText(adjustStaffBean.getEndtime());
            } else if (requestCode == 12) {//补班人员
                // selectedPeak is non-null here because onSupplyStaffClick launches request 12
                // only after a peak is picked.
                supplyStaff = (SupplyStaffBean) data.getSerializableExtra("bean");
                // When the staff already has hours that day, the range is narrowed against them;
                // if neither DateUtils.isBefore test holds, the full peak range set by
                // onPeakSelected stays.
                if (!StringUtils2.isBlank(supplyStaff.getStarttime())) {
                    // These locals shadow the fields of the same name, so only the row text
                    // changes here; onSubmitClick later derives the fields from that text.
                    String supplyStartTime, supplyEndTime;
                    if (DateUtils.isBefore(supplyStaff.getStarttime(), selectedPeak.getStarttime(), "yyyy-MM-dd HH:mm")) {
                        supplyStartTime = DateUtils.convertDateFormat(selectedPeak.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
                        supplyEndTime = DateUtils.convertDateFormat(supplyStaff.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
                        supplyStartView.setContent(supplyStartTime + "-" + supplyEndTime);
                    } else if (DateUtils.isBefore(selectedPeak.getEndtime(), supplyStaff.getEndtime(), "yyyy-MM-dd HH:mm")) {
                        supplyStartTime = DateUtils.convertDateFormat(supplyStaff.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm");
                        supplyEndTime = DateUtils.convertDateFormat(selectedPeak.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm");
                        supplyStartView.setContent(supplyStartTime + "-" + supplyEndTime);
                    }
                }
                staffView.setContent(supplyStaff.getUsername());
            }
        }
    }

    @Override
    public void onFinish() {
        // Success path: dismisses loading, closes any OurShopShiftDetailActivity still in the
        // app's activity list, toasts 提交成功 and finishes, so both screens close together.
        dismissLoading();

        //关闭调班详情界面
        if (YxtApp.getInstance().findActivity(OurShopShiftDetailActivity.class) != null) {
            YxtApp.getInstance().finishActivityByClass(OurShopShiftDetailActivity.class);
        }

        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();

        finish();
    }

    @Override
    public void onSaveError(String errorMsg) {

        // Shows the presenter's message and stops the loading indicator; the form keeps its values
        // so the user can submit again.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();

        dismissLoading();
    }

    @Override
    public void onPeakExceptions(List<PeakExceptionBean> peaks) {
        dismissLoading();
        // Replaces the cached list with the presenter's result, then opens the dialog so a peak
        // can be chosen.
        this.peakExceptions = peaks;

        showPeakExceptionDialog();
    }

    @Override
    public void onPeakExceptionError(String errorMsg) {
        dismissLoading();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds a new dialog over the current peakExceptions on each call; its callback is created
     * from this activity by OurShopShiftPeakExceptionListener.
     */
    final void showPeakExceptionDialog() {
        PeakExceptionDialog peakDialog = new PeakExceptionDialog(this, peakExceptions );
        peakDialog.setCallback(OurShopShiftPeakExceptionListener.create(this));
        peakDialog.show();
    }

    /**
     * Parses "HH:mm", adds 30 minutes and formats back to "HH:mm"; only hour and minute survive,
     * so "08:45" becomes "09:15" and "23:45" wraps to "00:15".
     */
    final String addShiftTime(String starttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date date = DateUtils.parseDate(starttime, "HH:mm");

        return sdf.format(new Date(date.getTime() + 30 * 60 * 1000));


    }

    /**
     * Same as addShiftTime but minus 30 minutes: "09:00" becomes "08:30" and "00:15" wraps to
     * "23:45".
     */
    final String subtractShiftTime(String starttime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date date = DateUtils.parseDate(starttime, "HH:mm");

        return sdf.format(new Date(date.getTime() - 30 * 60 * 1000));


    }

    @Override
    public void onEmpty() {
        // Handled like onFinish, except no detail screen is closed.
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onResult(String errorMsg) {
        // Whatever text the presenter passes is shown as a toast; the screen stays open.
        dismissLoading();
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs changeDate first because it is passed to the picker as extras.date; userid is 0 here,
     * whereas onChangedStaffClick passes the initiator's uid.
     */
    static void onChangeStaffClick(OurShopShiftActivtiy activity, View view) {
        if (StringUtils2.isBlank(activity.changeDate)) {
            Toast.makeText(activity, "请选择换班日期", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeid", SpUtils.getLong("sp_storeid"));
            bundle.putLong("extras.userid", 0L);
            bundle.putString("extras.title", "选择换班人");
            bundle.putSerializable("extras.date", activity.changeDate);
            activity.openActivityForResultWithBundle(ClerkShiftInfoActivity.class, bundle, 4);
        }
    }

    /**
     * Uses request 6, whose result sets both changeDate and changedDate.
     */
    static void onChangeDateClick(OurShopShiftActivtiy activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择换班日期");
        activity.openActivityForResultWithBundle(ChangeCalendarActivtiy.class, bundle, 6);
    }

    /**
     * Requires the initiating staff first and passes that person's uid with the same changeDate;
     * the pick returns as request 5.
     */
    static void onChangedStaffClick(OurShopShiftActivtiy activity, View view) {
        if (activity.changeStaffBean == null) {
            Toast.makeText(activity, "请选择换班人员", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeid", SpUtils.getLong("sp_storeid"));
            bundle.putLong("extras.userid", activity.changeStaffBean.getUseruid());
            bundle.putString("extras.title", "选择换班人");
            bundle.putSerializable("extras.date", activity.changeDate);
            activity.openActivityForResultWithBundle(ClerkShiftInfoActivity.class, bundle, 5);
        }
    }

    /**
     * The date returns as request 0, which also drops the peaks, peak and staff chosen for a
     * previous date.
     */
    static void onSupplyDateClick(OurShopShiftActivtiy activity, View view) {
        activity.openActivityForResult(OvertimeCalendarActivity.class, 0);
    }

    static void onSupplyStaffClick(OurShopShiftActivtiy activity, View view) {
        // selectedPeak is null until a peak is chosen, and again when a date is picked, so a
        // peak must be chosen from the dialog before picking staff.
        if (StringUtils2.isBlank(activity.supplyDate)) {
            Toast.makeText(activity, "请先选择调班日期", Toast.LENGTH_SHORT).show();
        } else if (activity.selectedPeak == null) {
            Toast.makeText(activity, "请选择补班时间", Toast.LENGTH_SHORT).show();
        } else {
            // Passes the store, the date and the chosen peak's start and end to
            // SupplementUserActivity; the picked staff returns as request 12.
            Bundle bundle = new Bundle();
            bundle.putLong("extras.storeuid", SpUtils.getLong("sp_storeid"));
            bundle.putString("extras.date", activity.supplyDate);
            bundle.putString("extras.startTime", activity.selectedPeak.getStarttime());
            bundle.putString("extras.startTimeDup", activity.selectedPeak.getEndtime());
            activity.openActivityForResultWithBundle(SupplementUserActivity.class, bundle, 12);
        }
    }

    /**
     * Reuses cached peaks when present; otherwise loads them for supplyDate, and onPeakExceptions
     * opens the dialog once they arrive.
     */
    static void onSupplyTimeClick(OurShopShiftActivtiy activity, View view) {
        if (StringUtils2.isBlank(activity.supplyDate)) {
            Toast.makeText(activity, "请先选择调班日期", Toast.LENGTH_SHORT).show();
        } else if (activity.peakExceptions != null && activity.peakExceptions.size() > 0) {
            activity.showPeakExceptionDialog();
        } else {
            // The loading indicator is dismissed in onPeakExceptions or onPeakExceptionError.
            activity.showLoading("正在获取补签时间...");
            activity.peakExceptionPresenter.loadPeakExceptions(SpUtils.getLong("sp_storeid"), activity.supplyDate);
        }
    }

    /**
     * Request 10 stores adjustDate; unlike the change date it is not copied into a second field.
     */
    static void onAdjustDateClick(OurShopShiftActivtiy activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择调班日期");
        activity.openActivityForResultWithBundle(ChangeCalendarActivtiy.class, bundle, 10);
    }

    /**
     * Request 11 returns the staff bean whose times seed the adjust form.
     */
    static void onAdjustStaffClick(OurShopShiftActivtiy activity, View view) {
        if (StringUtils2.isBlank(activity.adjustDate)) {
            Toast.makeText(activity, "请先选择调班日期", Toast.LENGTH_SHORT).show();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("extras.title", "选择调班人");
            bundle.putLong("extras.storeid", SpUtils.getLong("sp_storeid"));
            bundle.putLong("extras.userid", 0L);
            bundle.putSerializable("extras.date", activity.adjustDate);
            activity.openActivityForResultWithBundle(ClerkShiftInfoActivity.class, bundle, 11);
        }
    }

    /**
     * The four step handlers refuse a blank time, so staff must be picked (request 11) before
     * times can move; each click shifts by 30 minutes.
     */
    static void onStartAddClick(OurShopShiftActivtiy activity, View view) {
        String time = activity.startTimeTextView.getText().toString().trim();
        if (StringUtils2.isBlank(time)) {
            Toast.makeText(activity, "请选择上班时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.startTimeTextView.setText(activity.addShiftTime(time));
        }
    }

    /**
     * Steps the start back by 30 minutes, under the same blank check as the add button.
     */
    static void onStartReduceClick(OurShopShiftActivtiy activity, View view) {
        String time = activity.startTimeTextView.getText().toString().trim();
        if (StringUtils2.isBlank(time)) {
            Toast.makeText(activity, "请选择上班时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.startTimeTextView.setText(activity.subtractShiftTime(time));
        }
    }

    /**
     * Same rule for the end time: blank text means no staff has been picked yet.
     */
    static void onEndAddClick(OurShopShiftActivtiy activity, View view) {
        String time = activity.endTimeTextView.getText().toString().trim();
        if (StringUtils2.isBlank(time)) {
            Toast.makeText(activity, "请选择下班时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.endTimeTextView.setText(activity.addShiftTime(time));
        }
    }

    /**
     * Steps the end back by 30 minutes; repeated clicks can wrap past midnight, as
     * subtractShiftTime shows.
     */
    static void onEndReduceClick(OurShopShiftActivtiy activity, View view) {
        String time = activity.endTimeTextView.getText().toString().trim();
        if (StringUtils2.isBlank(time)) {
            Toast.makeText(activity, "请选择下班时间", Toast.LENGTH_SHORT).show();
        } else {
            activity.endTimeTextView.setText(activity.subtractShiftTime(time));
        }
    }

    /**
     * Checks fields in order and toasts the first missing one; only when all pass does it show
     * loading and call a presenter, whose callback dismisses it.
     */
    static void onSubmitClick(OurShopShiftActivtiy activity, View view) {
        if (activity.shiftWay == 1) {
            if (StringUtils2.isBlank(activity.supplyDate)) {
                Toast.makeText(activity, "请选择调班日期", Toast.LENGTH_SHORT).show();
            } else if (activity.supplyStaff == null) {
                Toast.makeText(activity, "请选择补班人员", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(activity.supplyStartView.getContent())) {
                Toast.makeText(activity, "请选择补班时间", Toast.LENGTH_SHORT).show();
            } else {
                // A range such as "11:00-14:00" splits into "11:00" and "14:00"; HH:mm values hold
                // no "-", so index 1 is the end.
                activity.supplyStartTime = activity.supplyStartView.getContent().split("-")[0];
                activity.supplyEndTime = activity.supplyStartView.getContent().split("-")[1];
                activity.showLoading("提交数据中...");
                // A null shiftDetailBean means a new request; otherwise the stored request id is
                // resubmitted with the same fields. Arguments for swaps are passed as 0L and empty
                // strings.
                if (activity.shiftDetailBean == null) {
                    activity.submitShiftPresenter.submitScheduleSwitch(1, activity.shiftWay, activity.supplyStaff.getUseruid(), SpUtils.getLong("sp_storeid"),
                            activity.supplyDate, activity.supplyStartTime, activity.supplyEndTime, 0L, "", 0L, 0L, "");
                } else {
                    activity.submitShiftPresenter.resubmitScheduleSwitch(activity.shiftDetailBean.getRequid(), 1, activity.shiftWay, activity.supplyStaff.getUseruid(),
                            SpUtils.getLong("sp_storeid"), activity.supplyDate, activity.supplyStartTime, activity.supplyEndTime, 0L, "", 0L, 0L,
                            "");
                }
            }
        } else if (activity.shiftWay == 2) {
            if (activity.changeStaffBean == null) {
                Toast.makeText(activity, "请选择换班人员", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(activity.changeDate)) {
                Toast.makeText(activity, "请选择换班时间", Toast.LENGTH_SHORT).show();
            } else if (activity.changedStaffBean == null) {
                Toast.makeText(activity, "请选择被换人员", Toast.LENGTH_SHORT).show();
            } else if (StringUtils2.isBlank(activity.changedDate)) {
                Toast.makeText(activity, "请选择被换班人员上班日期", Toast.LENGTH_SHORT).show();
            } else {
                activity.showLoading("提交数据中...");
                if (activity.shiftDetailBean == null) {
                    // Mode 2 passes the initiator's uid, date and wuid, then the swapped side's
                    // date, wuid and uid; the supply times are empty strings.
                    activity.submitShiftPresenter.submitScheduleSwitch(1, 2, activity.changeStaffBean.getUseruid(), SpUtils.getLong("sp_storeid"),
                            activity.changeDate, "", "", activity.changeStaffBean.getWuid(), activity.changedDate, activity.changedStaffBean.getWuid(),
                            activity.changedStaffBean.getUseruid(), "");
                } else {
                    activity.submitShiftPresenter.resubmitScheduleSwitch(activity.shiftDetailBean.getRequid(), 1, 2, activity.changeStaffBean.getUseruid(),
                            SpUtils.getLong("sp_storeid"), activity.changeDate, "", "", activity.changeStaffBean.getWuid(),
                            activity.changedDate, activity.changedStaffBean.getWuid(), activity.changedStaffBean.getUseruid(), "");
                }
            }
        } else if (activity.shiftWay == 3) {
            if (StringUtils2.isBlank(activity.adjustDate)) {
                Toast.makeText(activity, "请选择调班日期", Toast.LENGTH_SHORT).show();
            } else if (activity.adjustStaffBean == null) {
                Toast.makeText(activity, "请选择调班人员", Toast.LENGTH_SHORT).show();
            } else {
                activity.showLoading("提交数据中...");
                // Times are sent as shown after any 30-minute steps; this mode always calls
                // changeShiftTime and has no resubmit path.
                String startTime = activity.startTimeTextView.getText().toString().trim();
                String endTime = activity.endTimeTextView.getText().toString().trim();
                activity.adjustShiftPresenter.changeShiftTime(SpUtils.getLong("sp_storeid"), activity.adjustDate, activity.adjustStaffBean.getWuid(),
                        activity.adjustStaffBean.getUseruid(), startTime, endTime);
            }
        }
    }

    /**
     * Stores the picked peak, which onSupplyStaffClick requires and request 12 uses to narrow the
     * range, and shows its start and end as "HH:mm-HH:mm"; a new pick replaces any earlier
     * narrowed range but leaves supplyStaff as it was.
     */
    static void onPeakSelected(OurShopShiftActivtiy activity, PeakExceptionBean bean) {
        activity.selectedPeak = bean;
        String startTime = DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
        String endTime = DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm");
        activity.supplyStartView.setContent(startTime + "-" + endTime);
    }
}

/*
 * Runs a cross-store shift request form in two modes, taken from the launching intent: exception
 * make-up (mode 1) and scheduled make-up (mode 2). Store and date pickers return their results
 * through onActivityResult. Presenters fetch peak-exception windows, make-up staff and store
 * clerks, then call back here to show choice dialogs whose picks reach the static handlers at the
 * bottom. In mode 1 the date, then a peak window, then a store must be chosen before staff can be
 * loaded, and changing the store or date drops the cached lists that depend on it. onSubmitClick
 * checks the fields for the current mode and then sends a new request, a resubmission of an
 * existing one, or a multi-day schedule.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.annimon.stream.Stream;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.approval.InterShopShiftDetailActivity;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.activity.attendance.calendar.OvertimeCalendarActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.ShiftDateAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ShiftDetailBean;
import com.zalterix.cloud.bean.attendance.scheduling.PeakExceptionBean;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.dialog.ClerkDialog;
import com.zalterix.cloud.dialog.PickerDialogs;
import com.zalterix.cloud.dialog.PeakExceptionDialog;
import com.zalterix.cloud.dialog.SupplyStaffDialog;
import com.zalterix.cloud.attendance.scheduling.presenter.PeakExceptionPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.ScheduleSwitchRequestPresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.SupplementPresenter;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.attendance.callback2.PeakExceptionCallback;
import com.zalterix.cloud.attendance.callback2.SaveCallback;
import com.zalterix.cloud.attendance.callback2.SupplyStaffCallback;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨店调班
 */
public class InterShopShiftActivity extends BaseActivity implements PeakExceptionCallback, SaveCallback, SupplyStaffCallback, ClerkListView {

    /**
     * Shows the chosen store for either mode; opening it starts the store picker with request code
     * 1.
     */
    private ItemInfoView secondStoreView;
    private ItemInfoView shiftWayView;
    /**
     * Used only in mode 1, where it shows the chosen make-up staff member; mode 2 hides it and
     * uses storeClerkView instead.
     */
    ItemInfoView secondClerkView;
    private ItemInfoView dateView;
    private RecyclerView recyclerView;
    /**
     * In mode 1 this holds a whole range as "HH:mm-HH:mm", which onSubmitClick splits on "-". In
     * mode 2 it holds a single "HH:mm" start time.
     */
    ItemInfoView supplyStartView;
    ItemInfoView supplyEndView;
    ItemInfoView storeClerkView;
    private Button sureButton;

    /**
     * Seconded store. It is set by picker results or prefilled from shiftDetail, and its uid is
     * sent on submit.
     */
    StoreBean store;
    /**
     * Clerk of the current store, chosen in mode 2 and required there before submitting.
     */
    ClerkBean clerk;
    /**
     * Single date used in mode 1, set from the calendar result with request code 2. onSubmitClick
     * accepts either this or a non-empty selectedDays.
     */
    String date;
    ScheduleSwitchRequestPresenter submitPresenter;
    /**
     * Existing request passed in the "bean" extra. When present, the form is prefilled and mode 1
     * submits through resubmitScheduleSwitch with its request uid.
     */
    ShiftDetailBean shiftDetail;
    PeakExceptionPresenter peakExceptionPresenter;
    SupplementPresenter supplyStaffPresenter;
    /**
     * Set only from the request-code-1 store result; otherwise it stays 0.
     */
    private long storeUid = 0L;
    /**
     * Hour and minute choices for both time pickers: 24 hour entries and quarter-hour minutes.
     */
    List<String> hourList = new ArrayList<>();
    List<String> minuteList = new ArrayList<>();
    /**
     * Cache of windows for the current date. onSupplyStartClick reuses it while it is non-empty,
     * and a date change clears it.
     */
    List<PeakExceptionBean> peakExceptions = new ArrayList<>();
    /**
     * Null until a peak window is picked, and again after a date change.
     */
    PeakExceptionBean peakException;
    /**
     * Cache of staff for the current store and date. It is cleared whenever either of them
     * changes, so the next click reloads it.
     */
    List<SupplyStaffBean> supplyStaffs = new ArrayList<>();
    /**
     * Starts as an empty bean, but choosing a store or a date resets it to null, so mode 1 then
     * requires a real pick from the staff dialog.
     */
    SupplyStaffBean supplyStaff = new SupplyStaffBean();

    public static final String SHIFT_WAY_EXTRA ="extras.shiftWay";
    ClerkListPresenter staffPresenter;
    ShiftDateAdapter dayAdapter;
    int shiftWay =1;// 1 异常补班 2 定时补班

    /**
     * Days picked in mode 2 and turned into the JSON day list on submit. Mode 1 clears it at
     * start.
     */
    ArrayList<CalendarDay> selectedDays = new ArrayList<>(); //所选的日期


    @Override
    protected int getLayoutId() {
        return R.layout.activity_intershop_shift_layout;
    }

    @Override
    protected void initView() {
        // Caches every view and creates the presenters with this activity as their callback, then
        // sets up the form for the mode from the intent. Each presenter reports back through one
        // of the callback methods below.
        setTitleBar("跨店调班", true);
        secondStoreView = (ItemInfoView) findView(R.id.secondStoreView);
        shiftWayView = (ItemInfoView) findView(R.id.shiftWayView);
        secondClerkView = (ItemInfoView) findView(R.id.secondClerkView);
        dateView = (ItemInfoView) findView(R.id.dateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        supplyStartView = (ItemInfoView) findView(R.id.supplyStartView);
        supplyEndView = (ItemInfoView) findView(R.id.supplyEndView);
        storeClerkView = (ItemInfoView) findView(R.id.storeClerkView);
        sureButton = (Button) findView(R.id.sureButton);
        submitPresenter = new ScheduleSwitchRequestPresenter(this,this);
        peakExceptionPresenter = new PeakExceptionPresenter(this,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        supplyStaffPresenter = new SupplementPresenter(this,this);
        staffPresenter = new ClerkListPresenter(this,this);
        //区分定时直接补班
        dayAdapter = new ShiftDateAdapter(this);
        recyclerView.setAdapter(dayAdapter);

        // Hour entries come from DateUtils.padZero for 0 through 23, and minutes step by quarter
        // hours.
        for (int i=0;i<24;i++){
            hourList.add(DateUtils.padZero(i));
        }
        minuteList.add("00");
        minuteList.add("15");
        minuteList.add("30");
        minuteList.add("45");

         //shiftWay 1:异常补班 2:定时补班
        try {
            // getInt returns 0 when the key is absent, so neither branch below runs and the layout
            // keeps its default visibility. A missing extras bundle throws, the empty catch
            // swallows it, and the default mode 1 stays without any view changes.
            shiftWay = getIntent().getExtras().getInt(SHIFT_WAY_EXTRA);
            if(shiftWay == 1){
                shiftWayView.setContent("异常补班");
                supplyStartView.setLabel("补班时间");
                supplyEndView.setVisibility(View.GONE);
                secondStoreView.setLabel("借调门店");
                recyclerView.setVisibility(View.GONE);
                secondClerkView.setArrowVisibility(true);
                secondClerkView.setVisibility(View.VISIBLE);
                storeClerkView.setVisibility(View.GONE);
                selectedDays.clear();
            }else if(shiftWay == 2){
                shiftWayView.setContent("定时补班");
                supplyStartView.setLabel("补班开始时间");
                secondStoreView.setLabel("调入门店");
                supplyEndView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                secondClerkView.setArrowVisibility(false);
                secondClerkView.setVisibility(View.GONE);
                storeClerkView.setVisibility(View.VISIBLE);
            }
            shiftDetail = (ShiftDetailBean) getIntent().getExtras().getSerializable("bean");
            // Prefills from an existing request. The start view gets the full "HH:mm-HH:mm" range
            // built from the two "yyyy-MM-dd HH:mm" times, which keeps it in the shape that the
            // mode-1 submit splits.
            if(shiftDetail!=null){
                store = new StoreBean();
                store.setStoreuid(shiftDetail.getSwitchstoreuid());
                store.setStorename(shiftDetail.getSwitchstorename());
                supplyStaff = new SupplyStaffBean();
                supplyStaff.setUseruid(shiftDetail.getSwitchuseruid());
                supplyStaff.setUsername(shiftDetail.getSwitchusername());
                date = shiftDetail.getSwitchdate();
                String time = DateUtils.convertDateFormat(shiftDetail.getWorkstarttime(),"yyyy-MM-dd HH:mm","HH:mm")+
                        "-"+ DateUtils.convertDateFormat(shiftDetail.getWorkendtime(),"yyyy-MM-dd HH:mm","HH:mm");
                supplyStartView.setContent(time);
                supplyEndView.setContent(DateUtils.convertDateFormat(shiftDetail.getWorkendtime(),"yyyy-MM-dd HH:mm","HH:mm"));
                secondStoreView.setContent(store.getStorename());
                secondClerkView.setContent(supplyStaff.getUsername());
                dateView.setContent(date);
            }

        }catch (Exception e){
        }

    }

    @Override
    protected void initData() {
        // Opens one of three result screens, chosen by the current user's position value: 1, 2, or
        // anything else.
        titleBar.addAction(new TitleBar.TitleBarAction("排班结果") {
            @Override
            public void performAction(View view) {
                if(UserStore.getCurrentUser().getPostion() ==1){
                    openActivity(ClerkSchedulingResultActivity.class);
                }else if(UserStore.getCurrentUser().getPostion() ==2){
                    openActivity(SchedulingResultActivtiy.class);
                }else{
                    openActivity(ScheduleResultsOfManagementActivity.class);
                }
            }

        });

        // Every click and selection listener is built by a factory given this activity. The
        // matching static handlers below also take the activity as their first argument.
        secondStoreView.setOnClickListener(InterShopSecondedStoreClickListener.create(this));
        dateView.setOnClickListener(InterShopDateClickListener.create(this));
        supplyStartView.setOnClickListener(InterShopSupplyStartClickListener.create(this));

        secondClerkView.setOnClickListener(InterShopSecondedClerkClickListener.create(this));
        supplyEndView.setOnClickListener(InterShopSupplyEndClickListener.create(this));

        sureButton.setOnClickListener(InterShopSubmitClickListener.create(this));
        storeClerkView.setOnClickListener(InterShopStoreClerkClickListener.create(this));
        dayAdapter.setDeleteListener(InterShopDayDeleteListener.create(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(data==null) return;
            if(requestCode == 1){
                store = (StoreBean) data.getSerializableExtra("extras.StoreInfo");
                storeUid = store.getStoreuid();
                secondStoreView.setContent(store.getStorename());
                // Make-up staff are looked up per store, so the cached list and the chosen person
                // no longer apply.
                supplyStaffs.clear();
                supplyStaff = null;
            }else if(requestCode == 2){ //异常补班选择日期
                // Peak windows and staff both depend on the date, so every cache and selection
                // derived from it is dropped.
                peakExceptions.clear();
                supplyStaffs.clear();
                peakException = null;
                supplyStaff = null;
                date = data.getStringExtra("date");
                dateView.setContent(date);
            }else if(requestCode == 3){//定时补班选择日期
                recyclerView.setVisibility(View.VISIBLE);
                // The returned list replaces selectedDays outright, and the same list is handed to
                // the adapter for display.
                selectedDays = data.getParcelableArrayListExtra("days");
                dayAdapter.setItems(selectedDays);
            }else if(requestCode == 4){//选择门店
                store = (StoreBean) data.getSerializableExtra("storeBean");
                secondStoreView.setContent(store.getStorename());
            }
        }

    }



    @Override
    public void onFinish() {   //申请提交成功
        // After a successful submit, closes any open InterShopShiftDetailActivity before closing
        // this screen.
        YxtApp.getInstance().finishActivityByClass(InterShopShiftDetailActivity.class);
        Toast.makeText(this,"申请成功",Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void onSaveError(String error) {
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    @Override
    public void onPeakExceptions(List<PeakExceptionBean> exceptions) {
        dismissLoading();
        peakExceptions = exceptions;
        showPeakExceptionDialog();
    }

    @Override
    public void onPeakExceptionError(String error) {
        dismissLoading();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    final void showPeakExceptionDialog(){
        PeakExceptionDialog peakExceptionDialog = new PeakExceptionDialog(this,peakExceptions);
        peakExceptionDialog.setCallback(InterShopPeakExceptionListener.create(this));
        peakExceptionDialog.show();
    }
    /**
     * Shows the cached staff list. A pick is handled by onSupplyStaffSelected.
     */
    final void showSupplyStaffDialog(){
        SupplyStaffDialog dialog = new SupplyStaffDialog(this,supplyStaffs);
        dialog.setListener(InterShopSupplyStaffListener.create(this));
        dialog.show();
    }
    @Override
    public void onSupplyStaff(List<SupplyStaffBean> supplyStaffBeanList) {
        dismissLoading();
        supplyStaffs = supplyStaffBeanList;
        showSupplyStaffDialog();
    }

    @Override
    public void onError(String error) {
        dismissLoading();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }


    /**
     * Clears the date, days, clerk, store and staff selection and puts the "请选择" hint back on each
     * picker view.
     */
    private void resetForm(){
        date = "";
        selectedDays.clear();
        dateView.setHint("请选择");
        supplyStartView.setHint("请选择");
        supplyEndView.setHint("请选择");
        secondStoreView.setHint("请选择");
        secondClerkView.setHint("请选择");
        clerk = null;
        store = null;
        supplyStaff = null;
    }

    @Override
    public void showClerks(List<ClerkBean> clerkBeans) {
        dismissLoading();
        ClerkDialog dialog = new ClerkDialog(this,clerkBeans);
        dialog.setListener(InterShopClerkSelectListener.create(this));
        dialog.show();
    }

    @Override
    public void showClerkListError(String error, int resultCode) {
        dismissLoading();
        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens the store picker with request code 1, passing the current store id saved in SpUtils
     * and a title that depends on the mode.
     */
    static void onSecondedStoreClick(InterShopShiftActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extras.Type", true);
        if(activity.shiftWay == 1){
            bundle.putString("extras.title", "选择发起借调门店");
        }else{
            bundle.putString("extras.title", "选择调入门店");
        }
        bundle.putLong("storeid", SpUtils.getLong("sp_storeid"));
        activity.openActivityForResultWithBundle(SecondedStoreActivity.class, bundle, 1);
    }

    /**
     * Mode 1 picks one date with request code 2. Mode 2 picks several dates with request code 3.
     */
    static void onDateClick(InterShopShiftActivity activity, View view) {
        if(activity.shiftWay == 1){
            activity.openActivityForResult(OvertimeCalendarActivity.class, 2);
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("extras.title", "选择补班日期");
            activity.openActivityForResultWithBundle(MultipleChoiceCalendarActivity.class, bundle, 3);
        }
    }

    /**
     * In mode 1 a date is required first. Cached peak windows are shown again, or else windows for
     * the current store and date are loaded and arrive in onPeakExceptions. In mode 2 a start time
     * can only be picked after at least one day has been selected.
     */
    static void onSupplyStartClick(InterShopShiftActivity activity, View view) {
        if(activity.shiftWay == 1){
            if(StringUtils2.isEmpty(activity.date)){
                Toast.makeText(activity,"请先选择调班日期",Toast.LENGTH_SHORT).show();
            }else if(activity.peakExceptions != null && activity.peakExceptions.size() > 0){
                activity.showPeakExceptionDialog();
            }else{
                activity.showLoading("正在获取补签时间...");
                activity.peakExceptionPresenter.loadPeakExceptions(SpUtils.getLong("sp_storeid"), activity.date);
            }
        }else if(activity.selectedDays != null && activity.selectedDays.size() > 0){
            PickerDialogs.showTimePicker(activity, activity.hourList, activity.minuteList,
                    InterShopSupplyStartTimeListener.create(activity));
        }else{
            Toast.makeText(activity,"请选择调班日期",Toast.LENGTH_SHORT).show();
        }
    }

    static void onSupplyStartTimeSelected(InterShopShiftActivity activity, String hour, String minute) {
        activity.supplyStartView.setContent(hour + ":" + minute);
    }

    /**
     * Only mode 1 reacts. The checks run in order (date, then peak window, then store), so the
     * staff lookup always has the window's start and end times and the seconded store's uid. Staff
     * for that store and window are loaded unless a cached list exists.
     */
    static void onSecondedClerkClick(InterShopShiftActivity activity, View view) {
        if(activity.shiftWay == 1){
            if(StringUtils2.isEmpty(activity.date)){
                Toast.makeText(activity,"请先选择调班日期",Toast.LENGTH_SHORT).show();
            }else if(activity.peakException == null){
                Toast.makeText(activity,"请选择补班时间",Toast.LENGTH_SHORT).show();
            }else if(activity.store == null){
                Toast.makeText(activity,"请先选择借调门店",Toast.LENGTH_SHORT).show();
            }else if(activity.supplyStaffs != null && activity.supplyStaffs.size() > 0){
                activity.showSupplyStaffDialog();
            }else{
                activity.showLoading("正在获取补班人员...");
                activity.supplyStaffPresenter.loadSupplementUsers(activity.date, activity.store.getStoreuid(),
                        activity.peakException.getStarttime(), activity.peakException.getEndtime());
            }
        }
    }

    /**
     * Mode-2 end time picker. It has no preconditions, and its order against the start time is
     * checked only on submit.
     */
    void onSupplyEndClick(View view) {
        PickerDialogs.showTimePicker(this, hourList, minuteList,
            InterShopSupplyEndTimeListener.create(this));
    }

    static void onSupplyEndTimeSelected(InterShopShiftActivity activity, String hour, String minute) {
        activity.supplyEndView.setContent(hour + ":" + minute);
    }

    /**
     * Runs checks from first to last and stops at the first failure with a toast: a date or days,
     * then the time fields for the mode, then the store, then the staff member for the mode. Only
     * when all of them pass does it show the loading dialog and call a presenter.
     */
    static void onSubmitClick(InterShopShiftActivity activity, View view) {
        String startTime = activity.supplyStartView.getContent();
        String endTime = activity.supplyEndView.getContent();
        // Passes when either a single date or at least one selected day exists, whatever the mode.
        if(StringUtils2.isEmpty(activity.date) && activity.selectedDays.size() < 1){
            Toast.makeText(activity,"请选择调班日期",Toast.LENGTH_SHORT).show();
        }else{
            if(activity.shiftWay == 1){
                if(StringUtils2.isEmpty(startTime)){
                    Toast.makeText(activity,"请选择补班时间",Toast.LENGTH_SHORT).show();
                    return;
                }
            }else{
                if(StringUtils2.isEmpty(startTime)){
                    Toast.makeText(activity,"请选择补班开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if(StringUtils2.isEmpty(endTime)){
                    Toast.makeText(activity,"请选择补班结束时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Start is compared to end with the "HH:mm" pattern, within a single day; activity
                // only runs for scheduled mode.
                if(DateUtils.isNotAfter(startTime, endTime, "HH:mm")){
                    Toast.makeText(activity,"结束时间不能早于开始时间",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if(activity.store == null){
                Toast.makeText(activity,"请选择借调门店",Toast.LENGTH_SHORT).show();
            }else if(activity.shiftWay == 1 && activity.supplyStaff == null){
                Toast.makeText(activity,"请选择借调人员",Toast.LENGTH_SHORT).show();
            }else if(activity.shiftWay != 1 && activity.clerk == null){
                Toast.makeText(activity,"请选择借调人员",Toast.LENGTH_SHORT).show();
            }else{
                activity.showLoading("正在提交数据...");
                if(activity.shiftWay == 1){
                    if(activity.shiftDetail == null){
                        // The range text is split on "-", so "09:00-11:30" sends "09:00" as the
                        // start and "11:30" as the end.
                        activity.submitPresenter.submitScheduleSwitch(3, 1, activity.supplyStaff.getUseruid(), activity.store.getStoreuid(), activity.date,
                                startTime.split("-")[0], startTime.split("-")[1], 0L, "", 0L, 0L, "");
                    }else{
                        activity.submitPresenter.resubmitScheduleSwitch(activity.shiftDetail.getRequid(), 3, 1, activity.supplyStaff.getUseruid(),
                                activity.store.getStoreuid(), activity.date, startTime.split("-")[0], startTime.split("-")[1],
                                0L, "", 0L, 0L, "");
                    }
                }else{
                    // Builds one JSON object per selected day and sends them with the clerk, the
                    // current store from SpUtils, the seconded store and the shared start and end
                    // times.
                    JSONArray array = new JSONArray();
                    Stream.of(activity.selectedDays).forEach(InterShopCalendarDayListener.create(array));
                    activity.submitPresenter.submitOtherStoreSchedule(activity.clerk.getUseruid(), SpUtils.getLong("sp_storeid"),
                            activity.store.getStoreuid(), startTime, endTime, array);
                }
            }
        }
    }

    /**
     * Adds an object whose "day" key holds the day formatted as "yyyy-MM-dd".
     */
    static void collectCalendarDay(JSONArray array, CalendarDay day) {
        JSONObject object = new JSONObject();
        object.put("day", DateUtils.formatDate(day.getDate(), "yyyy-MM-dd"));
        array.add(object);
    }

    /**
     * Loads the clerks of the current store saved in SpUtils; the list arrives in showClerks.
     */
    static void onStoreClerkClick(InterShopShiftActivity activity, View view) {
        activity.showLoading("正在获取人员...");
        activity.staffPresenter.loadClerks(SpUtils.getLong("sp_storeid"));
    }

    /**
     * Removes the day from the adapter's list, then rebuilds selectedDays from that list so the
     * submitted days match what is displayed.
     */
    static void onShiftDateDelete(InterShopShiftActivity activity, int position) {
        activity.dayAdapter.getItems().remove(position);
        activity.selectedDays = new ArrayList<>(activity.dayAdapter.getItems());
        activity.dayAdapter.notifyDataSetChanged();
    }

    /**
     * Remembers the window for the staff lookup and shows it as "HH:mm-HH:mm", cut down from its
     * "yyyy-MM-dd HH:mm" start and end.
     */
    static void onPeakExceptionSelected(InterShopShiftActivity activity, PeakExceptionBean exception) {
        activity.peakException = exception;
        String start = DateUtils.convertDateFormat(exception.getStarttime(),"yyyy-MM-dd HH:mm","HH:mm");
        String end = DateUtils.convertDateFormat(exception.getEndtime(),"yyyy-MM-dd HH:mm","HH:mm");
        activity.supplyStartView.setContent(start + "-" + end);
    }

    /**
     * Only reached from the staff dialog, which onSecondedClerkClick opens after a peak window is
     * set, so peakException is non-null here.
     */
    static void onSupplyStaffSelected(InterShopShiftActivity activity, SupplyStaffBean staff) {
        activity.supplyStaff = staff;
        // 按人员已有的排班时间截取补班时间段
        if(!StringUtils2.isEmpty(staff.getStarttime())){
            if(DateUtils.isBefore(staff.getStarttime(), activity.peakException.getStarttime(), "yyyy-MM-dd HH:mm")){
                String start = DateUtils.convertDateFormat(activity.peakException.getStarttime(),"yyyy-MM-dd HH:mm","HH:mm");
                String end = DateUtils.convertDateFormat(staff.getStarttime(),"yyyy-MM-dd HH:mm","HH:mm");
                activity.supplyStartView.setContent(start + "-" + end);
            }else if(DateUtils.isBefore(activity.peakException.getEndtime(), staff.getEndtime(), "yyyy-MM-dd HH:mm")){
                String start = DateUtils.convertDateFormat(staff.getEndtime(),"yyyy-MM-dd HH:mm","HH:mm");
                String end = DateUtils.convertDateFormat(activity.peakException.getEndtime(),"yyyy-MM-dd HH:mm","HH:mm");
                activity.supplyStartView.setContent(start + "-" + end);
            }else if(DateUtils.isNotAfter(activity.peakException.getStarttime(), staff.getStarttime(), "yyyy-MM-dd HH:mm")
                    || DateUtils.isNotAfter(staff.getEndtime(), activity.peakException.getEndtime(), "yyyy-MM-dd HH:mm")){
                String start = DateUtils.convertDateFormat(activity.peakException.getStarttime(),"yyyy-MM-dd HH:mm","HH:mm");
                String end = DateUtils.convertDateFormat(activity.peakException.getEndtime(),"yyyy-MM-dd HH:mm","HH:mm");
                activity.supplyStartView.setContent(start + "-" + end);
            }
        }
        activity.secondClerkView.setContent(staff.getUsername());
    }

    /**
     * Mode-2 staff choice, checked as clerk on submit and sent by its user uid.
     */
    static void onClerkSelected(InterShopShiftActivity activity, ClerkBean clerkBean) {
        activity.clerk = clerkBean;
        activity.storeClerkView.setContent(activity.clerk.getUsername());
    }
}

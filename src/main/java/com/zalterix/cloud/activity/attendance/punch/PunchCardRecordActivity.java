/*
 * Shows one user's attendance calendar and the punch records of a chosen day, and opens appeal
 * screens for that day. initView reads the date range and user id from the intent extras and asks
 * PunchRecordPresenter for the day states in that range. showAttendanceStateList turns the states
 * into calendar marks and then requests the records of date, which showRecordInfo renders into the
 * list and uses to decide which appeal buttons appear. Selecting a month reloads the states,
 * clicking a day reloads the records, and the static handlers read the shared fields startDate,
 * endDate, userId, date, curYear and curMonth.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.punchCard.ChooseNotPunchDateActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.ChoosePunchDateActivity;
import com.zalterix.cloud.activity.attendance.approval.punchCard.NoScheduleOverTimeActivtiy;
import com.zalterix.cloud.adapter.punch.PunchCardRecordAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.punch.PunchCardRecordListBean;
import com.zalterix.cloud.bean.attendance.punch.RecordInfoBean;
import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;
import com.zalterix.cloud.dialog.DialogUtils;
import com.zalterix.cloud.presenter.EnterpriseArgsPresenter;
import com.zalterix.cloud.attendance.punch.presenter.PunchRecordPresenter;
import com.zalterix.cloud.attendance.callback.punch.RecordInfoView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.RightDrawableCenterTextView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.calendarView.CalendarSchemeDay;
import com.zalterix.cloud.widget.calendarView.CalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Details: 打卡记录
 */

public class PunchCardRecordActivity extends BaseActivity implements RecordInfoView,CalendarView.OnDateChangeListener,CalendarView.OnDateSelectedListener2{

    CalendarView calendarView;

    private Button punchCardButton,notPunchButton,noScheduleButton;

    private RightDrawableCenterTextView dateTextView;

    private ListView listView;

    String startDate,endDate;

    PunchRecordPresenter presenter;

    private StateView stateView;

    public static final String START_DATE_EXTRA ="extras.startDate";

    public static final String END_DATE_EXTRA ="extras.endDate";

    public static final String USER_ID_EXTRA = "extras.userId";

    /**
     * Only the title depends on this flag; getBoolean returns false when the extra is absent.
     */
    public static final String TYPE_EXTRA = "extras.type";//true 是打卡记录 false是申诉日期

    private PunchCardRecordAdapter adapter;

    /**
     * Day whose records are shown, as yyyy-MM-dd; it starts as the calendar's current day, changes
     * on each day click, and is passed to the adapter and to every appeal screen as extras.date.
     */
    String date;

    long userId;
    /**
     * Year and month in the header; the year picker opens at curYear, and closing it restores
     * curYear and curMonth.
     */
    int curYear,curMonth;

    private EnterpriseArgsPresenter loader;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_punch_card_record_layout;
    }

    @Override
    protected void initView() {
        // getExtras() returns null for an intent without extras, so the activity must be started
        // with a bundle holding these keys.
        boolean type = getIntent().getExtras().getBoolean(TYPE_EXTRA);
        setTitleBar(type?"打卡记录":"申诉日期",true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        punchCardButton = (Button) findView(R.id.punchCardButton);
        notPunchButton = (Button) findView(R.id.notPunchButton);
        noScheduleButton = (Button) findView(R.id.noScheduleButton);
        calendarView = (CalendarView) findView(R.id.calendarView);
        stateView = (StateView) findView(R.id.stateView);
        listView = (ListView) findView(R.id.listView);

        dateTextView.setText(calendarView.getCurYear()+"年"+calendarView.getCurMonth()+"月");


        startDate = getIntent().getExtras().getString(START_DATE_EXTRA);
        endDate = getIntent().getExtras().getString(END_DATE_EXTRA);
        userId = getIntent().getExtras().getLong(USER_ID_EXTRA);
        presenter = new PunchRecordPresenter(this,this);
        loader = new EnterpriseArgsPresenter(this);
        loader.loadEnterpriseArgs(1);
        // Joins the calendar's current year, month and day with dashes; this is the day whose
        // records load once the states arrive.
        date = calendarView.getCurYear()+"-"+ DateUtils.padZero(calendarView.getCurMonth())+"-"+DateUtils.padZero(calendarView.getCurDay());
        // The first state load uses the range from the extras, not the calendar's month; its
        // result then triggers the record load for date.
        presenter.loadStateList(startDate,endDate,userId);
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnDateChangeListener(this);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(RecordClickListener.create(this));
        punchCardButton.setOnClickListener(RecordPunchCardClickListener.create(this));
        notPunchButton.setOnClickListener(RecordNotPunchClickListener.create(this));
        noScheduleButton.setOnClickListener(RecordNoScheduleClickListener.create(this));
        dateTextView.setOnClickListener(RecordYearSelectClickListener.create(this));
        titleBar.setLeftClickListener(RecordBackClickListener.create(this));
    }


    /**
     * With an empty list nothing is marked and no records are requested, so the list keeps its
     * previous contents.
     */
    @Override
    public void showAttendanceStateList(List<StateListOfAttendanceBean> rqZtList) {
        stateView.setState(StateView.STATE_HIDDEN);
        if(rqZtList.size()>0){
            ArrayList<CalendarSchemeDay> list = new ArrayList<>();
            // RecordDataCallback is applied to every bean with this activity and the shared list,
            // which collects the calendar marks.
            com.annimon.stream.Stream.of(rqZtList).forEach(RecordDataCallback.create(this, list));
            calendarView.setSchemeDate(list);
            // Records are requested only after the marks are set, so a month change refreshes both
            // the calendar and the list for the unchanged date.
            presenter.loadRecordInfo(date,userId);
        }
    }

    @Override
    public void showMessage(String msg) {
        // A failed state load swaps in the empty-data view with the message; the retry listener
        // set in initData reloads from there.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    @Override
    public void showRecordInfo(RecordInfoBean recordInfoBean) {
        // Closes the loading indicator that onDateClick opens.
        dismissLoading();
        List<PunchCardRecordListBean> recordListBean = new ArrayList<PunchCardRecordListBean>();
        if(recordInfoBean!=null){
            // Normal records (getZcs) decide the buttons: with any, all three show; with none,
            // only noScheduleButton stays visible.
            if(recordInfoBean.getZcs()!=null&&recordInfoBean.getZcs().size()>0){
                PunchCardRecordListBean punchCardRecordListBean = new PunchCardRecordListBean();
                punchCardRecordListBean.setNormalList(recordInfoBean.getZcs());
                recordListBean.add(punchCardRecordListBean);
                punchCardButton.setVisibility(View.VISIBLE);
                notPunchButton.setVisibility(View.VISIBLE);
                noScheduleButton.setVisibility(View.VISIBLE);
            }else{
                punchCardButton.setVisibility(View.GONE);
                notPunchButton.setVisibility(View.GONE);
                noScheduleButton.setVisibility(View.VISIBLE);
            }
            // Transaction records (getYds) form a second section after the normal one, so the
            // adapter gets zero, one or two entries, each with one list set.
            if(recordInfoBean.getYds()!=null&&recordInfoBean.getYds().size()>0){
                PunchCardRecordListBean punchCardRecordListBean = new PunchCardRecordListBean();
                punchCardRecordListBean.setTransactionList(recordInfoBean.getYds());
                recordListBean.add(punchCardRecordListBean);
            }
            // A new adapter is built for every response with the current date; with neither
            // section the list is hidden rather than emptied.
            if(recordListBean.size()>0){
                adapter = new PunchCardRecordAdapter(this,recordListBean,date);
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
            }else{
                listView.setVisibility(View.GONE);
            }
        }else{
            // A null response hides all three buttons and leaves the list as it was.
            punchCardButton.setVisibility(View.GONE);
            notPunchButton.setVisibility(View.GONE);
            noScheduleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        dismissLoading();
        // After a failed record load every appeal button is hidden, so no appeal can be opened
        // until a later load succeeds.
        punchCardButton.setVisibility(View.GONE);
        notPunchButton.setVisibility(View.GONE);
        noScheduleButton.setVisibility(View.GONE);
    }

    /**
     * Builds one calendar mark; the callers here pass the day's message as text and always 0 as
     * schemeCode.
     */
    final CalendarSchemeDay createSchemeDate(int year,int month,int day,int color,int schemeCode,String text){
        CalendarSchemeDay calendarDay = new CalendarSchemeDay();
        calendarDay.setYear(year);
        calendarDay.setMonth(month);
        calendarDay.setDay(day);
        calendarDay.setSchemeColor(color);
        calendarDay.setScheme(text);
        calendarDay.setSchemeCode(schemeCode);
        return calendarDay;
    }

    @Override
    public void onDateSelected(CalendarSchemeDay calendarDay2) {
        curYear = calendarDay2.getYear();
        curMonth = calendarDay2.getMonth();
        dateTextView.setText(calendarDay2.getYear()+"年"+calendarDay2.getMonth()+"月");
        startDate = DateUtils.getMonthFirstDay(curYear,curMonth);
        // Months are compared as year*12+month, so December of one year (12y+12) sorts before
        // January of the next (12(y+1)+1).
        int sysMonth = Integer.parseInt(DateUtils.formatNow("yyyy"))*12+Integer.parseInt(DateUtils.formatNow("M"));
        int selMonth = curYear*12+curMonth;
        // The current month ends today and an earlier month on its last day; a later month leaves
        // endDate unchanged and sends no request, so the old marks stay.
        if(selMonth == sysMonth){
            endDate = DateUtils.formatNow("yyyy-MM-dd");
            presenter.loadStateList(startDate,endDate,userId);
        }else if(selMonth<sysMonth){
            endDate = DateUtils.getMonthLastDay(curYear,curMonth);
            presenter.loadStateList(startDate,endDate,userId);
        }
    }

    @Override
    public void onDateClick(CalendarSchemeDay calendarDay2, View view) {
        showLoading("加载中....");
        dateTextView.setText(calendarDay2.getYear()+"年"+calendarDay2.getMonth()+"月");
        // calendarDay2.toString() must yield yyyyMMdd digits; they are reformatted to the dashed
        // form that the presenter and the appeal screens receive.
        date = DateUtils.convertDateFormat(calendarDay2.toString(),"yyyyMMdd","yyyy-MM-dd");
        presenter.loadRecordInfo(date,userId);
    }

    @Override
    public void onPositionChanged(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the year picker and consumes the key; otherwise finish() runs and the
        // key is still passed to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(calendarView.isYearSelectLayoutShow()){
                calendarView.closeYearSelectLayout(curYear,curMonth);
                return true;
            }else
             finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    static void onRecordClick(PunchCardRecordActivity activity, View view) {
        // Retry repeats the state load with the stored range; a successful load then reloads the
        // records for date.
        activity.presenter.loadStateList(activity.startDate,activity.endDate,activity.userId);
    }

    static void onPunchCardClick(PunchCardRecordActivity activity, View view) {
        // The four items map by position to type codes in onPunchCardTypeSelected, so reordering
        // this array requires changing that switch too.
        DialogUtils.showListDialog(activity,
                        new String[]{"上班减班","下班减班","上班前加班","下班后加班"},"请选择申诉类型",RecordPunchCardTypeCallback.create(activity));
    }

    static void onPunchCardTypeSelected(PunchCardRecordActivity activity, String[] items, int position) {
        Bundle bundle = new Bundle();
        // Positions 0 to 3 give codes 3, 4, 1, 2; any other position puts no type, but the date is
        // still passed.
        switch (position){
            case 0:
                bundle.putInt("extras.type",3);
                break;
            case 1:
                bundle.putInt("extras.type",4);
                break;
            case 2:
                bundle.putInt("extras.type",1);
                break;
            case 3:
                bundle.putInt("extras.type",2);
                break;
            default:
                break;
        }
        bundle.putString("extras.date",activity.date);
        activity.openActivityWithBundle(ChoosePunchDateActivity.class,bundle);
    }

    static void onNotPunchClick(PunchCardRecordActivity activity, View view) {
        // Same items as the punch-card dialog with an extra first entry, which shifts every later
        // position by one.
        DialogUtils.showListDialog(activity,
                        new String[]{"正常补签","上班减班","下班减班","上班前加班","下班后加班"},"请选择申诉类型",RecordNotPunchTypeCallback.create(activity));
    }

    static void onNotPunchTypeSelected(PunchCardRecordActivity activity, String[] items, int position) {
        Bundle bundle = new Bundle();
        // Position 0 gives code 5, and positions 1 to 4 give 3, 4, 1, 2, matching the punch-card
        // mapping shifted by one.
        switch (position){
            case 0:
                bundle.putInt("extras.type",5);
                break;
            case 1:
                bundle.putInt("extras.type",3);
                break;
            case 2:
                bundle.putInt("extras.type",4);
                break;
            case 3:
                bundle.putInt("extras.type",1);
                break;
            case 4:
                bundle.putInt("extras.type",2);
                break;
            default:
                break;
        }
        bundle.putString("extras.date",activity.date);
        activity.openActivityWithBundle(ChooseNotPunchDateActivity.class,bundle);
    }

    static void onNoScheduleClick(PunchCardRecordActivity activity, View view) {
        // No type dialog here: the no-schedule screen receives only the selected date.
        Bundle bundle = new Bundle();
        bundle.putString("extras.date",activity.date);
        activity.openActivityWithBundle(NoScheduleOverTimeActivtiy.class,bundle);
    }

    static void onYearSelectClick(PunchCardRecordActivity activity, View view) {
        activity.calendarView.showYearSelectLayout(activity.curYear);
    }

    static void onBackClick(PunchCardRecordActivity activity, View view) {
        // Same rule as the hardware back key, applied to the title bar's left button.
        if(activity.calendarView.isYearSelectLayoutShow()){
            activity.calendarView.closeYearSelectLayout(activity.curYear,activity.curMonth);
        }else{
            activity.finish();
        }
    }

    static void onStateListLoaded(PunchCardRecordActivity activity, List list, StateListOfAttendanceBean bean) {
        // Days with an empty message get no mark; each other day is split from its yyyy-MM-dd
        // string into year, month and day without zero padding.
        if(!StringUtils2.isEmpty((CharSequence) bean.getMsg())){
            int year = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","yyyy"));
            int month = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","M"));
            int day = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","d"));
            // State 0 is marked in #333333 and any other state in #FF5B6A; list is raw, so the add
            // is unchecked.
            if(bean.getState()==0){
                list.add(activity.createSchemeDate(year,month,day,Color.parseColor("#333333"),0,bean.getMsg()));
            }else{
                list.add(activity.createSchemeDate(year,month,day,Color.parseColor("#FF5B6A"),0,bean.getMsg()));
            }
        }
    }
}

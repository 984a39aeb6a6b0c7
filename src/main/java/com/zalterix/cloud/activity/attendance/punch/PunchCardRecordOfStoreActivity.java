/*
 * Shows one store clerk's attendance calendar and the punch records of a day, with no appeal
 * actions. The clerk bean from the intent supplies the user id and the starting date, which set
 * the header month and the first state range. showAttendanceStateList marks the calendar and then
 * always loads the records of date, which showRecordInfo renders into the list. Month choices
 * reload the states and day clicks reload the records, and the static handlers read the same
 * package-private fields.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.PunchCardRecordAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.punch.AttendanceClerkBean;
import com.zalterix.cloud.bean.attendance.punch.PunchCardRecordListBean;
import com.zalterix.cloud.bean.attendance.punch.RecordInfoBean;
import com.zalterix.cloud.bean.attendance.punch.StateListOfAttendanceBean;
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
 * 门店打卡记录 显示单个员工的考勤日历及记录
 */

public class PunchCardRecordOfStoreActivity extends BaseActivity implements RecordInfoView,CalendarView.OnDateChangeListener,CalendarView.OnDateSelectedListener2{

    CalendarView calendarView;

    /**
     * Holds the appeal buttons of the shared layout; it is hidden at start and never shown in this
     * class.
     */
    private LinearLayout buttonLayout;

    private RightDrawableCenterTextView dateTextView;

    private ListView listView;

    String startDate,endDate;

    PunchRecordPresenter presenter;

    private StateView stateView;

    public static final String STORE_NAME_EXTRA = "extras.storeName";

    public static final String PUNCH_BEAN_EXTRA = "extras.punchBean";

    private PunchCardRecordAdapter adapter;

    /**
     * Day whose records are shown, as yyyy-MM-dd; it starts as the clerk's date and changes on
     * each day click.
     */
    private String date;

    long userId;
    int curYear,curMonth;

    private AttendanceClerkBean clerk;

    private TextView userNameTextView;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_punch_card_record_layout;
    }

    @Override
    protected void initView() {
        String storeName = getIntent().getExtras().getString(STORE_NAME_EXTRA);
        setTitleBar("门店打卡记录("+storeName+")",true);
        dateTextView = (RightDrawableCenterTextView) findView(R.id.dateTextView);
        calendarView = (CalendarView) findView(R.id.calendarView);

        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        buttonLayout.setVisibility(View.GONE);

        stateView = (StateView) findView(R.id.stateView);
        listView = (ListView) findView(R.id.listView);
        userNameTextView = (TextView) findView(R.id.userNameTextView);
        // The clerk bean must be in the extras as a Serializable; userId, date and the shown
        // username all come from it.
        clerk = (AttendanceClerkBean) getIntent().getExtras().getSerializable(PUNCH_BEAN_EXTRA);

        userId = clerk.getUseruid();

        date = clerk.getDate();
        // date must be yyyy-MM-dd: year and month are parsed from it, the month without padding,
        // so a month part of 07 gives curMonth 7.
        curYear = Integer.parseInt(DateUtils.convertDateFormat(date,"yyyy-MM-dd","yyyy"));
        curMonth = Integer.parseInt(DateUtils.convertDateFormat(date,"yyyy-MM-dd","M"));
        dateTextView.setText(curYear+"年"+curMonth+"月");
        int sysMonth = Integer.parseInt(DateUtils.formatNow("M"));
        int sysYear = Integer.parseInt(DateUtils.formatNow("yyyy"));

        // startDate is the first day of the clerk's month, and the calendar scrolls there before
        // the first load.
        startDate = DateUtils.getMonthFirstDay(curYear,curMonth);
        calendarView.scrollToCalendar(curYear,curMonth);

        // The range ends today for the current month and on the last day for an earlier one. A
        // later month leaves endDate unset.
        if(curYear == sysYear && curMonth == sysMonth){
            endDate = DateUtils.formatNow("yyyy-MM-dd");
        }else if(curYear < sysYear || (curYear == sysYear && curMonth<sysMonth)){
            endDate = DateUtils.getMonthLastDay(curYear,curMonth);
        }

        userNameTextView.setVisibility(View.VISIBLE);
        userNameTextView.setText(clerk.getUsername());
        presenter = new PunchRecordPresenter(this,this);

        presenter.loadStateList(startDate,endDate,userId);
        // After the first request, curYear and curMonth take the calendar's values, which the year
        // picker and the back handling use.
        curYear = calendarView.getCurYear();
        curMonth = calendarView.getCurMonth();
        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnDateChangeListener(this);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(StoreRecordClickListener.create(this));
        dateTextView.setOnClickListener(StoreRecordDateClickListener.create(this));
        titleBar.setLeftClickListener(StoreRecordBackClickListener.create(this));
    }


    @Override
    public void showAttendanceStateList(List<StateListOfAttendanceBean> rqZtList) {
        // The state view hides on any response; the records for date load even when no state came
        // back.
        stateView.setState(StateView.STATE_HIDDEN);
        if(rqZtList.size()>0){
            ArrayList<CalendarSchemeDay> list = new ArrayList<>();
            com.annimon.stream.Stream.of(rqZtList).forEach(StoreRecordLoadCallback.create(this, list));
            calendarView.setSchemeDate(list);
        }
        presenter.loadRecordInfo(date,userId);
    }

    @Override
    public void showMessage(String msg) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    @Override
    public void showRecordInfo(RecordInfoBean recordInfoBean) {
        // There is no button logic here because buttonLayout stays hidden; normal records (getZcs)
        // come first and transaction records (getYds) second, giving the adapter zero, one or two
        // sections.
        dismissLoading();
        List<PunchCardRecordListBean> recordListBean = new ArrayList<PunchCardRecordListBean>();
        if(recordInfoBean!=null){
            if(recordInfoBean.getZcs()!=null&&recordInfoBean.getZcs().size()>0){
                PunchCardRecordListBean punchCardRecordListBean = new PunchCardRecordListBean();
                punchCardRecordListBean.setNormalList(recordInfoBean.getZcs());
                recordListBean.add(punchCardRecordListBean);
            }
            if(recordInfoBean.getYds()!=null&&recordInfoBean.getYds().size()>0){
                PunchCardRecordListBean punchCardRecordListBean = new PunchCardRecordListBean();
                punchCardRecordListBean.setTransactionList(recordInfoBean.getYds());
                recordListBean.add(punchCardRecordListBean);
            }
            if(recordListBean.size()>0){
                adapter = new PunchCardRecordAdapter(this,recordListBean,date);
                listView.setAdapter(adapter);
                listView.setVisibility(View.VISIBLE);
            }else{
                // With no sections the list is hidden; a null response leaves it unchanged.
                listView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        // Only closes the loading indicator; the list keeps what it showed before.
        dismissLoading();

    }

    /**
     * Builds one calendar mark; the callers pass the day's message as text and always 0 as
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
        int sysMonth = Integer.parseInt(DateUtils.formatNow("M"));
        int sysYear = Integer.parseInt(DateUtils.formatNow("yyyy"));
        // Year and month are compared as a pair: the current month ends today, an earlier one on
        // its last day, and a later one sends no request, so the previous marks stay.
        if(curYear == sysYear && curMonth == sysMonth){
            endDate = DateUtils.formatNow("yyyy-MM-dd");
            presenter.loadStateList(startDate,endDate,userId);
        }else if(curYear < sysYear || (curYear == sysYear && curMonth<sysMonth)){
            endDate = DateUtils.getMonthLastDay(curYear,curMonth);
            presenter.loadStateList(startDate,endDate,userId);
        }
    }

    @Override
    public void onDateClick(CalendarSchemeDay calendarDay2, View view) {
        // A day click reloads only that day's records; calendarDay2.toString() must yield yyyyMMdd
        // digits for the conversion.
        showLoading("加载中....");
        dateTextView.setText(calendarDay2.getYear()+"年"+calendarDay2.getMonth()+"月");
        date = DateUtils.convertDateFormat(calendarDay2.toString(),"yyyyMMdd","yyyy-MM-dd");
        presenter.loadRecordInfo(date,userId);
    }

    @Override
    public void onPositionChanged(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the year picker and consumes the key; otherwise the activity finishes
        // and the key is still passed on.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(calendarView.isYearSelectLayoutShow()){
                calendarView.closeYearSelectLayout(curYear,curMonth);
                return true;
            }else
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    static void onRecordClick(PunchCardRecordOfStoreActivity activity, View view) {
        // Retry repeats the state load with the stored range, which again ends in a record load
        // for date.
        activity.presenter.loadStateList(activity.startDate,activity.endDate,activity.userId);
    }

    static void onRecordDateClick(PunchCardRecordOfStoreActivity activity, View view) {
        activity.calendarView.showYearSelectLayout(activity.curYear);
    }

    static void onBackClick(PunchCardRecordOfStoreActivity activity, View view) {
        if(activity.calendarView.isYearSelectLayoutShow()){
            activity.calendarView.closeYearSelectLayout(activity.curYear,activity.curMonth);
        }else{
            activity.finish();
        }
    }

    static void onStateLoaded(PunchCardRecordOfStoreActivity activity, List list, StateListOfAttendanceBean bean) {
        // Days with no message get no mark. Types 3 and 4 are marked #0000FF, types 1, 2 and 6
        // #FF0000, and any other type #333333; the state field is not read here.
        if(!StringUtils2.isEmpty((CharSequence) bean.getMsg())){
            int year = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","yyyy"));
            int month = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","M"));
            int day = Integer.parseInt(DateUtils.convertDateFormat(bean.getDay(),"yyyy-MM-dd","d"));
            if(bean.getType()!=3&&bean.getType()!=4){
                if(bean.getType()!=1&&bean.getType()!=2&&bean.getType()!=6){
                    list.add(activity.createSchemeDate(year,month,day,Color.parseColor("#333333"),0,bean.getMsg()));
                }else{
                    list.add(activity.createSchemeDate(year,month,day,Color.parseColor("#FF0000"),0,bean.getMsg()));
                }
            }else{
                list.add(activity.createSchemeDate(year,month,day,Color.parseColor("#0000FF"),0,bean.getMsg()));
            }
        }
    }
}

/*
 * Screen that shows one user's punch times for a given store and date. initView reads the user,
 * store, date and type from the launching intent, fills the header, attaches the adapter and asks
 * AttendanceTimeRequest for the list. The request reports back through the AttendanceTimeView
 * methods, which either show the rows or show an error state. initData wires the state view's
 * retry to UserPunchRecordClickListener, which repeats the same request from the stored ids.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.AttendanceTimeAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.AttendanceTimeBean;
import com.zalterix.cloud.attendance.approval.model.AttendanceTimeRequest;
import com.zalterix.cloud.attendance.callback.approval.AttendanceTimeView;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class UserPunchRecordActivtiy extends BaseActivity implements AttendanceTimeView  {

    public static final String EXTRA_USER_NAME="extras.userName";
    public static final String EXTRA_STORE_ID = "extras.storeid";
    public static final String EXTRA_USER_ID = "extras.userid";
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_TYPE = "extras.type";

    public static final String EXTRA_SUPPLY_TYPE="extras.supplyType";

    private TextView complainantText, complaintTypeText;

    private StateView stateView;

    private RecyclerView recyclerView;

    /**
     * Package-private, like userId, storeId and date, so UserPunchRecordClickListener can repeat
     * the load with the same values.
     */
    AttendanceTimeRequest presenter;

    private AttendanceTimeAdapter adapter;
    private int type;

    private int supplyType;

    private String userName = "";

    long userId;

    long storeId;

    String date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_punch_record_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("打卡记录查看",true);
        complainantText = (TextView) findView(R.id.complainantTextView);
        complaintTypeText = (TextView) findView(R.id.complaintTypeTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Expects the launching intent to carry an extras bundle. A missing int or long key reads
        // as 0, and a missing string reads as null.
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        supplyType = getIntent().getExtras().getInt(EXTRA_SUPPLY_TYPE);
        userId = getIntent().getExtras().getLong(EXTRA_USER_ID);
        userName = getIntent().getExtras().getString(EXTRA_USER_NAME);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        date = getIntent().getExtras().getString(EXTRA_DATE);

        presenter = new AttendanceTimeRequest(this,this);
        adapter = new AttendanceTimeAdapter(this);

        complainantText.setText(userName);
        String typeText = "";
        // Types 1 to 5 each get their own fixed label. Any other value, including 0 when
        // EXTRA_TYPE is absent, shows the last label.
        if(type == 1){
            typeText = "上班前加班";
        }else if(type == 2){
            typeText = "下班后加班";
        }else if(type == 3){
            typeText = "上班减班";
        }else if(type == 4){
            typeText = "下班减班";
        }else if(type == 5){
            typeText = "正常补签";
        }else{
            typeText = "无排班加班";
        }
        complaintTypeText.setText(typeText);
        // The adapter is attached before the load starts, so results passed to
        // showAttendanceTimeList go into the adapter that is already on screen.
        recyclerView.setAdapter(adapter);
        presenter.loadAttendanceTimeList(userId,storeId,date);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(UserPunchRecordClickListener.create(this));
    }

    @Override
    public void showAttendanceTimeList(List<AttendanceTimeBean> list) {
        // A successful load hides the state overlay before the rows are added.
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.addAll(list);
    }

    @Override
    public void showErrorCode(int code, String msg) {
        // The code is passed straight through as the StateView state, and the message is shown
        // with it.
        stateView.setState(code);
        stateView.setMessage(msg);
    }
}

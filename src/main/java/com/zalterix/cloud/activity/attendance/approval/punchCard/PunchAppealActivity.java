/*
 * An Android screen for appealing an attendance punch that is already recorded, as overtime before
 * or after work or as reduced time. initView reads the intent extras, fills the views and builds
 * the presenter. initData wires up the title-bar confirm action and the plus and minus buttons.
 * The buttons route through listener factories into the static handlers at the bottom. Those
 * handlers step the shown HH:mm time by quarter hours within a bound chosen per type, then
 * recompute the overtime length. The presenter reports back through hideLoading on success or
 * showMessage otherwise.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.attendance.callback.approval.KqErrorSubmitMessageLoadingView;
import com.zalterix.cloud.attendance.submit.abnormal.KqErrorSubmitPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

/**
 * 已打卡申诉申请
 */
public class PunchAppealActivity  extends BaseActivity implements KqErrorSubmitMessageLoadingView {

    /**
     * Extra keys the launching screen must use. Type, date, plan time, punch time and store id are
     * required. The app id is present only when an existing appeal record is being resubmitted.
     */
    public static final String EXTRA_TYPE = "extras.type";
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_PLAN_TIME = "extras.planTime";
    public static final String EXTRA_PUNCH_TIME = "extras.punchTime";
    public static final String EXTRA_STORE_ID = "extras.storeid";
    public static final String EXTRA_APP_ID = "extras.appid";
    public static final String EXTRA_LIMITED_TIME = "extras.limitedTime";

    /**
     * Type codes that choose the labels, the time bounds and the submit argument layout. They are
     * also passed unchanged to the presenter as the type argument.
     */
    public static final int TYPE_BEFORE_OVERTIME = 1;
    public static final int TYPE_AFTER_OVERTIME = 2;
    public static final int TYPE_BEFORE_REDUCE = 3;
    public static final int TYPE_AFTER_REDUCE = 4;


    private ItemInfoView appealTypeView;    //申诉类型
    private ItemInfoView appealDateView;    //申诉日期
    private TextView planTimeView;          //时间范围
    private ImageView addView;              //时间加号
    TextView actualTimeView;                //调整时间
    private ImageView reduceView;           //时间减号
    private RelativeLayout timeLongLayout ;
    TextView overTimeView;
    private EditText reasonEditText;        //申请原因


    int type;//1-上班前加班 2-下班后加班 3-上班打卡减班 4-下班打卡减班 类型,必传
    private String date;//打卡的日期，必传
    private long storeId ;//企业Id，必传
    /**
     * Zero means no existing record. For the reduce types a value above zero switches submission
     * to resubmitErrorApply.
     */
    private long appId = 0;   //申诉记录Id
    String planTime;//打卡时间（规定的上班打卡时间），必传
    String punchTime;//原始打卡时间，必传
    String limitedTime;//减班时调整时间的界限（yyyy-MM-dd HH:mm）
    private KqErrorSubmitPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_appeal_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("已打卡申诉申请",true);

        // The code assumes getExtras() is non-null. A missing type extra reads as 0, which matches
        // no branch below, so the type label stays empty.
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        date = getIntent().getExtras().getString(EXTRA_DATE);
        planTime = getIntent().getExtras().getString(EXTRA_PLAN_TIME);
        punchTime = getIntent().getExtras().getString(EXTRA_PUNCH_TIME);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        limitedTime = getIntent().getExtras().getString(EXTRA_LIMITED_TIME);

        // If the app id can't be read, appId keeps its initial 0 and is treated as a new appeal.
        try {
            appId = getIntent().getExtras().getLong(EXTRA_APP_ID);
        }catch (Exception e){

        }

        appealTypeView = (ItemInfoView) findView(R.id.appealTypeView);
        appealDateView = (ItemInfoView) findView(R.id.appealDateView);
        planTimeView= (TextView) findView(R.id.planTimeTextView);
        addView= (ImageView) findView(R.id.reAddView);
        actualTimeView= (TextView) findView(R.id.actualTimeTextView);
        reduceView = (ImageView) findView(R.id.reReduceView);
        timeLongLayout = (RelativeLayout) findView(R.id.timeLongLayout);
        overTimeView = (TextView) findView(R.id.overTimeTextView);
        reasonEditText = (EditText) findView(R.id.reasonEditText);



        // The overtime length always passes the earlier time first. Before work the punch (e.g.
        // 08:15) comes before the plan time (09:00); after work the plan time comes before the
        // punch.
        if(type == TYPE_BEFORE_OVERTIME){// 1-上班前加班
            appealTypeView.setContent("上班前加班");
            timeLongLayout.setVisibility(View.VISIBLE);
            overTimeView.setText(DateUtils.getHoursBetween(punchTime,planTime,"yyyy-MM-dd HH:mm"));
        }else if(type == TYPE_AFTER_OVERTIME){// 2-下班后加班
            appealTypeView.setContent("下班后加班");
            timeLongLayout.setVisibility(View.VISIBLE);
            overTimeView.setText(DateUtils.getHoursBetween(planTime,punchTime,"yyyy-MM-dd HH:mm"));
        }else if( type == TYPE_BEFORE_REDUCE){// 3-上班打卡减班
            appealTypeView.setContent("上班减班");
        }else if( type == TYPE_AFTER_REDUCE){// 4-下班打卡减班
            appealTypeView.setContent("下班减班");
        }

        appealDateView.setContent(date);
        // Only the HH:mm part is shown. The plus/minus handlers and the confirm action rely on
        // actualTimeView holding exactly "HH:mm", because they split it on ':' and append it to a
        // date.
        planTimeView.setText(DateUtils.convertDateFormat(planTime,"yyyy-MM-dd HH:mm","HH:mm"));
        actualTimeView.setText(DateUtils.convertDateFormat(punchTime,"yyyy-MM-dd HH:mm","HH:mm"));

        presenter = new KqErrorSubmitPresenter(this,this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定"){
            @Override
            public void onActionClick(View view) {

                // Rebuilds a full timestamp from the punch's date and the adjusted clock. For
                // example, a punch at "<date> 08:10" adjusted to 08:15 gives "<date> 08:15". The
                // adjusted time is always put on the punch's day, even when rounding has wrapped
                // 23:50 to 00:00.
                String historyTime =   DateUtils.convertDateFormat(punchTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd")
                        +" "+actualTimeView.getText().toString();

                String reason = reasonEditText.getText().toString().trim();

                // The loading dialog is dismissed only by the presenter callbacks hideLoading or
                // showMessage.
                showLoading("正在操作...");

                if((type != TYPE_AFTER_REDUCE)&&(type != TYPE_BEFORE_REDUCE)) {//加班
                    // For overtime the two period slots follow time order. Before work, the
                    // adjusted time is the start and the plan time the end; after work, the plan
                    // time is the start and the adjusted time the end. The reduce slots are left
                    // empty.
                    if(appId>0) {
                        if(type == TYPE_BEFORE_OVERTIME){
                            presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId, appId,
                                    1, type, date, reason,"",historyTime,planTime,"","");
                        }else{
                            presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId, appId,
                                    1, type, date, reason,"",planTime,historyTime,"","");
                        }
                    }
                    else {
                        if(type == TYPE_BEFORE_OVERTIME)
                            presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId, appId,
                                    1, type, date, reason,"",historyTime,planTime,"","");
                        else
                            presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId, appId,
                                    1, type, date, reason,"",planTime,historyTime,"","");
                    }
                }
                else {//减班
                    // For reduce types the overtime slots are empty, and plan time and adjusted
                    // time go into the last two arguments.
                    if(appId>0)
                        presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId, appId,
                                1, type, date, reason,"","","",planTime, historyTime);
                    else
                        presenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                1, type, date,  reason,"","","",planTime, historyTime);
                }
            }
        });

        // Each factory receives this activity so that clicks reach handleAddClick and
        // handleReduceClick below.
        addView.setOnClickListener(PunchAppealAddClickListener.create(this));
        reduceView.setOnClickListener(PunchAppealReduceClickListener.create(this));
    }

    /**
     * Moves the time up to the next quarter hour: 08:05 becomes 08:15, 08:15 becomes 08:30, 08:50
     * becomes 09:00, and 23:50 wraps to 00:00. The time arguments must be "HH:mm" strings, or
     * parsing throws.
     */
    private void roundUpTime(String hhmmTime, String planTime, TextView textview, boolean isAlter) {
        int planhour = Integer.parseInt(planTime.split(":")[0]);
        int planminute = Integer.parseInt(planTime.split(":")[1]);
        String[] times = hhmmTime.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        if (0 <= minute && minute < 15) {
            minute = 15;
        } else if (15 <= minute && minute < 30) {
            minute = 30;
        } else if (30 <= minute && minute < 45) {
            minute = 45;
        } else if (45 <= minute && minute <= 59) {
            if (isAlter) {
                // While adjusting, a minute from 45 to 59 in the bound's own hour is kept as is
                // rather than rolling into the next hour. The check below then decides whether it
                // is accepted.
                if(planhour==hour){
                    minute = minute;
                }else{
                    if (hour == 23) {
                        hour = 0;
                        minute = 0;
                    } else {
                        hour = hour + 1;
                        minute = 0;
                    }
                }
            } else {
                if (hour == 23) {
                    hour = 0;
                    minute = 0;
                } else {
                    hour = hour + 1;
                    minute = 0;
                }
            }
        }
        // While adjusting, the result is rejected only when it lies in the bound's hour at or
        // after the bound minute. With bound 08:30, 08:10 becomes 08:15 and is accepted, but 08:20
        // would become 08:30 and is rejected. On rejection hhmmTime keeps its input, so the view
        // is rewritten with its old text.
        if (isAlter) {
            if(hour==planhour){
                if(minute >= planminute){
                    Toast.makeText(PunchAppealActivity.this,"调整时间不能晚于打卡时间",Toast.LENGTH_SHORT).show();
                }else{
                    hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
                }
            }else{
                hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
            }
        } else {
            hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
        }
        textview.setText(hhmmTime);
    }


    /**
     * @param hhmmTime 原始时间
     * @param planTime 打卡时间
     * @param textview 需要修改的控件
     * @param isAlter  是否是调整时间，如果是不能超过打卡时间，或者当修改结束时间小于开始时间时使用
     **/
    final void roundDownTime(String hhmmTime, String planTime, TextView textview, boolean isAlter) {
        // Moves the time down to the previous quarter hour: 08:20 becomes 08:15, 08:15 becomes
        // 08:00, 08:00 becomes 07:45, and 00:00 wraps to 23:45. Minutes from 46 to 59 drop to 45.
        int planhour = Integer.parseInt(planTime.split(":")[0]);
        int planminute = Integer.parseInt(planTime.split(":")[1]);
        String[] times = hhmmTime.split(":");
        int hour = Integer.parseInt(times[0]);
        int minute = Integer.parseInt(times[1]);
        if (0 == minute) {
            if (isAlter) {
                if(planhour==hour){
                    Toast.makeText(PunchAppealActivity.this,"调整时间不能晚于打卡时间",Toast.LENGTH_SHORT).show();
                }else{
                    if (hour == 0) {
                        hour = 23;
                        minute = 45;
                    } else {
                        hour = hour - 1;
                        minute = 45;
                    }
                }

            } else {
                if (hour == 0) {
                    hour = 23;
                    minute = 45;
                } else {
                    hour = hour - 1;
                    minute = 45;
                }
            }
        }
        else if (minute > 45) {
            minute = 45;
        } else if (30 < minute && minute <= 45) {
            minute = 30;
        } else if (15 < minute && minute <= 30) {
            minute = 15;
        } else if (0 < minute && minute <= 15) {
            minute = 0;
        }
        // While adjusting, the result is rejected when its hour is before the bound's hour, or in
        // the same hour at or before the bound minute. With bound 17:30, 17:40 becomes 17:30 and
        // is rejected, while 17:50 becomes 17:45 and is accepted. A rejected value leaves the
        // shown text unchanged.
        if (isAlter) {
            if (hour == planhour) {
                if(minute<=planminute){
                    Toast.makeText(PunchAppealActivity.this,"调整时间不能早于打卡时间",Toast.LENGTH_SHORT).show();
                }else{
                    hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
                }
            } else if(planhour > hour){
                Toast.makeText(PunchAppealActivity.this,"调整时间不能早于打卡时间",Toast.LENGTH_SHORT).show();
            } else {
                hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
            }
        } else {
            hhmmTime = DateUtils.padZero(hour) + ":" + DateUtils.padZero(minute);
        }
        textview.setText(hhmmTime);
    }

    /**
     * The success path. Closing the date-selection and appeal-detail screens as well as this one
     * returns the user past the whole appeal flow.
     */
    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this,"操作成功",Toast.LENGTH_SHORT).show();

        //关闭页面
        YxtApp.getInstance().finishActivityByClass(ChoosePunchDateActivity.class);
        YxtApp.getInstance().finishActivityByClass(PunchAppealDetailActivity.class);

        finish();
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    /**
     * The upper bound for plus depends on the type. Before-work reduce uses the clock part of
     * limitedTime, which must then be non-null and contain a space. After-work reduce and
     * after-work overtime use the punch clock, and before-work overtime uses the plan clock.
     * punchTime must contain a space, or punchParts[1] throws.
     */
    static void handleAddClick(PunchAppealActivity activity, View view) {
        String[] punchParts = activity.punchTime.split(" ");
        String punchClock = punchParts[1];
        if (activity.type == TYPE_BEFORE_REDUCE) {
            activity.roundUpTime(activity.actualTimeView.getText().toString(), activity.limitedTime.split(" ")[1], activity.actualTimeView, true);
        } else if (activity.type == TYPE_AFTER_REDUCE) {
            activity.roundUpTime(activity.actualTimeView.getText().toString(), punchClock, activity.actualTimeView, true);
        } else if (activity.type == TYPE_BEFORE_OVERTIME) {
            activity.roundUpTime(activity.actualTimeView.getText().toString(), activity.planTime.split(" ")[1], activity.actualTimeView, true);
            // The overtime length is recomputed from the punch date plus the clock now shown. If
            // the rounding was rejected, that is the unchanged value.
            activity.overTimeView.setText(DateUtils.getHoursBetween(punchParts[0] + " " + activity.actualTimeView.getText().toString(),
                    activity.planTime, "yyyy-MM-dd HH:mm"));
        } else if (activity.type == TYPE_AFTER_OVERTIME) {
            activity.roundUpTime(activity.actualTimeView.getText().toString(), punchClock, activity.actualTimeView, true);
            activity.overTimeView.setText(DateUtils.getHoursBetween(activity.planTime,
                    punchParts[0] + " " + activity.actualTimeView.getText().toString(), "yyyy-MM-dd HH:mm"));
        }
    }

    /**
     * The lower bounds mirror handleAddClick. Before-work reduce and before-work overtime use the
     * punch clock, after-work reduce uses limitedTime, and after-work overtime uses the plan
     * clock.
     */
    static void handleReduceClick(PunchAppealActivity activity, View view) {
        String[] punchParts = activity.punchTime.split(" ");
        String punchClock = punchParts[1];
        if (activity.type == TYPE_BEFORE_REDUCE) {
            activity.roundDownTime(activity.actualTimeView.getText().toString(), punchClock, activity.actualTimeView, true);
        } else if (activity.type == TYPE_AFTER_REDUCE) {
            activity.roundDownTime(activity.actualTimeView.getText().toString(), activity.limitedTime.split(" ")[1], activity.actualTimeView, true);
        } else if (activity.type == TYPE_BEFORE_OVERTIME) {
            activity.roundDownTime(activity.actualTimeView.getText().toString(), punchClock, activity.actualTimeView, true);
            activity.overTimeView.setText(DateUtils.getHoursBetween(punchParts[0] + " " + activity.actualTimeView.getText().toString(),
                    activity.planTime, "yyyy-MM-dd HH:mm"));
        } else if (activity.type == TYPE_AFTER_OVERTIME) {
            activity.roundDownTime(activity.actualTimeView.getText().toString(), activity.planTime.split(" ")[1], activity.actualTimeView, true);
            // Keeps the after-work overtime length in step with the adjusted end time, with the
            // plan time as the start, as in initView.
            activity.overTimeView.setText(DateUtils.getHoursBetween(activity.planTime,
                    punchParts[0] + " " + activity.actualTimeView.getText().toString(), "yyyy-MM-dd HH:mm"));
        }
    }
}

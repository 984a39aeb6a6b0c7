/*
 * Lets the user pick a shift for a given date and then an actual punch time within it, as the
 * first step of an overtime or shift-reduction appeal, and hands both times to
 * PunchAppealActivity. initView reads the type and date and asks WorkShiftListPresenter for the
 * shifts. A shift click fills the planned time from that shift, then either reuses cached punch
 * records or asks PunchCardTimePresenter for them. The chosen punch record is checked against a
 * minimum duration read from AppConfig.enterpriseArgs, and a reduction that is too short can be
 * rounded to that minimum after confirmation. When a shift has no punch records, the user is
 * offered the no-punch appeal screen instead.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.WorkShiftTimeAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.WorkShiftTimeBean;
import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.dialog.PunchCardTimeDialog;
import com.zalterix.cloud.attendance.submit.abnormal.WorkShiftListPresenter;
import com.zalterix.cloud.attendance.punch.presenter.PunchCardTimePresenter;
import com.zalterix.cloud.attendance.callback.approval.WorkShiftTimeView;
import com.zalterix.cloud.attendance.callback.punch.PunchCardTimeView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.dialog.ConfirmDialog;
import com.zalterix.cloud.widget.dialog.adapter.PunchTimeListAdapter;
import com.zalterix.cloud.widget.dialog.listener.DialogButtonListener;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePunchDateActivity extends BaseActivity implements WorkShiftTimeView, PunchCardTimeView {

    private StateView stateView;

    private RecyclerView recyclerView;

    private WorkShiftListPresenter workShiftPresenter; // 班次列表

    WorkShiftTimeAdapter shiftAdapter;

    ItemInfoView startTimeView, endTimeView; //计划打卡时间、打卡时间

    PunchCardTimePresenter punchCardPresenter;

    /**
     * Adapter position of the last clicked shift. showPunchCardTimeList files the returned records
     * under this key, so it is set before the request is sent.
     */
    int selectedPosition; // 选中的班次

    int type; //补卡类型 1：上班前 2：下班后 3：上班减班 4：下班减班
    String date;
    /**
     * Store of the selected shift, copied from the shift bean and forwarded as extras.storeid.
     */
    long storeId;

    /**
     * The other end of the selected shift: its end time for types 1 and 3, its start time for
     * types 2 and 4. It is forwarded as extras.limitedTime.
     */
    String limitedTime;

    /**
     * Punch records already fetched, keyed by shift position, so clicking the same shift again
     * opens the picker without a new request. Empty results are never stored.
     */
    Map<Integer, List<PunchCardTimeBean>> punchCardsByPosition = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_punch_time_layout;
    }

    @Override
    protected void initView() {
        // getExtras() must not be null here. A type other than 1 to 4 leaves the title text unset,
        // and later type checks fall to their default branches.
        type = getIntent().getExtras().getInt("extras.type");
        date = getIntent().getExtras().getString("extras.date");

        if (type == 1) {
            setTitleBar("请选择上班前加班时间", true);
        } else if (type == 2) {
            setTitleBar("请选择下班后加班时间", true);
        } else if (type == 3) {
            setTitleBar("请选择上班减班时间", true);
        } else if (type == 4) {
            setTitleBar("请选择下班减班时间", true);
        }

        startTimeView = (ItemInfoView) findView(R.id.startTimeTextView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        endTimeView.setLabel("打卡时间");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        workShiftPresenter = new WorkShiftListPresenter(this, this);
        shiftAdapter = new WorkShiftTimeAdapter(this, type);
        punchCardPresenter = new PunchCardTimePresenter(this, this);

        recyclerView.setAdapter(shiftAdapter);

        // Shift loading starts as soon as the views exist; results arrive in showWorkShiftTimeList
        // or showWorkShiftTimeError.
        workShiftPresenter.loadWorkShiftList(UserStore.getCurrentUser().getUseruid(), 0, date);
    }

    @Override
    protected void initData() {
        // The confirm action goes on only once both the planned time and a punch time are filled;
        // the rest of the state is forwarded as it stands.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                String startTime = startTimeView.getContent();
                String endTime = endTimeView.getContent();

                if (StringUtils2.isBlank(startTime)) {
                    Toast.makeText(ChoosePunchDateActivity.this, "请选择计划打卡时间", Toast.LENGTH_SHORT).show();
                } else if (StringUtils2.isBlank(endTime)) {
                    Toast.makeText(ChoosePunchDateActivity.this, "请选择打卡时间", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.type", type);
                    bundle.putString("extras.date", date);
                    bundle.putString("extras.planTime", startTime);
                    bundle.putString("extras.punchTime", endTime);
                    bundle.putString("extras.limitedTime", limitedTime);
                    bundle.putLong("extras.storeid", storeId);
                    // The application id is passed through from the incoming extras;
                    // Bundle.getLong yields 0 when the key is absent.
                    bundle.putLong("extras.appid", getIntent().getExtras().getLong("extras.appid"));
                    openActivityWithBundle(PunchAppealActivity.class, bundle);
                }
            }
        });

        shiftAdapter.setOnItemClickListener(ChoosePunchDateItemClickListener.create(this));
    }

    /**
     * Package-private so listener helpers in this package can call it. Example: for type 2 and a
     * shift running from 09:00 to 18:00, the planned time becomes the 18:00 end and limitedTime
     * the 09:00 start; for type 1 it is the reverse.
     */
    void onShiftItemClick(int position) {
        shiftAdapter.setSelectedPosition(position);
        WorkShiftTimeBean bean = (WorkShiftTimeBean) shiftAdapter.getItems().get(position);
        selectedPosition = position;
        if (bean != null) {
            // 下班后加班和下班减班以班次结束时间为计划打卡时间
            if (type != 2 && type != 4) {
                limitedTime = bean.getEndtime();
                startTimeView.setContent(bean.getStarttime());
            } else {
                startTimeView.setContent(bean.getEndtime());
                limitedTime = bean.getStarttime();
            }
            storeId = bean.getStoreuid();
            // Cached records skip the loading dialog and the request. Otherwise the reply comes
            // back through showPunchCardTimeList or showErrorCode.
            List<PunchCardTimeBean> cached = punchCardsByPosition.get(position);
            if (cached != null && cached.size() > 0) {
                showPunchCardPicker(cached);
            } else {
                showLoading("正在获取打卡记录....");
                punchCardPresenter.loadPunchCardTimes(UserStore.getCurrentUser().getUseruid(), bean.getStoreuid(),
                        bean.getStarttime(), bean.getEndtime(), type);
            }
        }
    }

    @Override
    public void showWorkShiftTimeList(List<WorkShiftTimeBean> originalTimeBeans) {
        shiftAdapter.setItems(originalTimeBeans);

        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showWorkShiftTimeError(int errorCode, String message) {
        // The error code is passed straight through as the StateView state, with the message shown
        // beside it.
        stateView.setState(errorCode);
        stateView.setMessage(message);
    }

    @Override
    public void showPunchCardTimeList(List<PunchCardTimeBean> punchCardTimeBeans) {
        dismissLoading();
        // Only a non-empty list is cached and shown. An empty one leads to the no-punch prompt,
        // and the next click on that shift queries again.
        if (punchCardTimeBeans.size() > 0) {
            punchCardsByPosition.put(selectedPosition, punchCardTimeBeans);
            showPunchCardPicker(punchCardTimeBeans);
        } else {
            showNoPunchCardDialog();
        }
    }

    @Override
    public void showErrorCode(int errorCode, String message) {
        dismissLoading();
        // On failure nothing is cached, so clicking the same shift again sends a new request.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void showPunchCardPicker(List<PunchCardTimeBean> shiftTimes) {
        dismissLoading();

        if (shiftTimes != null && shiftTimes.size() > 0) {
            PunchCardTimeDialog punchCardTimeDialog = new PunchCardTimeDialog(ChoosePunchDateActivity.this, shiftTimes);
            punchCardTimeDialog.setAdapter(new PunchTimeListAdapter()).show();
            // The callback is attached after show(); it is built from this activity and the dialog
            // so the picked record can be handled here.
            punchCardTimeDialog.setCallback(ChoosePunchDateSelectListener.create(this, punchCardTimeDialog));
        } else {
            // Clearing the adapter selection keeps the list from marking a shift that has no
            // usable punch record.
            shiftAdapter.setSelectedPosition(-1);
            Toast.makeText(this, "无打卡时间", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Types 1 and 2 use the overtime minimum and block a choice that is too short with a toast.
     * Types 3 and 4 use the reduction minimum and offer to round up to it. A missing key or a
     * value of 0 or less turns the check off.
     */
    void onPunchCardSelected(PunchCardTimeDialog dialog, PunchCardTimeBean bean) {
        if (type != 3 && type != 4) {
            int minMinutes;
            if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_OVERTIME_APPLY")) {
                // The setting is parsed with Integer.parseInt, so a non-numeric value throws
                // NumberFormatException here.
                minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_OVERTIME_APPLY").toString());
            } else {
                minMinutes = 0;
            }
            if (minMinutes > 0) {
                String startTime = startTimeView.getContent();
                // Type 2 passes the planned time first and the card time second; type 1 passes
                // them in reverse, matching overtime after and before the shift. Example: planned
                // 18:00, card 18:40 and a minimum of 30 give 40, so 18:40 is accepted and the
                // picker is closed.
                if (type == 2) {
                    if (DateUtils.getMinutesBetween(startTime, bean.getCardtime(), "yyyy-MM-dd HH:mm") >= minMinutes) {
                        dialog.dismiss();
                        endTimeView.setContent(bean.getCardtime());
                    } else {
                        Toast.makeText(this, "加班时长不能小于最少加班时长" + minMinutes + "分钟", Toast.LENGTH_SHORT).show();
                    }
                } else if (DateUtils.getMinutesBetween(bean.getCardtime(), startTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                    dialog.dismiss();
                    endTimeView.setContent(bean.getCardtime());
                } else {
                    Toast.makeText(this, "加班时长不能小于最少加班时长" + minMinutes + "分钟", Toast.LENGTH_SHORT).show();
                }
            } else {
                endTimeView.setContent(bean.getCardtime());
            }
        } else {
            int minMinutes;
            if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_MINUSTIME_APPLY")) {
                minMinutes = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_MINUSTIME_APPLY").toString());
            } else {
                minMinutes = 0;
            }
            if (minMinutes > 0) {
                String startTime = startTimeView.getContent();
                // Reductions use the same ordering: type 3 measures from the planned start to a
                // later card, and type 4 from an earlier card to the planned end. Example: type 3,
                // planned 09:00, card 09:10 and a minimum of 30 give 10, so the confirm dialog
                // opens.
                if (type == 3) {
                    if (DateUtils.getMinutesBetween(startTime, bean.getCardtime(), "yyyy-MM-dd HH:mm") >= minMinutes) {
                        dialog.dismiss();
                        endTimeView.setContent(bean.getCardtime());
                    } else {
                        showReduceConfirmDialog(dialog, bean, minMinutes, true);
                    }
                } else if (DateUtils.getMinutesBetween(bean.getCardtime(), startTime, "yyyy-MM-dd HH:mm") >= minMinutes) {
                    dialog.dismiss();
                    endTimeView.setContent(bean.getCardtime());
                } else {
                    showReduceConfirmDialog(dialog, bean, minMinutes, false);
                }
            } else {
                dialog.dismiss();
                endTimeView.setContent(bean.getCardtime());
            }
        }
    }

    private void showNoPunchCardDialog() {
        PromptDialog promptDialog = new PromptDialog(this);
        // The message names the appeal kind for the current type; a type outside 1 to 4 leaves the
        // content unset.
        if (type == 3) {
            promptDialog.setContent("请在未打卡申诉中申请上班减班？");
        } else if (type == 4) {
            promptDialog.setContent("请在未打卡申诉中申请下班减班？");
        } else if (type == 1) {
            promptDialog.setContent("请在未打卡申诉中申请上班前加班？");
        } else if (type == 2) {
            promptDialog.setContent("请在未打卡申诉中申请下班后加班？");
        }

        promptDialog.setTitle("提示");
        promptDialog.setSureText("申请");
        promptDialog.setOnPromptConfirmListener(ChoosePunchDateConfirmListener.create(this, promptDialog));
        promptDialog.show();
    }

    /**
     * Carries the date and the same type to ChooseNotPunchDateActivity, then finishes this screen.
     * For a type outside 1 to 4, no type extra is written.
     */
    void openNotPunchApply(PromptDialog promptDialog) {
        promptDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("extras.date", date);
        if (type == 3) {
            bundle.putInt("extras.type", 3);
        } else if (type == 4) {
            bundle.putInt("extras.type", 4);
        } else if (type == 1) {
            bundle.putInt("extras.type", 1);
        } else if (type == 2) {
            bundle.putInt("extras.type", 2);
        }
        openActivityWithBundle(ChooseNotPunchDateActivity.class, bundle);
        finish();
    }

    /**
     * @param position 分钟数，isLimited 为 true 时在计划打卡时间上往后加，否则往前减
     * @return 调整后的时间，格式 yyyy-MM-dd HH:mm
     */
    private String calcAdjustedTime(long position, boolean isLimited) {
        // The planned time must be in the yyyy-MM-dd HH:mm pattern, which is also used to format
        // the result.
        String startTime = startTimeView.getContent();
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date newDate = DateUtils.parseDate(startTime, "yyyy-MM-dd HH:mm");
        // Converts minutes to milliseconds: 30 becomes 1,800,000.
        long longTime = position * 60 * 1000;

        String resultTime;
        // Continuing the type-3 example, 09:00 plus 30 minutes gives 09:30. For type 4 with a
        // planned time of 18:00 and a minimum of 30, the result is 17:30.
        if (isLimited) {
            Date date = new Date(newDate.getTime() + longTime);
            resultTime = simpleFormat.format(date);
        } else {
            Date date = new Date(newDate.getTime() - longTime);
            resultTime = simpleFormat.format(date);
        }

        return resultTime;
    }

    /**
     * pos is the minimum in minutes, and is is true for type 3; both are handed unchanged to the
     * first button's listener. Listeners follow the order of the button texts: confirm first,
     * cancel second.
     */
    private void showReduceConfirmDialog(PunchCardTimeDialog callback, PunchCardTimeBean punchCardTimeBean, long pos, boolean is) {
        ConfirmDialog confirmDialog = new ConfirmDialog(ChoosePunchDateActivity.this);
        confirmDialog.setTitleVisible(false);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentText("减班时间不够" + pos + "分，是否按" + pos + "分钟提交减班申请？");
        confirmDialog.setContentTextColor(Color.parseColor("#000000"));
        confirmDialog.setDividerColor(Color.parseColor("#00000000"));
        confirmDialog.setContentTextSize(10);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setContentGravity(Gravity.CENTER);
        confirmDialog.setButtonTexts(new String[]{"确定", "取消"});
        confirmDialog.setButtonCount(2);
        confirmDialog.setButtonTextColors(new int[]{Color.parseColor("#333333"), Color.parseColor("#333333")});
        confirmDialog.setButtonClickListeners(new DialogButtonListener[]{
                ChoosePunchDateTimeListener.create(this, callback, pos, is, confirmDialog),
                ChoosePunchDateCancelListener.create(confirmDialog)
        });
        confirmDialog.show();
    }

    /**
     * Static, with the activity passed in, so a helper listener can reach the private
     * calcAdjustedTime through it. It closes the picker, writes the rounded time as the punch
     * time, then closes the confirmation.
     */
    static void onReduceConfirm(ChoosePunchDateActivity activity, PunchCardTimeDialog callback, long pos, boolean is, ConfirmDialog confirmDialog) {
        callback.dismiss();
        activity.endTimeView.setContent(activity.calcAdjustedTime(pos, is));
        confirmDialog.dismiss();
    }

    static void onReduceCancel(ConfirmDialog confirmDialog) {
        confirmDialog.dismiss();
    }
}

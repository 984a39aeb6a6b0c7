/*
 * Shows the attendance time entries for one user, store and date, lets the user pick one entry as
 * start (or planned punch) and one as end (or actual punch), and returns them to the caller after
 * validation. The mode comes from EXTRA_TYPE: 1 is overtime, 2 is deduction and 3 is supplement,
 * where supplyType 2 is a supplement overtime and 3 a supplement deduction. initView reads the
 * extras and asks AttendanceTimeRequest for the list, which comes back through
 * showAttendanceTimeList or showErrorCode. handleItemClick updates the shared selection fields
 * (indices, store ids, hasSupplement, isActualPunch), and the confirm action in initData reads
 * them to check the choice and build the result Intent.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.AttendanceTimeAdapter;
import com.zalterix.cloud.attendance.approval.model.AttendanceTimeRequest;
import com.zalterix.cloud.attendance.callback.approval.AttendanceTimeView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.AttendanceTimeBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.List;

public class ChooseOvertimeDeductionActivity extends BaseActivity implements AttendanceTimeView {

    /**
     * Keys of the extras read in initView; getExtras() is dereferenced without a check, so the
     * launching Intent must carry extras.
     */
    public static final String EXTRA_TIME = "extras.time";
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_TYPE = "extras.type";              //用于区分加班和减班
    public static final String EXTRA_STORE = "extras.store";
    public static final String EXTRA_OVERTIME = "extras.Overtime";
    public static final String EXTRA_SUPPLY_TYPE = "extras.supplyType";

    ItemInfoView startTimeView, endTimeView;
    private RecyclerView recyclerView;
    AttendanceTimeAdapter adapter;
    private StateView stateView;
    private AttendanceTimeRequest presenter;
    int type;                   //1加班,2减班,3补签
    private StoreBean store;
    private String date;
    /**
     * Store ids of the chosen start and end entries; the confirm action only accepts a pair whose
     * two ids are equal, and clearing a side sets its id to -1.
     */
    long startStoreId, endStoreId;
    int supplyType = 0;          //补签类型
    private String supplyTime = "";     //补签时间
    /**
     * Adapter positions of the chosen entries, -1 when none; handleItemClick compares the clicked
     * position with them to decide whether a click selects or deselects.
     */
    int startIndex = -1;
    int endIndex = -1;
    /**
     * Set when the entry with timetype 100 (the supplement row added in showAttendanceTimeList) is
     * chosen, and cleared when it is deselected; a type 3 confirm with supplyType 2 or 3 is
     * refused without it.
     */
    boolean hasSupplement = false;                  //是否选择了补签时间
    /**
     * Set from the planned entry's timetype in deduction modes. It decides which way the time
     * order and duration are checked on confirm.
     */
    boolean isActualPunch = false;          //是否选择了实际打卡

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_punch_time_layout;
    }

    @Override
    protected void initView() {
        // Extras are read before setTitleBar and the label choice below because both depend on
        // them.
        boolean isOvertime = getIntent().getExtras().getBoolean(EXTRA_OVERTIME);
        store = (StoreBean) getIntent().getExtras().getSerializable(EXTRA_STORE);
        date = getIntent().getExtras().getString(EXTRA_DATE);
        supplyTime = getIntent().getExtras().getString(EXTRA_TIME);
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        supplyType = getIntent().getExtras().getInt(EXTRA_SUPPLY_TYPE);

        setTitleBar("请选择" + (isOvertime ? "加班" : "减班") + "时间", true);
        startTimeView = (ItemInfoView) findView(R.id.startTimeTextView);
        endTimeView = (ItemInfoView) findView(R.id.endTimeTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttendanceTimeAdapter(this);
        recyclerView.setAdapter(adapter);

        presenter = new AttendanceTimeRequest(this, this);

        //减班或补签减班时，文字是 计划打卡时间、实际打卡时间
        if (type == 2 || (type == 3 && supplyType == 3))
        {
            startTimeView.setLabel("计划打卡时间");
            endTimeView.setLabel("实际打卡时间");
        }
        else
        {
            startTimeView.setLabel("开始时间");
            endTimeView.setLabel("结束时间");
        }

        // A missing store loads the list with store id 0 instead of a store's id.
        if (store == null) {
            presenter.loadAttendanceTimeList(UserStore.getCurrentUser().getUseruid(), 0, date);
        } else {
            presenter.loadAttendanceTimeList(UserStore.getCurrentUser().getUseruid(), store.getStoreuid(), date);
        }
    }

    @Override
    protected void initData() {
        // The confirm checks run in a fixed order, and the first failure returns with a toast:
        // both times set, supplement chosen, time order, minimum duration, same store.
        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                String startTime = startTimeView.getContent();
                String endTime = endTimeView.getContent();
                if (!StringUtils2.isBlank(startTime) && !StringUtils2.isBlank(endTime)) {

                    // 补签时，所选时间中必须包含补签时间
                    if (type == 3) {
                        // 补签加班：开始时间或者结束时间要有一个是补签时间
                        if (supplyType == 2) {
                            if (!hasSupplement) {
                                Toast.makeText(ChooseOvertimeDeductionActivity.this, "开始时间或者结束时间必须选择补签时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // 补签减班：实际打卡时间必须是补签时间
                        else if (supplyType == 3) {
                            if (!hasSupplement) {
                                Toast.makeText(ChooseOvertimeDeductionActivity.this, "实际打卡时间必须选择补签时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    // 加班跟减班的开始时间和结束时间做校验，减班的校验需要区分 计划开始时间 跟 实际开始时间
                    if (type == 2 || (type == 3 && supplyType == 3)) {
                        // In deduction modes the expected order of planned and actual time depends
                        // on isActualPunch, so the same isBefore call is made with its arguments
                        // swapped between the two branches.
                        if (isActualPunch) {
                            if (DateUtils.isBefore(startTime, endTime, "yyyy-MM-dd HH:mm")) {
                                Toast.makeText(ChooseOvertimeDeductionActivity.this, "实际打卡时间不能早于计划打卡时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        else {
                            if (DateUtils.isBefore(endTime, startTime, "yyyy-MM-dd HH:mm")) {
                                Toast.makeText(ChooseOvertimeDeductionActivity.this, "实际打卡时间不能晚于计划打卡时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    } else {
                        // 校验开始时间不晚于结束时间
                        if (DateUtils.isBefore(startTime, endTime, "yyyy-MM-dd HH:mm")) {
                            Toast.makeText(ChooseOvertimeDeductionActivity.this, "开始时间不能晚于结束时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // mill takes the arguments in the same order as the order check above, so the
                    // duration matches the direction validated there.
                    long mill = 0;
                    if (type == 2 || (type == 3 && supplyType == 3)) {
                        if (isActualPunch)
                            mill = DateUtils.getMinutesBetween(startTime, endTime, "yyyy-MM-dd HH:mm");
                        else
                            mill = DateUtils.getMinutesBetween(endTime, startTime, "yyyy-MM-dd HH:mm");
                    } else {
                        mill = DateUtils.getMinutesBetween(startTime, endTime, "yyyy-MM-dd HH:mm");
                    }

                    // 是否为有效的加班时间
                    if (type == 1 || (type == 3 && supplyType == 2)) {
                        // The minimum comes from enterpriseArgs; when the key is absent or the
                        // value is 0 or less, no minimum is enforced. For example, a value of 60
                        // rejects mill 45 and accepts mill 60, since only mill < 60 fails. A
                        // non-numeric value makes Integer.parseInt throw NumberFormatException.
                        int MUST_TIME = 0;
                        if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_OVERTIME_APPLY")) {
                            MUST_TIME = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_OVERTIME_APPLY").toString());
                        }
                        // 如果此参数大于0则进行时间上的校验，否则不进行时间上的校验
                        if (MUST_TIME > 0 && mill < MUST_TIME) {
                            Toast.makeText(ChooseOvertimeDeductionActivity.this, "请选择正确的加班时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // 是否为有效的减班时间
                    if (type == 2 || (type == 3 && supplyType == 3)) {
                        // Same minimum rule as for overtime, but read from the deduction key and
                        // applied only to the deduction modes; type 3 with any other supplyType
                        // skips both checks.
                        int MUST_TIME = 0;
                        if (AppConfig.enterpriseArgs.containsKey("VALID_MUST_TIME_FOR_MINUSTIME_APPLY")) {
                            MUST_TIME = Integer.parseInt(AppConfig.enterpriseArgs.get("VALID_MUST_TIME_FOR_MINUSTIME_APPLY").toString());
                        }
                        // 如果此参数大于0则进行时间上的校验，否则不进行时间上的校验
                        if (MUST_TIME > 0 && mill < MUST_TIME) {
                            Toast.makeText(ChooseOvertimeDeductionActivity.this, "请选择正确的减班时间", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Both picks must come from the same store. The result carries the mode, the
                    // supplement data, both times, the shared store id, the date and the store
                    // passed in, then the screen finishes with RESULT_OK.
                    if (startStoreId == endStoreId) {
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        intent.putExtra("supplyType", supplyType);
                        intent.putExtra("supplyTime", supplyTime);
                        intent.putExtra("startTime", startTime);
                        intent.putExtra("endTime", endTime);
                        intent.putExtra("storeid", startStoreId);
                        intent.putExtra("date", date);
                        intent.putExtra("store", store);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(ChooseOvertimeDeductionActivity.this, "请选择相同门店的时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ChooseOvertimeDeductionActivity.this, "请选择加班时间", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setOnItemClickListener(ChooseOvertimeDeductionItemListener.create(this));
    }

    @Override
    public void showAttendanceTimeList(List<AttendanceTimeBean> list) {
        // In supplement mode a synthetic entry is put at position 0, built from the store and from
        // date plus supplyTime; store must then be non-null, since its name and id are read.
        stateView.setState(StateView.STATE_HIDDEN);

        //补签时，在列表首位加入补签时间
        if (type == 3) {
            AttendanceTimeBean supplyBean = new AttendanceTimeBean();
            supplyBean.setChoose(false);
            supplyBean.setStorename(store.getStorename());
            supplyBean.setStoreuid(store.getStoreuid());
            // Timetype 100 is the marker that handleItemClick and the confirm checks use to
            // recognise the supplement entry.
            supplyBean.setTimetype(100);
            supplyBean.setTime(date + " " + supplyTime);
            list.add(0, supplyBean);
        }

        adapter.addAll(list);
    }

    @Override
    public void showErrorCode(int code, String message) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    /**
     * Selection fills the start first: a click picks the start when none is set and the position
     * is not the end. Clicking the chosen start or end clears it. Otherwise a click picks the end
     * only when the end is empty, and with both set any other click only shows a toast. The
     * adapter is redrawn on every path except the early returns.
     */
    static void handleItemClick(ChooseOvertimeDeductionActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        String startTime = activity.startTimeView.getContent();
        String endTime = activity.endTimeView.getContent();
        if (StringUtils2.isBlank(startTime) && activity.endIndex != position) {
            activity.startIndex = position;
            AttendanceTimeBean bean = (AttendanceTimeBean) activity.adapter.getItems().get(activity.startIndex);
            if (activity.type == 3 && activity.supplyType == 2 && bean.getTimetype() == 100) {
                activity.hasSupplement = true;
            }
            // In deduction modes the planned punch may not be a timetype 1, 2 or 100 entry; the
            // pick is undone by resetting startIndex and startStoreId before the toast.
            if (activity.type == 2 || (activity.type == 3 && activity.supplyType == 3)) {
                if (bean.getTimetype() == 1 || bean.getTimetype() == 2 || bean.getTimetype() == 100) {
                    activity.startIndex = -1;
                    activity.startStoreId = -1;
                    Toast.makeText(activity, "计划打卡时间只能选上下班时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Timetypes 3 and 5 set isActualPunch, 4 and 6 clear it, and any other type keeps
                // the previous value.
                if (bean.getTimetype() != 3 && bean.getTimetype() != 5) {
                    if (bean.getTimetype() == 4 || bean.getTimetype() == 6) {
                        activity.isActualPunch = false;
                    }
                } else {
                    activity.isActualPunch = true;
                }
            }
            ((AttendanceTimeBean) activity.adapter.getItems().get(activity.startIndex)).setChoose(true);
            activity.startTimeView.setContent(bean.getTime());
            activity.startStoreId = bean.getStoreuid();
        } else if (position == activity.startIndex) {
            // 再次点击已选的开始时间则取消选中
            ((AttendanceTimeBean) activity.adapter.getItems().get(activity.startIndex)).setChoose(false);
            // hasSupplement is cleared only when the deselected entry is the timetype 100 one, so
            // clearing the other side keeps the flag.
            if (activity.type == 3 && ((AttendanceTimeBean) activity.adapter.getItems().get(activity.startIndex)).getTimetype() == 100) {
                activity.hasSupplement = false;
            }
            activity.startIndex = -1;
            activity.startStoreId = -1;
            activity.startTimeView.setContent("");
        } else if (StringUtils2.isBlank(endTime)) {
            if (activity.endIndex == -1) {
                activity.endIndex = position;
                AttendanceTimeBean bean = (AttendanceTimeBean) activity.adapter.getItems().get(activity.endIndex);
                if (activity.type == 3 && bean.getTimetype() == 100) {
                    activity.hasSupplement = true;
                }
                // For type 2 the actual punch may not be a timetype 3 to 6 entry or the supplement
                // entry; for supplyType 3 it must be the supplement entry. Each rejection resets
                // the end index before the toast and returns without redrawing.
                if (activity.type == 2 && (bean.getTimetype() == 3 || bean.getTimetype() == 4 || bean.getTimetype() == 5
                        || bean.getTimetype() == 6 || bean.getTimetype() == 100)) {
                    activity.endIndex = -1;
                    Toast.makeText(activity, "实际打卡时间只能选打卡时间或者补签时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (activity.supplyType == 3 && bean.getTimetype() != 100) {
                    activity.endIndex = -1;
                    activity.endStoreId = -1;
                    Toast.makeText(activity, "实际打卡时间只能选择补签时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.endStoreId = bean.getStoreuid();
                ((AttendanceTimeBean) activity.adapter.getItems().get(activity.endIndex)).setChoose(true);
                activity.endTimeView.setContent(bean.getTime());
            }
        } else if (position == activity.endIndex) {
            // 再次点击已选的结束时间则取消选中
            ((AttendanceTimeBean) activity.adapter.getItems().get(activity.endIndex)).setChoose(false);
            if (activity.type == 3 && ((AttendanceTimeBean) activity.adapter.getItems().get(activity.endIndex)).getTimetype() == 100) {
                activity.hasSupplement = false;
            }
            activity.endIndex = -1;
            activity.endStoreId = -1;
            activity.endTimeView.setContent("");
        } else {
            // Reached when both sides are set and neither was clicked, so one must be deselected
            // first.
            Toast.makeText(activity, "请点击已选时间取消选中后再选择", Toast.LENGTH_SHORT).show();
        }
        activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Builds a role-dependent work menu of up to six titled sections, each a grid of labelled icons
 * whose contents, title and visibility depend on the user's position value, which initView reads
 * once. Each section follows the same pattern: an init method fills parallel label and icon
 * arrays, creates an AuthItemAdapter and wires listeners, and an item handler maps the tapped grid
 * index back to the activity to open. An expand toggle and a title tip dialog complete the
 * pattern. Package-private static forwarders at the end take the fragment explicitly and call
 * those private handlers. Shared state is the position field and the six adapters: an init method
 * must run before its section's toggle or click handler, and each switch's case numbers must stay
 * in step with the array order in its init method.
 */
package com.zalterix.cloud.frgment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.approval.ApprovalMainActivity;
import com.zalterix.cloud.activity.attendance.approval.LeaveFormActivity;
import com.zalterix.cloud.activity.attendance.approval.RecruitmentApplicationActivity;
import com.zalterix.cloud.activity.attendance.approval.VacationFormActivity;
import com.zalterix.cloud.activity.attendance.punch.PunchCardActivity;
import com.zalterix.cloud.activity.attendance.scheduling.ClerkSchedulingResultActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingActivity;
import com.zalterix.cloud.activity.attendance.scheduling.SchedulingResultActivtiy;
import com.zalterix.cloud.activity.attendance.scheduling.SpontaneousShiftActivity;
import com.zalterix.cloud.activity.bill.DailyGoodsTabActivity;
import com.zalterix.cloud.activity.check.CheckResultActivity;
import com.zalterix.cloud.activity.check.CheckTaskActivity;
import com.zalterix.cloud.activity.employee.EmployeeInterationTabActivity;
import com.zalterix.cloud.activity.employee.EmployeeListActivtiy;
import com.zalterix.cloud.activity.employee.OrganizationActivity;
import com.zalterix.cloud.activity.employee.group.MemberGroupListActivity;
import com.zalterix.cloud.activity.examination.ExamListActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryActivity;
import com.zalterix.cloud.activity.examination.ResultInquiryTabActivity;
import com.zalterix.cloud.activity.learn.LearnDataListActivity;
import com.zalterix.cloud.activity.store.StoreListActivtiy;
import com.zalterix.cloud.activity.target.AssessmentTargetActivity;
import com.zalterix.cloud.activity.target.AssessmentTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.AttendanceTargetActivity;
import com.zalterix.cloud.activity.target.AttendanceTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.EvaluationTargetActivity;
import com.zalterix.cloud.activity.target.EvalutionTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.HarmonyTargetActivity;
import com.zalterix.cloud.activity.target.HarmonyTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.MemberTargetActivity;
import com.zalterix.cloud.activity.target.MemberTargetDetailActivtiy;
import com.zalterix.cloud.activity.target.SalesTargetActivity;
import com.zalterix.cloud.activity.target.SalesTargetDetailActivity;
import com.zalterix.cloud.activity.target.TargetDoubtListActivity;
import com.zalterix.cloud.activity.training.TrainingListActivity;
import com.zalterix.cloud.adapter.AuthItemAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.dialog.HintDialog;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.NoScrollGridView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

public class JobFragment extends LazyLoadFragment {
    /**
     * Every id looked up in initView must exist in this layout, because each lookup is cast and
     * used with no null check, so a missing id fails at its first use.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_layout;
    }

    /**
     * Hidden when a known position builds the menu; otherwise shown in its empty state with a
     * message in place of the sections.
     */
    private StateView stateView;
    private TitleBar titleBar;
    /**
     * Every section has the same four views: a container whose visibility initView may change, a
     * title that opens the tip dialog, a "more" label, and the grid of item icons.
     */
    private RelativeLayout oneLayout;
    private TextView oneTextView;
    TextView oneMoreTextView;
    private NoScrollGridView oneGridView;
    private RelativeLayout twoLayout;
    private TextView twoTextView;
    TextView twoMoreTextView;
    private NoScrollGridView twoGridView;
    private RelativeLayout threeLayout;
    private TextView threeTextView;
    private TextView threeMoreTextView;
    private NoScrollGridView threeGridView;
    private RelativeLayout fourLayout;
    private TextView fourTextView;
    TextView fourMoreTextView;
    private NoScrollGridView fourGridView;
    private RelativeLayout fivesLayout;
    private TextView fivesTextView;
    TextView fivesMoreTextView;
    private NoScrollGridView fivesGridView;
    private RelativeLayout sixLayout;
    private TextView sixTextView;
    TextView sixMoreTextView;
    private NoScrollGridView sixGridView;

    /**
     * Only the section init methods assign these adapters. The toggle methods call isExpanded on
     * them without a null check, so a toggle that ran before its section was built would throw
     * NullPointerException.
     */
    AuthItemAdapter oneAdapter;
    AuthItemAdapter twoAdapter;
    private AuthItemAdapter threeAdapter;
    AuthItemAdapter fourAdapter;
    AuthItemAdapter fivesAdapter;
    AuthItemAdapter sixAdapter;

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.titleBar);
        oneLayout = (RelativeLayout) findView(R.id.oneLayout);
        oneTextView = (TextView) findView(R.id.oneTextView);
        oneMoreTextView = (TextView) findView(R.id.oneMoreTextView);
        oneGridView = (NoScrollGridView) findView(R.id.oneGridView);
        twoLayout = (RelativeLayout) findView(R.id.twoLayout);
        twoTextView = (TextView) findView(R.id.twoTextView);
        twoMoreTextView = (TextView) findView(R.id.twoMoreTextView);
        twoGridView = (NoScrollGridView) findView(R.id.twoGridView);
        threeLayout = (RelativeLayout) findView(R.id.threeLayout);
        threeTextView = (TextView) findView(R.id.threeTextView);
        threeMoreTextView = (TextView) findView(R.id.threeMoreTextView);
        threeGridView = (NoScrollGridView) findView(R.id.threeGridView);
        fourLayout = (RelativeLayout) findView(R.id.fourLayout);
        fourTextView = (TextView) findView(R.id.fourTextView);
        fourMoreTextView = (TextView) findView(R.id.fourMoreTextView);
        fourGridView = (NoScrollGridView) findView(R.id.fourGridView);
        fivesLayout = (RelativeLayout) findView(R.id.fivesLayout);
        fivesTextView = (TextView) findView(R.id.fivesTextView);
        fivesMoreTextView = (TextView) findView(R.id.fivesMoreTextView);
        fivesGridView = (NoScrollGridView) findView(R.id.fivesGridView);
        sixLayout = (RelativeLayout) findView(R.id.sixLayout);
        sixTextView = (TextView) findView(R.id.sixTextView);
        sixMoreTextView = (TextView) findView(R.id.sixMoreTextView);
        sixGridView = (NoScrollGridView) findView(R.id.sixGridView);
        stateView = (StateView) findView(R.id.stateView);
        // The title text is fixed for every role and is drawn in white.
        titleBar.setTitle("工作");
        titleBar.setTitleColor(Color.parseColor("#ffffff"));

        // Stored in a field so that every init, click and tip method branches on the same role
        // without going back to the session; only this method assigns it.
        position = UserStore.getCurrentUser().getPostion();
        // Only positions 1 to 4 get a menu. For any other value, no init method runs, so no
        // adapter or listener exists and the user sees only the empty state.
        if (position == 1 || position == 4 || position == 3 || position == 2) {
            // Only sections five and six are shown or hidden here; sections one to four keep the
            // visibility set by the layout. For example, position 4 hides both, position 3 hides
            // only six, and positions 1 and 2 show both.
            if (position == 4){
                fivesLayout.setVisibility(View.GONE);
                sixLayout.setVisibility(View.GONE);
            }else if(position == 3){
                sixLayout.setVisibility(View.GONE);
                fivesLayout.setVisibility(View.VISIBLE);
            }else{
                sixLayout.setVisibility(View.VISIBLE);
                fivesLayout.setVisibility(View.VISIBLE);
            }
            // Hidden before the sections are built so that it does not cover them for a valid
            // role.
            stateView.setState(StateView.STATE_HIDDEN);
            // All six sections are built even when five or six is hidden, so every adapter field
            // is non-null for a valid position and no toggle can reach a null adapter.
            initOneSection();
            initTwoSection();
            initThreeSection();
            initFourSection();
            initFiveSection();
            initSixSection();
        } else {
            // For an unknown role the fragment shows only this state, with a message saying the
            // user has no permission for now.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("您暂无权限");
        }
    }

    /**
     * Nothing loads here; the whole menu comes from local data in initView.
     */
    @Override
    protected void lazyLoad() {
    }

    /**
     * The field is a long compared against int literals, so comparisons widen the literal. Every
     * branch below covers only 1 to 4 and does nothing for other values.
     */
    long position; //1、店员 2、店长 3、区域经理 4、总经理

    /**
     * Chooses section one's cells for the current role, sets the title, and shows the "more" label
     * only for position 2. The order of the name array fixes the index each tap reports to
     * onOneItemClick.
     */
    private void initOneSection() {
        // Starts from empty arrays so the adapter receives non-null arrays even if no branch
        // matches.
        String[] name = {};
        int[] drawableId = {};
        if (1 == position) {
            // name and drawableId are parallel: entry i of each describes the same cell, and every
            // branch gives them equal lengths, so an entry added to one needs a matching entry in
            // the other.
            name = new String[]{"打卡", "培训", "考试", "排班结果"};
            drawableId = new int[]{R.drawable.icon_job_01, R.drawable.icon_job_06, R.drawable.icon_job_08, R.drawable.icon_job_05};
            oneTextView.setText("工作提醒");
            oneMoreTextView.setVisibility(View.GONE);
        } else if (2 == position) {
            // Position 2 gets the longest list in this section, seven cells, and is the only role
            // here with a visible "more" label for expanding the grid.
            name = new String[]{"打卡", "排班", "分组", "培训", "考试", "专项巡检", "巡检结果"};
            drawableId = new int[]{R.drawable.icon_job_01, R.drawable.icon_job_07, R.drawable.icon_group,
                    R.drawable.icon_job_06, R.drawable.icon_job_08, R.drawable.icon_job_11, R.drawable.icon_job_12};
            oneTextView.setText("工作提醒");
            oneMoreTextView.setVisibility(View.VISIBLE);
        } else if(3 == position) {
            name = new String[]{"常规巡检","专项巡检","巡检结果","考试" };
            drawableId = new int[]{R.drawable.icon_job_10, R.drawable.icon_job_11, R.drawable.icon_job_12, R.drawable.icon_job_08};
            oneTextView.setText("工作提醒");
            oneMoreTextView.setVisibility(View.GONE);
        }else if(4 == position){
            name = new String[]{"日常销售","审批", "巡检结果","专项巡检"};
            drawableId = new int[]{R.drawable.icon_job_23, R.drawable.icon_job_15, R.drawable.icon_job_12,R.drawable.icon_job_11};
            oneTextView.setText("工作提醒");
            oneMoreTextView.setVisibility(View.GONE);
        }
        // The adapter and all three listeners are created on each run. The listeners come from
        // create(this), so each one is bound to this fragment instance.
        oneAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        oneGridView.setAdapter(oneAdapter);
        oneGridView.setOnItemClickListener(JobOneItemClickListener.create(this));
        // The listener is attached even when the label is GONE; a GONE view takes no taps, so the
        // toggle can run only for position 2.
        oneMoreTextView.setOnClickListener(JobOneMoreClickListener.create(this));
        oneTextView.setOnClickListener(JobOneTitleClickListener.create(this));
    }

    /**
     * Uses the same position branches as initOneSection, and each case number is a position in
     * that method's name array. For example, for position 2, index 5 (专项巡检) opens
     * CheckTaskActivity with extras.Type 2, and index 6 (巡检结果) opens CheckResultActivity; an index
     * with no case opens nothing.
     */
    private void onOneItemClick(int index) {
        if (1 == position) {
            switch (index) {
                case 0:
                    // For positions 1 and 2, the cell at index 0 carries the 打卡 label but opens
                    // SpontaneousShiftActivity, whereas section two's 打卡 opens PunchCardActivity.
                    openActivity(SpontaneousShiftActivity.class);
                    break;
                case 1:
                    openActivity(TrainingListActivity.class);
                    break;
                case 2:
                    openActivity(ExamListActivity.class);
                    break;
                case 3:
                    openActivity(ClerkSchedulingResultActivity.class);
                    break;
                default:
                    break;
            }
        } else if (2 == position) {
            switch (index) {
                case 0:
                    openActivity(SpontaneousShiftActivity.class);
                    break;
                case 1:
                    openActivity(SchedulingActivity.class);
                    break;
                case 2:
                    openActivity(MemberGroupListActivity.class);
                    break;
                case 3:
                    openActivity(TrainingListActivity.class);
                    break;
                case 4:
                    openActivity(ExamListActivity.class);
                    break;
                // The braces give each case its own scope, so several cases can declare a local
                // named bundle without a name clash.
                case 5: {
                    Bundle bundle = new Bundle();
                    // Every inspection cell opens the same CheckTaskActivity. The only difference
                    // is this int: cells labelled 常规巡检 send 1 and cells labelled 专项巡检 send 2.
                    bundle.putInt("extras.Type", 2);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 6:
                    openActivity(CheckResultActivity.class);
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            switch (index) {
                // For position 3, index 0 is 常规巡检 and sends Type 1, and index 1 is 专项巡检 and sends
                // Type 2; both go through the same activity.
                case 0: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 1);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 2);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 2:
                    openActivity(CheckResultActivity.class);
                    break;
                case 3:
                    openActivity(ExamListActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                case 1:
                    // For position 4, 审批 sits at index 1 because 日常销售 takes index 0 in the array,
                    // so the case numbers here begin at 1.
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 2:
                    openActivity(CheckResultActivity.class);
                    break;
                case 3: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 2);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Flips the adapter's expanded flag and sets the label to the opposite action: 更多 while
     * collapsed and 收起 while expanded. Label and state stay matched only if expansion changes
     * solely through this method.
     */
    private void toggleOneMore() {
        if (oneAdapter.isExpanded()) {
            oneAdapter.setExpanded(false);
            oneMoreTextView.setText("更多");
        } else {
            oneAdapter.setExpanded(true);
            oneMoreTextView.setText("收起");
        }
    }

    /**
     * Opens a HintDialog whose text is a string resource chosen by role, so section one's
     * explanation differs for each position. A new dialog is built on every title tap.
     */
    private void showOneTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.one_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.one_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.one_regional_manager_label);
        } else if (position == 4) {
            tip = getString(R.string.one_general_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }

    /**
     * Follows the same pattern as section one, but the title also depends on the role: positions 1
     * and 2 get 考勤管理, 3 gets 培训学习 and 4 gets 巡检管理. Only position 2 shows the "more" label.
     */
    private void initTwoSection() {
        String[] name = {};
        int[] drawableId = {};
        if (1 == position) {
            name = new String[]{"打卡", "请假", "休假", "排班结果"};
            drawableId = new int[]{R.drawable.icon_job_01, R.drawable.icon_job_03, R.drawable.icon_job_02, R.drawable.icon_job_05};
            twoTextView.setText("考勤管理");
            twoMoreTextView.setVisibility(View.GONE);
        } else if (2 == position) {
            // Position 2 gets five cells, one more than position 1, because 排班 is inserted before
            // 排班结果 at index 3.
            name = new String[]{"打卡", "请假", "休假", "排班", "排班结果"};
            drawableId = new int[]{R.drawable.icon_job_01, R.drawable.icon_job_03, R.drawable.icon_job_02, R.drawable.icon_job_04, R.drawable.icon_job_05};
            twoTextView.setText("考勤管理");
            twoMoreTextView.setVisibility(View.VISIBLE);
        } else if (3 == position) {
            name = new String[]{ "培训","考试", "成绩"};
            drawableId = new int[]{ R.drawable.icon_job_06, R.drawable.icon_job_08, R.drawable.icon_job_09};
            twoTextView.setText("培训学习");
            twoMoreTextView.setVisibility(View.GONE);
        }else if (4 == position){
            name = new String[]{"专项巡检","视频巡检","巡检结果"};
            drawableId = new int[]{R.drawable.icon_job_11,R.drawable.icon_job_13, R.drawable.icon_job_12};
            twoTextView.setText("巡检管理");
            twoMoreTextView.setVisibility(View.GONE);
        }
        // Replaces any previous adapter and listeners on the grid, like the other sections; the
        // arrays chosen above set both the cell count and the index range of the click handler.
        twoAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        twoGridView.setAdapter(twoAdapter);
        twoGridView.setOnItemClickListener(JobTwoItemClickListener.create(this));
        twoMoreTextView.setOnClickListener(JobTwoMoreClickListener.create(this));
        twoTextView.setOnClickListener(JobTwoTitleClickListener.create(this));
    }

    /**
     * Case numbers follow initTwoSection's arrays. For example, for position 2, indices 0 to 4
     * (打卡, 请假, 休假, 排班, 排班结果) open PunchCardActivity, LeaveFormActivity, VacationFormActivity,
     * SchedulingActivity and SchedulingResultActivtiy in that order.
     */
    private void onTwoItemClick(int index) {
        if (1 == position) {
            switch (index) {
                case 0:
                    openActivity(PunchCardActivity.class);
                    break;
                case 1:
                    openActivity(LeaveFormActivity.class);
                    break;
                case 2:
                    openActivity(VacationFormActivity.class);
                    break;
                case 3:
                    // For position 1, 排班结果 opens the clerk-specific ClerkSchedulingResultActivity,
                    // while position 2's entry at index 4 opens SchedulingResultActivtiy.
                    openActivity(ClerkSchedulingResultActivity.class);
                    break;
                default:
                    break;
            }
        } else if (2 == position) {
            switch (index) {
                case 0:
                    openActivity(PunchCardActivity.class);
                    break;
                case 1:
                    openActivity(LeaveFormActivity.class);
                    break;
                case 2:
                    openActivity(VacationFormActivity.class);
                    break;
                case 3:
                    openActivity(SchedulingActivity.class);
                    break;
                case 4:
                    openActivity(SchedulingResultActivtiy.class);
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            switch (index) {
                case 0:
                    openActivity(TrainingListActivity.class);
                    break;
                case 1:
                    openActivity(ExamListActivity.class);
                    break;
                case 2:
                    // For position 3, 成绩 opens ResultInquiryActivity, while section three's 成绩 for
                    // positions 1 and 2 opens ResultInquiryTabActivity.
                    openActivity(ResultInquiryActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                // For position 4, index 0 is 专项巡检, so it passes Type 2 like the other
                // special-inspection cells; index 2 is 巡检结果.
                case 0: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 2);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 2:
                    openActivity(CheckResultActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like toggleOneMore but on section two's adapter; it can run only for position 2, the
     * one role whose label is visible.
     */
    private void toggleTwoMore() {
        if (twoAdapter.isExpanded()) {
            twoAdapter.setExpanded(false);
            twoMoreTextView.setText("更多");
        } else {
            twoAdapter.setExpanded(true);
            twoMoreTextView.setText("收起");
        }
    }

    /**
     * Picks a two_* string resource by role and shows it in a new HintDialog.
     */
    private void showTwoTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.two_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.two_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.two_regional_manager_label);
        } else if (position == 4) {
            tip = getString(R.string.two_general_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }


    /**
     * Positions 1 and 2 share one branch and get the same four training cells. The "more" label is
     * hidden for every role and gets no listener here, so only item and title taps are wired.
     */
    private void initThreeSection() {
        String[] name = {};
        int[] drawableId = {};
        if (1 == position || 2 == position) {
            name = new String[]{"培训", "学习", "考试", "成绩"};
            drawableId = new int[]{ R.drawable.icon_job_06, R.drawable.icon_job_07, R.drawable.icon_job_08, R.drawable.icon_job_09};
            threeTextView.setText("培训学习");
            threeMoreTextView.setVisibility(View.GONE);
        } else if(3 == position){
            name = new String[]{"常规巡检","专项巡检","视频巡检","巡检结果"};
            drawableId = new int[]{R.drawable.icon_job_10, R.drawable.icon_job_11, R.drawable.icon_job_13, R.drawable.icon_job_12};
            threeTextView.setText("巡检管理");
            threeMoreTextView.setVisibility(View.GONE);
        }else if(4 == position){
            // Position 4 gets personnel cells here, while positions 1 to 3 get them in section
            // four.
            name = new String[]{"审批", "人员信息","门店信息","行政处罚"};
            drawableId = new int[]{R.drawable.icon_job_15, R.drawable.icon_job_16,R.drawable.icon_job_17,R.drawable.icon_job_18};
            threeTextView.setText("人事行政");
            threeMoreTextView.setVisibility(View.GONE);
        }
        threeAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        threeGridView.setAdapter(threeAdapter);
        threeGridView.setOnItemClickListener(JobThreeItemClickListener.create(this));
        threeTextView.setOnClickListener(JobThreeTitleClickListener.create(this));
    }

    /**
     * Uses the same combined 1-or-2 branch as initThreeSection, so those roles open identical
     * screens; index 1 (学习) opens LearnDataListActivity.
     */
    private void onThreeItemClick(int index) {
        if (1 == position || 2 == position) {
            switch (index) {
                case 0:
                    openActivity(TrainingListActivity.class);
                    break;
                case 1:
                    openActivity(LearnDataListActivity.class);
                    break;
                case 2:
                    openActivity(ExamListActivity.class);
                    break;
                case 3:
                    openActivity(ResultInquiryTabActivity.class);
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            switch (index) {
                // For position 3, indices 0 and 1 open CheckTaskActivity with Type 1 and Type 2,
                // and index 3 (巡检结果) opens CheckResultActivity.
                case 0: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 1);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 1: {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.Type", 2);
                    openActivityWithBundle(CheckTaskActivity.class, bundle);
                    break;
                }
                case 3:
                    openActivity(CheckResultActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                case 0:
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 1:
                    // For position 4, 人员信息 opens OrganizationActivity, as it does for position 3,
                    // while positions 1 and 2 open EmployeeListActivtiy.
                    openActivity(OrganizationActivity.class);
                    break;
                case 2:
                    openActivity(StoreListActivtiy.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Picks a three_* string resource by role and shows it in a new HintDialog.
     */
    private void showThreeTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.three_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.three_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.three_regional_manager_label);
        } else if (position == 4) {
            tip = getString(R.string.three_general_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }

    /**
     * Positions 1 to 3 get personnel cells titled 人事行政, and position 4 gets seven target cells
     * titled 目标管理. The "more" label is hidden only for position 1.
     */
    private void initFourSection() {
        String[] name = {};
        int[] drawableId = {};
        if (1 == position) {
            name = new String[]{"审批", "人员信息", "行政处罚", "员工互评"};
            drawableId = new int[]{R.drawable.icon_job_15, R.drawable.icon_job_16, R.drawable.icon_job_18, R.drawable.icon_job_19};
            fourTextView.setText("人事行政");
            fourMoreTextView.setVisibility(View.GONE);
        } else if (2 == position) {
            // Position 2 puts 招聘申请 at index 0, which shifts every later cell by one compared with
            // position 1; 审批 is index 1 here but index 0 for position 1.
            name = new String[]{"招聘申请", "审批", "人员信息", "门店信息", "员工互评"};
            drawableId = new int[]{R.drawable.icon_job_14, R.drawable.icon_job_15, R.drawable.icon_job_16, R.drawable.icon_job_17, R.drawable.icon_job_19};
            fourTextView.setText("人事行政");
            fourMoreTextView.setVisibility(View.VISIBLE);
        } else if (3 == position) {
            name = new String[]{"审批", "人员信息", "门店信息", "行政处罚", "员工互评"};
            drawableId = new int[]{R.drawable.icon_job_15, R.drawable.icon_job_16, R.drawable.icon_job_17,R.drawable.icon_job_18, R.drawable.icon_job_19};
            fourTextView.setText("人事行政");
            fourMoreTextView.setVisibility(View.VISIBLE);
        }else if (4 == position){
            // The 出勤目标, 融洽度目标 and 目标疑义 cells reuse the icon_job_01, 02 and 03 drawables that other
            // sections use for attendance cells.
            name = new String[]{"销售目标", "会员目标", "考核目标", "评价目标", "出勤目标","融洽度目标","目标疑义"};
            drawableId = new int[]{R.drawable.icon_job_23,  R.drawable.icon_job_24,  R.drawable.icon_job_25,
                    R.drawable.icon_job_26, R.drawable.icon_job_01, R.drawable.icon_job_02,  R.drawable.icon_job_03};
            fourTextView.setText("目标管理");
            fourMoreTextView.setVisibility(View.VISIBLE);
        }
        fourAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        fourGridView.setAdapter(fourAdapter);
        fourGridView.setOnItemClickListener(JobFourItemClickListener.create(this));
        fourMoreTextView.setOnClickListener(JobFourMoreClickListener.create(this));
        fourTextView.setOnClickListener(JobFourTitleClickListener.create(this));
    }

    /**
     * Case numbers follow initFourSection's arrays for each role. For example, for position 4,
     * index 0 (销售目标) opens SalesTargetActivity and index 6 (目标疑义) opens TargetDoubtListActivity.
     */
    private void onFourItemClick(int index) {
        if (1 == position) {
            switch (index) {
                case 0:
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 1:
                    openActivity(EmployeeListActivtiy.class);
                    break;
                case 3:
                    openActivity(EmployeeInterationTabActivity.class);
                    break;
                default:
                    break;
            }
        } else if (2 == position) {
            switch (index) {
                case 0:
                    // For position 2, indices 0 to 4 line up with 招聘申请, 审批, 人员信息, 门店信息 and 员工互评.
                    openActivity(RecruitmentApplicationActivity.class);
                    break;
                case 1:
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 2:
                    openActivity(EmployeeListActivtiy.class);
                    break;
                case 3:
                    openActivity(StoreListActivtiy.class);
                    break;
                case 4:
                    openActivity(EmployeeInterationTabActivity.class);
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            switch (index) {
                case 0:
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 1:
                    openActivity(OrganizationActivity.class);
                    break;
                case 2:
                    openActivity(StoreListActivtiy.class);
                    break;
                case 4:
                    openActivity(EmployeeInterationTabActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                case 0:
                    openActivity(SalesTargetActivity.class);
                    break;
                case 1:
                    openActivity(MemberTargetActivity.class);
                    break;
                case 2:
                    openActivity(AssessmentTargetActivity.class);
                    break;
                case 3:
                    openActivity(EvaluationTargetActivity.class);
                    break;
                case 4:
                    openActivity(AttendanceTargetActivity.class);
                    break;
                case 5:
                    openActivity(HarmonyTargetActivity.class);
                    break;
                case 6:
                    openActivity(TargetDoubtListActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like toggleOneMore but on section four's adapter; it can run for positions 2, 3 and 4,
     * where the label is visible.
     */
    private void toggleFourMore() {
        if (fourAdapter.isExpanded()) {
            fourAdapter.setExpanded(false);
            fourMoreTextView.setText("更多");
        } else {
            fourAdapter.setExpanded(true);
            fourMoreTextView.setText("收起");
        }
    }

    /**
     * Picks a four_* string resource by role and shows it in a new HintDialog.
     */
    private void showFourTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.four_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.four_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.four_regional_manager_label);
        } else if (position == 4) {
            tip = getString(R.string.four_general_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }

    /**
     * Positions 1, 2 and 4 get the same three store cells titled 门店日常, and position 3 gets the
     * seven target cells with a visible "more" label. For position 4, initView hides this section,
     * but it is still built.
     */
    private void initFiveSection() {
        String[] name = {};
        int[] drawableId = {};
        if (1 == position || 2 == position) {
            name = new String[]{"订货", "盘点", "报损"};
            drawableId = new int[]{R.drawable.icon_job_20, R.drawable.icon_job_21, R.drawable.icon_job_22};
            fivesTextView.setText("门店日常");
            fivesMoreTextView.setVisibility(View.GONE);
        }else if(3 == position){
            name = new String[]{"销售目标", "会员目标", "考核目标", "评价目标", "出勤目标","融洽度目标","目标疑义"};
            drawableId = new int[]{R.drawable.icon_job_23,  R.drawable.icon_job_24,  R.drawable.icon_job_25,
                    R.drawable.icon_job_26, R.drawable.icon_job_01, R.drawable.icon_job_02,  R.drawable.icon_job_03};
            fivesTextView.setText("目标管理");
            fivesMoreTextView.setVisibility(View.VISIBLE);
        }else if(4 == position){
            name = new String[]{"订货", "盘点", "报损"};
            drawableId = new int[]{R.drawable.icon_job_20, R.drawable.icon_job_21, R.drawable.icon_job_22};
            fivesTextView.setText("门店日常");
            fivesMoreTextView.setVisibility(View.GONE);
        }
        fivesAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        fivesGridView.setAdapter(fivesAdapter);
        fivesGridView.setOnItemClickListener(JobFiveItemClickListener.create(this));
        fivesMoreTextView.setOnClickListener(JobFiveMoreClickListener.create(this));
        fivesTextView.setOnClickListener(JobFiveTitleClickListener.create(this));
    }

    /**
     * For positions 1 and 2, only index 0 opens a screen; indices 1 and 2 show a short toast and
     * leave the user on this fragment. Position 3 uses the same target mapping as section four's
     * position 4.
     */
    private void onFiveItemClick(int index) {
        if (1 == position || 2 == position) {
            switch (index) {
                case 0:
                    openActivity(DailyGoodsTabActivity.class);
                    break;
                case 1:
                    Toast.makeText(getActivity(), "暂未开通", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(getActivity(), "暂未开通", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            switch (index) {
                case 0:
                    openActivity(SalesTargetActivity.class);
                    break;
                case 1:
                    openActivity(MemberTargetActivity.class);
                    break;
                case 2:
                    openActivity(AssessmentTargetActivity.class);
                    break;
                case 3:
                    openActivity(EvaluationTargetActivity.class);
                    break;
                case 4:
                    openActivity(AttendanceTargetActivity.class);
                    break;
                case 5:
                    openActivity(HarmonyTargetActivity.class);
                    break;
                case 6:
                    openActivity(TargetDoubtListActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                // All three cells open DailyGoodsTabActivity with no extras, so nothing passed
                // from here tells the activity which cell was tapped.
                case 0:
                    openActivity(DailyGoodsTabActivity.class);
                    break;
                case 1:
                    openActivity(DailyGoodsTabActivity.class);
                    break;
                case 2:
                    openActivity(DailyGoodsTabActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like toggleOneMore but on section five's adapter; only position 3 has this label
     * visible.
     */
    private void toggleFiveMore() {
        if (fivesAdapter.isExpanded()) {
            fivesAdapter.setExpanded(false);
            fivesMoreTextView.setText("更多");
        } else {
            fivesAdapter.setExpanded(true);
            fivesMoreTextView.setText("收起");
        }
    }

    /**
     * Picks a five_* string resource for positions 1 to 3 and shows it in a new HintDialog.
     */
    private void showFiveTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.five_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.five_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.five_regional_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }


    /**
     * Positions 1 and 2 get six target cells without 目标疑义, position 3 gets personnel cells, and
     * position 4 gets the seven-cell target list; the "more" label is visible for every role.
     * initView hides this section for positions 3 and 4, so only positions 1 and 2 see it.
     */
    private void initSixSection() {
        String[] name = {};
        int[] drawableId = {};
        if (1 == position || 2 == position) {
            name = new String[]{"销售目标", "会员目标", "考核目标", "评价目标", "出勤目标","融洽度目标"};
            drawableId = new int[]{R.drawable.icon_job_23,  R.drawable.icon_job_24,  R.drawable.icon_job_25,
                    R.drawable.icon_job_26, R.drawable.icon_job_01, R.drawable.icon_job_02};
            sixTextView.setText("目标管理");
            sixMoreTextView.setVisibility(View.VISIBLE);
        }else if(3 == position){
            name = new String[]{"审批", "人员信息", "门店信息", "行政处罚", "员工互评"};
            drawableId = new int[]{R.drawable.icon_job_15, R.drawable.icon_job_16, R.drawable.icon_job_17,R.drawable.icon_job_18, R.drawable.icon_job_19};
            sixTextView.setText("人事行政");
            sixMoreTextView.setVisibility(View.VISIBLE);
        }else if(4 == position){
            name = new String[]{"销售目标", "会员目标", "考核目标", "评价目标", "出勤目标","融洽度目标","目标疑义"};
            drawableId = new int[]{R.drawable.icon_job_23,  R.drawable.icon_job_24,  R.drawable.icon_job_25,
                    R.drawable.icon_job_26, R.drawable.icon_job_01, R.drawable.icon_job_02,  R.drawable.icon_job_03};
            sixTextView.setText("目标管理");
            sixMoreTextView.setVisibility(View.VISIBLE);
        }
        sixAdapter = new AuthItemAdapter(getActivity(), name, drawableId);
        sixGridView.setAdapter(sixAdapter);
        sixGridView.setOnItemClickListener(JobSixItemClickListener.create(this));
        sixMoreTextView.setOnClickListener(JobSixMoreClickListener.create(this));
        sixTextView.setOnClickListener(JobSixTitleClickListener.create(this));
    }

    /**
     * For positions 1 and 2, each target cell opens a detail screen for one store rather than a
     * list; positions 3 and 4 open list or personnel screens with no extras.
     */
    private void onSixItemClick(int index) {
        if (1 == position || 2 == position) {
            // details of the current store, id read from the saved preferences
            Bundle bundle = new Bundle();
            // The bundle is created once before the switch so each case adds only its own key; an
            // unmatched index leaves it unused.
            switch (index) {
                case 0:
                    // The store id is read from SpUtils at tap time, so it reflects the value
                    // saved at that moment. The keys differ in case and wording across cases
                    // (extras.storeId, extras.StoreId, extras.Storeid, extras.HarmonyStoreid);
                    // Bundle keys are case-sensitive, so each must stay exactly as written.
                    bundle.putLong("extras.storeId", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(SalesTargetDetailActivity.class, bundle);
                    break;
                case 1:
                    bundle.putLong("extras.StoreId", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(MemberTargetDetailActivtiy.class, bundle);
                    break;
                case 2:
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(AssessmentTargetDetailActivtiy.class, bundle);
                    break;
                case 3:
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(EvalutionTargetDetailActivtiy.class, bundle);
                    break;
                case 4:
                    bundle.putLong("extras.Storeid", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(AttendanceTargetDetailActivtiy.class, bundle);
                    break;
                case 5:
                    bundle.putLong("extras.HarmonyStoreid", SpUtils.getLong("sp_storeid"));
                    openActivityWithBundle(HarmonyTargetDetailActivtiy.class, bundle);
                    break;
                default:
                    break;
            }
        } else if (3 == position) {
            // For position 3, the mapping matches onFourItemClick's position-3 branch, index for
            // index.
            switch (index) {
                case 0:
                    openActivity(ApprovalMainActivity.class);
                    break;
                case 1:
                    openActivity(OrganizationActivity.class);
                    break;
                case 2:
                    openActivity(StoreListActivtiy.class);
                    break;
                case 4:
                    openActivity(EmployeeInterationTabActivity.class);
                    break;
                default:
                    break;
            }
        } else if (4 == position) {
            switch (index) {
                case 0:
                    openActivity(SalesTargetActivity.class);
                    break;
                case 1:
                    openActivity(MemberTargetActivity.class);
                    break;
                case 2:
                    openActivity(AssessmentTargetActivity.class);
                    break;
                case 3:
                    openActivity(EvaluationTargetActivity.class);
                    break;
                case 4:
                    openActivity(AttendanceTargetActivity.class);
                    break;
                case 5:
                    openActivity(HarmonyTargetActivity.class);
                    break;
                case 6:
                    openActivity(TargetDoubtListActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Works like toggleOneMore but on section six's adapter.
     */
    private void toggleSixMore() {
        if (sixAdapter.isExpanded()) {
            sixAdapter.setExpanded(false);
            sixMoreTextView.setText("更多");
        } else {
            sixAdapter.setExpanded(true);
            sixMoreTextView.setText("收起");
        }
    }

    /**
     * Picks a six_* string resource for positions 1 to 3 and shows it in a new HintDialog.
     */
    private void showSixTip() {
        String tip = "";
        if (position == 1) {
            tip = getString(R.string.six_clerk_label);
        } else if (position == 2) {
            tip = getString(R.string.six_store_mnager_label);
        } else if (position == 3) {
            tip = getString(R.string.six_regional_manager_label);
        }
        HintDialog dialog = new HintDialog(getActivity());
        dialog.setContent(tip);
        dialog.show();
    }



    /**
     * Package-private static forwarders for grid taps: each takes the fragment explicitly and
     * calls that section's private item handler, which stays private. Only the index is used; the
     * parent, view and id arguments are ignored.
     */
    static void onOneGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onOneItemClick(index);
    }

    static void onTwoGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onTwoItemClick(index);
    }

    static void onThreeGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onThreeItemClick(index);
    }

    static void onFourGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onFourItemClick(index);
    }

    static void onFiveGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onFiveItemClick(index);
    }

    static void onSixGridItemClick(JobFragment fragment, AdapterView<?> parent, View view, int index, long id) {
        fragment.onSixItemClick(index);
    }

    /**
     * Forwarders for the "more" labels: each calls the section's toggle and ignores the view.
     * Sections one, two, four, five and six have one.
     */
    static void onOneMoreClick(JobFragment fragment, View view) {
        fragment.toggleOneMore();
    }

    static void onTwoMoreClick(JobFragment fragment, View view) {
        fragment.toggleTwoMore();
    }

    static void onFourMoreClick(JobFragment fragment, View view) {
        fragment.toggleFourMore();
    }

    static void onFiveMoreClick(JobFragment fragment, View view) {
        fragment.toggleFiveMore();
    }

    static void onSixMoreClick(JobFragment fragment, View view) {
        fragment.toggleSixMore();
    }

    /**
     * Forwarders for title taps: each opens the section's role-specific tip dialog and ignores the
     * view.
     */
    static void onOneTitleClick(JobFragment fragment, View view) {
        fragment.showOneTip();
    }

    static void onTwoTitleClick(JobFragment fragment, View view) {
        fragment.showTwoTip();
    }

    static void onThreeTitleClick(JobFragment fragment, View view) {
        fragment.showThreeTip();
    }

    static void onFourTitleClick(JobFragment fragment, View view) {
        fragment.showFourTip();
    }

    static void onFiveTitleClick(JobFragment fragment, View view) {
        fragment.showFiveTip();
    }

    static void onSixTitleClick(JobFragment fragment, View view) {
        fragment.showSixTip();
    }
}

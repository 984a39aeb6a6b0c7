/*
 * Shows one punch-card appeal and lets its applicant or approver act on it. initView reads the
 * role and the appeal id from the intent extras and asks the detail presenter to load the appeal.
 * The detail callback stores detailBean and calls refreshView, which sets the labels and chooses
 * which panel and buttons are visible by role and state. initData wires the three buttons, whose
 * meaning depends on the role, to the status and remind presenters or to other screens. Success
 * callbacks show a toast and finish the activity; message callbacks show a toast and leave it
 * open.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.punch.UserPunchRecordActivtiy;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.AttendanceAbnormalDetailBean;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.dialog.RejectReasonDialog;
import com.zalterix.cloud.attendance.approval.model.KqApplyStatusPresenter;
import com.zalterix.cloud.attendance.submit.abnormal.KqErrorDetailPresenter;
import com.zalterix.cloud.attendance.callback.approval.AttendanceAbnormalDetailView;
import com.zalterix.cloud.attendance.callback.approval.KqApplyStatusMessageLoadingView;
import com.zalterix.cloud.attendance.callback.approval.KqErrorRemindPresenter;
import com.zalterix.cloud.view.common.ProgressView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.LabelView;
import com.zalterix.cloud.widget.StateView;

/**
 * @Description: 打卡申诉详情
 */

public class PunchAppealDetailActivity extends BaseActivity implements AttendanceAbnormalDetailView, KqApplyStatusMessageLoadingView, ProgressView {

    private StateView stateView;
    private TextView nameView;
    private LabelView labelView;
    private TextView appealTypeView;
    private TextView appealDateView;
    private TextView planTimeView;
    private TextView punchTimeView;
    private TextView timeLengthView;
    private TextView reasonView;
    private LinearLayout approvalResultLayout;
    private TextView approverView;
    private TextView approvalResultView;
    private TextView causeView;
    private LinearLayout buttonLayout;
    private Button remindButton;
    private Button revokeButton;
    private Button auditButton;

    /**
     * The role arrives under SOURCE_EXTRA_KEY, and refreshView and all three button handlers
     * branch on it. Button handlers test only for SOURCE_APPLICANT, so SOURCE_RECORD takes the
     * same handler paths as an approver. refreshView has no branch for SOURCE_RECORD, so panel
     * visibility stays as the layout sets it.
     */
    public static final int SOURCE_APPROVER = 1;
    public static final int SOURCE_RECORD = 2;
    public static final int SOURCE_APPLICANT = 3;
    public static final String ID_EXTRA_KEY = "extas.Id";
    public static final String SOURCE_EXTRA_KEY = "extras.Source";
    /**
     * Set only from the intent in initView. It identifies the appeal for loading and for every
     * status or remind call.
     */
    long appealId;
    int sourceType;
    /**
     * Null until showAttendanceAbnormalDetail runs. Both refreshView and the audit button handler
     * read it, so they depend on the detail having loaded first.
     */
    AttendanceAbnormalDetailBean detailBean;
    private KqErrorDetailPresenter detailPresenter;
    /**
     * operationPresenter changes the appeal's state. revokePresenter is used here only to send the
     * applicant's reminder.
     */
    KqApplyStatusPresenter operationPresenter;
    KqErrorRemindPresenter revokePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_punch_appeal_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("已打卡申诉审批", true);
        stateView = (StateView) findView(R.id.stateView);
        nameView = (TextView) findView(R.id.nameTextView);
        labelView = (LabelView) findView(R.id.labelView);
        appealTypeView = (TextView) findView(R.id.appealTypeView);
        appealDateView = (TextView) findView(R.id.appealDateView);
        planTimeView = (TextView) findView(R.id.planTimeView);
        punchTimeView = (TextView) findView(R.id.punchTimeView);
        timeLengthView = (TextView) findView(R.id.timeLongView);
        reasonView = (TextView) findView(R.id.reasonTextView);
        approvalResultLayout = (LinearLayout) findView(R.id.approvalResutLayout);
        approverView = (TextView) findView(R.id.approverTextView);
        approvalResultView = (TextView) findView(R.id.approvResultTextView);
        causeView = (TextView) findView(R.id.causeTextView);
        buttonLayout = (LinearLayout) findView(R.id.buttonLayout);
        remindButton = (Button) findView(R.id.remindersButton);
        revokeButton = (Button) findView(R.id.revokedButton);
        auditButton = (Button) findView(R.id.auditButton);

        // Bundle.getInt and getLong return 0 for a missing key. An absent role then matches no
        // branch in refreshView, and an absent id passes 0 to loadDetail.
        sourceType = getIntent().getExtras().getInt(SOURCE_EXTRA_KEY);
        appealId = getIntent().getExtras().getLong(ID_EXTRA_KEY);
        detailPresenter = new KqErrorDetailPresenter(this, this);
        operationPresenter = new KqApplyStatusPresenter(this, this);
        revokePresenter = new KqErrorRemindPresenter(this, this);
        // The result comes back through showAttendanceAbnormalDetail on success or showErrorCode
        // on failure.
        detailPresenter.loadDetail(appealId);

    }

    /**
     * Rebuilds the screen from detailBean in three steps. It first picks panels and button labels
     * by role and state, then maps the state to a label text and colour, and finally fills the
     * time rows by appeal type.
     */
    private void refreshView() {
        int state = detailBean.getState();
        // An applicant with a pending appeal (state 0) gets remind, revoke and resubmit buttons.
        // Once the appeal is decided, the buttons hide and the result panel shows instead.
        if (sourceType == SOURCE_APPLICANT) {
            if (state == 0) {
                approvalResultLayout.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                remindButton.setVisibility(View.VISIBLE);
                revokeButton.setVisibility(View.VISIBLE);
                remindButton.setText("催办");
                revokeButton.setText("撤销");
                auditButton.setText("重新提交");
            } else {
                buttonLayout.setVisibility(View.GONE);
                approvalResultLayout.setVisibility(View.VISIBLE);
            }

        } else if (sourceType == SOURCE_APPROVER) {
            if (state == 0) {
                // Only the approver recorded on the appeal sees action buttons, relabelled reject,
                // approve and punch record. Any other approver sees neither buttons nor a result
                // while the appeal is pending.
                if (detailBean.getCuseruid() == UserStore.getCurrentUser().getUseruid()) {
                    buttonLayout.setVisibility(View.VISIBLE);
                    remindButton.setText("驳回");
                    revokeButton.setText("审核");
                    auditButton.setText("打卡记录");
                } else {
                    buttonLayout.setVisibility(View.GONE);
                }

                approvalResultLayout.setVisibility(View.GONE);

            } else {
                approvalResultLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
            }

        }
        String statusStr = "";
        int color = Color.parseColor("#4F8CED");

        // The state codes match the status values that initData sends to updateApplyStatus: 0
        // pending, 1 approved, 2 revoked, 3 rejected and 4 void. Any other state leaves the label
        // text empty with the default colour and does not touch causeView.
        if (state == 3) {
            statusStr = "驳回";
            color = Color.parseColor("#FFB73E");
            // The rejection-reason row shows only when the reason has non-blank text.
            if (!StringUtils2.isBlank(detailBean.getRreason())) {
                causeView.setText("驳回原因：" + detailBean.getRreason());
                causeView.setVisibility(View.VISIBLE);
            } else {
                causeView.setVisibility(View.GONE);
            }

        } else if (state == 0) {
            statusStr = "未审核";
            color = Color.parseColor("#508CEE");
            causeView.setVisibility(View.GONE);
        } else if (state == 1) {
            statusStr = "已审核";
            color = Color.parseColor("#FB5563");
            causeView.setVisibility(View.GONE);
        } else if (state == 2) {
            statusStr = "已撤销";
            color = Color.parseColor("#A7A7A7");
            causeView.setVisibility(View.GONE);
        } else if (state == 4) {
            statusStr = "已作废";
            color = Color.parseColor("#666666");
            causeView.setVisibility(View.GONE);
        }
        labelView.setBgColor(color);
        labelView.setText(statusStr);
        nameView.setText(detailBean.getUsername() + "考勤申诉审批");

        String typeStr = "";
        // Types 1 and 2 are overtime before and after the shift and use starttime and endtime.
        // Types 3 and 4 are reduced work and use plantime and actualtime. For type 1, starttime is
        // the punch: with a start ending in 07:30 and an end ending in 09:00, the rows read
        // planned 09:00 and punched 07:30, and the length is the hours between them. Type 2 swaps
        // which of the two is shown as planned. Types 3 and 4 never make timeLengthView visible,
        // so it keeps the layout's visibility.
        if (detailBean.getAtype() == 1) {
            typeStr = "上班前加班";
            timeLengthView.setVisibility(View.VISIBLE);
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detailBean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("打卡时间：" + DateUtils.convertDateFormat(detailBean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            timeLengthView.setText("加班时长（小时）：" + DateUtils.getHoursBetween(detailBean.getStarttime(), detailBean.getEndtime(), "yyyy-MM-dd HH:mm"));
        } else if (detailBean.getAtype() == 2) {
            typeStr = "下班后加班";
            timeLengthView.setVisibility(View.VISIBLE);
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detailBean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("打卡时间：" + DateUtils.convertDateFormat(detailBean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            timeLengthView.setText("加班时长（小时）：" + DateUtils.getHoursBetween(detailBean.getStarttime(), detailBean.getEndtime(), "yyyy-MM-dd HH:mm"));
        } else if (detailBean.getAtype() == 3) {
            typeStr = "上班减班";
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detailBean.getPlantime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("打卡时间：" + DateUtils.convertDateFormat(detailBean.getActualtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        } else if (detailBean.getAtype() == 4) {
            typeStr = "下班减班";
            planTimeView.setText("计划打卡时间：" + DateUtils.convertDateFormat(detailBean.getPlantime(), "yyyy-MM-dd HH:mm", "HH:mm"));
            punchTimeView.setText("打卡时间：" + DateUtils.convertDateFormat(detailBean.getActualtime(), "yyyy-MM-dd HH:mm", "HH:mm"));
        }
        appealTypeView.setText("申诉类型：" + typeStr);
        appealDateView.setText("申诉日期：" + detailBean.getApplydate());
        reasonView.setText(detailBean.getAreason());
        approverView.setText("审批人：" + detailBean.getCusername());
        // The result text is HTML so that only the status word takes the red font colour. It is
        // seen only when approvalResultLayout is visible.
        approvalResultView.setText(Html.fromHtml("审批结果：<font color=\"#FB5563\">" + statusStr + "</font>"));

    }

    @Override
    protected void initData() {
        // For the applicant this button sends a reminder about the pending appeal. For other roles
        // it collects a reason in a dialog and rejects the appeal with status 3 carrying that
        // reason. The dialog is dismissed before the loading indicator appears.
        remindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceType == SOURCE_APPLICANT) {
                    showLoading("正在操作....");
                    revokePresenter.remindKqErrorApply(appealId);
                } else {
                    final RejectReasonDialog rejectDialog = new RejectReasonDialog(PunchAppealDetailActivity.this);
                    rejectDialog.setOnReasonSubmitListener(new RejectReasonDialog.ReasonSubmitListener() {
                        @Override
                        public void onReasonSubmit(String reason) {
                            rejectDialog.dismiss();
                            showLoading("正在操作....");
                            operationPresenter.updateApplyStatus(appealId, 0, 3, reason);
                        }
                    });
                    rejectDialog.show();
                }
            }
        });
        // For the applicant this button asks for confirmation, then sets status 2 (revoked) with
        // an empty reason. For other roles it sets status 1 (approved) at once, with no
        // confirmation step.
        revokeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceType == SOURCE_APPLICANT) {
                    final PromptDialog confirmDialog = new PromptDialog(PunchAppealDetailActivity.this);
                    confirmDialog.setContent("您是否确认撤销该申请单！");
                    confirmDialog.show();
                    confirmDialog.setOnPromptConfirmListener(new PromptDialog.OnPromptConfirmListener() {
                        @Override
                        public void onConfirm() {
                            showLoading("正在操作....");
                            operationPresenter.updateApplyStatus(appealId, 0, 2, "");
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    showLoading("正在操作....");
                    operationPresenter.updateApplyStatus(appealId, 0, 1, "");
                }

            }
        });
        // For the applicant this button reopens ChoosePunchDateActivity to resubmit, passing the
        // date, the appeal id and the type. Only atype values 1 to 4 are copied, so any other
        // value sends no type extra. For other roles it opens the applicant's punch records for
        // the appeal date, passing type, store, user and name.
        auditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sourceType == SOURCE_APPLICANT) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extras.date", detailBean.getApplydate());
                    bundle.putLong("extras.appid", appealId);
                    if (detailBean.getAtype() == 1) {
                        bundle.putInt("extras.type", 1);

                    } else if (detailBean.getAtype() == 2) {
                        bundle.putInt("extras.type", 2);
                    } else if (detailBean.getAtype() == 3) {
                        bundle.putInt("extras.type", 3);
                    } else if (detailBean.getAtype() == 4) {
                        bundle.putInt("extras.type", 4);
                    }
                    openActivityWithBundle(ChoosePunchDateActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("extras.type", detailBean.getAtype());
                    bundle.putLong("extras.storeid", detailBean.getStoreuid());
                    bundle.putLong("extras.userid", detailBean.getUseruid());
                    bundle.putString("extras.date", detailBean.getApplydate());
                    bundle.putString("extras.userName", detailBean.getUsername());
                    openActivityWithBundle(UserPunchRecordActivtiy.class, bundle);
                }

            }
        });
    }

    @Override
    public void showAttendanceAbnormalDetail(AttendanceAbnormalDetailBean detailBean) {
        // The bean is stored before refreshView runs, because refreshView reads it.
        this.detailBean = detailBean;
        stateView.setState(StateView.STATE_HIDDEN);
        refreshView();
    }

    @Override
    public void showErrorCode(int code, String message) {
        // The presenter's code is used directly as the StateView state, and the message is shown
        // beneath it.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void hideKqApplyStatusLoading() {
        // Success of a state change: the loading indicator closes, a success toast shows and the
        // screen finishes, so a decided appeal is not left on screen.
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showKqApplyStatusMessage(String msg) {
        // A failure or notice from the state change only shows a toast, so the screen stays open
        // for another try.
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        // Success path of the ProgressView interface. Like the state-change success, it closes the
        // screen.
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        dismissLoading();
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // Message path of ProgressView; the activity stays open.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}

/*
 * Lets an employee fill in, or edit and resend, a short (type 1) or long (type 2) leave request,
 * and submits it through AbsenceSubmitPresenter. initView reads the type and the optional "detail"
 * extra to title the screen and prefill the fields. The choose* click methods open pickers or
 * other screens, and onActivityResult and the static on* methods write each pick back into the
 * shared fields and TextViews. An attachment passes from the picked image through Luban
 * compression to an upload, and only a successful upload sets attachPath. submit reads the views
 * and fields, checks them in a fixed order, and calls submitLeave or resubmitLeave; the presenter
 * answers through hideLoading, which this screen treats as success, or showMessage.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.comm.ChooseApproverActivity;
import com.zalterix.cloud.activity.comm.ChooseCopyActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.ApprovalDetailBean;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.attendance.approval.model.AbsenceSubmitPresenter;
import com.zalterix.cloud.attendance.callback.approval.AbsenceSubmitMessageLoadingView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.FileUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * 类的介绍:请假单
 */
public class LeaveFormActivity extends BaseActivity implements AbsenceSubmitMessageLoadingView {

    TextView appTypeText;

    TextView startTimeText;

    TextView endTimeText;

    /**
     * 请假时长TextView
     */
    private TextView timeLongText;

    EditText reasonEdit;

    TextView attachmentText;

    private TextView approverText;

    private TextView copyText;

    private Button sureButton;

    AbsenceSubmitPresenter presenter;

    /**
     * 选择请假类型
     */
    private static final int REQUEST_CODE_TYPE = 1;

    /**
     * 选择审批人
     */
    private static final int REQUEST_CODE_APPROVER = 2;

    /**
     * 选择传阅人
     */
    private static final int REQUEST_CODE_COPY = 3;

    /**
     * 选择附件
     */
    private static final int REQUEST_CODE_ATTACHMENT = 4;

    /**
     * 1 短请假，2 长请假
     */
    int type;

    /**
     * 选择的请假类型
     */
    int position = -1;

    /**
     * 指定审批人
     */
    EmployeeListBean approver;
    /**
     * 指定抄送人
     */
    EmployeeListBean copyer;
    /**
     * Remote name of the uploaded attachment. It stays unset until an upload succeeds or is
     * prefilled from the first item of an edited request, and submit adds an attachment entry only
     * when it is non-blank.
     */
    String attachPath;
    /**
     * File name sent with the attachment. Each time the picker opens it gets a new random .png
     * name, and the upload URL is built from it, so it must be set before the picker result
     * arrives.
     */
    String attachName = "";

    /**
     * Request being edited; when non-null, submit calls resubmitLeave with its appuid instead of
     * submitLeave.
     */
    ApprovalDetailBean detail;

    /**
     * Date part "yyyy/MM/dd" of the start, set by the short-leave start picker or from the edited
     * request. The short-leave end time takes its date from this value or from the day after it.
     */
    String startDate;

    /**
     * Uid of the approver picked on this screen, passed to the approver chooser as "id". Only an
     * approver pick in onActivityResult changes it, so it stays 0 for an edited request until a
     * new pick.
     */
    private long approverId = 0L;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leave_form_layout;
    }

    @Override
    protected void initView() {
        // Any value other than 1 gets the long-leave title here and the long-leave branches in the
        // pickers.
        type = getIntent().getExtras().getInt("type");
        //根据Type标题栏显示  短请假 长请假
        String title = "";
        if (type == 1) {
            title = "短请假";
        } else {
            title = "长请假";
        }
        setTitleBar(title, true);
        appTypeText = (TextView) findView(R.id.appTypeTextView);
        startTimeText = (TextView) findView(R.id.startTimeTextView);
        endTimeText = (TextView) findView(R.id.endTimeTextView);
        timeLongText = (TextView) findView(R.id.timeLongTextView);
        reasonEdit = (EditText) findView(R.id.reasonEdit);
        attachmentText = (TextView) findView(R.id.attachmentTextView);
        approverText = (TextView) findView(R.id.approverTextView);
        copyText = (TextView) findView(R.id.copyTextView);
        sureButton = (Button) findView(R.id.sureButton);

        //提交请假数据
        presenter = new AbsenceSubmitPresenter(this, this);

        // Server times come as yyyy-MM-dd HH:mm:ss and are shown as yyyy/MM/dd HH:mm. startDate
        // keeps only the date so that a short-leave end picked later can be placed on it or on the
        // next day. Any exception here is caught, so fields set before it keep their values and
        // the rest stay empty.
        try {
            detail = (ApprovalDetailBean) getIntent().getExtras().getSerializable("detail");
            if (detail != null) {
                //保留修改前的请假类型
                position = detail.getType();
                //设置选中的请假类型
                appTypeText.setText(CommonUtils.getLeaveTypeName(position));
                //并提前将开始时间和结束时间设置
                startTimeText.setText(DateUtils.convertDateFormat(detail.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
                startDate = DateUtils.convertDateFormat(detail.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd");
                endTimeText.setText(DateUtils.convertDateFormat(detail.getEndtime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
                reasonEdit.setText(detail.getCause());
                // Places the cursor after the prefilled reason.
                reasonEdit.setSelection(detail.getCause().length());

                // The approver and copy-recipient beans are rebuilt from the stored uid and name,
                // so a prefilled approver already passes submit's approver check.
                approver = new EmployeeListBean();
                approver.setUseruid(detail.getAuditor());
                approver.setUsername(detail.getAuditorname());
                approverText.setText(detail.getAuditorname());
                //设置抄送人
                copyer = new EmployeeListBean();
                copyer.setUsername(detail.getCcname());
                copyer.setUseruid(detail.getCc());
                copyText.setText(detail.getCcname());

                //是否有附件
                if (detail.getItems() != null && detail.getItems().size() > 0) {
                    attachPath = detail.getItems().get(0).getAttachpath();
                    attachName = detail.getItems().get(0).getAttachname();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initData() {
        sureButton.setOnClickListener(LeaveFormClickHandler.create(this));
    }

    /**
     * 校验并提交请假单
     */
    void submit() {
        // Checks run in this order and stop at the first failure with a toast: type name, start,
        // end, long-leave date order, approver. The copy recipient is optional and may still be
        // null when sent.
        String typeName = appTypeText.getText().toString().trim();
        String start = startTimeText.getText().toString().trim();
        String end = endTimeText.getText().toString().trim();
        String reason = reasonEdit.getText().toString().trim();
        if (StringUtils2.isBlank((CharSequence) typeName)) {
            Toast.makeText(this, "请选择请假类型", Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isBlank((CharSequence) start)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
        } else if (StringUtils2.isBlank((CharSequence) end)) {
            Toast.makeText(this, "请选择结束时间", Toast.LENGTH_SHORT).show();
        } else if (type == 2 && DateUtils.isBefore(start, end, "yyyy/MM/dd")) {
            Toast.makeText(this, "开始时间不能在结束时间之后", Toast.LENGTH_SHORT).show();
        } else if (approver == null) {
            Toast.makeText(this, "请选择审批人", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog stays up until the presenter calls hideLoading or showMessage;
            // both dismiss it.
            showLoading("正在提交...");
            // The attachment array is either empty or holds one object with attachname and
            // attachpath.
            JSONArray attachments = new JSONArray();
            if (!StringUtils2.isBlank((CharSequence) attachPath)) {
                JSONObject attachment = new JSONObject();
                attachment.put("attachname", attachName);
                attachment.put("attachpath", attachPath);
                attachments.add(attachment);
            }
            //修改已有的请假单或提交新的请假单
            if (detail != null) {
                presenter.resubmitLeave(position, type, detail.getAppuid(), start, end, reason, approver, copyer,
                        attachments);
            } else {
                presenter.submitLeave(position, type, start, end, reason, approver, copyer, attachments);
            }
        }
    }

    /**
     * 请假哪些类型
     */
    public void chooseType(View view) {
        // Sends the current type code (-1 when none is chosen) and the short/long type, so the
        // type list can mark the previous choice and show the matching set.
        Bundle bundle = new Bundle();
        //将选择过的请假类型带入到列表页面
        bundle.putInt(LeaveTypeActivity.EXTRA_POSITION, position);
        bundle.putInt(LeaveTypeActivity.EXTRA_TYPE, type);
        openActivityForResultWithBundle(LeaveTypeActivity.class, bundle, REQUEST_CODE_TYPE);
    }

    /**
     * 选择起始时间
     */
    public void chooseStartTime(View view) {
        Calendar calendar = Calendar.getInstance();
        // Short and long leave open the wheel with different option flags and different result
        // handlers.
        if (type == 1) {
            DateUtils.showDateWheelWithOptions(this, calendar,
                    true, true, true, LeaveFormDateHandler.create(this));
        } else {
            DateUtils.showDateWheelWithOptions(this, calendar,
                    false, true, true, LeaveFormStartDateHandler.create(this));
        }
    }

    /**
     * 选择结束时间
     */
    public void chooseEndTime(View view) {
        // An end time cannot be picked before a start. For short leave, the current start text is
        // handed to the result handler along with the activity.
        String start = startTimeText.getText().toString().trim();
        if (StringUtils2.isBlank((CharSequence) start)) {
            Toast.makeText(this, "请选择开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar calendar = Calendar.getInstance();

        if (type == 1) {
            DateUtils.showDateWheelWithOptions(this, calendar,
                    true, false, true, LeaveFormDateWithTextHandler.create(this, start));
        } else {
            DateUtils.showDateWheelWithOptions(this, calendar,
                    false, true, true, LeaveFormEndDateHandler.create(this));
        }
    }

    /**
     * 获取后一天的时间
     */
    final String getNextDay() {
        // Requires startDate to be set. Calendar.add rolls over month and year ends, so the last
        // day of a month gives the first day of the next.
        Date date = DateUtils.parseDate(startDate, "yyyy/MM/dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, 1);
        return DateUtils.formatDate(cal.getTime(), "yyyy/MM/dd");
    }

    /**
     * 上传附件
     */
    public void chooseAttachment(View view) {
        //选择附件
        attachName = UUID.randomUUID() + ".png";

        // Asks any app that can return an image; the random attachName set just above is the name
        // the later upload URL uses, so every pick gets a new remote name.
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_CODE_ATTACHMENT);
    }

    /**
     * 选择审批人
     */
    public void chooseApprover(View view) {
        Bundle bundle = new Bundle();
        //pass the selected approver and the current user
        bundle.putLong("id", approverId);
        bundle.putLong("userid", UserStore.getCurrentUser().getUseruid());
        openActivityForResultWithBundle(ChooseApproverActivity.class, bundle, REQUEST_CODE_APPROVER);
    }

    /**
     * 选择拷贝人
     */
    public void chooseCopy(View view) {
        openActivityForResult(ChooseCopyActivity.class, REQUEST_CODE_COPY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled pick or missing result data leaves every field unchanged. For a type result,
        // position falls back to 0 if the extra is absent.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_TYPE) {
                //获取选择的请假类型
                position = data.getIntExtra("position", 0);
                appTypeText.setText(data.getStringExtra("name"));

            } else if (requestCode == REQUEST_CODE_APPROVER) {
                //获取选择的审批人
                approver = (EmployeeListBean) data.getSerializableExtra("bean");
                // Saved so that the next chooseApprover call passes this approver as "id".
                approverId = approver.getUseruid();

                approverText.setText(approver.getUsername());
            } else if (requestCode == REQUEST_CODE_COPY) {
                //获取选择的抄送人
                copyer = (EmployeeListBean) data.getSerializableExtra("extras.Employee");
                copyText.setText(copyer.getUsername());
            } else if (requestCode == REQUEST_CODE_ATTACHMENT) {
                //获取附件的路径
                String path = FileUtils.getFilePathFromUri(this, data.getData());
                final String url = AppConfig.FileUrlBuilder.buildFileUrl(1, attachName);

                //压缩图片后上传
                me.shaohui.advancedluban.Luban.compress(new File(path), new File(AppConfig.PIC_DIR))
                        .asObservable()
                        .subscribe(LeaveFormFileHandler.create(this, url),
                                LeaveFormErrorHandler.getInstance());
            }
        }
    }

    /**
     * name is the URL built in onActivityResult and path is the compressed local file. Both
     * callbacks go through runOnUiThread because the follow-up steps change views.
     */
    private void uploadAttachment(final String name, final String path) {
        //上传附件
        CommonUtils.uploadFile(name, path,
                new CommonUtils.UploadCallback() {
                    @Override
                    public void onSuccess(String url) {
                        runOnUiThread(LeaveFormRunnableHandler.create(LeaveFormActivity.this, name, path));
                    }

                    @Override
                    public void onFailure() {
                        runOnUiThread(LeaveFormUploadFailedRunnableHandler.create(LeaveFormActivity.this));
                    }
                });
    }

    /**
     * 提交成功
     * 关闭请假详情界面
     * 关闭当前界面
     */
    @Override
    public void hideLoading() {
        // Closes LeaveDetailActivtiy if the app still holds it, then closes this form.
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        if (YxtApp.getInstance().findActivity(LeaveDetailActivtiy.class) != null) {
            YxtApp.getInstance().finishActivityByClass(LeaveDetailActivtiy.class);
        }
        finish();
    }

    @Override
    public void showMessage(String message) {
        dismissLoading();
        // Prefixing "" turns a null message into the text "null".
        Toast.makeText(LeaveFormActivity.this, "" + message, Toast.LENGTH_SHORT).show();
    }

    static void onStartDateTimeSelected(LeaveFormActivity activity, Date date) {
        // Keeps the date-only startDate in step with the shown start; getNextDay and short-leave
        // end placement read it.
        activity.startDate = DateUtils.formatDate(date, "yyyy/MM/dd");
        activity.startTimeText.setText(DateUtils.formatDate(date, "yyyy/MM/dd HH:mm"));
    }

    static void onStartDateSelected(LeaveFormActivity activity, Date date) {
        // Long leave shows only the date, and startDate is not updated here.
        activity.startTimeText.setText(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    static void onEndDateTimeSelected(LeaveFormActivity activity, String start, Date date) {
        // Only the clock times are compared. If the end is at or after the start, it goes on
        // startDate; otherwise it goes on the next day. Example: start 22:00 with end 06:30 gives
        // 22 > 6, so the next day. Start 09:30 with end 09:30 stays on startDate, while end 09:15
        // moves to the next day.
        int startHour = Integer.parseInt(DateUtils.convertDateFormat(start, "yyyy/MM/dd HH:mm", "HH"));
        int endHour = Integer.parseInt(DateUtils.formatDate(date, "HH"));
        int startMinute = Integer.parseInt(DateUtils.convertDateFormat(start, "yyyy/MM/dd HH:mm", "mm"));
        int endMinute = Integer.parseInt(DateUtils.formatDate(date, "mm"));
        //结束时刻早于开始时刻时算作第二天
        if (startHour > endHour) {
            activity.endTimeText.setText(activity.getNextDay() + " " + DateUtils.formatDate(date, "HH:mm"));
        } else if (startHour == endHour) {
            if (startMinute > endMinute) {
                activity.endTimeText.setText(activity.getNextDay() + " " + DateUtils.formatDate(date, "HH:mm"));
            } else {
                activity.endTimeText.setText(activity.startDate + " " + DateUtils.formatDate(date, "HH:mm"));
            }
        } else {
            activity.endTimeText.setText(activity.startDate + " " + DateUtils.formatDate(date, "HH:mm"));
        }
    }

    static void onEndDateSelected(LeaveFormActivity activity, Date date) {
        // Long-leave end is a date only; submit checks its order against the start.
        activity.endTimeText.setText(DateUtils.formatDate(date, "yyyy/MM/dd"));
    }

    static void onAttachmentCompressed(LeaveFormActivity activity, String url, File file) {
        // The built URL is used as the upload name, and the compressed file's absolute path is the
        // file uploaded and later deleted.
        activity.uploadAttachment(url, file.getAbsolutePath());
    }

    static void onAttachmentCompressFailed(Throwable throwable) {
        // A compression failure is only logged; attachPath and attachmentText stay as they were.
        throwable.printStackTrace();
    }

    static void onAttachmentUploaded(LeaveFormActivity owner, String name, String path) {
        // Setting attachPath is what makes submit include the attachment. After a successful
        // upload the compressed copy at path is deleted.
        owner.attachPath = name;
        FileUtils.deleteFile(path, false);
        owner.attachmentText.setText("上传成功");
    }

    static void onAttachmentUploadFailed(LeaveFormActivity owner) {
        // attachPath is left unchanged, so an attachment uploaded earlier or prefilled is still
        // submitted.
        owner.attachmentText.setText("上传失败");
    }
}

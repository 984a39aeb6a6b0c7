/*
 * Collects the reason for a punch appeal and submits it, either as a new application or as a
 * resubmission when a positive app id arrives in the extras. initView reads the appeal type and
 * times from the intent, works out what to display for each type, and creates the presenter. The
 * title bar's confirm action in initData sends the request, with the argument layout chosen by the
 * same type. Types 1 and 2 are overtime before start or after end, 3 and 4 are start or end
 * reductions, and any other type is a normal make-up punch. On success the activity also closes
 * the date chooser and appeal detail screens.
 */
package com.zalterix.cloud.activity.attendance.approval.punchCard;

import android.view.View;
import android.widget.EditText;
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

public class NotPunchAppealActivity extends BaseActivity implements KqErrorSubmitMessageLoadingView {

    private ItemInfoView appealTypeView;
    private ItemInfoView appealDateView;
    private RelativeLayout planLayout;
    private TextView planTimeTextView;
    private ItemInfoView supplyTimeView;
    private RelativeLayout timeLongLayout;
    private TextView overTimeTextView;
    private EditText reasonEditText;

    /**
     * For types 1 to 4, planTime is a full yyyy-MM-dd HH:mm value, and punchTime gets joined to a
     * date with a space, so it holds only a time. For other types, punchTime is itself a full
     * datetime.
     */
    private String appealDate;
    private String planTime;
    private String punchTime;
    private long storeId;
    private int appealType;
    public static final String EXTRA_TYPE = "extras.type";
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_CHOOSE_DATE = "extras.chooseDate";
    public static final String EXTRA_PLAN_TIME = "extras.planTime";
    public static final String EXTRA_PUNCH_TIME = "extras.punchTime";
    public static final String EXTRA_STORE_ID = "extras.storeid";

    public static final String EXTRA_APP_ID = "extras.appid";
    private String chooseDate;
    private KqErrorSubmitPresenter presenter;
    private String formattedDate;
    /**
     * Zero means a fresh submission; any value above zero switches every branch of the confirm
     * action to resubmitErrorApply.
     */
    private long appId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_punch_appeal_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("未打卡申诉", true);
        appealType = getIntent().getExtras().getInt(NotPunchAppealActivity.EXTRA_TYPE);
        appealDate = getIntent().getExtras().getString(NotPunchAppealActivity.EXTRA_DATE);
        planTime = getIntent().getExtras().getString(NotPunchAppealActivity.EXTRA_PLAN_TIME);
        punchTime = getIntent().getExtras().getString(NotPunchAppealActivity.EXTRA_PUNCH_TIME);
        storeId = getIntent().getExtras().getLong(NotPunchAppealActivity.EXTRA_STORE_ID);
        // Optional extras: chooseDate is used only for new type 3 and 4 submissions, and appId
        // stays 0 when absent.
        try {
            chooseDate = getIntent().getExtras().getString(EXTRA_CHOOSE_DATE);
            appId = getIntent().getExtras().getLong(EXTRA_APP_ID);
        } catch (Exception ex) {

        }
        // formattedDate, the date part of planTime, is needed only by the type 3 and 4
        // resubmission, but it is computed for every type except 1 and 2.
        if (appealType == 1 || appealType == 2) {
            //超时打卡
        } else {
            formattedDate = DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        }
        appealTypeView = findView(R.id.appealTypeView);
        appealDateView = findView(R.id.appealDateView);
        planLayout = findView(R.id.planLayout);
        planTimeTextView = findView(R.id.planTimeTextView);
        timeLongLayout = findView(R.id.timeLongLayout);
        overTimeTextView = findView(R.id.overTimeTextView);
        reasonEditText = findView(R.id.reasonEditText);
        supplyTimeView = findView(R.id.supplyTimeView);

        if (appealType == 1) {
            timeLongLayout.setVisibility(View.VISIBLE);
            appealTypeView.setContent("上班前加班");
            supplyTimeView.setContent(punchTime);
            planTimeTextView.setText(DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
            // Before-start overtime runs from the punch to the plan. The punch time is given
            // planTime's date, so a plan of 09:00 and a punch of 07:30 on that day measure from
            // 07:30 to 09:00.
            overTimeTextView.setText(DateUtils.getHoursBetween(
                    DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " + punchTime,
                    planTime, "yyyy-MM-dd HH:mm"));
        } else if (appealType == 2) {
            timeLongLayout.setVisibility(View.VISIBLE);
            appealTypeView.setContent("下班后加班");
            supplyTimeView.setContent(punchTime);
            planTimeTextView.setText(DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
            // After-end overtime runs from the plan to the punch, the reverse order of type 1.
            overTimeTextView.setText(DateUtils.getHoursBetween(planTime,
                    DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd") + " " + punchTime,
                    "yyyy-MM-dd HH:mm"));
        } else if (appealType == 3) {
            appealTypeView.setContent("上班减班");
            supplyTimeView.setContent(punchTime);
            planTimeTextView.setText(DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        } else if (appealType == 4) {
            appealTypeView.setContent("下班减班");
            supplyTimeView.setContent(punchTime);
            planTimeTextView.setText(DateUtils.convertDateFormat(planTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        } else {
            appealTypeView.setContent("正常补签");
            planLayout.setVisibility(View.GONE);
            // A normal make-up hides the plan row and shows only the HH:mm part of the full punch
            // datetime.
            supplyTimeView.setContent(DateUtils.convertDateFormat(punchTime, "yyyy-MM-dd HH:mm", "HH:mm"));
        }
        appealDateView.setContent(appealDate);
        presenter = new KqErrorSubmitPresenter(this, this);
    }

    @Override
    protected void initData() {

        // The confirm action shows loading at once without checking the reason, then picks submit
        // or resubmit by appId.
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onAction(View view) {
                // punchTime1 joins formattedDate and the time into a full datetime; only the type
                // 3 and 4 resubmission uses it.
                String punchTime1 = formattedDate + " " + punchTime;
                String value = reasonEditText.getText().toString().trim();
                showLoading("正在提交....");
                if (appealType == 4 || appealType == 3) {//下班减班    上班减班
                    if (appId > 0) {
                        presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                appId, 2, appealType, appealDate, value, "", "", "", planTime, punchTime1);
                    } else {
                        // A new reduction takes its date from chooseDate rather than from
                        // planTime.
                        String chooseDate = NotPunchAppealActivity.this.chooseDate + " " + punchTime;
                        presenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                2, appealType, appealDate, value, "", "", "", planTime, chooseDate);
                    }
                } else if (appealType == 1) {//超时打卡
                    // Type 1 passes punchTime before planTime, so the earlier time comes first,
                    // matching the hour calculation in initView.
                    String punchTime = NotPunchAppealActivity.this.punchTime;
                    if (appId > 0) {
                        presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                appId, 2, appealType, appealDate, value, "", punchTime, planTime, "","");
                    } else {
                        presenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                2, appealType, appealDate, value, "", punchTime, planTime, "","");
                    }
                } else if (appealType == 2) {//超时打卡
                    // Same as type 1 but with the two times swapped, because after-end overtime
                    // starts at the plan time.
                    String punchTime = NotPunchAppealActivity.this.punchTime;
                    if (appId > 0) {
                        presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                appId, 2, appealType, appealDate, value, "", planTime, punchTime, "","");
                    } else {
                        presenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                2, appealType, appealDate, value, "", planTime, punchTime, "","");
                    }
                } else {//就是其他的那种
                    // A normal make-up passes the full punch datetime in the position right after
                    // the reason, where the other types pass an empty string.
                    if (appId > 0) {
                        presenter.resubmitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                appId, 2, appealType, appealDate, value, punchTime, "", "","","");
                    } else {
                        presenter.submitErrorApply(UserStore.getCurrentUser().getUseruid(), storeId,
                                2, appealType, appealDate, value, punchTime, "", "","","");
                    }
                }
            }
        });
    }

    /**
     * Submit success: closes any open ChooseNotPunchDateActivity and NotPunchAppealDetailActivity
     * through the app's activity tracking, then toasts and closes itself.
     */
    @Override
    public void hideLoading() {//提交成功
        YxtApp.getInstance().finishActivityByClass(ChooseNotPunchDateActivity.class);
        YxtApp.getInstance().finishActivityByClass(NotPunchAppealDetailActivity.class);
        dismissLoading();
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Server or error message: the form stays open with its input kept, so the user can submit
     * again.
     */
    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}

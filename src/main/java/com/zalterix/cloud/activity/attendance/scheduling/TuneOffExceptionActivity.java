/*
 * Screen that handles a scheduling abnormality by moving a clerk's rest day. The launching intent
 * supplies the store id, a date and the list of abnormal clerks. Tapping the clerk row opens
 * ChooseClerkOfStoreActivity with request 0, and tapping the date row opens
 * TuneOffCalendarActivity with request 1; both answers arrive in onActivityResult. The date row
 * only opens once a clerk is chosen. Save calls presenter.switchRestDates, and the presenter
 * reports back through onFinish or onError, each of which clears the loading indicator.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.TuneOffCalendarActivity;
import com.zalterix.cloud.activity.comm.ChooseClerkOfStoreActivity;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.attendance.scheduling.presenter.TuneOffExceptionPresenter;
import com.zalterix.cloud.attendance.callback2.CancelCallback;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.List;

/**
* 类描述:  排班异常调休处理
*/
public class TuneOffExceptionActivity extends BaseActivity implements CancelCallback {

    private ItemInfoView abnormalView;
    private ItemInfoView dateView;
    SchedulingResultBean.AbnormitieBean selectedClerk;
    /**
     * Stays 0 until a clerk is picked, and it is sent to the chooser as "clerkid".
     */
    long clerkId = 0l;
    long storeId;
    private String date;
    List<SchedulingResultBean.AbnormitieBean> abnormalList;
    private TuneOffExceptionPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuneoff_exception_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("排班异常调休处理", true);
        // getExtras() must be non-null, so the intent has to carry extras; "storeid", "date" and
        // "bean" are read from them.
        storeId = getIntent().getExtras().getLong("storeid");
        date = getIntent().getExtras().getString("date");
         abnormalList = (List<SchedulingResultBean.AbnormitieBean>) getIntent().getExtras().get("bean");
        abnormalView= (ItemInfoView) findView(R.id.abnormalView);
        dateView= (ItemInfoView) findView(R.id.dateView);
        presenter = new TuneOffExceptionPresenter(this,this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void onAction(View view) {
                String content = dateView.getContent();
                // The checks run in order, clerk first and then date, so only the first missing
                // field is reported.
                if (selectedClerk==null){
                    Toast.makeText(TuneOffExceptionActivity.this, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
                }else if (StringUtils2.isBlank(content)){
                    Toast.makeText(TuneOffExceptionActivity.this, "请选择调休日期", Toast.LENGTH_SHORT).show();
                }
                else{
                    showLoading("正在操作...");
                    // Sends the picked clerk's uid, the store id, the date from the intent and the
                    // date text shown in the date row.
                    presenter.switchRestDates(selectedClerk.getUseruid(),storeId,date,content);
                }
            }
        });
        abnormalView.setOnClickListener(TuneOffExceptionClerkClickListener.create(this));
        dateView.setOnClickListener(TuneOffExceptionDateClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&data!=null){
            if (requestCode==0){
                // The chooser returns an AbnormitieBean under "clerk"; it becomes the selection
                // that save and the date row rely on.
                selectedClerk = (SchedulingResultBean.AbnormitieBean) data.getSerializableExtra("clerk");
                abnormalView.setContent(selectedClerk.getUsername());
                clerkId=selectedClerk.getUseruid();
            }
            else if (requestCode==1){
                String toStore = data.getStringExtra("date");
                // Only the displayed text records the picked date, and save reads it back with
                // getContent.
                dateView.setContent(toStore);
            }
        }
    }

    @Override
    public void onFinish() {
        dismissLoading();
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(String msg) {
        // On error the screen stays open with its selections kept, so the user can press save
        // again.
        Toast.makeText(TuneOffExceptionActivity.this, msg, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }

    static void onClerkClick(TuneOffExceptionActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("clerkid", activity.clerkId);
        // putSerializable needs a Serializable, so the list instance from the intent must be
        // serializable.
        bundle.putSerializable("list", (Serializable) activity.abnormalList);
        activity.openActivityForResultWithBundle(ChooseClerkOfStoreActivity.class, bundle, 0);
    }

    static void onDateClick(TuneOffExceptionActivity activity, View view) {
        // Without a clerk there is no user id to give the calendar, so the tap only shows a
        // prompt.
        if (activity.selectedClerk==null){
            Toast.makeText(activity, "请选择排班异常人员", Toast.LENGTH_SHORT).show();
        }else{
            Bundle bundle = new Bundle();
            bundle.putLong("storeid", activity.storeId);
            bundle.putLong("userid", activity.selectedClerk.getUseruid());
            activity.openActivityForResultWithBundle(TuneOffCalendarActivity.class, bundle, 1);
        }
    }
}

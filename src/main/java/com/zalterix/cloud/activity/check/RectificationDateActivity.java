/*
 * Lets the user pick a rectification date for one store in a check plan, stores it in the saved
 * check time record, and moves on to NewSignatureActivity. Plan and store arrive as serialized
 * extras, and their ids locate the CheckTimeRecordBean that onDatePicked rewrites. Back, from the
 * key or the title bar, goes through back(), which reopens NewCheckItemActivity when the screen
 * was opened from a check item and otherwise just finishes.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTimeRecordBean;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

public class RectificationDateActivity extends BaseActivity {

    ItemInfoView dateView;

    /**
     * Copied from the plan and store so the repository lookup in onDatePicked can use them.
     */
    long planUid, storeUid;
    /**
     * Starts as the extra passed in and is replaced on each pick; the next step requires it to be
     * non-blank.
     */
    String rectTime;
    private CheckListBean checkPlan;
    private CheckListBean.CheckStoresBean store;
    private boolean fromCheckItem;
    public static final String EXTRA_CHECK_PLAN = "extras.checkPlan";
    public static final String EXTRA_STORE = "extras.store";
    public static final String EXTRA_FROM = "extras.from";
    public static final String EXTRA_RECT_TIME = "extras.rectTime";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rectification_date_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("整改日期", true);
        dateView = (ItemInfoView) findView(R.id.dateView);
        // Both serialized extras must be present, because their ids are read straight away.
        checkPlan = (CheckListBean) getIntent().getExtras().getSerializable(EXTRA_CHECK_PLAN);
        store = (CheckListBean.CheckStoresBean) getIntent().getExtras().getSerializable(EXTRA_STORE);
        planUid = checkPlan.getPuid();
        storeUid = store.getStoreuid();
        fromCheckItem = getIntent().getExtras().getBoolean(EXTRA_FROM);
        rectTime = getIntent().getExtras().getString(EXTRA_RECT_TIME);
        dateView.setContent(rectTime);
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(RectificationDateBackClickListener.create(this));
        titleBar.addAction(new TitleBar.TitleBarAction("下一步") {
            @Override
            public void onClick(View view) {
                // The date is not sent to the next screen; it is already stored in the time record
                // by onDatePicked.
                if (StringUtils2.isBlank(rectTime)) {
                    Toast.makeText(RectificationDateActivity.this, "请选择整改时间", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extras.Plan", checkPlan);
                    bundle.putSerializable("extras.store", store);
                    bundle.putBoolean("extras.from", fromCheckItem);
                    openActivityWithBundle(NewSignatureActivity.class, bundle);
                    // Finishing after the launch removes this screen from the back stack.
                    finish();
                }
            }
        });
        dateView.setOnClickListener(RectificationDatePickClickListener.create(this));
    }

    static void onBackClick(RectificationDateActivity activity, View view) {
        activity.back();
    }

    static void onDateClick(RectificationDateActivity activity, View view) {
        // The picker opens at today's date.
        DateUtils.showDatePicker(activity, DateUtils.getCurrentYear(), DateUtils.getCurrentMonth(),
                DateUtils.getCurrentDay(), "-", false, System.currentTimeMillis(), RectificationDateSelectCallback.create(activity));
    }

    static void onDatePicked(RectificationDateActivity activity, String date) {
        activity.rectTime = date;
        activity.dateView.setContent(date);
        // The record must already exist, since getCheckSignTime() is called without a null check.
        CheckTimeRecordBean bean = CheckDataRepository.getCheckTimeRecord(activity.planUid, activity.storeUid);
        String checkSignTime = bean.getCheckSignTime();
        // The plain concatenation is used only when no date was appended yet: "S" becomes "S|D",
        // while "S|old" is cut at the first "|" and becomes "S|D".
        String signTime = checkSignTime + "|" + date;
        // the stored value is "<sign time>|<rectification date>"
        bean.setCheckSignTime(checkSignTime.contains("|")
                ? checkSignTime.substring(0, checkSignTime.indexOf("|")) + "|" + date
                : signTime);
        CheckDataRepository.updateCheckTimeRecord(bean);
    }

    /**
     * back() runs for the back key, and the event is still passed to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reopening the check item screen uses the extras keys "extras.Check" and "extras.store".
     */
    final void back() {
        if (fromCheckItem) {
            Intent intent = new Intent(this, NewCheckItemActivity.class);
            intent.putExtra("extras.Check", checkPlan);
            intent.putExtra("extras.store", store);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }
}

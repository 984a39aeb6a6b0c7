/*
 * Builds a leave request: the user picks a staff member from the current store, then rest dates on
 * a calendar for that person, and the title bar's 确定 action sends the dates as a JSON array of
 * restdate objects through VacationSubmitPresenter. When started with a VacationDetailBean under
 * "bean", the dates and auditor are prefilled and the same action resubmits that request instead
 * of creating one. The dates list and dateAdapter are kept in step by onActivityResult and
 * handleDateRemove. The presenter reports back through hideLoading, which closes the form, or
 * through showMessage.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.activity.attendance.calendar.VacationCalendarActivtiy;
import com.zalterix.cloud.activity.comm.ChooseEmployeeOfStoreActivity;
import com.zalterix.cloud.adapter.approval.VacationDateAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.approval.VacationDetailBean;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.attendance.approval.model.VacationSubmitPresenter;
import com.zalterix.cloud.mvp.view.attendance.approval.VacationFormView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class VacationFormActivity extends BaseActivity implements VacationFormView {


    /**
     * Request codes that onActivityResult uses to tell the calendar result from the staff picker
     * result.
     */
    private static final int VACATION_DATE_REQUEST = 1;

    private static final int STAFF_REQUEST = 2;
    private ItemInfoView staffView;

    private RecyclerView recyclerView;

    private TextView auditorTextView;

    VacationDateAdapter dateAdapter;

    /**
     * Dates currently chosen: sent to the calendar as its starting list, replaced wholesale by its
     * result, and turned into the submit payload.
     */
    ArrayList<CalendarDay> dates = new ArrayList<>();

    private VacationSubmitPresenter presenter;

    /**
     * Non-null only when opened for an existing request; it switches the confirm action to
     * resubmitVacation.
     */
    private VacationDetailBean vacationDetail;

    /**
     * Set only by a staff picker result; the confirm action and chooseDate both refuse to go on
     * while it is null.
     */
    private EmployeeOfStoreBean employee;

    /**
     * Built from the passed-in detail so a resubmit keeps the same auditor id and name.
     */
    private EmployeeListBean auditor;

    private long auditorId = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vacation_form_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("休假", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        staffView = (ItemInfoView) findView(R.id.staffView);
        auditorTextView = (TextView) findView(R.id.auditorTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dateAdapter = new VacationDateAdapter(this);
        recyclerView.setAdapter(dateAdapter);

        presenter = new VacationSubmitPresenter(this, this);

        // Any exception while reading the extras or parsing dates is swallowed. If it happens
        // part-way, dates keeps the days parsed so far but setItems and the auditor fields are
        // skipped; with no extras at all, the form simply starts empty.
        try {
            vacationDetail = (VacationDetailBean) getIntent().getExtras().getSerializable("bean");
            if (vacationDetail != null) {
                List<VacationDetailBean.ItemsBean> items = vacationDetail.getItems();
                for (int i = 0; i < items.size(); i++) {
                    VacationDetailBean.ItemsBean bean = items.get(i);

                    // Each restdate is read as yyyy-MM-dd and split into year, month and day
                    // numbers. For example, month 03 yields "3", passed as 2: CalendarDay counts months from 0.
                    CalendarDay day = CalendarDay.from(Integer.parseInt(DateUtils.convertDateFormat(bean.getRestdate(), "yyyy-MM-dd", "yyyy")),
                            Integer.parseInt(DateUtils.convertDateFormat(bean.getRestdate(), "yyyy-MM-dd", "M")) - 1,
                            Integer.parseInt(DateUtils.convertDateFormat(bean.getRestdate(), "yyyy-MM-dd", "d")));

                    dates.add(day);
                }

                dateAdapter.setItems(dates);

                auditor = new EmployeeListBean();
                auditorId = vacationDetail.getAuditor();
                auditor.setUsername(vacationDetail.getAuditorname());
                auditor.setUseruid(vacationDetail.getAuditor());

                auditorTextView.setText(vacationDetail.getAuditorname());

            }
        } catch (Exception e) {
        }


    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                // Staff is checked before dates. Because employee is set only by a staff picker
                // result, a staff member must be chosen here even when editing a passed-in
                // request.
                if (employee == null) {
                    Toast.makeText(VacationFormActivity.this, "请选择休假人员", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (dates.size() < 1) {
                    Toast.makeText(VacationFormActivity.this, "请选择调休日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Loading stays up until the presenter calls hideLoading or showMessage, both of
                // which dismiss it.
                showLoading("正在提交...");

                JSONArray array = new JSONArray();

                // Each chosen day becomes one object with a single restdate key in yyyy-MM-dd
                // form, so three days give a three-element array.
                for (CalendarDay date : dates) {
                    JSONObject object = new JSONObject();
                    object.put("restdate", DateUtils.formatDate(date.getDate(), "yyyy-MM-dd"));
                    array.add(object);
                }

                // Resubmitting sends the auditor built in initView and the request's requid; a new
                // request sends only the chosen employee's useruid.
                if (vacationDetail != null) {
                    presenter.resubmitVacation(auditor, vacationDetail.getRequid(), array);
                } else {
                    presenter.submitVacation(employee.getUseruid(), array);
                }
            }
        });

        // The adapter's listener is built around this activity by VacationFormIndexListener.
        dateAdapter.setListener(VacationFormIndexListener.create(this));
    }

    // Removes the date at the given position and keeps the local list in step with the adapter
    static void handleDateRemove(VacationFormActivity activity, int position) {
        activity.dateAdapter.getItems().remove(position);
        // dates is rebuilt as a copy of the adapter's items after the removal, so the list
        // submitted and the one handed to the calendar match what is shown.
        activity.dates = new ArrayList<>(activity.dateAdapter.getItems());
        activity.dateAdapter.notifyDataSetChanged();
    }

    /**
     * A staff member is required first because the calendar is opened for that user's id; the
     * current dates go along under "list", with extras.type set to 1.
     */
    public void chooseDate(View view) {

        if (employee == null) {
            Toast.makeText(this, "请选择休假人员", Toast.LENGTH_SHORT).show();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", dates);
        bundle.putInt("extras.type", 1);
        bundle.putLong("extras.userid",employee.getUseruid());
        openActivityForResultWithBundle(VacationCalendarActivtiy.class, bundle, VACATION_DATE_REQUEST);
    }

    /**
     * The picker is limited to the store whose id is stored under sp_storeid, and shows the given
     * title.
     */
    public void chooseStaff(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.Title", "选择休假人员");
        bundle.putLong("extras.storeid", SpUtils.getLong("sp_storeid"));
        openActivityForResultWithBundle(ChooseEmployeeOfStoreActivity.class, bundle, STAFF_REQUEST);
    }

    public void chooseApprover(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (data == null) {
            return;
        }

        if (requestCode == STAFF_REQUEST) {
            employee = (EmployeeOfStoreBean) data.getSerializableExtra("bean");
            staffView.setContent(employee.getUsername());

            // Choosing a staff member, even the same one again, discards the dates already picked,
            // since they were chosen on the previous person's calendar.
            if (dates != null && dates.size() > 0) {
                dates.clear();
                dateAdapter.notifyDataSetChanged();
            }

        } else if (requestCode == VACATION_DATE_REQUEST) {
            // The calendar's "date" list replaces dates outright rather than being merged with it.
            dates = data.getParcelableArrayListExtra("date");
            dateAdapter.setItems(dates);
        }
    }


    @Override
    public void hideLoading() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        if (YxtApp.getInstance().findActivity(VacationDetailActivity.class) != null) {
            YxtApp.getInstance().finishActivityByClass(VacationDetailActivity.class);
        }

        dismissLoading();
        VacationFormActivity.this.finish();
    }

    @Override
    public void showMessage(String s) {
        Toast.makeText(this, "" + s, Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}

/*
 * Edits one named set of non-holiday dates: a name and a list of calendar days, both received by
 * intent and returned to the caller on confirm. The date row opens a multiple-choice calendar
 * (request 0). Its returned days replace selectedDays, and dateBeans is rebuilt with one display
 * row per day carrying the name currently typed. Deleting a row removes the same index from the
 * adapter's rows and from selectedDays. Confirming requires a non-blank name and at least one day.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.attendance.scheduling.adapter.SpecifiedDateAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SpecifiedDateBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ItemInfoView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class NoHolidayDateActivity extends BaseActivity {

    private EditText nameEditText;
    private ItemInfoView dateView;
    private RecyclerView recyclerView;

    /**
     * Intent keys for the starting days and name; NoHolidaySettingActivity fills both when it
     * opens this screen.
     */
    public static final String CALENDARS_KEY= "extas.calendars";
    public  static final String NAME_KEY = "extas.name";
    private String initialName = "";

    SpecifiedDateAdapter adapter;

    /**
     * Days of this set, in the same order as the rows in dateBeans; returned under "list" on
     * confirm.
     */
    ArrayList<CalendarDay> selectedDays =new ArrayList<>();

    List<SpecifiedDateBean> dateBeans = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_noholiday_date_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("不可休假日期设置",true);
        initialName = getIntent().getExtras().getString(NAME_KEY,"");
        // May be null if the extra is absent; the check below and the confirm action both guard
        // against null.
        selectedDays = getIntent().getExtras().getParcelableArrayList(CALENDARS_KEY);
        nameEditText = (EditText)findView(R.id.nameEditText);
        dateView = (ItemInfoView)findView(R.id.dateView);
        recyclerView =(RecyclerView)findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        nameEditText.setText(initialName);
        nameEditText.setSelection(initialName.length());


        adapter = new SpecifiedDateAdapter(this);
        recyclerView.setAdapter(adapter);

        if(selectedDays !=null && selectedDays.size()>0) {
            // Rows built here carry the incoming name; later edits to the name field are not
            // copied into existing rows.
            buildDateBeans(initialName);

        }
        adapter.setItems(dateBeans);
    }


    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // The name is trimmed before the blank check, so a name of only spaces is
                // rejected.
                String name = nameEditText.getText().toString().trim();
                if(StringUtils2.isBlank(name)){
                    Toast.makeText(NoHolidayDateActivity.this ,"请填写不可休假日期名称",Toast.LENGTH_SHORT).show();

                }else if(selectedDays == null || selectedDays.size() < 1){
                    Toast.makeText(NoHolidayDateActivity.this,"请选择不可休假日期",Toast.LENGTH_SHORT).show();

                }else {

                    Intent i = new Intent();
                    i.putExtra("name", name);
                    i.putParcelableArrayListExtra("list",selectedDays);
                    setResult(RESULT_OK, i);
                    finish();

                }

            }
        });

        dateView.setOnClickListener(NoHolidayDateClickListener.create(this));
        adapter.setListener(NoHolidayDateDeleteListener.create(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(RESULT_OK == resultCode && data!= null){
            // The calendar's days replace the whole set rather than being merged. Any OK result
            // with data is read this way, since request 0 is the only one started here.
            selectedDays = data.getParcelableArrayListExtra("days");
            String name = nameEditText.getText().toString().trim();
            dateBeans.clear();

            if(selectedDays !=null && selectedDays.size()>0) {
                buildDateBeans(name);

            }
            adapter.setItems(dateBeans);
        }
    }

    private void buildDateBeans(String name ){

        dateBeans.clear();

        Stream.of(selectedDays).forEach(NoHolidayDateSelectConsumer.create(this, name));
    }

    static void onViewClick(NoHolidayDateActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.title", "选择不可休假日期");
        activity.openActivityForResultWithBundle(MultipleChoiceCalendarActivity.class, bundle, 0);
    }

    /**
     * Removes the same index from the adapter's rows and from selectedDays; this relies on
     * buildDateBeans adding rows in selectedDays order.
     */
    static void onItemDelete(NoHolidayDateActivity activity, int position) {
        activity.adapter.getItems().remove(position);
        activity.selectedDays.remove(position);
        activity.adapter.notifyItemRemoved(position);
    }

    /**
     * Appends one row for a day, formatted as year, month and day joined by hyphens; each row also
     * receives the whole selectedDays list.
     */
    static void onDateSelected(NoHolidayDateActivity activity, String name, CalendarDay calendarDay) {
        String date = DateUtils.formatDate(calendarDay.getDate(), "yyyy-MM-dd");
        SpecifiedDateBean bean = new SpecifiedDateBean(name, date, activity.selectedDays);
        activity.dateBeans.add(bean);
    }
}

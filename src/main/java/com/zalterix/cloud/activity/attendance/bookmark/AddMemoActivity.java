/*
 * Screen for creating a memo. The user picks dates in a calendar screen and staff in a clerk
 * screen, both opened for a result, and each result replaces the matching selection list and its
 * adapter's items. Rows can be removed through the delete listeners, which update the same fields.
 * The title bar confirm action checks that both lists are non-empty, turns them into two JSON
 * arrays and sends them with the stored store id through the presenter. The presenter then calls
 * hideLoading on success, which closes the screen, or showMessage on failure, which keeps it open.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.alibaba.fastjson.JSONArray;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.attendance.calendar.MultipleChoiceCalendarActivity;
import com.zalterix.cloud.activity.comm.MultipleChoiceClerkActivtiy;
import com.zalterix.cloud.adapter.week.CalendarWeekAdapter;
import com.zalterix.cloud.adapter.week.ClerkWeekAdapter;
import com.zalterix.cloud.attendance.callback.bookmark.BookmarkMessageView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.presenter.memo.AddMemoPresenter;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddMemoActivity extends BaseActivity implements BookmarkMessageView {

    private RecyclerView dateRecyclerView;
    private RecyclerView userRecyclerView;

    CalendarWeekAdapter dateAdapter;
    ClerkWeekAdapter clerkAdapter;

    AddMemoPresenter presenter;

    /**
     * Package-private so AddMemoDeleteDateListener can replace it after a row is deleted; held as
     * an ArrayList because the date result arrives through getParcelableArrayListExtra.
     */
    ArrayList<CalendarDay> selectedDates = new ArrayList<>();
    /**
     * Package-private so AddMemoDeleteClerkListener can reassign it; it is also put into the clerk
     * picker's bundle under extras.clerk, the same key the result is read back from.
     */
    List<ClerkBean> selectedClerks = new ArrayList<>();

    /**
     * Request codes that onActivityResult uses to tell which picker returned.
     */
    private static final int REQUEST_DATE = 1;
    private static final int REQUEST_CLERK = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_memo_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("添加备忘录", true);
        dateRecyclerView = (RecyclerView) findView(R.id.dateRecyclerView);
        userRecyclerView = (RecyclerView) findView(R.id.userRecyclerView);

        dateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        dateAdapter = new CalendarWeekAdapter(this);
        clerkAdapter = new ClerkWeekAdapter(this);

        dateRecyclerView.setAdapter(dateAdapter);
        userRecyclerView.setAdapter(clerkAdapter);

        presenter = new AddMemoPresenter(this);
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确认") {
            @Override
            public void performAction(View v) {
                // The null check also covers a date result that came back without the days extra,
                // since getParcelableArrayListExtra then yields null.
                if (selectedDates == null || selectedDates.size() < 1) {
                    Toast.makeText(AddMemoActivity.this,"请选择休假时间",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedClerks == null || selectedClerks.size() < 1) {
                    Toast.makeText(AddMemoActivity.this,"请选择休假人员",Toast.LENGTH_SHORT).show();
                    return;
                }
                JSONArray dateArray = new JSONArray();
                JSONArray clerkArray = new JSONArray();
                // Each date becomes one bookdate object and each clerk one useruid and username
                // object, appended in list order.
                Stream.of(selectedDates).forEach(DateToJsonConsumer.create(dateArray));
                Stream.of(selectedClerks).forEach(ClerkToJsonConsumer.create(clerkArray));


                // Loading is shown before the request; both hideLoading and showMessage dismiss
                // it.
                showLoading("提交中...");
                presenter.addMemo(SpUtils.getLong("sp_storeid"),1,clerkArray,dateArray);
            }
        });
        dateAdapter.setListener(AddMemoDeleteDateListener.create(this));
        clerkAdapter.setOnItemClickListener(AddMemoDeleteClerkListener.create(this));
    }

    public void selectDate(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.title","选择备忘录日期");
        openActivityForResultWithBundle(MultipleChoiceCalendarActivity.class,bundle,REQUEST_DATE);
    }

    public void selectClerk(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.clerk",(Serializable) selectedClerks);
        openActivityForResultWithBundle(MultipleChoiceClerkActivtiy.class,bundle,REQUEST_CLERK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, leaves both selections untouched; an
        // OK result replaces the previous selection rather than adding to it.
        if (RESULT_OK == resultCode) {
            if (requestCode == REQUEST_DATE) {
                selectedDates = data.getParcelableArrayListExtra("days");
                dateAdapter.setItems(selectedDates);
            }else if (requestCode == REQUEST_CLERK) {
                selectedClerks = (List<ClerkBean>) data.getSerializableExtra("extras.clerk");
                clerkAdapter.setItems(selectedClerks);
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        Toast.makeText(this,"增加成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
        dismissLoading();
    }
}

/*
 * Shows the short- or long-leave type list picked by the caller's type extra, marks the caller's
 * previous choice, and returns the chosen numeric type code with its display name. A row tap turns
 * the row into a code stored in position. The title-bar confirm button maps that code back to a
 * row to read the name it returns.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.approval.TextChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.TitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 类的介绍: 长请假||短请假类型选择
 */
public class LeaveTypeActivity extends BaseActivity {

    private RecyclerView recyclerView;

    TextChoiceAdapter adapter;

    public static final String EXTRA_POSITION = "extras.posotion";

    /**
     * 短请假
     * 长请假
     */
    public static final String EXTRA_TYPE = "extras.type";

    int type;

    /**
     * Holds a leave type code, not a row index; -1 means nothing is chosen yet.
     */
    int position = -1;

    private List<String> typeNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_leavetype_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择请假类型", true);
        //短请假
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        position = getIntent().getExtras().getInt(EXTRA_POSITION);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        if (type == 1) {
            typeNames = Arrays.asList(getResources().getStringArray(R.array.leave_short_type_array));
        } else {
            typeNames = Arrays.asList(getResources().getStringArray(R.array.leave_long_type_array));

        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextChoiceAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setItems(typeNames);

        // Values of 0 or less count as no choice; getInt gives 0 when the extra is missing.
        if (position > 0)   //-1代表没有选择
        {

            if (type == 1)  //短
            {
                //之前选择了类型9时选中最后一项，否则下标为类型减二
                adapter.setSelectedPosition(position == 9 ? typeNames.size() - 1 : position - 2);
            } else //长
            {
                // Long-leave codes are row index plus one, so code 3 selects row 2.
                adapter.setSelectedPosition(position - 1);
            }
        }
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onActionClick(View view) {
                // Confirming without a choice only shows a toast and keeps the screen open.
                if (position == -1) {
                    Toast.makeText(LeaveTypeActivity.this, "请选择请假类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("position", position);
                if (type == 1) {
                    //类型9对应最后一项
                    data.putExtra("name", adapter.getItems().get(position == 9 ? typeNames.size() - 1 : position - 2));
                } else {
                    data.putExtra("name", adapter.getItems().get(position - 1));
                }
                setResult(RESULT_OK, data);
                finish();
            }
        });

        adapter.setOnItemClickListener(LeaveTypeItemClickHandler.create(this));
    }

    /**
     * Short-leave codes come from the row text: the three known names give 2, 3 and 4, and any
     * other name gives 9. Long-leave codes are row index plus one. The tapped row is then marked
     * as selected.
     */
    static void onItemClick(LeaveTypeActivity activity, View view, RecyclerView.ViewHolder holder, int index) {
        if (activity.type == 1) {
            //短请假按名称映射类型
            String name = activity.adapter.getItems().get(index);
            if ("事假".equals(name)) {
                activity.position = 2;
            } else if ("病假".equals(name)) {
                activity.position = 3;
            } else if ("调休假".equals(name)) {
                activity.position = 4;
            } else {
                activity.position = 9;
            }
        } else {
            activity.position = index + 1;
        }
        activity.adapter.setSelectedPosition(index);
    }
}

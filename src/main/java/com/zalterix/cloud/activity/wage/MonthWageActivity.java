/*
 * Displays a month's estimated wage entries that the caller has already supplied through the
 * intent, with no presenter or load step. Tapping an entry, through MonthWageItemClickListener,
 * opens DayWageDetailActivity for that entry.
 */
package com.zalterix.cloud.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.DayWageAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 更多预计工资信息
 */

public class MonthWageActivity extends BaseActivity {

    private StateView stateView;
    public static final String EXTRA_WAGE = "extras.wage";
    public static final String EXTRA_LIST = "extras.list";
    public static final String EXTRA_MONTH = "extras.month";
    private TextView dateView;
    private TextView wageView;
    private RecyclerView recyclerView;
    /**
     * Package-private so MonthWageItemClickListener can read the adapter's items on a click.
     */
    DayWageAdapter adapter;
    private List<WageBean> wageList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_wage_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("更多预计工资信息", true);
        double wage = getIntent().getExtras().getDouble(EXTRA_WAGE);
        String month = getIntent().getExtras().getString(EXTRA_MONTH);
        // The list must be in the extras; a null list would throw at the size check below.
        wageList = (List<WageBean>) getIntent().getExtras().getSerializable(EXTRA_LIST);
        dateView = (TextView) findView(R.id.dateTextView);
        wageView = (TextView) findView(R.id.wageTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayWageAdapter(this, false);
        recyclerView.setAdapter(adapter);
        wageView.setText(CommonUtils.formatMoney(wage));
        dateView.setText(month + "月预计工资");
        // An empty list shows StateView's empty state with 暂无数据 instead of the list; any entries
        // hide the StateView.
        if (wageList.size() > 0) {
            adapter.setItems(wageList);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setMessage("暂无数据");
            stateView.setState(StateView.STATE_EMPTY);
        }
    }

    @Override
    protected void initData() {
        // This needs the adapter to exist already, so it depends on initView having run first.
        adapter.setOnItemClickListener(MonthWageItemClickListener.create(this));
    }
}

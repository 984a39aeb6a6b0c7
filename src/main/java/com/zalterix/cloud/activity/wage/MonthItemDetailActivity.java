/*
 * Shows estimated wage entries of one wage category over a date range. The intent gives a month
 * label, start and end times and a numeric type. DayWageLoader loads the entries for that range
 * and type, and the WageView callbacks either fill the list and a summed total or show a state tag
 * and message.
 */
package com.zalterix.cloud.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.DayWageAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.home.WageView;
import com.zalterix.cloud.presenter.home.DayWageLoader;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 具体类型及日期的详情界面
 */

public class MonthItemDetailActivity extends BaseActivity implements WageView {

    private StateView stateView;
    public static final String EXTRA_MONTH = "extras.month";
    public static final String EXTRA_START_TIME = "extras.startTime";
    public static final String EXTRA_END_TIME = "extras.endTime";
    public static final String EXTRA_TYPE = "extras.type";
    private TextView dateView, wageView;
    private RecyclerView recyclerView;
    private DayWageLoader presenter;
    private DayWageAdapter adapter;
    /**
     * These are read once from the intent in initView; startTime, endTime and type go unchanged to
     * the loader.
     */
    private String month, startTime, endTime;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_wage_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("预计工资详情", true);
        month = getIntent().getExtras().getString(EXTRA_MONTH);
        startTime = getIntent().getExtras().getString(EXTRA_START_TIME);
        endTime = getIntent().getExtras().getString(EXTRA_END_TIME);
        // getInt returns 0 when EXTRA_TYPE is absent, which selects the type 0 label.
        type = getIntent().getExtras().getInt(EXTRA_TYPE);
        dateView = (TextView) findView(R.id.dateTextView);
        wageView = (TextView) findView(R.id.wageTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayWageAdapter(this, false);
        recyclerView.setAdapter(adapter);
        // Types 0 to 7 each add a category title after the month, e.g. month 5 with type 2 reads
        // 5月预计加班工资; any other type leaves dateView unset here.
        if (type == 0) {
            dateView.setText(month + "月预计基本工资");
        } else if (type == 1) {
            dateView.setText(month + "月预计岗位工资");
        } else if (type == 2) {
            dateView.setText(month + "月预计加班工资");
        } else if (type == 3) {
            dateView.setText(month + "月预计绩效工资");
        } else if (type == 4) {
            dateView.setText(month + "月预计提成");
        } else if (type == 5) {
            dateView.setText(month + "月预计奖金");
        } else if (type == 6) {
            dateView.setText(month + "月预计补助");
        } else if (type == 7) {
            dateView.setText(month + "月预计其它工资");
        }
        presenter = new DayWageLoader(this, this);
        presenter.load(startTime, endTime, type);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showDayWages(List<WageBean> beans) {
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.setItems(beans);
        // The total is summed locally, e.g. wages 100.5 and 50 give 150.5 before formatMoney; an
        // empty list gives 0.
        double wage = 0;
        for (WageBean bean : beans) {
            wage += bean.getWage();
        }
        wageView.setText(CommonUtils.formatMoney(wage));
    }

    @Override
    public void showDayWageNotice(int tag, String msg) {
        stateView.setState(tag);
        stateView.setMessage(msg);
    }
}

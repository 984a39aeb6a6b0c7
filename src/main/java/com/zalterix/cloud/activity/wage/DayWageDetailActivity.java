/*
 * Shows the estimated wage breakdown for one day. The WageBean passed in the intent supplies the
 * date for the header and for DayWagesPresenter.loadDayWages. The presenter reports back through
 * WageListView with the item list and the day's total, or with a state tag and message.
 */
package com.zalterix.cloud.activity.wage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.DayWageAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.wage.WageListView;
import com.zalterix.cloud.presenter.wage.DayWagesPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 某天的详细详情
 */

public class DayWageDetailActivity extends BaseActivity implements WageListView {

    private StateView stateView;
    public static final String EXTRA_WAGE_BEAN = "extras.wageBean";
    private TextView dateView;
    private TextView wageView;
    private RecyclerView recyclerView;
    private DayWageAdapter adapter;
    private DayWagesPresenter presenter;
    private WageBean wageBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_day_wage_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("预计工资详情", true);
        // The bean must be present under EXTRA_WAGE_BEAN; a missing extras bundle or bean throws
        // NullPointerException here or when its date is read.
        wageBean = (WageBean) getIntent().getExtras().getSerializable(EXTRA_WAGE_BEAN);
        dateView = (TextView) findView(R.id.dateTextView);
        wageView = (TextView) findView(R.id.wageTextView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DayWageAdapter(this, false);
        // The date must be in yyyy-MM-dd form; e.g. 2020-06-15 shows as 06-15预计工资：.
        String format = DateUtils.convertDateFormat(wageBean.getDate(), "yyyy-MM-dd", "MM-dd");
        dateView.setText(format + "预计工资：");
        recyclerView.setAdapter(adapter);
        presenter = new DayWagesPresenter(this, this);
        presenter.loadDayWages(wageBean.getDate());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showWages(List<WageBean> beans, double wage) {
        // The total shown comes from the presenter rather than being summed from the beans here.
        stateView.setState(StateView.STATE_HIDDEN);
        wageView.setText(CommonUtils.formatMoney(wage));
        adapter.setItems(beans);
    }

    /**
     * The tag is passed as the StateView state itself.
     */
    @Override
    public void showWageError(int tag, String msg) {
        stateView.setState(tag);
        stateView.setMessage(msg);
    }
}

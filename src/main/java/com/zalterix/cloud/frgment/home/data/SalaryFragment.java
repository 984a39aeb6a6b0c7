/*
 * Shows the projected wage for the month of the date that DateUtils.getAdjacentDay(false) returns.
 * It has three parts: a four-column grid of wage items with their total, a line chart of daily
 * wages with the total as a limit line, and a list of day wages. year and month are fixed once in
 * initView. The day range for the details is worked out each time the details load and is kept in
 * fields. handleClick and handleItemClick open detail screens, passing the total, the month, the
 * day list and the day range that the earlier loads stored.
 */
package com.zalterix.cloud.frgment.home.data;

import android.os.Bundle;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.wage.MonthItemDetailActivity;
import com.zalterix.cloud.activity.wage.MonthWageActivity;
import com.zalterix.cloud.adapter4.DataWageAdapter;
import com.zalterix.cloud.adapter4.DayWageAdapter;
import com.zalterix.cloud.base.BaseFragment;
import com.zalterix.cloud.bean.wage.WageBean;
import com.zalterix.cloud.callback.home.WageDetailView;
import com.zalterix.cloud.callback.home.WageSummaryView;
import com.zalterix.cloud.callback.home.WageView;
import com.zalterix.cloud.presenter.home.DayWageLoader;
import com.zalterix.cloud.presenter.home.MonthWageHbLoader;
import com.zalterix.cloud.presenter.home.MonthWageLoader;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.cloud.widget.recyclerView.decoration.GridSpacingDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Loads form a chain: the month summary, then the chart, then the day details. A failed summary
 * (showWageSummaryNotice) stops the chain. Chart success or failure still continues to the details.
 */
public class SalaryFragment extends BaseFragment implements WageView, WageSummaryView, WageDetailView {


    private TextView monthTextView;
    private TextView wageTextView;
    private RecyclerView wageRecyclerView;
    private LineChart lineChart;
    private RecyclerView salaryRecyclerView;
    private TextView moreTextView;
    private StateView stateView;
    private DataWageAdapter wageAdapter;
    private DayWageAdapter salaryAdapter;
    private MonthWageLoader wagePresenter;
    private MonthWageHbLoader chartPresenter;
    private DayWageLoader detailPresenter;
    /**
     * year and month come from the same date, and both the summary request and the chart request
     * use them.
     */
    private String year;
    String month;
    /**
     * Set by showWageSummary. It becomes the chart's limit line and is passed as an extra to the
     * month screen.
     */
    double totalWage = 0;
    List<WageBean> wageList = new ArrayList<>();
    /**
     * Empty until loadSalaryDetails runs. handleItemClick passes whatever values these fields hold
     * at that moment.
     */
    String startTime = "";
    String endTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_salary_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        monthTextView = (TextView) findView(R.id.monthTextView);
        wageTextView = (TextView) findView(R.id.wageTextView);
        wageRecyclerView = (RecyclerView) findView(R.id.wageRecyclerView);
        lineChart = (LineChart) findView(R.id.lineChart);
        salaryRecyclerView = (RecyclerView) findView(R.id.salaryRecyclerView);
        moreTextView = (TextView) findView(R.id.moreTextView);
        // The summary grid lays out four wage items per row.
        wageRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 4));
        wageRecyclerView.addItemDecoration(new GridSpacingDecoration());
        wageRecyclerView.setHasFixedSize(false);
        salaryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        wageAdapter = new DataWageAdapter(getActivity());
        wageRecyclerView.setAdapter(wageAdapter);
        salaryAdapter = new DayWageAdapter(getActivity(), true);
        salaryRecyclerView.setAdapter(salaryAdapter);
        wagePresenter = new MonthWageLoader(getActivity(), this);
        chartPresenter = new MonthWageHbLoader(getActivity(), this);
        detailPresenter = new DayWageLoader(getActivity(), this);
        Date date = DateUtils.getAdjacentDay(false);
        // The M pattern gives the month number without a leading zero, and that number heads the
        // title text.
        month = DateUtils.formatDate(date, "M");
        year = DateUtils.formatDate(date, "yyyy");
        monthTextView.setText(month + "月预计工资");
        moreTextView.setOnClickListener(SalaryClickListener.create(this));
        wageAdapter.setOnItemClickListener(SalaryWageItemClickListener.create(this));
        loadWageData();
    }

    private void loadWageData() {
        wagePresenter.load(year, month);
    }

    @Override
    public void showWageSummary(List<WageBean> list, final double totalWage) {
        // The total is stored before the chart request because showWages draws it as the limit
        // line.
        this.totalWage = totalWage;
        wageAdapter.setItems(list);
        wageTextView.setText(CommonUtils.formatMoney(this.totalWage));
        chartPresenter.load(year, month);
    }

    @Override
    public void showWageSummaryNotice(int status, String message) {
        stateView.setState(status);
        stateView.setMessage(message);
    }


    @Override
    public void showWages(List<WageBean> list) {
        ArrayList<Float> datas = new ArrayList<>();
        ArrayList<String> days = new ArrayList<>();
        // With data, each bean adds its date and wage to the two lists. A null or empty list
        // clears the chart and shows the no-data text. In both cases the day details load next.
        if (list != null && list.size() > 0) {
            com.annimon.stream.Stream.of(list).forEach(SalaryWageCallback.create(days, datas));
            ChartUtils.setupLineChartWithLimit(getActivity(), lineChart, datas, days, (float) totalWage, "预计收入", 0, "#C0504D");
        } else {
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");
        }
        loadSalaryDetails();
    }

    @Override
    public void showNotice(int status, String message) {
        // A chart failure ignores the status and message, blanks the chart and still moves on to
        // the details.
        lineChart.clear();
        lineChart.setNoDataText("暂无数据");
        loadSalaryDetails();
    }

    @Override
    public void showDayWages(List<WageBean> wages) {
        // Kept so that the month screen opened by handleClick gets the same list the adapter
        // shows.
        this.wageList = wages;
        stateView.setState(StateView.STATE_HIDDEN);
        salaryAdapter.setItems(wages);
    }

    /**
     * A detail failure shows the error in the state view. The chart and the salary list are left
     * unchanged.
     */
    @Override
    public void showDayWageNotice(int status, String message) {
        stateView.setState(status);
        stateView.setMessage(message);
    }

    private void loadSalaryDetails() {
        // The range runs from the first day of the date's month to the date itself. For the 15th
        // of a month, it covers the 1st through the 15th.
        Date date = DateUtils.getAdjacentDay(false);
        org.threeten.bp.LocalDate dateTime = DateUtils.toJodaDateTime(date, "yyyy-MM-dd");
        startTime = DateUtils.getMonthFirstDay(dateTime.getYear(), dateTime.getMonthValue());
        endTime = DateUtils.formatDate(date, "yyyy-MM-dd");
        // When DateUtils reports the first day of a month, the end moves to the last day of the
        // date's month, so the range covers that whole month.
        if (DateUtils.isFirstDayOfMonth()) {
            endTime = DateUtils.getMonthLastDay(dateTime.getYear(), dateTime.getMonthValue());
        }
        detailPresenter.load(startTime, endTime, -1);
    }

    void handleClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putDouble("extras.wage", totalWage);
        bundle.putString("extras.month", month);
        // wageList is set by showDayWages. Until that has run, the empty initial list is passed.
        bundle.putSerializable("extras.list", (Serializable) wageList);
        openActivity(MonthWageActivity.class, bundle);
    }

    void handleItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.month", month);
        bundle.putString("extras.startTime", startTime);
        bundle.putString("extras.endTime", endTime);
        // The clicked grid position is passed as the type, so its meaning depends on the order of
        // the summary list.
        bundle.putInt("extras.type", position);
        openActivity(MonthItemDetailActivity.class, bundle);
    }

    /**
     * Both lists are appended at the same index, so the day at index i labels the value at index
     * i. The wage is narrowed to float for the chart.
     */
    static void handleWage(List days, List datas, WageBean bean) {
        days.add(bean.getDate());
        datas.add((float) bean.getWage());
    }
}

/*
 * Shows a month's expected wage: a total, a four-column grid of wage items, a line chart and a
 * list of daily wages. Loading is a chain of three loaders, and each result callback starts the
 * next step. lazyLoad starts the summary load. showWageSummary stores the total and starts the
 * chart load. Both chart callbacks, showWages and showNotice, then call loadDetail, whose results
 * arrive in showDayWages or showDayWageNotice. The total, month and date range are kept in fields
 * so the chart and the two click handlers can reuse them.
 */
package com.zalterix.cloud.frgment.home;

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
import com.zalterix.cloud.base.LazyLoadFragment;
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

public class SalaryDataFragment extends LazyLoadFragment implements WageView,WageSummaryView,WageDetailView  {

    private StateView stateView;
    private TextView monthText;
    private TextView wageText;
    private RecyclerView wageRecycler;
    private LineChart lineChart;
    private RecyclerView salaryRecycler;
    private TextView moreText;



    private DataWageAdapter wageAdapter;
    private DayWageAdapter salaryAdapter;
    private MonthWageLoader wagePresenter;
    private MonthWageHbLoader monthWagePresenter;
    private DayWageLoader wageDetailPresenter;
    private String year;
    /**
     * Stays 0.0 until showWageSummary runs. It is used as the chart's limit line and passed to
     * MonthWageActivity.
     */
    double wage = 0.0;
    String month;
    List<WageBean> wageList = new ArrayList<>();
    /**
     * Both stay empty strings until loadDetail runs, so a wage item tapped before then passes
     * empty times.
     */
    String startTime = "";
    String endTime = "";

    @Override
    protected void lazyLoad() {
        // Uses the presenter and the year and month fields that initView sets, so initView must
        // already have run.
        wagePresenter.load(year,month);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_salary_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        monthText = (TextView) findView(R.id.monthTextView);
        wageText = (TextView) findView(R.id.wageTextView);
        wageRecycler=(RecyclerView) findView(R.id.wageRecyclerView);
        lineChart=(LineChart) findView(R.id.lineChart);
        salaryRecycler=(RecyclerView) findView(R.id.salaryRecyclerView);
        moreText=(TextView) findView(R.id.moreTextView);
        // Four columns per row in the wage grid.
        wageRecycler.setLayoutManager(new FullyGridLayoutManager(getActivity(),4));
        wageRecycler.addItemDecoration(new GridSpacingDecoration());
        wageRecycler.setHasFixedSize(false);
        salaryRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        wageAdapter=new DataWageAdapter(getActivity());
        wageRecycler.setAdapter(wageAdapter);
        salaryAdapter=new DayWageAdapter(getActivity(),true);
        salaryRecycler.setAdapter(salaryAdapter);
        wagePresenter=new MonthWageLoader(getActivity(),this);
        monthWagePresenter=new MonthWageHbLoader(getActivity(),this);
        wageDetailPresenter=new DayWageLoader(getActivity(),this);
        Date date = DateUtils.getAdjacentDay(false);
        // The "M" pattern gives the month without a leading zero, e.g. 3 rather than 03. The same
        // value is sent to the loaders and to both detail screens.
        month = DateUtils.formatDate(date, "M");
        year = DateUtils.formatDate(date, "yyyy");
        monthText.setText(month+"月预计工资");
        moreText.setOnClickListener(SalaryDataClickListener.create(this));
        wageAdapter.setOnItemClickListener(SalaryDataItemClickListener.create(this));
    }

    @Override
    public void showWageSummary(List<WageBean> wageList, double totalWage) {
        // Stored before the chart load starts, so showWages can draw its limit line at this total.
        wage = totalWage;
        wageAdapter.setItems(wageList);
        wageText.setText(CommonUtils.formatMoney(wage));
        monthWagePresenter.load(year,month);
    }

    @Override
    public void showWageSummaryNotice(int state, String message) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showWages(List<WageBean> wages) {
        ArrayList<Float> values=new ArrayList<>();
        ArrayList<String> labels=new ArrayList<>();
        // A null or empty list takes the else branch. Both branches still go on to load the daily
        // details.
        if(wages != null && wages.size() > 0){
            com.annimon.stream.Stream.of(wages).forEach(SalaryDataWageCallback.create(labels, values));
            // Draws the values with a horizontal limit line at the summary total, with its own
            // label and colour.
            ChartUtils.setupLineChartWithLimit(getActivity(),lineChart,values,labels,(float) wage,"预计收入",0,"#C0504D");
        }else {
            lineChart.clear();
            lineChart.setNoDataText("暂无数据");
        }
        loadDetail();
    }

    @Override
    public void showNotice(int state, String message) {
        lineChart.clear();
        lineChart.setNoDataText("暂无数据");
        loadDetail();
    }

    @Override
    public void showDayWages(List<WageBean> wages) {
        // The list is kept so onMoreClick can pass it to MonthWageActivity.
        wageList = wages;
        stateView.setState(StateView.STATE_HIDDEN);
        salaryAdapter.setItems(wageList);

    }

    @Override
    public void showDayWageNotice(int state, String message) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Builds the range from the first day of the month of the DateUtils.getAdjacentDay(false) date
     * up to that date itself. For a date on the 15th, the range runs from the 1st to the 15th.
     * When DateUtils.isFirstDayOfMonth() is true, the end moves out to the month's last day.
     */
    private void loadDetail() {
        Date date = com.zalterix.cloud.utils.DateUtils.getAdjacentDay(false);
        org.threeten.bp.LocalDate dt = com.zalterix.cloud.utils.DateUtils.toJodaDateTime(date,"yyyy-MM-dd");
        startTime= com.zalterix.cloud.utils.DateUtils.getMonthFirstDay(dt.getYear(), dt.getMonthValue());
        endTime= com.zalterix.cloud.utils.DateUtils.formatDate(date,"yyyy-MM-dd");
        // The check takes no argument, so it does not test the date computed above.
        if(com.zalterix.cloud.utils.DateUtils.isFirstDayOfMonth()) {
            endTime = com.zalterix.cloud.utils.DateUtils.getMonthLastDay(dt.getYear(), dt.getMonthValue());
        }
        wageDetailPresenter.load(startTime,endTime,-1);
    }

    static void onMoreClick(SalaryDataFragment fragment, View view) {
        Bundle bundle = new Bundle();
        bundle.putDouble("extras.wage", fragment.wage);
        bundle.putString("extras.month", fragment.month);
        // Holds the list from showDayWages. Until that callback arrives, it is still the empty
        // list from the field initialiser.
        bundle.putSerializable("extras.list", (Serializable) fragment.wageList);
        fragment.openActivity(MonthWageActivity.class, bundle);
    }

    /**
     * The tapped item's position is passed as the "type" extra. The month and range come from the
     * fields.
     */
    static void onWageItemClick(SalaryDataFragment fragment, View view, RecyclerView.ViewHolder holder, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.month", fragment.month);
        bundle.putString("extras.startTime", fragment.startTime);
        bundle.putString("extras.endTime", fragment.endTime);
        bundle.putInt("extras.type", position);
        fragment.openActivity(MonthItemDetailActivity.class, bundle);
    }

    /**
     * Appends one label and one value per bean, so the two lists stay the same length and in step
     * for the chart. The wage is narrowed to float because the chart takes Float values.
     */
    static void addWage(List labels, List values, WageBean bean) {
        labels.add(bean.getDate());
        values.add(Float.valueOf((float) bean.getWage()));
    }
}

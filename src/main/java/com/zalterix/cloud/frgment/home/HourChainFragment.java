/*
 * Shows the same three line charts as ChartDataFragment for one selected day, requested as
 * getSaleDataHours. newInstance stores the area and store ids, and onCreate reads them back.
 * initView binds the views, sets date to yesterday and creates the presenter. lazyLoad builds and
 * logs the request, and the presenter's reply comes back through showMessage or showErrorMessage.
 * Picking a day through the date label stores it and calls lazyLoad again.
 */
package com.zalterix.cloud.frgment.home;

import android.graphics.Color;
import android.view.View;
import java.util.Date;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.RingChartDataBean;
import com.zalterix.cloud.presenter.home.RingChartPresenter;
import com.zalterix.cloud.attendance.callback.MessageCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.pickview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HourChainFragment extends LazyLoadFragment implements MessageCallback {


    TextView dateView;

    private LineChart saleChart;

    private LineChart trafficChart;

    private LineChart priceChart;

    private StateView stateView;

    private RingChartPresenter presenter;

    /**
     * 选择的时间
     */
    String date = DateUtils.formatNow("yyyy-MM-dd");

    /**
     * 0 means no filter: lazyLoad only adds areauid when the value is above 0, and the same holds
     * for storeId.
     */
    private long areaId = 0L;

    private long storeId = 0L;

    /**
     * The literal keys "areaid" and "storeid" must match the ones onCreate reads.
     */
    public static HourChainFragment newInstance(long areaId, long storeId) {

        HourChainFragment fragment = new HourChainFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("areaid", areaId);
        bundle.putLong("storeid", storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay 0, so the request carries neither filter.
        if (getArguments() != null) {
            areaId = getArguments().getLong("areaid");
            storeId = getArguments().getLong("storeid");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chain_layout;
    }

    /**
     * date starts as today from its initializer, but the steps below replace it with yesterday
     * before any request is sent.
     */
    @Override
    protected void initView() {
        dateView = (TextView) findView(R.id.dateTextView);
        saleChart = (LineChart) findView(R.id.saleChart);
        trafficChart = (LineChart) findView(R.id.trafficChart);
        priceChart = (LineChart) findView(R.id.priceChart);
        stateView = (StateView) findView(R.id.stateView);
        dateView.setText(date);

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
        dateView.setText(date);

        // The presenter is created here, so lazyLoad depends on initView having run first.
        presenter = new RingChartPresenter(this);

        dateView.setOnClickListener(HourChainClickListener.create(this));
        stateView.setOnClickListener(HourChainReloadClickListener.create(this));
    }

    /**
     * Unlike the day/month charts, no hbtype is sent; the request carries only the user, the
     * selected day and any filters.
     */
    @Override
    protected void lazyLoad() {
        JSONObject object = RequestData.getInstance()
                .getCommRequestData("getSaleDataHours", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("selectdate", date);
        if (areaId > 0) {
            object.put("areauid", areaId);
        }
        if (storeId > 0) {
            object.put("storeuid", storeId);
        }

        // The full request JSON is logged on every load, including after each date pick.
        LogUtil.info("HourChainFragment  " + object.toString());

        presenter.loadRingChartData(RequestData.getInstance().getRequestBody(object.toString()));
    }


    /**
     * A null or empty items list shows the empty state; a failed reply shows the server's error
     * text in STATE_EMPTY_DATA.
     */
    @Override
    public void showMessage(String message) {
        JSONObject object = JSON.parseObject(message);
        if (CommonUtils.isSuccess(object)) {
            List<RingChartDataBean> chartDataBeans = JsonUtils.parseList(object.getString("items"),
                    RingChartDataBean.class);
            if (chartDataBeans != null && chartDataBeans.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                renderCharts(chartDataBeans);
            } else {
                stateView.setMessage("暂无数据");
                stateView.setState(StateView.STATE_EMPTY);
            }
        } else {
            stateView.setMessage(CommonUtils.getErrorMessage(object));
            stateView.setState(StateView.STATE_EMPTY_DATA);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        stateView.setMessage(message);
        stateView.setState(StateView.STATE_EMPTY_DATA);
    }

    /**
     * The lists are filled in parallel, one entry per bean, so index i in xAxis labels point i of
     * each chart.
     */
    private void renderCharts(List<RingChartDataBean> chartDataBeans) {
        final List<String> xAxis = new ArrayList<>();
        final List<Float> saleData = new ArrayList<>();
        final List<Float> trafficData = new ArrayList<>();
        final List<Float> priceData = new ArrayList<>();

        // No fragment is passed to the callback, since this fragment's addRingData does not depend
        // on any fragment state.
        Stream.of(chartDataBeans).forEach(HourChainRingCallback.create(priceData, trafficData, saleData, xAxis));

        if (saleData.size() > 0) {
            ChartUtils.setupLineChart(getActivity(), saleChart, saleData, xAxis, R.drawable.sale_chart_fill_bg, "#FF2C67");
        }
        if (trafficData.size() > 0) {
            ChartUtils.setupLineChart(getActivity(), trafficChart, trafficData, xAxis, R.drawable.traffic_chart_fill_bg, "#10C1D5");
        }
        if (priceData.size() > 0) {
            ChartUtils.setupLineChart(getActivity(), priceChart, priceData, xAxis, R.drawable.price_chart_fill_bg, "#7D6FF8");
        }
    }

    /**
     * Year, month and day wheels are shown with empty labels and a title, opening on the given
     * calendar; months are zero-based in Calendar.set.
     */
    private void showDatePicker(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2107, 11, 28);
        new TimePickerBuilder(getActivity(), HourChainDateListener.create(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setCyclic(false)
                .setTitleText("选择时间")
                .setDividerColor(Color.parseColor("#CFCFCF"))
                .setContentTextSize(21)
                .setTitleBgColor(Color.parseColor("#F0EFF5"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setSubmitColor(Color.parseColor("#518CF0"))
                .setCancelColor(Color.parseColor("#518CF0"))
                .setDate(calendar)
                .setRangeDate(startDate, endDate)
                .setDecorView((ViewGroup) null)
                .build()
                .show();
    }

    /**
     * Parses date with yyyy-MM-dd, the same pattern initView and onDateSelected write, so the
     * picker opens on the current day.
     */
    static void onDateClick(HourChainFragment fragment, View v) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(DateUtils.parseDate(fragment.date, "yyyy-MM-dd"));
        fragment.showDatePicker(selected);
    }

    /**
     * rdate is used as the axis label unchanged, unlike ChartDataFragment, which reformats it by
     * type.
     */
    static void addRingData(List priceData, List trafficData, List saleData, List xAxis, RingChartDataBean bean) {
        xAxis.add(bean.getRdate());
        saleData.add(Float.valueOf(bean.getDaymoney()));
        trafficData.add(Float.valueOf(bean.getBillcount()));
        priceData.add(Float.valueOf(bean.getBillprice()));
    }

    static void onDateSelected(HourChainFragment fragment, Date selectedDate, View v) {
        // Both values are formatted as yyyy-MM-dd, so the comparison below works at day
        // granularity; an accepted day updates the label and then reloads.
        String picked = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
        // only days before today may be chosen
        if (!DateUtils.isNotAfter(picked, DateUtils.formatNow("yyyy-MM-dd"), "yyyy-MM-dd")) {
            fragment.date = picked;
            fragment.dateView.setText(fragment.date);
            fragment.lazyLoad();
        } else {
            Toast.makeText(fragment.getActivity(), "选择日期须为今日之前", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows three line charts fed from each returned item's day money, bill count and bill price, over
 * either a day-based or a month-based series, and lets the user pick another day or month.
 * newInstance packs type, date, area id and store id into arguments, and onCreate reads them back.
 * initView binds the views, creates the presenter and sets date to yesterday or last month.
 * lazyLoad sends a getSaleDataHB request built from the current user and these fields, and the
 * presenter answers through showMessage or showErrorMessage, which switch the StateView and draw
 * the charts. An accepted pick writes date and calls lazyLoad again.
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
import com.zalterix.cloud.widget.StateView;
import com.zalterix.pickview.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChartDataFragment extends LazyLoadFragment implements MessageCallback {


    /**
     * Values for type; TYPE_DAY is also the fallback when the argument is missing, and any value
     * other than TYPE_MONTH is handled as a day series.
     */
    public static final int TYPE_DAY = 1;
    public static final int TYPE_MONTH = 2;

    /**
     * Argument keys, written by newInstance and read back by onCreate, so both sides must use the
     * same constants.
     */
    private final static String EXTRA_TYPE = "extras.type";
    private final static String EXTRA_DATE = "extras.date";
    private final static String EXTRA_AREA_ID = "extras.areaid";
    private final static String EXTRA_STORE_ID = "extras.storeid";

    /**
     * 当前的图表类型
     */
    int type;

    TextView dateView;

    private LineChart saleChart;

    private LineChart trafficChart;

    private LineChart priceChart;

    private StateView stateView;

    /**
     * 选择的日期
     */
    String date;

    /**
     * A value of 0 or below means no area filter: lazyLoad then leaves areauid out of the request.
     */
    private long areaId;

    private long storeId;

    /**
     * Created in initView, so lazyLoad depends on initView having run first or this is still null.
     */
    private RingChartPresenter presenter;

    /**
     * Arguments go into a Bundle rather than constructor fields, so onCreate can restore them
     * after the framework recreates the fragment.
     */
    public static ChartDataFragment newInstance(int type, String date,
                                                long areaId, long storeId) {

        ChartDataFragment fragment = new ChartDataFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        bundle.putString(EXTRA_DATE, date);
        bundle.putLong(EXTRA_AREA_ID, areaId);
        bundle.putLong(EXTRA_STORE_ID, storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their Java defaults: type 0 (drawn as a day series),
        // date null and both ids 0, so no filter is sent.
        if (getArguments() != null) {
            type = getArguments().getInt(EXTRA_TYPE, TYPE_DAY);
            date = getArguments().getString(EXTRA_DATE);
            areaId = getArguments().getLong(EXTRA_AREA_ID);
            storeId = getArguments().getLong(EXTRA_STORE_ID);
        }
    }

    /**
     * Called for the first load and again from onMonthPicked and onDateSelected, so every call
     * sends whatever date currently holds.
     */
    @Override
    protected void lazyLoad() {
        JSONObject object = RequestData.getInstance()
                .getCommRequestData("getSaleDataHB", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        object.put("hbtype", type);
        object.put("selectdate", date);
        // For example areaId 0 leaves the key out entirely instead of sending 0; storeId follows
        // the same rule.
        if (areaId > 0) {
            object.put("areauid", areaId);
        }
        if (storeId > 0) {
            object.put("storeuid", storeId);
        }

        // The result arrives asynchronously through showMessage or showErrorMessage, which this
        // fragment implements as the presenter's MessageCallback.
        presenter.loadRingChartData(RequestData.getInstance().getRequestBody(object.toString()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chain_layout;
    }

    @Override
    protected void initView() {
        dateView = (TextView) findView(R.id.dateTextView);
        saleChart = (LineChart) findView(R.id.saleChart);
        trafficChart = (LineChart) findView(R.id.trafficChart);
        priceChart = (LineChart) findView(R.id.priceChart);
        stateView = (StateView) findView(R.id.stateView);
        // This first shows the date passed in the arguments, but the branch below replaces it, so
        // the first request always uses yesterday or the previous month.
        dateView.setText(date);

        presenter = new RingChartPresenter(this);
        Calendar calendar = Calendar.getInstance();
        // Month mode steps back one month and uses yyyy-MM, while day mode steps back one day and
        // uses yyyy-MM-dd; onActionClick must parse with the matching pattern.
        if (type == TYPE_MONTH) {
            calendar.add(Calendar.MONTH, -1);
            date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM");
            dateView.setText(date);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            date = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd");
            dateView.setText(date);

        }
        // The date label opens a picker, and the StateView also receives a click listener of its
        // own.
        dateView.setOnClickListener(ChartActionClickListener.create(this));
        stateView.setOnClickListener(ChartClickListener.create(this));
    }

    /**
     * A successful reply is parsed from its items field into beans, and the charts are drawn only
     * when at least one bean came back.
     */
    @Override
    public void showMessage(String message) {
        JSONObject object = JSON.parseObject(message);
        if (CommonUtils.isSuccess(object)) {
            List<RingChartDataBean> chartDataBeans = JsonUtils.parseList(object.getString("items"),
                    RingChartDataBean.class);
            // A null list and an empty list both lead to the empty state with a fixed message; the
            // charts are not touched on this branch.
            if (chartDataBeans != null && chartDataBeans.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                renderCharts(chartDataBeans);
            } else {
                stateView.setMessage("暂无数据");
                stateView.setState(StateView.STATE_EMPTY);
            }
        } else {
            // A reply the server marks as failed shows its error text in STATE_EMPTY_DATA, the
            // same state showErrorMessage uses.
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
     * The picker opens on the given calendar, and only its year and month wheels are switched on.
     */
    private void showMonthPicker(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is the first month and 11 below is the last.
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2107, 11, 28);
        // The six type flags and six labels line up by position; only the first two are true, so
        // only year and month wheels appear.
        new TimePickerBuilder(getActivity(), ChartDateListener.create(this))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .setCyclic(false)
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
     * Same as showMonthPicker but with the day wheel switched on and ChartDateSelectListener as
     * the callback.
     */
    private void showDayPicker(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013, 0, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2107, 11, 28);
        new TimePickerBuilder(getActivity(), ChartDateSelectListener.create(this))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setCyclic(false)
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
     * The four lists are filled together, one entry per bean, so an index in xAxis labels the same
     * point in each data list.
     */
    private void renderCharts(List<RingChartDataBean> chartDataBeans) {
        final List<String> xAxis = new ArrayList<>();
        final List<Float> saleData = new ArrayList<>();
        final List<Float> trafficData = new ArrayList<>();
        final List<Float> priceData = new ArrayList<>();

        // The callback receives this fragment because addRingData needs type to choose the label
        // format.
        Stream.of(chartDataBeans).forEach(ChartRingCallback.create(this, priceData, trafficData, saleData, xAxis));

        // Each chart is set up only when its list has data, so an empty list leaves that chart as
        // it was.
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
     * Static, and takes the fragment explicitly, so it can reach private members such as
     * showMonthPicker; it parses date with the pattern initView used for the current type, so the
     * picker opens on the current selection.
     */
    static void onActionClick(ChartDataFragment fragment, View v) {
        if (fragment.type == TYPE_MONTH) {
            Calendar selected = Calendar.getInstance();
            selected.setTime(DateUtils.parseDate(fragment.date, "yyyy-MM"));
            fragment.showMonthPicker(selected);
        } else {
            Calendar selected = Calendar.getInstance();
            selected.setTime(DateUtils.parseDate(fragment.date, "yyyy-MM-dd"));
            fragment.showDayPicker(selected);
        }
    }

    static void onMonthPicked(ChartDataFragment fragment, Date selectedDate, View v) {
        // The picked date and the current month are both formatted as yyyy-MM, so the comparison
        // below ignores the day.
        String picked = DateUtils.formatDate(selectedDate, "yyyy-MM");
        // only months before the current one may be chosen
        if (!DateUtils.isNotAfter(picked, DateUtils.formatNow("yyyy-MM"), "yyyy-MM")) {
            fragment.date = picked;
            fragment.dateView.setText(fragment.date);
            // Accepting a month updates the label first and then reloads, so the request carries
            // the new value.
            fragment.lazyLoad();
        } else {
            Toast.makeText(fragment.getActivity(), "选择日期须为本月之前", Toast.LENGTH_SHORT).show();
        }
    }

    static void onDateSelected(ChartDataFragment fragment, Date selectedDate, View v) {
        // Same flow as onMonthPicked, but at day granularity using yyyy-MM-dd.
        String picked = DateUtils.formatDate(selectedDate, "yyyy-MM-dd");
        // only days before today may be chosen
        if (!DateUtils.isNotAfter(picked, DateUtils.formatNow("yyyy-MM-dd"), "yyyy-MM-dd")) {
            fragment.date = picked;
            fragment.dateView.setText(fragment.date);
            fragment.lazyLoad();
        } else {
            Toast.makeText(fragment.getActivity(), "选择日期须为本日之前", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Day series label points as MM/dd from a yyyy-MM-dd rdate; otherwise the label is MM from a
     * yyyy-MM rdate.
     */
    static void addRingData(ChartDataFragment fragment, List priceData, List trafficData, List saleData, List xAxis, RingChartDataBean bean) {
        if (fragment.type == TYPE_DAY) {
            xAxis.add(DateUtils.convertDateFormat(bean.getRdate(), "yyyy-MM-dd", "MM/dd"));
        } else {
            xAxis.add(DateUtils.convertDateFormat(bean.getRdate(), "yyyy-MM", "MM"));
        }
        // Appending one value to each list per bean keeps all four lists the same length and
        // aligned by index.
        saleData.add(Float.valueOf(bean.getDaymoney()));
        trafficData.add(Float.valueOf(bean.getBillcount()));
        priceData.add(Float.valueOf(bean.getBillprice()));
    }
}

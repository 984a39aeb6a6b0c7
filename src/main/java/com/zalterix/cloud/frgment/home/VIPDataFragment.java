/*
 * Lazily loaded fragment whose initView only sets the StateView to its no-device state with a
 * fixed message, and whose lazyLoad does nothing. The chart path runs loadChart, then setupChart,
 * then styleChart, which sets up the axes and formatters and combines the series from
 * createBarData and createLineData. The bars plot three fixed amounts on the left axis. The line
 * plots a rate derived from each amount against the right percentage axis.
 */
package com.zalterix.cloud.frgment.home;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.widget.MyCombinedChart;
import com.zalterix.cloud.widget.StateView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class VIPDataFragment extends LazyLoadFragment {
    private MyCombinedChart chart;

    private StateView stateView;

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip_data_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        stateView.setState(StateView.STATE_NO_DEVICE);
        stateView.setMessage("即将上线，敬请期待！");
    }

    //加载数据
    private void loadChart() {
        setupChart();
    }

    private void setupChart() {
        styleChart(chart);
    }

    //设置图表样式
    private void styleChart(MyCombinedChart chart) {
        chart.setDrawValueAboveBar(false); //不在柱状图上方画数据
        chart.getDescription().setEnabled(false); //不显示图表描述信息
        chart.setBackgroundColor(Color.WHITE);  //设置图表背景颜色
        chart.setDrawGridBackground(false); //禁止绘制图表背景的网格
        chart.setDrawBarShadow(false);    //禁止绘制柱形图阴影
        chart.setScaleYEnabled(false);    //禁止Y轴缩放
        chart.setHighlightFullBarEnabled(false);  //禁止点击条状图高亮
        //底部图表绘制顺序
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        //不显示图例
        chart.getLegend().setEnabled(false);
        //右侧y轴
        YAxis rightAxis = chart.getAxisRight();
        // The right axis is fixed at 0 to 100, and six forced labels split it into steps of 20.
        // AxisLabelFormatter shows these as 0.0% through 100.0%, with a gridline at each step.
        rightAxis.setAxisMaximum(100);
        rightAxis.setLabelCount(6, true);
        rightAxis.setValueFormatter(new AxisLabelFormatter());
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f); //Y轴从零开始
        rightAxis.setDrawAxisLine(false); //不描画Y轴刻度线
        rightAxis.setGridColor(Color.BLUE);
        //左侧
        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is fixed at 0 to 20 with six forced labels, giving steps of 4 (0, 4, 8,
        // 12, 16, 20), whatever the bar amounts are.
        leftAxis.setAxisMaximum(20);
        leftAxis.setLabelCount(6,true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false); //不描画Y轴刻度线
        leftAxis.setAxisMinimum(0f); //Y轴从零开始
        //X轴设置
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The axis starts at 0 while entries start at x = 1, which leaves an empty slot before the
        // first bar. Granularity 1 keeps labels on whole positions.
        xAxis.setAxisMinimum(0f); //X轴从头开始
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions 0 and names.length + 1 are padding slots and get blank labels. Any
                // other x maps to names[(x - 1) % length], so with three names x = 1 gives the
                // first name and x = 3 the third.
                if (value==0 || value==names.length+1)
                    return "";
                return names[(int)(value-1)%names.length];
            }

            public int getDecimalDigits() {
                return 0;
            }
        });
        // Bar data must be built first, because createLineData reads the amounts list that
        // createBarData fills. In the other order, amounts would not be built yet on the first
        // call.
        CombinedData data = new CombinedData();
        data.setData(this.createBarData());
        data.setData(createLineData());

        // With bars at x = 1 to 3, getXMax returns 3, so a maximum of 4 adds the trailing padding
        // slot that the formatter labels blank.
        xAxis.setAxisMaximum(data.getXMax() + 1); //X轴显示项数（自动宽度）
        chart.setData(data);
        chart.invalidate();
    }

    //柱形图数据源设置
    private List<Float> amounts;  //数据源
    private List<Float> rates;  //完成率
    /**
     * Number of bars createBarData builds. It reads amounts.get(index) for each index below this
     * value, so it must not exceed the three fixed amounts.
     */
    private final int itemCount = 3; //记录数

    protected String[] names = new String[]{
            "张三", "李四", "王五"
    };

    //完成率显示
    class AxisLabelFormatter implements IAxisValueFormatter {
        private DecimalFormat decimalFormat;

        public AxisLabelFormatter() {
            // The pattern always shows one decimal and groups thousands with the default locale's
            // symbols, so 20f becomes 20.0 and then 20.0%.
            decimalFormat = new DecimalFormat("###,###,###,##0.0");
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return decimalFormat.format(value) + "%";
        }

        public int getDecimalDigits() {
            return 0;
        }
    }

    //显示完成率百分比
    class EntryValueFormatter implements IValueFormatter {
        private DecimalFormat decimalFormat;

        public EntryValueFormatter() {
            decimalFormat = new DecimalFormat("###,###,###,##0.0"); //格式化小数
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return decimalFormat.format(value) + "%"; //小数格式化
        }
    }

    private float sum(float[] operate) {
        float result = 0.0f;
        for (float item : operate) {
            result += item;
        }
        return result;
    }

    //设置折线图
    private LineData createLineData() {
        // Each call rebuilds rates as 2 / amount * 100 for each amount. For example, 8, 15 and 11
        // give 25.0, about 13.3 and about 18.2. Because the division is in float, an amount of 0
        // gives Infinity instead of throwing.
        rates = new ArrayList<>();
        for (int i = 0; i < amounts.size(); i++) {
            //设置完成率
            rates.add(2 / amounts.get(i) * 100);
        }
        LineData data = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();
        // Points use x = index + 1 so they line up with the bars. The fixed bound of 3 requires
        // rates to hold at least three entries.
        for (int index = 0; index < 3; index++) {
            entries.add(new Entry(index + 1, rates.get(index)));
        }
        LineDataSet set = new LineDataSet(entries, "完成率");
        //折线设置
        set.setColor(getResources().getColor(R.color.colorPrimary));
        set.setLineWidth(2.5f);
        //圆点
        set.setCircleColor(Color.rgb(240, 238, 70));
        set.setCircleRadius(5f);
        set.setFillColor(Color.rgb(240, 238, 70));
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(true);
        set.setValueTextSize(10f);

        set.setValueTextColor(getResources().getColor(R.color.nav_bar_color));
        // Binding to the right axis makes the rates read against the 0 to 100 percent scale rather
        // than the bars' 0 to 20 range.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);
        data.addDataSet(set);
        data.setValueFormatter(new EntryValueFormatter());
        return data;
    }

    //设置柱形图
    private BarData createBarData() {
        amounts = new ArrayList<>();
        amounts.add(8f);
        amounts.add(15f);
        amounts.add(11f);
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < itemCount; index++) {
            BarEntry entry = null;
            // x = index + 1 places bars at 1 to itemCount, which leaves 0 and itemCount + 1 as
            // blank padding slots.
            entry = new BarEntry(index + 1, amounts.get(index));
            entries.add(entry);
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setStackLabels(new String[]{"已完成"}); //显示
        set.setColors(new int[]{getResources().getColor(R.color.colorPrimary)});
        set.setValueTextColor(getResources().getColor(R.color.black));
        set.setValueTextSize(10f);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData data = new BarData(set);
        // Bar width is measured in x units, so 0.45 leaves a gap of 0.55 between bars that are one
        // unit apart.
        data.setBarWidth(0.45f);
        return data;
    }
}

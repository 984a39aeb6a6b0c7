/*
 * Draws one combined bar-and-line chart per RecyclerView row, using per-row lists passed to the
 * constructor. onCreateViewHolder inflates a row and caches its views in a ChartViewHolder.
 * onBindViewHolder then sets the row's texts and icons by position, and setupChart styles the
 * chart and fills it from buildBarData and buildLineData. Both builders put the i-th value at x =
 * i + 1, and the x axis runs from 0 to one past the last x. That leaves an empty slot at each end,
 * which XAxisFormatter, reading this adapter's axisLabels, labels with an empty string.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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
import com.zalterix.cloud.widget.MyCombinedChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CombinedChartAdapter extends RecyclerView.Adapter {

    /**
     * Package-visible because XAxisFormatter reads it each time an x label is drawn; label k - 1
     * sits under x = k.
     */
    List<String> axisLabels;
    private List<String> labels;
    private int[] growthIcons;
    private int[] salesIcons;
    private List<Integer> lineColors;
    private List<Integer> barColors;
    private List<List<Float>> lineValues;
    private List<List<Float>> barValues;
    private Context context;
    private LayoutInflater inflater;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ChartViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = inflateViewHolder(parent, viewType);
        return holder;
    }

    /**
     * Every list and array is indexed by row position, so each must hold at least labels.size()
     * entries, since getItemCount counts only labels; lineValue and barValue hold one series of
     * values per row.
     */
    public CombinedChartAdapter(Context context, List<String> labels, int[] growthIcons, int[] salesIcons, List<Integer> barColors, List<Integer> lineColors, List<List<Float>> lineValue, List<List<Float>> barValue, List<String> axisLabels) {
        this.context = context;
        this.labels = labels;
        this.growthIcons = growthIcons;
        this.salesIcons = salesIcons;
        this.lineColors = lineColors;
        this.barColors = barColors;
        this.lineValues = lineValue;
        this.barValues = barValue;
        this.axisLabels = axisLabels;
        inflater = LayoutInflater.from(context);
    }


    /**
     * viewType is not used: every row gets the same chart layout.
     */
    public ChartViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_combinedchart_layout, null);
        ChartViewHolder holder = new ChartViewHolder(view);
        return holder;
    }

    /**
     * Title and type both show the same label; the line series, bar series and both colors all
     * come from the same position.
     */
    public void bindViewHolder(final ChartViewHolder holder, final int position) {
        holder.titleView.setText(labels.get(position));
        holder.typeView.setText(labels.get(position));
        holder.growthView.setImageResource(growthIcons[position]);
        holder.salesView.setImageResource(salesIcons[position]);
        setupChart(holder.chartView, lineValues.get(position), barValues.get(position), lineColors.get(position), barColors.get(position));
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    /**
     * Finds the row's views once per inflated row, so binding a recycled row does not search the
     * view tree again.
     */
    class ChartViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView typeView;
        private ImageView growthView;
        private ImageView salesView;
        private MyCombinedChart chartView;

        public ChartViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.combChartTitleView);
            typeView = (TextView) itemView.findViewById(R.id.typeTextView);
            growthView = (ImageView) itemView.findViewById(R.id.growthImageView);
            salesView = (ImageView) itemView.findViewById(R.id.salesImageView);
            chartView = (MyCombinedChart) itemView.findViewById(R.id.comineChart);
        }
    }

    /**
     * Runs on every bind and sets every option and the data again, so a recycled row shows only
     * the current position's chart.
     */
    private void setupChart(MyCombinedChart chart, List<Float> lineValue, List<Float> barValue, int lineColor, int barColor) {
        chart.setDrawValueAboveBar(false);
        Description description = chart.getDescription();
        description.setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setDrawBarShadow(false);
        // Vertical zoom is turned off.
        chart.setScaleYEnabled(false);
        chart.setHighlightFullBarEnabled(false);
        // Bars are drawn first, so the line is painted over them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE
        });
        Legend l = chart.getLegend();
        l.setEnabled(false);
        YAxis rightAxis = chart.getAxisRight();
        // With six forced labels from 0 to 100 the step is 20, so the right axis reads 0.0%,
        // 20.0%, 40.0%, 60.0%, 80.0% and 100.0%.
        rightAxis.setAxisMaximum(100);
        rightAxis.setLabelCount(6, true);
        rightAxis.setValueFormatter(new PercentAxisFormatter());
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setGridColor(Color.parseColor("#F0F0F0"));
        YAxis leftAxis = chart.getAxisLeft();
        // Fixed 0 to 20000 range with six forced labels, so ticks fall every 4000; values above
        // 20000 lie past the top of the axis.
        leftAxis.setAxisMaximum(20000);
        leftAxis.setLabelCount(6, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的位置，默认是顶部
        xAxis.setAxisMinimum(0);
        // A granularity of 1 keeps labels on whole x values, which XAxisFormatter maps to label
        // indexes.
        xAxis.setGranularity(1);      //放大到最底部时X轴间隔
        xAxis.setDrawGridLines(false);//去除图表的表格，只显示下面的表格分割线
        // The formatter keeps a reference to this adapter, so labels follow whatever axisLabels
        // holds when the chart draws.
        xAxis.setValueFormatter(XAxisFormatter.create(this));
        CombinedData data = new CombinedData();
        data.setData(buildBarData(barValue, barColor));
        data.setData(buildLineData(lineValue, lineColor));
        // For 12 values the entries sit at x = 1..12, getXMax() is 12 and the axis ends at 13;
        // that leaves one empty unit after the last bar to match the one at x = 0 before the
        // first, with room for the 0.45-wide bars.
        xAxis.setAxisMaximum(data.getXMax() + 1);
        chart.setData(data);
        chart.invalidate();
    }

    private LineData buildLineData(List<Float> lineValue, int lineColor) {
        LineData d = new LineData();
        ArrayList<Entry> entries2 = new ArrayList<Entry>();
        // Index i becomes x = i + 1, the same as in buildBarData, so each line point sits over its
        // bar; an empty list gives a set with no entries.
        for (int index = 0; index < lineValue.size(); index++) {
            entries2.add(new Entry(index + 1, lineValue.get(index)));
        }
        // The set label is never shown, because setupChart turns the legend off.
        LineDataSet set = new LineDataSet(entries2, "完成率");
        set.setColor(lineColor);
        set.setLineWidth(2.5f);                                  //折线的宽度
        set.setDrawCircles(false);                              //折线转折点是否显示实心点
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);             //曲线样式
        set.setDrawValues(false);                               //绘制数据值，会显示在曲线端点上面
        set.setValueTextSize(10f);
        // Both the line and the bars (see buildBarData) follow the left axis, so line values are
        // placed on the 0 to 20000 scale and not against the right axis percentages.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);       //将折线分配给左侧或右侧
        d.addDataSet(set);
        // Only matters if values are drawn, which setDrawValues(false) above turns off.
        d.setValueFormatter(new PercentValueFormatter());   //设置为数值的百分比，这样折现在对应的柱状上面显示的百分比
        return d;
    }

    /**
     * Builds single-color bars at the same x positions as the line; a width of 0.45 leaves 0.55 of
     * each unit as a gap between neighbouring bars.
     */
    private BarData buildBarData(List<Float> barValue, int barColor) {
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        for (int index = 0; index < barValue.size(); index++) {
            entries.add(new BarEntry(index + 1, barValue.get(index)));
        }
        BarDataSet set = new BarDataSet(entries, "");
        set.setStackLabels(new String[]{"已完成"});
        set.setColors(new int[]{barColor});
        set.setDrawValues(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);       //将柱形分配给左侧或右侧
        BarData d = new BarData(set);
        d.setBarWidth(0.45f);                   //柱形图宽度
        return d;
    }

    /**
     * Adds a percent sign to the axis value without scaling it: 40 shows as "40.0%" and 1234.56 as
     * "1,234.6%".
     */
    class PercentAxisFormatter implements IAxisValueFormatter {
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");

        public PercentAxisFormatter() {
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return decimalFormat.format(value) + "%";
        }

        public int getFractionDigits() {
            return 0;
        }
    }

    /**
     * Gives the same text as PercentAxisFormatter, for values drawn on data points.
     */
    class PercentValueFormatter implements IValueFormatter {
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");

        public PercentValueFormatter() {
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return decimalFormat.format(value)+"%";
        }
    }
}

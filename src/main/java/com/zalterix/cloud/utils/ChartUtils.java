/*
 * Configures MPAndroidChart views from plain value lists and maps: a pie chart, a combined
 * bar-and-line chart, a grouped bar chart, single-series bar charts with one or two dashed limit
 * lines, and single and dual line charts. Each public setup method runs the same sequence: style
 * the chart, style its axes, build entries, wrap them in data sets, hand the data to the chart,
 * then invalidate or animate it. Bar and dual-line setups reuse data set 0 when the chart already
 * holds data, so calling them again on the same view refreshes values instead of rebuilding the
 * styling. The static format helpers at the end turn axis positions into label text. No mutable
 * state is kept between calls.
 */
package com.zalterix.cloud.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.zalterix.cloud.widget.MyCombinedChart;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 图形报表绘图辅助类
 */

public class ChartUtils {

    /**
     * Bar value formatter that prints "numerator/denominator" above each bar. The bar's x position
     * is used as the index into both count lists, which works because the bar setups place entry i
     * at x = i; both lists need at least as many items as there are bars.
     */
    private static class PairValueFormatter implements IValueFormatter {
        private List<Float> values;
        private List<Integer> numerators;
        private List<Integer> denominators;
        public PairValueFormatter(List<Float> values, List<Integer> numerators, List<Integer> denominators) {
            this.values = values;
            this.numerators = numerators;
            this.denominators = denominators;
        }

        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // The cast truncates, so a bar at x = 2 reads numerators[2] and denominators[2]; with
            // 7 of 10 stored there the label is "7/10".
            int  index = (int) entry.getX();
            return String.valueOf(numerators.get(index)) + "/" + String.valueOf(denominators.get(index));
        }
    }

    /**
     * Axis formatter that renders a value with one decimal place, thousands grouping and a
     * trailing percent sign, e.g. 1234.56 becomes "1,234.6%".
     */
    static class PercentAxisFormatter implements IAxisValueFormatter {
        private DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0.0");

        public PercentAxisFormatter() {
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            return decimalFormat.format(value) + "%";
        }
    }

    /**
     * 绘制指定数据预览页签饼状图
     * @param data       源数据
     * @param keys       数据集标签
     * @param centerText 中心文字，可空
     */
    public static void setupPieChart(PieChart pieChart, LinkedHashMap<String, Float> data, List<Integer> colors, String keys, String centerText, boolean drawCenterText, boolean drawHole, boolean drawYValues) {
        // 整个饼状图有五部分组成:PieEntry、PieDataSet、PieData、PieChartView、图标的修饰效果
        pieChart.setUsePercentValues(true);
        // Turns on percent mode, so each slice value is shown as its share of the map total rather
        // than the raw number, and hides the description text.
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawCenterText(drawCenterText);
        // A blank or null center text is replaced by an empty string before it reaches the chart,
        // so the hole never shows the word "null".
        centerText = StringUtils2.isBlank((CharSequence) centerText) ? "" : centerText;
        pieChart.setCenterText(centerText);

        pieChart.setDrawHoleEnabled(drawHole);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setRotationEnabled(false);

        // The hole and the translucent ring radii are percentages of the pie radius; the ring is 3
        // points wider than the hole so it shows as a thin halo.
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setRotationAngle(0);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setEntryLabelTextSize(8);
        // Data must be filled before the next line, because getData() returns nothing until
        // fillPieData has called setData.
        fillPieData(pieChart, data, colors, keys);

        pieChart.getData().getDataSet().setDrawValues(drawYValues);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Builds one slice per map entry in the LinkedHashMap's insertion order, so slices, colours
     * and labels line up with the order in which the caller put the keys in.
     */
    private static void fillPieData(PieChart pieChart, LinkedHashMap<String, Float> data, List<Integer> colors, String keys) {
        ArrayList<PieEntry> entries = new ArrayList<>();

        // Each value is converted to text and parsed back to a Float, and each key becomes the
        // slice label shown on the chart.
        for (Map.Entry<String, Float> entry : data.entrySet()) {
            entries.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }

        //整体饼图数据集对象
        PieDataSet dataSet = new PieDataSet(entries, keys);
        // A zero slice gap draws slices flush against each other; a highlighted slice is pushed
        // out by 5 dp.
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f);

        // 设置每部分区域的颜色，可通过放入integer列表或者color的int 来设置
        colors.add(ColorTemplate.getHoloBlue());
        // The caller's colour list is changed in place: holo blue is appended to it before it is
        // handed to the data set, so the same list passed twice gains one extra colour per call.
        // The data set cycles through the colours when there are more slices than colours.
        dataSet.setColors(colors);

        //Y轴对象的偏移状况
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        // The value line starts at 80 percent of the radius, and its two segment lengths lead each
        // value label outside its slice.
        dataSet.setValueLinePart1Length(0.5f);
        dataSet.setValueLinePart2Length(.7f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(dataSet);
        // Because percent mode is on, PercentFormatter receives the already-computed share and
        // adds the percent sign, e.g. 25 of a total of 100 shows as "25.0 %".
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11f);
        pieData.setValueTextColor(Color.BLACK);
        pieChart.setData(pieData);

        // undo all highlights
        pieChart.highlightValues(null);
        // Clearing highlights first means a slice selected under the previous data does not stay
        // raised after the refresh.
        pieChart.invalidate();
    }

    //region 组合图表
    public static void setupCombinedChart(MyCombinedChart combinedChart, List<String> keys, List<Float> lineValues, List<Float> barValues, int lineColor, int barColor) {
        // Disables both scaling directions and click handling so the combined chart stays fixed;
        // only the bar and line values change between calls.
        combinedChart.setDrawValueAboveBar(false);
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setScaleYEnabled(false);
        combinedChart.setScaleXEnabled(false);
        combinedChart.setOnClickListener(null);
        combinedChart.setNoDataText("暂无数据");
        combinedChart.setHighlightFullBarEnabled(false);
        // The value-count limit is set to the number of categories, so value drawing is allowed
        // for every point.
        combinedChart.setMaxVisibleValueCount(keys.size());
        //绘制z秩序
        combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]
                {CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});

        combinedChart.getLegend().setEnabled(false);
        // The right axis carries the line series, which createLineData scales to 0-100, so its
        // labels use the percent formatter; the zero line is white so it disappears on the white
        // background.
        YAxis rightAxis = combinedChart.getAxisRight();
        rightAxis.setLabelCount(10, true);
        rightAxis.setValueFormatter(new PercentFormatter());
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setSpaceTop(10f);
        rightAxis.setZeroLineColor(Color.WHITE);
        rightAxis.setGridColor(Color.parseColor("#F0F0F0"));

        // The left axis carries the raw bar values and uses the same ten-label, light-grid styling
        // as the right axis so the grid lines match.
        YAxis leftAxis = combinedChart.getAxisLeft();
        leftAxis.setLabelCount(10, true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setSpaceTop(10f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setGridColor(Color.parseColor("#F0F0F0"));

        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The x range starts at 0 while the first point sits at x = 1, leaving an empty slot on
        // the left; the maximum set further down leaves one on the right.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(keys.size());
        // 数据从 x = 1 开始，两端留空
        xAxis.setValueFormatter(CategoryAxisFormatter.create(keys));

        // Bar data is added before line data; together with the draw order above, the line is
        // painted over the bars.
        CombinedData data = new CombinedData();
        data.setData(createBarData(barValues, barColor));
        data.setData(createLineData(lineValues, lineColor));
        // The right padding is derived from the line data, so the line and bar lists are expected
        // to have the same length. With 5 line values the points run from x = 1 to x = 5 and the
        // axis ends at 6.
        xAxis.setAxisMaximum(data.getLineData().getXMax() + 1f);

        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    /**
     * Each fraction is multiplied by 100 and placed at x = index + 1 so it aligns with the bar at
     * the same index; for example, 0.42 at index 0 becomes the point (1, 42).
     */
    private static LineData createLineData(List<Float> lineValues, int lineColor) {
        LineData d = new LineData();
        ArrayList<Entry> entries = new ArrayList<>();

        for (int index = 0; index < lineValues.size(); index++) {
            entries.add(new Entry(index + 1, lineValues.get(index) * 100));
        }

        LineDataSet set = new LineDataSet(entries, "完成率");
        set.setColor(lineColor);
        set.setLineWidth(2.5f);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setValueTextSize(10f);
        // The line is bound to the right axis, the one that has the percent formatter and its own
        // grid scale.
        set.setAxisDependency(YAxis.AxisDependency.RIGHT);

        d.addDataSet(set);
        d.setValueFormatter(new PercentFormatter());
        return d;
    }

    private static BarData createBarData(List<Float> barValues, int barColor) {
        ArrayList<BarEntry> entries1 = new ArrayList<>();
        for (int index = 0; index < barValues.size(); index++) {
            // Bars use the same index + 1 positions as the line points, so categories match
            // formatCategory's value - 1 lookup.
            entries1.add(new BarEntry(index + 1, barValues.get(index)));
        }
        BarDataSet barDataSet = new BarDataSet(entries1, "");
        barDataSet.setHighlightEnabled(false);
        barDataSet.setStackLabels(new String[]{"已完成"});
        barDataSet.setColors(new int[]{barColor});
        barDataSet.setDrawValues(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarData barData = new BarData(barDataSet);
        // A bar width of 0.45 x units leaves a gap of about half a unit between neighbouring
        // categories.
        barData.setBarWidth(0.45f);
        return barData;

    }

    //endregion

    //region 分组柱状图
    public static void setupGroupedBarChart(BarChart barChart,
                                            List<String> labels,
                                            List<Float> list1, List<Float> list2,
                                            double limit, String limitColor, String title,
                                            List<Integer> colorList1, List<Integer> colorList2) {
        // Horizontal scaling and dragging stay on so that more than eight groups can be scrolled;
        // pinch zoom is turned off further down so vertical zoom cannot follow.
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(true);
        barChart.setDragEnabled(true);
        barChart.setHighlightFullBarEnabled(false);
        barChart.getLegend().setEnabled(false);
        //右边的数字不需要
        barChart.getAxisRight().setEnabled(false);

        // The value-count limit is tied to the number of labels, so value drawing is allowed for
        // each group.
        barChart.setMaxVisibleValueCount(labels.size());
        barChart.setNoDataText("暂无数据");
        barChart.setPinchZoom(false);

        // Zooms so that about eight groups fit on screen; for example, 16 groups give ratio 2. The
        // zoom is applied only while scaleX is still at most 1, so repeated setups on the same
        // view do not multiply it.
        float ratio = (float) list1.size() / 8f;
        if (barChart.getScaleX() <= 1f)
            barChart.zoom(ratio, 1f, 0f, 0f);
        // Labels are truncated and split with a separator below, so 60 dp of bottom space is kept
        // for the taller labels; without labels only 10 dp is kept.
        if (labels.size() > 0)
            barChart.setExtraBottomOffset(60f);
        else
            barChart.setExtraBottomOffset(10f);
        barChart.setExtraTopOffset(30f);
        barChart.getAxisRight().setEnabled(false);
        // Dashed limit line with 30-unit dashes and 10-unit gaps at the given value.
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string.
        LimitLine limitLine = new LimitLine((float) limit, "");
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(30f, 10f, 0f);
        limitLine.setLineColor(Color.parseColor(limitColor));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0);
        // The y range is fixed at 0-100 regardless of the data, so values outside it are cut off;
        // six labels give steps of 20.
        leftAxis.setAxisMaximum(100);
        leftAxis.setLabelCount(6);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        // Old limit lines are removed before the new one is added, so calling setup again on the
        // same chart leaves only one line.
        leftAxis.setValueFormatter(TitleAxisFormatter.create(title));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        if (labels.size() > 0) {
            xAxis.setEnabled(true);
        } else {
            xAxis.setEnabled(false);
        }

        // Centered labels are drawn midway along each group rather than at its left edge, which is
        // why formatLabel receives fractional positions.
        xAxis.setCenterAxisLabels(true);
        // Uses the shortened labels; the formatter is set only when there is at least one label.
        List<String> xAxisLabels = truncateLabels(labels);
        if (xAxisLabels != null && xAxisLabels.size() > 0) {
            xAxis.setValueFormatter(LabelAxisFormatter.create(xAxisLabels));
        }

        // Data is filled after all axis styling, and the chart is invalidated before the Y
        // animation starts.
        fillGroupedBarData(barChart, labels, list1, list2, colorList1, colorList2);
        barChart.invalidate();

        barChart.animateY(1000);
    }

    /**
     * Builds two parallel series with entry i of each at x = i, and groupBars then moves them side
     * by side. list2 needs at least as many items as list1, because both are read with the same
     * index.
     */
    private static void fillGroupedBarData(BarChart barChart, List<String> labels, List<Float> list1, List<Float> list2, List<Integer> colorList1, List<Integer> colorList2) {
        float barWidth;
        float spaceForBar;
        ArrayList<BarEntry> values1 = new ArrayList<>();
        ArrayList<BarEntry> values2 = new ArrayList<>();

        // The number of groups comes from list1 alone; labels only affect the axis maximum below.
        int count = list1.size();
        for (int i = 0; i < count; i++) {
            values1.add(new BarEntry(i, list1.get(i)));
            values2.add(new BarEntry(i, list2.get(i)));
        }

        BarDataSet set1, set2;
        set1 = new BarDataSet(values1, "");
        set2 = new BarDataSet(values2, "");
        set1.setDrawValues(false);
        set2.setDrawValues(false);
        set1.setColors(colorList1);
        set2.setColors(colorList2);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        dataSets.add(set2);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);

        // 0.425 per bar for two bars plus 0.15 group space gives a group width of exactly 1, which
        // keeps one x unit per group.
        barWidth = 0.425f;
        data.setBarWidth(barWidth);
        barChart.setData(data);
        spaceForBar = 0.15f;

        barChart.getXAxis().setAxisMinimum(0);
        if (labels != null && labels.size() > 0) {
            // Group width is 2 data sets × 0.425 bar width + 0.15 group space = 1, so 4 labels
            // give an axis maximum of 4. getBarData() reads the data passed to setData just
            // above, so this must stay after that call.
            barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(spaceForBar, 0) * labels.size());
        } else {
            barChart.getXAxis().setAxisMaximum(barChart.getBarData().getGroupWidth(spaceForBar, 0) * list1.size());
        }


        // Runs after setData and after the axis range is set; it regroups from x = 0 with 0.15
        // group space and no space between the two bars, overriding the x positions given to the
        // entries.
        barChart.groupBars(0, spaceForBar, 0f);
    }

    /**
     * Returns an empty list for null or empty input, otherwise a new list in the same order with
     * each label cut to its first 6 characters and then passed through CommonUtils.insertSeparator
     * with "|".
     */
    private static java.util.List<String> truncateLabels(List<String> labels) {
        java.util.List<String> xAxisLabels = new java.util.ArrayList<>();
        if (labels == null || labels.size() < 1) {
            return xAxisLabels;
        }

        for (int i = 0; i < labels.size(); i++) {
            String label = labels.get(i);
            // Example: "Quarterly" becomes "Quarte"; labels of 6 characters or fewer are kept as
            // they are.
            if (label.length() > 6) {
                label = label.substring(0, 6);
            }
            label = CommonUtils.insertSeparator(label, "|");
            xAxisLabels.add(label);
        }
        return xAxisLabels;
    }
    //endregion

    //region Bar double limit charts
    public static void setupBarChartWithLimits(BarChart barChart,
                                               double limit, double limit2, boolean showLimit2,
                                               String unit,
                                               List<String> labels,
                                               List<Float> values, String color, String color2,
                                               int... colorList) {
        // Single-series variant: scaling is off in both directions, so the zoom below sets the
        // only visible window.
        barChart.setDrawValueAboveBar(false);
        barChart.getDescription().setEnabled(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setHighlightFullBarEnabled(false);
        barChart.getLegend().setEnabled(false);
        //右边的数字不需要
        barChart.getAxisRight().setEnabled(false);

        // Same rule as the grouped chart: values.size() / 8 zoom, applied only while the chart is
        // not yet zoomed in; 24 values give ratio 3.
        float ratio = (float) values.size() / 8f;
        if (barChart.getScaleX() <= 1f)
            barChart.zoom(ratio, 1f, 0f, 0f);

        // Extra bottom space makes room for the multi-part truncated labels; 10 dp is kept when
        // there are none.
        if (labels.size() > 0)
            barChart.setExtraBottomOffset(60f);
        else
            barChart.setExtraBottomOffset(10f);

        barChart.setNoDataText("暂无数据");

        // The first limit line puts its label at the bottom right and is always shown; both colour
        // strings are parsed even when the second line stays hidden, so an invalid color2 still
        // throws.
        LimitLine limitLine = new LimitLine((float) limit, "");
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(30f, 10f, 0f);
        limitLine.setLineColor(Color.parseColor(color));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);


        // The second limit line labels at the top right so its label does not collide with the
        // first line's label when the two values are close.
        LimitLine limitLine2 = new LimitLine((float) limit2, "");
        limitLine2.setLineWidth(1f);
        limitLine2.enableDashedLine(30f, 10f, 0f);
        limitLine2.setLineColor(Color.parseColor(color2));
        limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine2.setTextSize(10f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100);
        leftAxis.setLabelCount(6);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        // removeAllLimitLines just above ensures repeat calls leave at most these two lines.
        if (showLimit2)
            leftAxis.addLimitLine(limitLine2);
        // Left-axis labels come from UnitAxisFormatter built with the unit string.
        leftAxis.setValueFormatter(UnitAxisFormatter.create(unit));

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        if (labels.size() > 0) {
            xAxis.setEnabled(true);
        } else {
            xAxis.setEnabled(false);
        }

        // X labels are truncated before use; with no labels, the axis is disabled above and the
        // default formatter stays.
        List<String> xAxisLabels = truncateLabels(labels);
        if (xAxisLabels != null && xAxisLabels.size() > 0) {
            xAxis.setValueFormatter(ValueAxisFormatter.create(xAxisLabels));
        }
        // On a chart that already has data, only the values are replaced, and colorList is
        // ignored.
        fillBarDataSet(barChart, values, colorList);
    }

    /**
     * Entry i sits at x = i. When the chart already has a data set, its values are swapped in
     * place and the chart recalculates, keeping the first call's colours, width and visible range;
     * otherwise a new styled data set is created.
     */
    private static void fillBarDataSet(BarChart barChart, List<Float> values, int... colorList) {
        //region 取得BarEntry轴
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int index = 0; index < values.size(); index++) {
            entries.add(new BarEntry(index, values.get(index)));
        }
        //endregion

        //region 更新data set或创建
        if ((barChart.getData() != null) && ((BarData) barChart.getData()).getDataSetCount() > 0) {
            // Only data set 0 is refreshed, which matches the single set this method creates.
            BarDataSet barDataSet = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            barDataSet.setValues(entries);
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First build: the varargs colours are cycled across the bars, values stay hidden and
            // the set is bound to the left axis with its 0-100 range.
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setDrawIcons(false);
            barDataSet.setColors(colorList);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            barDataSet.setHighlightEnabled(false);
            barDataSet.setValueTextColor(Color.parseColor("#333333"));
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setDrawValues(false);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.35f);
            barChart.setData(data);
            // Caps the window at 8 x units, matching the size / 8 zoom, so about eight bars are
            // visible and the rest are reached by scrolling.
            barChart.setVisibleXRangeMaximum(8f);

            barChart.invalidate();
        }
        //endregion
    }

    //endregion

    //region LineChart
    public static void setupLineChart(Context context, LineChart chart, List<Float> list, List<String> labels, int drawableResId, String lineColor) {
        // Scaling is off in both directions and the legend is hidden, so the chart is static apart
        // from the X animation.
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.getLegend().setEnabled(false);

        // Collections.max throws NoSuchElementException on an empty list, so at least one value is
        // required.
        float yMax = Collections.max(list);
        // Adds headroom above the highest point: below 10 it adds 1 (7 becomes 8), otherwise it
        // adds 10 (50 becomes 60). The axis minimum is not fixed, so the library chooses it.
        if (yMax < 10f) {
            yMax = yMax + 1f;
        } else if (yMax >= 10f) {
            yMax = yMax + 10f;
        } else if (yMax > 1000f) {
            yMax = yMax + 150f;
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setZeroLineColor(Color.WHITE);

        //右边的不需要
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));

        // Point i is placed at x = i, which is the index IndexAxisValueFormatter uses to pick
        // labels[i].
        ArrayList<Entry> values = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            values.add(new Entry(index, list.get(index)));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor(lineColor));
        set1.setCircleColor(Color.BLACK);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        // The area under the curve is filled; the fill source chosen below is a drawable, a
        // fallback colour, or black with alpha 50.
        set1.setDrawFilled(true);
        set1.setFormLineWidth(0f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setHighlightEnabled(false);
        set1.setDrawValues(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setFillAlpha(50);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置线下填充为黑色一般与颜色低透明度配用
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            try {
                // On API 18 and above the fill uses the drawable resource; any failure while
                // loading it falls back to a solid light fill colour.
                Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
                set1.setFillDrawable(drawable);
            } catch (Exception ex) {
                set1.setFillColor(Color.parseColor("#DBD9FE"));
            }
        } else {
            // Below API 18 a black fill is used, which setFillAlpha(50) above turns into a faint
            // grey.
            set1.setFillColor(Color.BLACK);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // The animation is requested before setData; the data is drawn once invalidate runs.
        LineData data = new LineData(dataSets);
        chart.animateX(400);
        chart.setData(data);

        chart.invalidate();
    }


    //endregion

    //region setupLineChartWithLimit
    public static void setupLineChartWithLimit(Context context, LineChart chart, List<Float> list, List<String> labels,
                                               float limitValue, String label,
                                               int drawableResId, String color) {
        // Same layout as setupLineChart with one labelled limit line, straight segments, and an
        // optional fill.
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.getLegend().setEnabled(false);

        // The limit line is always dark grey with its label at the top right; removeAllLimitLines
        // below keeps it the only one on the axis.
        LimitLine limitLine = new LimitLine(limitValue, label);
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(30f, 10f, 0f);
        limitLine.setLineColor(Color.parseColor("#333333"));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine.setTextSize(10f);

        // Same headroom rule as setupLineChart: +1 below 10, +10 from 10 upward. An empty list
        // throws.
        float yMax = Collections.max(list);
        if (yMax < 10f) {
            yMax = yMax + 1f;
        } else if (yMax >= 10f) {
            yMax = yMax + 10f;
        } else if (yMax > 1000f) {
            yMax = yMax + 150f;
        }

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);

        //右边的不需要
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));


        ArrayList<Entry> values = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            values.add(new Entry(index, list.get(index)));
        }
        LineDataSet set1;
        set1 = new LineDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor(color));
        set1.setCircleColor(Color.BLACK);
        set1.setDrawCircles(false);
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        // Fill is turned on here but turned off again further down when drawableResId is 0, so a
        // zero resource id means a line with no fill.
        set1.setDrawFilled(true);
        set1.setFormLineWidth(0f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15.f);
        set1.setHighlightEnabled(false);
        set1.setDrawValues(false);
        // Straight segments between points, unlike the Bezier curve in setupLineChart.
        set1.setMode(LineDataSet.Mode.LINEAR);
        set1.setFillAlpha(50);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        //设置线下填充为黑色一般与颜色低透明度配用
        if (drawableResId != 0) {
            // On API 18 and above the fill drawable is loaded from drawableResId; a failed load
            // falls back to the light fill colour, and older versions get black at alpha 50.
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                try {
                    Drawable drawable = ContextCompat.getDrawable(context, drawableResId);
                    set1.setFillDrawable(drawable);
                } catch (Exception ex) {
                    set1.setFillColor(Color.parseColor("#DBD9FE"));
                }
            } else {
                set1.setFillColor(Color.BLACK);
            }
        } else
            set1.setDrawFilled(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        LineData data = new LineData(dataSets);
        chart.animateX(400);
        chart.setData(data);

        chart.invalidate();
    }
    //endregion

    //region 双综合绘制
    public static void setupDualLineChart(LineChart chart, List<Float> list1, List<Float> list2, List<String> labels, int... colors) {
        // Draws two series on the shared left axis; the y range is derived from both lists
        // together so neither curve is clipped.
        chart.getDescription().setEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(false);
        chart.getLegend().setEnabled(false);

        // Both lists must be non-empty, because Collections.min and max throw on empty input.
        Float min1 = Collections.min(list1);
        Float min2 = Collections.min(list2);
        Float max1 = Collections.max(list1);
        Float max2 = Collections.max(list2);

        // Takes the lower of the two minima and the higher of the two maxima.
        Float yMin = min1 < min2 ? min1 : min2;
        Float yMax = max1 > max2 ? max1 : max2;
        // For positive data the range runs from one tenth of the minimum to 110 percent of the
        // maximum; for example, a minimum of 20 and a maximum of 80 give an axis from 2 to 88.
        yMin = Double.valueOf(yMin * 0.1d).floatValue();
        yMax = Double.valueOf(yMax * 1.1d).floatValue();
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setAxisMaximum(yMax);
        leftAxis.setAxisMinimum(yMin);
        leftAxis.setZeroLineColor(Color.WHITE);

        //右边的不需要
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setAxisLineColor(Color.TRANSPARENT);
        xAxis.setLabelCount(labels.size());
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));


        ArrayList<Entry> values1 = new ArrayList<>();
        for (int index = 0; index < list1.size(); index++) {
            values1.add(new Entry(index, list1.get(index)));
        }
        ArrayList<Entry> values2 = new ArrayList<>();
        for (int index = 0; index < list2.size(); index++) {
            values2.add(new Entry(index, list2.get(index)));
        }

        // Refresh path: data sets 0 and 1 get new values and the chart recalculates, keeping the
        // colours and styles from the first build.
        if ((chart.getData() != null) && ((LineData) chart.getData()).getDataSetCount() > 0) {
            LineDataSet dataSet1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            LineDataSet dataSet2 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(1);
            dataSet1.setValues(values1);
            dataSet2.setValues(values2);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // First build: colors needs at least two entries, colors[0] for the first line and
            // colors[1] for the second.
            LineDataSet dataSet1 = new LineDataSet(values1, "");
            dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet1.setColor(colors[0]);
            dataSet1.setCircleColor(Color.WHITE);
            dataSet1.setDrawCircles(false);
            dataSet1.setLineWidth(2f);
            dataSet1.setCircleRadius(3f);
            dataSet1.setFillAlpha(65);
            dataSet1.setDrawCircleHole(false);
            dataSet1.setHighlightEnabled(false);
            dataSet1.setFillColor(ColorTemplate.getHoloBlue());
            dataSet1.setDrawCircleHole(false);
            dataSet1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            LineDataSet dataSet2 = new LineDataSet(values2, "");
            dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSet2.setColor(colors[1]);
            dataSet2.setLineWidth(2f);
            dataSet2.setCircleRadius(3f);
            dataSet2.setFillAlpha(65);
            dataSet2.setDrawCircles(false);
            dataSet2.setFillColor(Color.RED);
            dataSet2.setDrawCircleHole(false);
            dataSet2.setHighlightEnabled(false);
            dataSet2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            // Values are hidden, so the white value text colour and size have no visible effect
            // unless values are turned back on.
            LineData data = new LineData(dataSet1, dataSet2);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);
            data.setDrawValues(false);

            chart.setData(data);
        }

        // Both axes are animated over 2 seconds with linear easing, so the curves grow
        // horizontally and vertically at the same time.
        chart.animateY(2000, Easing.EasingOption.Linear);
        chart.animateX(2000, Easing.EasingOption.Linear);

        chart.invalidate();
    }

    //endregion

    public static void setupBarChartWithValues(BarChart barChart,
                                               double limit, double limit2, boolean showLimit2, String unit,
                                               List<String> xLabelList,
                                               List<Float> list1,
                                               List<Integer> successCounts,
                                               List<Integer> totalCounts,
                                               String color1, String color2,
                                               int... colors) {
        // Like setupBarChartWithLimits, but values are drawn above each bar as count pairs using
        // PairValueFormatter.
        barChart.getDescription().setEnabled(false);
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.setHighlightFullBarEnabled(false);
        // Values are placed above the bars so the "n/m" text stays readable over short bars.
        barChart.setDrawValueAboveBar(true);
        barChart.getLegend().setEnabled(false);
        //右边的数字不需要
        barChart.getAxisRight().setEnabled(false);

        // Zooms to about eight bars per screen, and only when the chart is not already zoomed; 8
        // or fewer bars give a ratio of 1 or less.
        float ratio = (float) list1.size() / 8f;
        if (barChart.getScaleX() <= 1f)
            barChart.zoom(ratio, 1f, 0f, 0f);
        if (xLabelList.size() > 0)
            barChart.setExtraBottomOffset(60f);
        else
            barChart.setExtraBottomOffset(10f);

        barChart.setNoDataText("暂无数据");

        // Both limit lines are built and their colours parsed on every call; the second is added
        // only when showLimit2 is true.
        LimitLine limitLine = new LimitLine((float) limit, "");
        limitLine.setLineWidth(1f);
        limitLine.enableDashedLine(30f, 10f, 0f);
        limitLine.setLineColor(Color.parseColor(color1));
        limitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        limitLine.setTextSize(10f);

        LimitLine limitLine2 = new LimitLine((float) limit2, "");
        limitLine2.setLineWidth(1f);
        limitLine2.enableDashedLine(30f, 10f, 0f);
        limitLine2.setLineColor(Color.parseColor(color2));
        limitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        limitLine2.setTextSize(10f);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setGridColor(Color.parseColor("#F2F2F4"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setAxisMaximum(100);
        leftAxis.setLabelCount(6);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(limitLine);
        if (showLimit2) {
            leftAxis.addLimitLine(limitLine2);
        }
        // Left-axis labels come from PrefixAxisFormatter built with the unit string.
        leftAxis.setValueFormatter(PrefixAxisFormatter.create(unit));
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        if (xLabelList.size() > 0) {
            xAxis.setEnabled(true);
        } else {
            xAxis.setEnabled(false);
        }

        List<String> xAxisLabels = truncateLabels(xLabelList);
        // Unlike the other bar setups, the formatter is set even when the label list is empty.
        xAxis.setValueFormatter(SeriesAxisFormatter.create(xAxisLabels));

        //region 取得BarEntry轴
        ArrayList<BarEntry> entries = new ArrayList<>();
        // Bar i sits at x = i, the index PairValueFormatter uses into successCounts and
        // totalCounts.
        for (int index = 0; index < list1.size(); index++) {
            entries.add(new BarEntry(index, list1.get(index)));
        }
        //endregion

        //region 更新data set或创建
        if ((barChart.getData() != null) && ((BarData) barChart.getData()).getDataSetCount() > 0) {
            // On refresh the entries of data set 0 change and the value formatter gets the new
            // count lists, while the colors stay as first set.
            BarDataSet barDataSet = (BarDataSet) ((BarData) barChart.getData()).getDataSetByIndex(0);
            // Values are replaced in place and a new PairValueFormatter is attached, so the "n/m"
            // labels follow the new count lists.
            barDataSet.setValues(entries);
            ((BarData) barChart.getData()).setValueFormatter(new PairValueFormatter(list1, successCounts, totalCounts));
            ((BarData) barChart.getData()).notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // First build: varargs colours are cycled across the bars and values are drawn in dark
            // grey at 10 sp.
            BarDataSet barDataSet = new BarDataSet(entries, "");
            barDataSet.setDrawIcons(false);
            barDataSet.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            barDataSet.setHighlightEnabled(false);
            barDataSet.setValueTextColor(Color.parseColor("#333333"));
            barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            barDataSet.setDrawValues(true);
            BarData data = new BarData(dataSets);
            // Each bar's value label is its success/total pair rather than its height.
            data.setValueFormatter(new PairValueFormatter(list1, successCounts, totalCounts));
            data.setValueTextSize(10f);
            data.setBarWidth(0.35f);
            barChart.setData(data);
            // At most 8 x units are visible at once; the rest are reached by scrolling.
            barChart.setVisibleXRangeMaximum(8f);

            barChart.invalidate();
        }
        //endregion
    }

    /**
     * Maps a combined-chart x position to its category. Position 0 and position keys.size() + 1
     * are the empty padding slots and return ""; any other position v returns keys[(v - 1) mod
     * size], so with keys A, B, C the position 2 gives "B".
     */
    static String formatCategory(List<String> keys, float value, AxisBase axis) {
        return value != 0f && value != keys.size() + 1 ? keys.get((int) (value - 1f) % keys.size()) : "";
    }

    /**
     * Returns "0" at zero, otherwise the value truncated toward zero followed by the title text;
     * 37.8 with "%" gives "37%".
     */
    static String formatTitle(String title, float value, AxisBase axis) {
        return value == 0f ? "0" : (int) value + title;
    }

    /**
     * Rounds the position only to rule out the two edge slots; the label index is the truncated
     * position modulo the list size. With 4 labels a centred position of 2.5 gives label 2, and
     * 4.5 rounds to 5 (size + 1) and gives "".
     */
    static String formatLabel(List<String> xAxisLabels, float value, AxisBase axis) {
        int round = Math.round(value);
        return round != -1 && round != xAxisLabels.size() + 1
                ? xAxisLabels.get((int) value % xAxisLabels.size()) : "";
    }

    /**
     * Same rule as formatTitle: zero prints "0", anything else prints the truncated integer
     * followed by the unit, so 80.0 with "ms" gives "80ms".
     */
    static String formatUnit(String unit, float value, AxisBase axis) {
        return value == 0f ? "0" : (int) value + unit;
    }

    /**
     * Same lookup as formatLabel: positions rounding to -1 or size + 1 give "", otherwise the
     * truncated position modulo the size picks the label; with 3 labels, position 3.0 wraps to
     * label 0.
     */
    static String formatValue(List<String> xAxisLabels, float value, AxisBase axis) {
        int round = Math.round(value);
        return round != -1 && round != xAxisLabels.size() + 1
                ? xAxisLabels.get((int) value % xAxisLabels.size()) : "";
    }

    /**
     * Zero gives "0"; other values are truncated and suffixed, so 99.9 with "%" gives "99%".
     */
    static String formatPrefix(String unit, float value, AxisBase axis) {
        return value == 0f ? "0" : (int) value + unit;
    }

    /**
     * Same index rule as formatLabel and formatValue; the modulo divides by the list size, so it
     * needs a non-empty label list to return a label.
     */
    static String formatSeries(List<String> xAxisLabels, float value, AxisBase axis) {
        int round = Math.round(value);
        return round != -1 && round != xAxisLabels.size() + 1
                ? xAxisLabels.get((int) value % xAxisLabels.size()) : "";
    }
}

/*
 * Shows one store's visitor evaluation as a bar chart of per-subject scores with the average,
 * followed by a list of detail items grouped by subject. The store arrives as a serialized
 * VisitorStoreInfoBean under EXTRA_BEAN, and its ruid keys both loads. The loads run in sequence:
 * initView calls loadEvaluationScore, and whichever score callback fires, showVisitorBars or
 * showMessage, then calls loadEvaluationDetail, so the detail list loads even when the chart has
 * no data.
 */
package com.zalterix.cloud.activity.visitor;

import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.VisitorDetailAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.visitor.VisitorBarDataBean;
import com.zalterix.cloud.bean.visitor.VisitorCheckGroupBean;
import com.zalterix.cloud.bean.visitor.VisitorDetailBean;
import com.zalterix.cloud.bean.visitor.VisitorStoreInfoBean;
import com.zalterix.cloud.callback.visitor.VisitorView;
import com.zalterix.cloud.presenter.visitor.VisitorEvaluationDetailPresenter;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 神秘访客评价结果--查看详情，柱状图，访客评价数据
 */
public class VisitorEvaluationDetailActivity extends BaseActivity implements VisitorView {

    /**
     * Key for the store bean in the starting intent's extras;
     * VisitorEvaluationResultsActivity.openStoreDetail uses the same literal.
     */
    public static final String EXTRA_BEAN = "extras.bean";

    private StateView stateView;
    private BarChart barChart;
    private TextView storeNameTextView,avgTextView;
    private NoScrollListView listView;
    private VisitorStoreInfoBean storeInfo;
    private VisitorEvaluationDetailPresenter presenter;
    private VisitorDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_visitor_evaluation_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("神秘访客评价结果", true);
        // The starting intent must carry extras holding this bean, and it is read before the
        // presenter starts because every later callback uses its ruid.
        storeInfo = (VisitorStoreInfoBean) getIntent().getExtras().getSerializable(EXTRA_BEAN);
        stateView = (StateView) findView(R.id.stateView);
        storeNameTextView = (TextView) findView(R.id.storeNameTextView);
        avgTextView = (TextView) findView(R.id.avgTextView);
        barChart = (BarChart) findView(R.id.barChart);
        listView = (NoScrollListView) findView(R.id.listView);
        listView.setFocusable(false);

        storeNameTextView.setText(storeInfo.getStorename());
        presenter = new VisitorEvaluationDetailPresenter(this);
        presenter.loadEvaluationScore(storeInfo.getRuid());
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showVisitorBars(VisitorBarDataBean bean) {
        avgTextView.setText(bean.getAvg()+"分");
        List<String> xAxis = new ArrayList<>();
        List<Float> data = new ArrayList<>();
        if(bean.getItems()!=null&&bean.getItems().size()>0){
            for(int i = 0; i < bean.getItems().size(); i ++){
                VisitorBarDataBean.ItemBarBean itemBarBean = bean.getItems().get(i);
                xAxis.add(itemBarBean.getSubjectname());
                data.add(Float.valueOf(itemBarBean.getScore()));
            }
            // The average is passed alongside the subject labels and scores, which were collected
            // in matching order; a null or empty item list clears the chart and shows the no-data
            // text instead.
            ChartUtils.setupBarChartWithLimits(barChart, bean.getAvg(), 0.0, false, "", xAxis, data,
                    "#00CC99", "#00CC99", Color.parseColor("#508CEE"));
        }else{
            barChart.clear();
            barChart.setNoDataText("暂无数据");
        }
        presenter.loadEvaluationDetail(storeInfo.getRuid());
    }

    @Override
    public void showMessage(String message) {
        barChart.clear();
        barChart.setNoDataText("暂无数据");
        presenter.loadEvaluationDetail(storeInfo.getRuid());
    }

    @Override
    public void showVisitorDetail(VisitorDetailBean bean) {
        // The loading state is hidden even when there are no items, in which case the list gets no
        // adapter.
        stateView.setState(StateView.STATE_HIDDEN);
        if(bean.getItems() != null && bean.getItems().size() > 0){
            adapter = new VisitorDetailAdapter(this, groupItems(bean.getItems()));
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void showVisitorCount(int state, String message) {
        stateView.setState(state);
        stateView.setMessage(message);
    }

    /**
     * Groups items by sbjuid in order of first appearance, consuming the passed list: each pass
     * takes the head item, then moves every later item with the same sbjuid into its group.
     * Example: sbjuids [5, 7, 5] yield a group 5 holding the first and third items, then a group
     * 7, and the input ends empty.
     */
    private List<VisitorCheckGroupBean> groupItems(List<VisitorDetailBean.ItemBean> itemBeans){
        List<VisitorCheckGroupBean> groupBeans = new ArrayList<>();
        while (0 < itemBeans.size()) {
            VisitorDetailBean.ItemBean selectedBean = itemBeans.get(0);
            itemBeans.remove(selectedBean);
            VisitorCheckGroupBean groupBean = new VisitorCheckGroupBean();
            groupBean.setSubjectname(selectedBean.getSubjectname());
            groupBean.setSbjuid(selectedBean.getSbjuid());
            groupBean.getList().add(selectedBean);
            for (int j = 0; j < itemBeans.size();) {
                VisitorDetailBean.ItemBean item = itemBeans.get(j);
                if(item.getSbjuid() == selectedBean.getSbjuid()){
                    groupBean.getList().add(item);
                    itemBeans.remove(item);
                }else{
                    j++;
                }
            }
            groupBeans.add(groupBean);
        }
        return groupBeans;
    }
}

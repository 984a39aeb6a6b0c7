/*
 * Shows the signed-in user's own exam results: a grouped bar chart of per-class averages against
 * an overall average, and a paged list of past exam scores. On the first visible load the
 * presenter fetches statistics. showStatistics draws the chart and then requests page 1 of the
 * score list, which comes back through showScores. The page field holds the next page to request
 * and is shared with the load-more listener. stateView and presenter are package-visible so the
 * retry and load-more listeners can reach them.
 */
package com.zalterix.cloud.frgment.examination;

import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.MyScoreAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.examination.ExamScoreBean;
import com.zalterix.cloud.bean.examination.MyExamStatisticsBean;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.exam.api.ExamScorePresenter;
import com.zalterix.cloud.callback.exam.ExamStatisticsView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.ChartUtils;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的成绩
 */
public class MySocreFragment extends LazyLoadFragment implements ExamStatisticsView {
    private BarChart scoreChart;
    private TextView scoreText;
    private NoScrollListView listView;
    StateView stateView;
    private RefreshScrollView refreshScrollView;
    private MyScoreAdapter adapter;
    ExamScorePresenter presenter;
    /**
     * Owned by the fragment and handed to the adapter, so it is cleared and appended in place and
     * the adapter is notified, rather than a new list being created.
     */
    private List<ExamScoreBean> scores = new ArrayList<>();
    /**
     * Next page number the load-more listener will request; showScores sets it to one past the
     * page just received.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_score_layout;
    }

    @Override
    protected void initView() {
        scoreChart = (BarChart) findView(R.id.myScoreBar);
        scoreText = (TextView) findView(R.id.myScoreTextView);
        listView = (NoScrollListView) findView(R.id.listView);
        stateView = (StateView) findView(R.id.stateView);
        refreshScrollView = (RefreshScrollView) findView(R.id.refreshScollView);
        adapter = new MyScoreAdapter(scores);
        listView.setAdapter(adapter);
        presenter = new ExamScorePresenter(getActivity(), this);
        listView.setFocusable(false);

    }

    @Override
    protected void lazyLoad() {
        presenter.loadMyScoreStatistics();
        // Listeners are attached here rather than in initView, so none of them can fire before the
        // first statistics request has been sent.
        bindListeners();
    }

    private void bindListeners() {
        stateView.setOnRetryListener(MySocreRetryListener.create(this));
        refreshScrollView.setOnLoadMoreListener(MySocreLoadMoreListener.create(this));
        listView.setOnItemClickListener(MySocreItemClickListener.create(this));
    }


    /**
     * 渲染统计图
     */
    private void updateChart(List<MyExamStatisticsBean> list, double average, double myScore, double totalScore) {
        // Both values are formatted to one decimal place, e.g. 85 and 100 become "85.0/100.0".
        scoreText.setText(new DecimalFormat("#0.0").format(myScore) + "/" + new DecimalFormat("#0.0").format(totalScore));
        List<String> names = new ArrayList<>();
        List<Float> userScores = new ArrayList<>();
        List<Float> avgScores = new ArrayList<>();
        // Builds three parallel lists with one entry per class in the same order, so the chart can
        // pair each name with its user bar and its overall bar.
        for (MyExamStatisticsBean statistics : list) {
            names.add(statistics.getClassname());
            userScores.add((float) statistics.getXsavg());
            avgScores.add((float) statistics.getXxavg());
        }

        ChartUtils.setupGroupedBarChart(scoreChart, names, userScores, avgScores, average, "#FF5967", "", AppConfig.ChartColors.getPrimaryColors(), AppConfig.ChartColors.getSecondaryColors());
    }

    @Override
    public void showStatistics(List<MyExamStatisticsBean> list, double average, double myScore, double totalScore) {
        stateView.setState(StateView.STATE_HIDDEN);
        updateChart(list, average, myScore, totalScore);
        // The score list is requested only after statistics arrive, always from page 1, so a
        // statistics failure also leaves the list unloaded.
        presenter.loadScoreList(1, UserStore.getCurrentUser().getUseruid());
    }

    @Override
    public void showError(String msg, int state) {
        stateView.setState(state);
        stateView.setMessage(msg);
    }

    @Override
    public void showScores(List<ExamScoreBean> list, int page) {
        // Page 1 replaces the list and later pages append. For example, 15 items for page 1 set
        // page to 2 and keep load-more on; a later page with 7 items turns load-more off because
        // fewer than 15 came back.
        if (page == 1) {
            scores.clear();
        }
        this.page = page + 1;
        scores.addAll(list);
        adapter.notifyDataSetChanged();
        // When the combined list is still empty, the state view switches to its empty message
        // instead of being hidden.
        if (scores != null && scores.size() > 0) {
            if (list.size() < 15) {
                refreshScrollView.setHasLoadMore(false);
            } else {
                refreshScrollView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showCount(int count) {
        // A count of 1 skips ending the load-more indicator; any other value closes it before the
        // list is refreshed.
        if (count != 1) {
            refreshScrollView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

}

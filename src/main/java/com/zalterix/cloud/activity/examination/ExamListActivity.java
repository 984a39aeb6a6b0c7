/*
 * Lists exams in a pull-to-refresh list with load-more, fetched page by page through ExamListApi.
 * The page field holds the next page to request. onResume and pull-to-refresh reset it to 1 and
 * reload, showExams sets it one past the page just shown, and load-more and retry request it.
 * Tapping an exam clears all stored exam results and opens ExaminationActivity with that exam's
 * bean.
 */
package com.zalterix.cloud.activity.examination;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter3.ExamListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.exam.api.ExamListApi;
import com.zalterix.cloud.callback.exam.ExamListView;
import com.zalterix.cloud.session.ExamResultRepository;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ExamListActivity extends BaseActivity implements ExamListView {

    private SwipeRefreshLayoutAndMore refreshLayout;

    private RefreshRecyclerView recyclerView;

    StateView stateView;

    ExamListAdapter examListAdapter;

    ExamListApi presenter;

    /**
     * Next page to request, starting from 1.
     */
    int page;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("考试", true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.nav_bar_color));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        examListAdapter = new ExamListAdapter(this);
        recyclerView.setAdapter(examListAdapter);
        presenter = new ExamListApi(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen becomes visible, including on return from an
        // exam.
        page = 1;
        presenter.loadExams(1);
    }

    @Override
    protected void initData() {
        examListAdapter.setOnItemClickListener(ExamListItemClickListener.create(this));
        refreshLayout.setOnRefreshListener(ExamListRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(ExamListLoadMoreListener.create(this));
        stateView.setOnRetryListener(ExamListClickListener.create(this));
    }

    static void onItemClick(ExamListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        ExamListBean bean = (ExamListBean) activity.examListAdapter.getItems().get(position);
        // A null item or an item whose ksfs is 2 ignores the tap.
        if (bean != null && bean.getKsfs() != 2) {
            // All stored exam results are cleared before the exam opens.
            ExamResultRepository.deleteAllExamResults();
            Bundle bundle = new Bundle();
            bundle.putSerializable("Extras.Exam", bean);
            activity.openActivityWithBundle(ExaminationActivity.class, bundle);
        }
    }

    static void onRefresh(ExamListActivity activity) {
        activity.page = 1;
        activity.presenter.loadExams(1);
    }

    /**
     * Requests the page recorded by the last showExams call.
     */
    static void onLoadMore(ExamListActivity activity) {
        activity.presenter.loadExams(activity.page);
    }

    /**
     * Retry requests the current page value, not necessarily page 1.
     */
    static void onClick(ExamListActivity activity, View v) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadExams(activity.page);
    }

    @Override
    public void showExams(List<ExamListBean> exams, int page) {
        // Page 1 replaces the list and later pages append; showing page 2, for example, sets page
        // to 3 for the next load-more.
        if (page == 1) {
            examListAdapter.getItems().clear();
        }
        this.page = page + 1;
        examListAdapter.getItems().addAll(exams);
        examListAdapter.notifyDataSetChanged();
        if (examListAdapter.getItems() != null && examListAdapter.getItems().size() > 0) {
            // A batch under 15 is taken as the last one: 14 items turn load-more off, while 15
            // keep it on.
            if(exams.size() < 15){
                recyclerView.setHasLoadMore(false);
            } else
                recyclerView.setHasLoadMore(true);
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            // Reached only when the whole list is empty, not just the latest batch.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showError(String message, int type) {
        stateView.setState(type);
        stateView.setMessage(message);
    }

    @Override
    public void showCount(int count) {
        // A count of 1 ends the pull-to-refresh spinner, and any other value ends the load-more
        // footer.
        if(count == 1)
            refreshLayout.onRefreshComplete();
        else
            recyclerView.onLoadMoreComplete();
        examListAdapter.notifyDataSetChanged();
    }
}

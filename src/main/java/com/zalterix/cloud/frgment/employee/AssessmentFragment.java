/*
 * Shows the current employee's evaluation results as a pull-to-refresh list and opens a detail
 * screen for a tapped entry. initView wires the views, an EvaluationAdapter and an
 * EvaluationListPresenter, and the presenter's results come back through showEvaluations or
 * showError, which drive the StateView. Data is fetched in onResume rather than in lazyLoad, so
 * the list reloads every time the fragment resumes. The retry and item-click listeners call back
 * into this fragment through its package-private members.
 */
package com.zalterix.cloud.frgment.employee;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.employee.EnvaluationDetailActivity;
import com.zalterix.cloud.adapter.employee.EvaluationAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.employee.EvaluationBean;
import com.zalterix.cloud.evaluation.presenter.EvaluationListPresenter;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * Fragment作用:员工考核结果.
 */
public class AssessmentFragment extends LazyLoadFragment implements EvaluationListView {
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    /**
     * Package-private so AssessmentRetryListener can trigger a reload directly.
     */
    EvaluationListPresenter presenter;
    EvaluationAdapter adapter;
    private StateView stateView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_assessment_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView)findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new EvaluationAdapter(getActivity());
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.nav_bar_color));
        recyclerView.setAdapter(adapter);
        presenter = new EvaluationListPresenter(getActivity(),this);
        // Paging is off, and showEvaluations replaces the whole item list rather than appending to
        // it.
        recyclerView.setHasLoadMore(false);
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs the presenter created in initView. Reloading here refreshes the list after
        // returning from the detail screen.
        presenter.loadEvaluationList();
    }

    private void bindListeners() {
        stateView.setOnRetryListener(AssessmentRetryListener.create(this));
        adapter.setOnItemClickListener(AssessmentItemClickListener.create(this));
    }

    // 打开所点击考核的详情页
    void openEvaluationDetail(int position) {
        // position indexes the adapter's current items, so it must come from a click on the list
        // as it is now shown. A null entry opens nothing.
        EvaluationBean bean = adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.Evalution", bean);
            openActivityWithBundle(EnvaluationDetailActivity.class, bundle);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void showEvaluations(List<EvaluationBean> beans) {
        adapter.setItems(beans);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showError(String error, int type) {
        stateView.setState(type);
        stateView.setMessage(error);
    }
}

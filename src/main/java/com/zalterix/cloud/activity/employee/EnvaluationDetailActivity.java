/*
 * Shows one peer-evaluation plan, passed as a serialized EvaluationBean, with its name, date span
 * and frequency above a paged, searchable list of entries. Every load calls
 * EvaluationDetailPresenter.loadPeerAssessUsers with the plan's papuid, a page number and the
 * keyword. Rows return through showDetails and errors through showError, with a state chosen by
 * the caller, while showCount ends the active refresh or load-more. Because onResume requests page
 * 1, the list reloads each time the screen comes back to the foreground, for example after a row's
 * evaluation screen closes.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EvaluationDetailAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EnvaluationDetailBean;
import com.zalterix.cloud.bean.employee.EvaluationBean;
import com.zalterix.cloud.evaluation.presenter.EvaluationDetailPresenter;
import com.zalterix.cloud.callback.staff.evaluation.EvaluationDetailView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

/**
 * @描述 员工互评详情
 */
public class EnvaluationDetailActivity extends BaseActivity implements EvaluationDetailView {
    public static final String EXTRA_EVALUATION = "extras.Evalution";
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    ClearEditText searchEdit; //搜索框
    private TextView evalNameTextView, timeTextView, freqTextView;//评测计划名称、时间、频次
    StateView stateView;
    EvaluationDetailAdapter adapter;
    EvaluationDetailPresenter presenter;
    EvaluationBean evaluation;
    /**
     * Next page for load-more and retry; showDetails sets it to the delivered page plus one.
     */
    int page = 1;
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_envaluation_detail_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u5458\u5de5\u4e92\u8bc4", true);

        evaluation = (EvaluationBean) getIntent().getExtras().getSerializable(EXTRA_EVALUATION);

        stateView = findView(R.id.stateView);
        refreshLayout = findView(R.id.refreshLayout);
        recyclerView = findView(R.id.refreshListView);

        searchEdit = findView(R.id.searchEdit);
        evalNameTextView = findView(R.id.evalNameTextView);
        timeTextView = findView(R.id.timeTextView);
        freqTextView = findView(R.id.freqTextView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is given the plan's plannum together with the rows.
        adapter = new EvaluationDetailAdapter(this, evaluation.getPlannum());

        recyclerView.setAdapter(adapter);

        presenter = new EvaluationDetailPresenter(this, this);

        evalNameTextView.setText(evaluation.getPlanname());

        searchEdit.setHint("\u8bf7\u8f93\u5165\u5458\u5de5\u59d3\u540d\u641c\u7d22");

        // Both ends are parsed from yyyy-MM-dd HH:mm:ss, reformatted as yyyy/MM/dd and joined with
        // a dash.
        timeTextView.setText(DateUtils.convertDateFormat(evaluation.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd") + "-"
                + DateUtils.convertDateFormat(evaluation.getEndtime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd"));

        // A frequency type of 1 selects one label and every other value selects the other.
        if (evaluation.getFreqtype() == 1) {
            freqTextView.setText("\u6bcf\u54681\u6b21");
        } else {
            freqTextView.setText("\u6bcf\u67081\u6b21");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in initView, so it repeats on every resume with
        // the current keyword.
        presenter.loadPeerAssessUsers(evaluation.getPapuid(), 1, keyword);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(EnvaluationDetailRefreshListener.create(this));

        recyclerView.setOnLoadMoreListener(EnvaluationDetailLoadMoreListener.create(this));

        stateView.setOnRetryListener(EnvaluationDetailClickListener.create(this));

        searchEdit.setOnEditorActionListener(EnvaluationDetailEditorActionListener.create(this));

        searchEdit.setClearListener(EnvaluationDetailClearListener.create(this));

        adapter.setOnItemClickListener(EnvaluationDetailItemListener.create(this));
    }

    void refreshData() {
        // Resets the counter and requests page 1 with the current keyword.
        page = 1;
        presenter.loadPeerAssessUsers(evaluation.getPapuid(), 1, keyword);
    }

    void loadMoreData() {
        presenter.loadPeerAssessUsers(evaluation.getPapuid(), page, keyword);
    }

    void onClick(View view) {
        // Retry asks again for the stored page instead of restarting at page 1.
        presenter.loadPeerAssessUsers(evaluation.getPapuid(), page, keyword);
    }

    /**
     * Returns true for the search action while the adapter exists and false otherwise. A search
     * stores the trimmed keyword, empties the list, shows loading and requests page 1.
     */
    boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled = true;
        if (actionId == EditorInfo.IME_ACTION_SEARCH && adapter != null) {
            keyword = searchEdit.getText().toString().trim();
            page = 0;
            adapter.clear();
            stateView.setState(StateView.STATE_LOADING);
            presenter.loadPeerAssessUsers(evaluation.getPapuid(), 1, keyword);
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Clearing the box empties the keyword and reloads page 1, the same way a search does.
     */
    void onClearClick() {
        keyword = "";
        page = 0;
        adapter.clear();
        stateView.setState(StateView.STATE_LOADING);
        presenter.loadPeerAssessUsers(evaluation.getPapuid(), 1, keyword);
    }

    void onEvaluationItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        EnvaluationDetailBean bean = (EnvaluationDetailBean) adapter.getItems().get(position);
        if (bean != null) {
            Bundle bundle = new Bundle();
            // The evaluation screen receives the whole row plus the plan id.
            bundle.putSerializable("extras.evalInfo", bean);
            bundle.putLong("extras.evaluteId", evaluation.getPapuid());
            openActivity(UserEvalutionActivity.class, bundle);
        }
    }

    @Override
    public void showDetails(List<EnvaluationDetailBean> items, int page) {
        // Page 1 replaces the list and later pages append. Example: page 2 bringing 15 rows sets
        // page to 3 and keeps load-more on, while a batch of fewer than 15 turns it off.
        if (page == 1) {
            adapter.getItems().clear();
        }
        this.page = page + 1;
        adapter.getItems().addAll(items);
        adapter.notifyDataSetChanged();

        // The empty state is chosen from the combined list, so an empty later page keeps earlier
        // rows on screen.
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            if (items.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("\u6682\u65e0\u6570\u636e");
        }
    }

    @Override
    public void showError(String message, int state) {
        // The caller chooses which StateView state goes with the message.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showCount(int page) {
        // Page 1 ends the pull-to-refresh animation, and any other page ends the load-more footer.
        if (page == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            recyclerView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }
}

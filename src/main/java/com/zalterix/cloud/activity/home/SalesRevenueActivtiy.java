/*
 * Lists today's sales revenue for the area and store ids from the intent. The adapter is attached
 * empty at start and the presenter is asked for the ledger dated today. showRevenues adds the
 * results to the adapter, and showError passes both the message and a presenter-chosen state to
 * the state view.
 */
package com.zalterix.cloud.activity.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter4.SalesRevenueAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.SalesRevenceBean;
import com.zalterix.cloud.presenter.home.SalesRevenuePresenter;
import com.zalterix.cloud.callback.home.SalesRevenueView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/***
 * 销售收入详情管理界面
 */
public class SalesRevenueActivtiy extends BaseActivity implements SalesRevenueView {
    public static final String EXTRA_AREA_ID = "extras.areaId";
    public static final String EXTRA_STORE_ID = "extras.storeId";

    private RecyclerView recyclerView;
    private StateView stateView;

    private SalesRevenuePresenter presenter;
    private SalesRevenueAdapter revenueAdapter;
    private long areaId;
    private long storeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sales_revenue_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("销售收入", true);
        areaId = getIntent().getExtras().getLong(EXTRA_AREA_ID);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        revenueAdapter = new SalesRevenueAdapter(this);
        recyclerView.setAdapter(revenueAdapter);
        presenter = new SalesRevenuePresenter(this, this);
        // This activity wires no retry listener, so this call at start is the only load it issues.
        presenter.loadSaleLedger(areaId, storeId, DateUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showRevenues(List<SalesRevenceBean> revenues) {
        // The state view is hidden even when the list is empty, and no empty-state message is
        // shown.
        stateView.setState(StateView.STATE_HIDDEN);
        revenueAdapter.addAll(revenues);
    }

    @Override
    public void showError(String msg, int state) {
        // Here the presenter decides which state to show, whereas the other detail screens always
        // use the empty-data state for failures.
        stateView.setMessage(msg);
        stateView.setState(state);
    }
}

/*
 * Single-choice picker for a staff member of one store. initView takes the StoreBean from the
 * "extras.StoreInfo" extra and asks ClerkListPresenter for that store's clerks, which showClerks
 * appends to the adapter. A row tap stores its position in selectedPosition and highlights it. The
 * confirm action returns both the store and the chosen ClerkBean, or shows a toast if nothing is
 * chosen.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import android.support.v7.widget.RecyclerView;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ClerkAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.examination.ClerkBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.employee.presenter.ClerkListPresenter;
import com.zalterix.cloud.callback.staff.ClerkListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ChooseSecondedStaffActivity extends BaseActivity  implements ClerkListView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private StateView stateView;
    ClerkAdapter clerkAdapter;
    private  StoreBean store;
    private    ClerkListPresenter presenter;
    /**
     * -1 means no clerk chosen; any other value is an index into the adapter's items.
     */
    int selectedPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择借调人员", true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        // Pull-to-refresh and load-more are switched off, so the clerk list comes from the single
        // loadClerks call below.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);
        stateView.setState(StateView.STATE_HIDDEN);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clerkAdapter = new ClerkAdapter(this);
        store = (StoreBean) getIntent().getExtras().getSerializable("extras.StoreInfo");
        recyclerView.setAdapter(clerkAdapter);
        presenter = new ClerkListPresenter(this, this);
        // The extra must hold a StoreBean, since store is dereferenced here without a null check.
        presenter.loadClerks(store.getStoreuid());
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确认") {
            @Override
            public void onActionClick(View view) {
                // Confirm stays on the screen until a row has been tapped; there is no way to
                // return without a clerk.
                if (selectedPosition==-1) {
                    Toast.makeText(ChooseSecondedStaffActivity.this, "请选择借调人员", Toast.LENGTH_SHORT).show();
                } else {
                    // The index refers to the adapter's own item list, which showClerks filled, so
                    // the bean is the row the user tapped.
                    ClerkBean clerkBean = (ClerkBean) clerkAdapter.getItems().get(selectedPosition);


                    Intent intent = new Intent();
                    // The store is sent back unchanged with the clerk, so the caller receives
                    // both.
                    intent.putExtra("storeBean", store);
                    intent.putExtra("clerkBean", clerkBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        clerkAdapter.setOnItemClickListener(ChooseSecondedItemClickListener.create(this));
    }

    @Override
    public void showClerks(List<ClerkBean> clerkList) {
        clerkAdapter.addAll(clerkList);
        stateView.setState(StateView.STATE_HIDDEN);

    }

    @Override
    public void showClerkListError(String mess, int status) {
        stateView.setState(status);
        stateView.setMessage(mess);

    }

    /**
     * Tapping another row replaces the choice. Tapping the same row again keeps it chosen, because
     * nothing here clears selectedPosition.
     */
    static void onChooseSecondedItemClick(ChooseSecondedStaffActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.clerkAdapter.setSelectedPosition(position);
    }
}

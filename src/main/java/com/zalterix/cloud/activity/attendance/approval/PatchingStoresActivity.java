/*
 * Lets the current user pick a store for a make-up punch date and returns that store to the
 * caller. initView reads the date from the intent extras, sets up the list and asks the model for
 * that user's stores on that date. showStoreList fills the adapter, and a retry repeats the same
 * request. Tapping a store finishes the screen with RESULT_OK and the StoreBean under the extra
 * named store, which the caller receives as its activity result.
 */
package com.zalterix.cloud.activity.attendance.approval;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.StoreResultAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.approval.model.PatchingStoresModel;
import com.zalterix.cloud.attendance.callback.approval.StoreListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 类描述：补签门店
 */
public class PatchingStoresActivity extends BaseActivity implements StoreListView {

    public static final String DATE_KEY = "extras.date";
    private StateView stateView;

    private RecyclerView recyclerView;

    StoreResultAdapter adapter;
    PatchingStoresModel presenter;

    /**
     * Read once in initView and reused by retryClick, so every retry asks for the same date.
     */
    String date; //补签日期

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patching_store_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("补签门店", true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StoreResultAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new PatchingStoresModel(this);
        date = getIntent().getExtras().getString(DATE_KEY);
        presenter.loadPatchingStores(UserStore.getCurrentUser().getUseruid(), date);
    }

    @Override
    protected void initData() {
        stateView.setOnRetryListener(PatchingStoresRetryClickHandler.create(this));
        adapter.setOnItemClickListener(PatchingStoresItemClickHandler.create(this));
    }

    @Override
    public void showStoreList(List<StoreBean> beanList) {
        stateView.setState(StateView.STATE_HIDDEN);
        adapter.setItems(beanList);
    }

    @Override
    public void showErrorCode(int errorCode, String result) {
        stateView.setState(errorCode);
        stateView.setMessage(result);
    }

    /**
     * The current user is looked up again on each retry, but the date stays the one given at
     * start.
     */
    void retryClick(View view) {
        presenter.loadPatchingStores(UserStore.getCurrentUser().getUseruid(), date);
    }

    void itemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A null entry is ignored and the screen stays open.
        StoreBean bean = adapter.getItems().get(position);
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("store", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}

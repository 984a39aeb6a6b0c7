/*
 * Lets the user pick a store from a paged, searchable list, then either starts store ordering or
 * starts a warehouse return for that store, depending on the int passed under EXTRA_TYPE.
 * BillStorePresenter fetches pages, and the results come back through the TemplateCallback methods
 * onStores, onPage and onError. The fields page, keyword and selectedPosition are shared by those
 * callbacks and by the static handlers, which receive the activity explicitly. For ordering, the
 * chosen store's templates are loaded first: onTemplates opens BillTemplateActivity, and
 * onStoreError falls back to BillGoodsListActivity.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.BillStoreBean;
import com.zalterix.cloud.bean.bill.TemplateBean;
import com.zalterix.cloud.bill.adapter.BillStoreAdapter;
import com.zalterix.cloud.bill.callback.TemplateCallback;
import com.zalterix.cloud.bill.presenter.BillStorePresenter;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.io.Serializable;
import java.util.List;

/**
 * 日常操作门店选择界面
 */
public class DailyStoreActivity extends BaseActivity implements TemplateCallback {

    private SwipeRefreshLayoutAndMore layoutAndMore;
    private RefreshRecyclerView recyclerView;
    private Button nextStepButton;
    StateView stateView;
    ClearEditText searchEdit;
    BillStoreAdapter adapter;
    int type;
    BillStorePresenter presenter;
    /**
     * Next page number to request; onStores sets it to one past the page just received, so
     * load-more continues from there.
     */
    int page = 1;
    String keyword = "";

    public static final String EXTRA_TYPE = "extras.Type";
    /**
     * Adapter index of the chosen store; -1 means nothing is chosen, and onOperateClick refuses to
     * continue in that state.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_store_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        // Type 0 shows the step indicator and later loads order templates; any other value treats
        // the screen as choosing a store for a warehouse return.
        type = bundle.getInt(EXTRA_TYPE);
        if (type == 0){
            setTitleBar("门店报货",true);
            View stepView = findView(R.id.step);
            stepView.setVisibility(View.VISIBLE);
        }else{
            setTitleBar("选择退仓门店",true);
            View stepView = findView(R.id.step);
            stepView.setVisibility(View.GONE);
        }
        stateView = findView(R.id.stateView);
        searchEdit = findView(R.id.searchEdit);
        layoutAndMore = findView(R.id.layoutAndMore);
        recyclerView = findView(R.id.recyclerView);
        nextStepButton = findView(R.id.nextStepButton);
        searchEdit.setHint("请输入门店名称进行搜索");
        presenter = new BillStorePresenter(this,this);
        adapter = new BillStoreAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load always asks for page 1 with the empty initial keyword.
        presenter.loadStoreList(1,keyword);
    }

    @Override
    protected void initData() {
        // Each listener is created from this activity; the static methods below do the matching
        // work with the activity passed in.
        layoutAndMore.setOnRefreshListener(DailyStoreRefreshListener.create(this));
        recyclerView.setOnLoadMoreListener(DailyStoreLoadMoreListener.create(this));
        searchEdit.setOnEditorActionListener(DailyStoreEditorActionListener.create(this));
        stateView.setOnRetryListener(DailyStoreClickListener.create(this));
        adapter.setOnItemClickListener(DailyStoreItemClickListener.create(this));
        nextStepButton.setOnClickListener(DailyStoreOperateClickListener.create(this));
    }

    static void onRefresh(DailyStoreActivity activity) {
        // Refresh restarts paging at 1 with the current keyword; onStores then clears the old rows
        // because the page index is 1.
        activity.page = 1;
        activity.presenter.loadStoreList(1,activity.keyword);
    }

    static void onLoadMore(DailyStoreActivity activity) {
        // Loads whatever page onStores left in page, e.g. page 2 right after page 1 arrives.
        activity.presenter.loadStoreList(activity.page,activity.keyword);
    }

    static boolean onEditorAction(DailyStoreActivity activity, TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.adapter != null){
            // A new search trims the keyword, empties the list and clears the selection before
            // loading page 1, so stale rows and a stale index cannot survive into the new results.
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.page = 1;
            activity.adapter.getItems().clear();
            activity.selectedPosition = -1;
            activity.adapter.setSelectedPosition(activity.selectedPosition);
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.presenter.loadStoreList(activity.page,activity.keyword);
            return true;
        }
        return false;
    }

    static void onStoreClick(DailyStoreActivity activity, View view) {
        // Retry reloads the page number currently stored in page, with the loading state shown
        // meanwhile.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.presenter.loadStoreList(activity.page,activity.keyword);
    }

    static void onStoreItemClick(DailyStoreActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Only the index is kept; the store bean is read from the adapter when the next step is
        // pressed.
        activity.selectedPosition = position;
        activity.adapter.setSelectedPosition(position);
    }

    static void onOperateClick(DailyStoreActivity activity, View view) {
        if (activity.selectedPosition == -1){
            Toast.makeText(activity,"请选择门店",Toast.LENGTH_SHORT).show();
        }else if (activity.type == 0){
            activity.showLoading("正在获取报货模板...");
            // Ordering needs the store's templates first; the presenter answers with onTemplates,
            // or with onStoreError when no template list is available.
            BillStoreBean bean = (BillStoreBean) activity.adapter.getItems().get(activity.selectedPosition);
            activity.presenter.loadStoreTemplates(bean.getStoreuid(),bean);
        }else{
            Bundle bundle = new Bundle();
            BillStoreBean bean = (BillStoreBean) activity.adapter.getItems().get(activity.selectedPosition);
            bundle.putInt("extras.Type",1);
            // Return flow: the store id is sent both as the store and as the out-store-room id,
            // together with the store name and franchisee id.
            bundle.putInt("extras.StoreId",bean.getStoreuid());
            bundle.putString("extras.StoreName",bean.getStorename());
            bundle.putInt("extras.franuid",bean.getFranuid());
            bundle.putInt("extras.outstoreroomid",bean.getStoreuid());
            activity.openActivityWithBundle(BillGoodsListActivity.class,bundle);
        }
    }

    @Override
    public void onStores(List<BillStoreBean> stores,int pageIndex){
        // Page 1 replaces the list, so any earlier selection index would point at a different
        // store and is reset.
        if (pageIndex == 1){
            adapter.getItems().clear();
            selectedPosition = -1;
            adapter.setSelectedPosition(selectedPosition);
        }
        // For example, receiving page 3 sets page to 4 for the next load-more.
        page = pageIndex +1;
        adapter.getItems().addAll(stores);
        adapter.notifyDataSetChanged();
        if (adapter.getItems() != null && adapter.getItems().size() > 0){
            // A page with at least 15 rows is treated as possibly followed by more, e.g. 15 rows
            // keeps load-more on while 9 rows turns it off.
            if (stores.size() >= 15){
                recyclerView.setHasLoadMore(true);
            }else{
                recyclerView.setHasLoadMore(false);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }else{
            // Reached only when the adapter holds no rows after adding this page, which shows the
            // empty state.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void onError(String msg,int code){
        stateView.setMessage(msg);
        // The error code is used directly as the StateView state, so the presenter must send a
        // StateView state constant.
        stateView.setState(code);
    }

    @Override
    public void onPage(int pageIndex){
        // Stops the indicator that started the request: pull-to-refresh for page 1, the load-more
        // footer for any later page.
        if (pageIndex == 1){
            layoutAndMore.onRefreshComplete();
        }else{
            recyclerView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 门店报货，获取报货单模板
     * @param beans 报货单模板
     */
    @Override
    public void onTemplates(List<TemplateBean> beans,BillStoreBean store) {
        dismissLoading();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extras.Store",store);
        // The list is stored through a Serializable cast, so the List implementation the presenter
        // passes must be Serializable or the cast throws.
        bundle.putSerializable("extras.template",(Serializable) beans);
        openActivityWithBundle(BillTemplateActivity.class,bundle);
    }

    /**
     * 显示商品列表
     * @param msg 错误信息
     * @param code 状态码
     * @param store 门店信息
     */
    @Override
    public void onStoreError(String msg, int code, BillStoreBean store) {
        dismissLoading();
        // Without templates, ordering goes straight to the goods list with type 0 and no
        // out-store-room id.
        Bundle bundle = new Bundle();
        bundle.putInt("extras.Type",0);
        bundle.putInt("extras.StoreId", store.getStoreuid());
        bundle.putString("extras.StoreName",store.getStorename());
        bundle.putInt("extras.franuid", store.getFranuid());
        openActivityWithBundle(BillGoodsListActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen clears the selection; the null check skips this if the
        // adapter has not been created yet.
        if (adapter != null) {
            selectedPosition = -1;
            adapter.setSelectedPosition(selectedPosition);
        }
    }
}

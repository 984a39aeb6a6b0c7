/*
 * Shows a store's goods list for a report or a return bill, paged by category and keyword, and
 * lets the user pick a category from a two-column popup. initView reads the settings from the
 * intent extras, requests page 1 and empties the GoodsInfoRepository cache. Results come back
 * through the GoodsCallback methods onGoodsInfos, onGoodsSorts, onCodeError and onError. The
 * static handler methods take the activity as an explicit argument and change its package-private
 * state; categoryId, keyword and pageIndex feed every loadGoodsPage call. Categories are fetched
 * once and kept in sortList, so later sort clicks reuse them.
 */
package com.zalterix.cloud.activity.bill;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bill.adapter.GoodsInfoAdapter;
import com.zalterix.cloud.bill.adapter.GoodsSortAdapter;
import com.zalterix.cloud.bill.adapter.RightGoodsSortAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.GoodsInfoBean;
import com.zalterix.cloud.bean.bill.GoodsSortBean;
import com.zalterix.cloud.session.GoodsInfoRepository;
import com.zalterix.cloud.dialog.PromptDialog;
import com.zalterix.cloud.bill.presenter.BillGoodsPresenter;
import com.zalterix.cloud.bill.callback.GoodsCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店商品列表
 */
public class BillGoodsListActivity extends BaseActivity implements GoodsCallback {


    /**
     * Intent extra keys; most of the same keys carry values onward to OrderListActivity in
     * onSubmitClick.
     */
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_STORE_ID = "extras.StoreId";
    public static final String EXTRA_STORE_NAME = "extras.StoreName";
    public static final String EXTRA_TEMPLATE_ID = "extras.templateId";//模板ID
    public static final String EXTRA_BILL_NO = "extrs.BillNo";
    public static final String EXTRA_FRAN_UID = "extras.franuid";
    public static final String EXTRA_IN_STOREROOM_ID = "extras.instoreroomid";//进仓库房ID
    public static final String EXTRA_OUT_STOREROOM_ID = "extras.outstoreroomid";//出仓库房ID


    /**
     * Values for EXTRA_TYPE; anything other than TYPE_REPORT is treated as a return in the title
     * and the button text.
     */
    public static final int TYPE_REPORT = 0;//报货
    public static final int TYPE_RETURN = 1;//退仓

    private TextView sortTextView;//分类
    ClearEditText searchEdit;//搜索
    private RefreshRecyclerView recyclerView;
    private TextView comNumTextView;
    private TextView brandNumTextView;//品类数
    private TextView amountLabel;//金额标签
    private TextView amountTextView;//金额
    private Button submitButton;

    BillGoodsPresenter goodsPresenter;
    GoodsInfoAdapter goodsAdapter;
    StateView stateView;

    /**
     * Query state sent with every loadGoodsPage call. categoryId -1 and an empty keyword are the
     * starting values; pageIndex holds the next page to request, not the last one shown.
     */
    String billNo = "";
    int categoryId = -1;//分类ID
    int type;
    int storeId;
    String storeName;
    int templateId;
    /**
     * Default to -1 when the extra is absent; in this activity these ids are only passed on to
     * OrderListActivity.
     */
    int franchiseUid = -1;
    int inRoomId = -1;
    int outRoomId = -1;
    String keyword = "";
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_list_layout;
    }

    @Override
    protected void initView() {


        // getExtras() is used without a null check, so the activity must be started with a Bundle.
        // Missing int extras default to -1 and strings to the empty string, except EXTRA_TYPE,
        // which defaults to 0 (TYPE_REPORT).
        Bundle bundle = getIntent().getExtras();
        type = bundle.getInt(EXTRA_TYPE);
        storeName = bundle.getString(EXTRA_STORE_NAME, "");
        storeId = bundle.getInt(EXTRA_STORE_ID, -1);
        templateId = bundle.getInt(EXTRA_TEMPLATE_ID, -1);
        franchiseUid = bundle.getInt(EXTRA_FRAN_UID, -1);
        billNo = bundle.getString(EXTRA_BILL_NO, "");
        inRoomId = bundle.getInt(EXTRA_IN_STOREROOM_ID, -1);
        outRoomId = bundle.getInt(EXTRA_OUT_STOREROOM_ID, -1);
        if (type == TYPE_REPORT) {
            setTitleBar("门店报货(" + storeName + ")", true);
        } else {
            setTitleBar("门店退仓(" + storeName + ")", true);
        }

        sortTextView = findView(R.id.sortTextView);
        searchEdit = findView(R.id.searchEdit);
        recyclerView = findView(R.id.recyclerView);
        comNumTextView = findView(R.id.comNumTextView);
        brandNumTextView = findView(R.id.brandNumTextView);
        amountLabel = findView(R.id.amountLabel);
        amountTextView = findView(R.id.amountTextView);
        submitButton = findView(R.id.button);
        stateView = findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        amountLabel.setText("");
        submitButton.setText(type == TYPE_REPORT ? "报货单" : "退仓单");
        searchEdit.setHint("请输入商品名称搜索");
        goodsAdapter = new GoodsInfoAdapter(this);
        recyclerView.setAdapter(goodsAdapter);
        goodsPresenter = new BillGoodsPresenter(this, this);
        // The first page is requested with categoryId -1 and an empty keyword; the cache is
        // cleared right after, so each visit starts with no cached goods.
        goodsPresenter.loadGoodsPage(storeId, categoryId, templateId, billNo, pageIndex, keyword);
        //删除所有商品缓存
        GoodsInfoRepository.deleteAllGoodsInfo();
    }

    @Override
    protected void initData() {
        titleBar.setLeftClickListener(GoodsListBackClickListener.create(this));
        sortTextView.setOnClickListener(GoodsListSortClickListener.create(this));
        recyclerView.setOnLoadMoreListener(GoodsListLoadMoreListener.create(this));
        submitButton.setOnClickListener(BillGoodsListSubmitClickListener.create(this));
        searchEdit.setOnEditorActionListener(GoodsListEditorActionListener.create(this));
        stateView.setOnRetryListener(GoodsListRetryClickListener.create(this));
    }

    /**
     * The title-bar back button asks for confirmation before leaving, with the same prompt that
     * onKeyDown shows for the hardware back key.
     */
    static void onBackClick(BillGoodsListActivity activity, View view) {
        PromptDialog promptDialog = new PromptDialog(activity);
        promptDialog.setTitle("温馨提示");
        promptDialog.setContent("确定退出吗？");
        promptDialog.setOnPromptConfirmListener(BillGoodsListFinishListener.create(activity));
        promptDialog.show();
    }

    /**
     * Clears the cached goods before finishing, so they do not carry over into the next visit.
     */
    static void onConfirmed(BillGoodsListActivity activity) {
        GoodsInfoRepository.deleteAllGoodsInfo();
        activity.finish();
    }

    static void onPromptConfirm(BillGoodsListActivity activity) {
        onConfirmed(activity);
    }

    /**
     * Categories are fetched only while sortList is null or empty; the response arrives in
     * onGoodsSorts, which closes the loading dialog and opens the popup.
     */
    static void onSortClick(BillGoodsListActivity activity, View view) {
        if (activity.sortList != null && activity.sortList.size() > 0) {
            activity.showSortPopup();
        } else {
            activity.showLoading("正在获取分类...");
            activity.goodsPresenter.loadGoodsSorts(activity.templateId);
        }
    }

    /**
     * Requests pageIndex, which onGoodsInfos has already advanced past the last page received.
     */
    static void onLoadMore(BillGoodsListActivity activity) {
        activity.goodsPresenter.loadGoodsPage(activity.storeId, activity.categoryId, activity.templateId, activity.billNo, activity.pageIndex, activity.keyword);
    }

    /**
     * Forwards the bill context to OrderListActivity under the same extra keys; billNo is not
     * included.
     */
    static void onSubmitClick(BillGoodsListActivity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, activity.type);
        bundle.putInt(EXTRA_TEMPLATE_ID, activity.templateId);
        bundle.putInt(EXTRA_STORE_ID, activity.storeId);
        bundle.putInt(EXTRA_FRAN_UID, activity.franchiseUid);
        bundle.putString(EXTRA_STORE_NAME, activity.storeName);
        bundle.putInt(EXTRA_IN_STOREROOM_ID, activity.inRoomId);
        bundle.putInt(EXTRA_OUT_STOREROOM_ID, activity.outRoomId);
        activity.openActivity(OrderListActivity.class, bundle);
    }

    /**
     * A search resets paging: the keyword is re-read and trimmed, the list is emptied at once, and
     * page 1 is requested with the current categoryId, so keyword and category combine. Returns
     * true only for IME_ACTION_SEARCH, so other editor actions keep their default handling.
     */
    static boolean onHeaderEditorAction(BillGoodsListActivity activity, TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.goodsAdapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.pageIndex = 1;
            activity.goodsAdapter.getItems().clear();
            activity.goodsAdapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.goodsPresenter.loadGoodsPage(activity.storeId, activity.categoryId, activity.templateId, activity.billNo, activity.pageIndex, activity.keyword);
            return true;
        }
        return false;
    }

    /**
     * Retries with the unchanged pageIndex, so after a failed page 3 it asks for page 3 again;
     * pageIndex only advances on success.
     */
    static void onRetryClick(BillGoodsListActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.goodsPresenter.loadGoodsPage(activity.storeId, activity.categoryId, activity.templateId, activity.billNo, activity.pageIndex, activity.keyword);
    }

    static void onShrinkClick(BillGoodsListActivity activity, View view) {
        activity.sortPopup.dismiss();
    }

    /**
     * Left-column click: the item is highlighted. If CommonUtils.filterByParent returns any
     * entries for its prodclassuid, they replace the right column; otherwise the item itself
     * becomes the filter.
     */
    static void onGoodsItemClick(BillGoodsListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.sortCategoryAdapter.setSelectedPosition(position);
        GoodsSortBean bean = (GoodsSortBean) activity.sortCategoryAdapter.getItems().get(position);
        List<GoodsSortBean> children = CommonUtils.filterByParent(activity.sortList, bean.getProdclassuid());
        if (children.size() > 0) {
            activity.sortSubCategoryAdapter.setItems(children);
        } else {
            activity.selectSort(bean, true);
        }
    }

    /**
     * A right-column click drills down the same way, replacing the right column with the next
     * level until an entry without children is reached and selected.
     */
    static void onChildSortClick(BillGoodsListActivity activity, List list, int position) {
        GoodsSortBean bean = (GoodsSortBean) list.get(position);
        List<GoodsSortBean> children = CommonUtils.filterByParent(activity.sortList, bean.getProdclassuid());
        if (children.size() > 0) {
            activity.sortSubCategoryAdapter.setItems(children);
        } else {
            activity.selectSort(bean, false);
        }
    }

    static void onSortSelect(BillGoodsListActivity activity, GoodsSortBean bean) {
        activity.selectSort(bean, false);
    }

    /**
     * Popup state; sortList also serves as the category cache that onSortClick checks.
     */
    PopupWindow sortPopup;
    List<GoodsSortBean> sortList;
    GoodsSortAdapter sortCategoryAdapter;//左侧分类适配器
    RightGoodsSortAdapter sortSubCategoryAdapter;//右侧子分类适配器

    /**
     * Builds a new popup on every call, dismissing one that is already showing, and creates fresh
     * adapters through setupSortLists. The window gets FLAG_DIM_BEHIND, and the background
     * drawable together with outside touch lets a tap outside close the popup.
     */
    final void showSortPopup() {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
        View popupView = getLayoutInflater().inflate(R.layout.popup_goods_sort_layout, null);

        TextView shrinkTextView = popupView.findViewById(R.id.shinkTextView);
        RecyclerView leftRecyclerView = popupView.findViewById(R.id.leftRecyclerView);
        RecyclerView rightRecyclerView = popupView.findViewById(R.id.rightRecyclerView);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupSortLists(leftRecyclerView, rightRecyclerView);

        sortPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        sortPopup.setTouchable(true);
        sortPopup.setFocusable(true);
        sortPopup.setBackgroundDrawable(new BitmapDrawable());
        sortPopup.setOutsideTouchable(true);

        sortPopup.showAsDropDown(titleBar, 0, 0, Gravity.CENTER);

        shrinkTextView.setOnClickListener(GoodsListShrinkClickListener.create(this));

        sortPopup.update();
    }

    @Override
    public void onGoodsInfos(List<GoodsInfoBean> beans, int pageIndex) {

        if (pageIndex == 1) {
            goodsAdapter.getItems().clear();
        }
        this.pageIndex = pageIndex + 1;
        goodsAdapter.getItems().addAll(beans);
        goodsAdapter.notifyDataSetChanged();
        if (goodsAdapter.getItems() == null || goodsAdapter.getItems().size() <= 0) {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        } else {
            //加载不足一页时关闭加载更多
            if (beans.size() < 15) {
                recyclerView.setHasLoadMore(false);
            } else {
                recyclerView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        }
    }

    @Override
    public void onCodeError(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void onIndexChanged(int index) {

    }

    @Override
    public void onGoodsSorts(List<GoodsSortBean> goodsSortBeans) {
        dismissLoading();
        sortList = goodsSortBeans;
        showSortPopup();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        Toast.makeText(this, "暂无分类", Toast.LENGTH_SHORT).show();
    }

    /**
     * The left column starts with the top-level categories (parentuid 0), and the first of them is
     * preselected. The right column starts with the entries filterByParent returns for that first
     * category. At least one top-level category is required, because get(0) is called on the left
     * items.
     */
    private void setupSortLists(RecyclerView leftRecyclerView, RecyclerView rightRecyclerView) {
        sortCategoryAdapter = new GoodsSortAdapter(this);
        sortSubCategoryAdapter = new RightGoodsSortAdapter(this, sortList);
        leftRecyclerView.setAdapter(sortCategoryAdapter);
        rightRecyclerView.setAdapter(sortSubCategoryAdapter);

        sortCategoryAdapter.addAll(getChildSorts(0));
        sortSubCategoryAdapter.addAll(CommonUtils.filterByParent(sortList, sortCategoryAdapter.getItems().get(0)
                .getProdclassuid()));

        sortCategoryAdapter.setSelectedPosition(0);
        sortCategoryAdapter.setOnItemClickListener(GoodsListItemChildClickListener.create(this));
        sortSubCategoryAdapter.setChildClickListener(GoodsListSelectListener.create(this));
        sortSubCategoryAdapter.setGoodsClickListener(BillGoodsListSortListener.create(this));
    }

    /**
     * Linear scan of sortList for entries whose parentuid equals parentId; the result keeps
     * sortList order and is empty when none match.
     */
    private List<GoodsSortBean> getChildSorts(int parentId) {
        List<GoodsSortBean> result = new ArrayList<>();
        for (GoodsSortBean bean : sortList) {
            if (bean.getParentuid() == parentId) {
                result.add(bean);
            }
        }
        return result;
    }


    /**
     * Shows the number of cached goods as the category count, with the number in red through
     * Html.fromHtml.
     */
    public void refreshCartCount() {
        List<?> goodsInfoBeans = GoodsInfoRepository.getAllGoodsInfo();
        brandNumTextView.setText(Html.fromHtml("品类数:<font color=\"#FA5563\">" + goodsInfoBeans.size() + "</font>"));

    }

    /**
     * Closes the popup, shows the category name on the sort button and requests page 1 with the
     * current keyword; the old items stay until onGoodsInfos clears them for page 1.
     */
    private void selectSort(GoodsSortBean bean, boolean isParent) {
        if (sortPopup != null && sortPopup.isShowing()) {
            sortPopup.dismiss();
        }

        // Left-column items are top-level, and categoryId becomes the item's own id.
        if (isParent) {
            categoryId = bean.getProdclassuid();
        } else {
            categoryId = bean.getProdclassuid();
        }
        stateView.setState(StateView.STATE_LOADING);
        sortTextView.setText(bean.getClassname());
        pageIndex = 1;
        goodsPresenter.loadGoodsPage(storeId, categoryId, templateId, billNo, pageIndex, keyword);


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                PromptDialog promptDialog = new PromptDialog(this);
                promptDialog.setTitle("温馨提示");
                promptDialog.setContent("确定退出吗？");
                promptDialog.setOnPromptConfirmListener(GoodsListCallback.create(this));
                promptDialog.show();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}

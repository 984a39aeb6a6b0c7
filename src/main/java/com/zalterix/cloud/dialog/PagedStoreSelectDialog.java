/*
 * Shows a paged store list loaded through StoreListPresenter, with this dialog as the presenter's
 * StoreWarningCallback, and reports the store the user taps. setUiBeforeShow creates the presenter
 * and requests page 1. Load-more requests use the page field, which showStoreListResponse sets to
 * one past the last non-empty page. Page 1 replaces the list and later pages are appended; a page
 * shorter than 15 turns further loading off. A failed response or a store warning shows a toast
 * and closes the dialog, and each of those paths dismisses the loadingDialog supplied by the
 * caller.
 */
package com.zalterix.cloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.StoreListAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.net.store.StoreListPresenter;
import com.zalterix.cloud.mvp.store.view.StoreWarningCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.dialog.base.BaseDialog;
import com.zalterix.cloud.widget.dialog.utils.DrawableUtils;
import com.zalterix.refreshlib.inter.OnLoadMoreListener;
import com.zalterix.refreshlib.view.RefreshRecyclerView;

import java.util.List;

/**
 * 门店选择
 */
public class PagedStoreSelectDialog extends BaseDialog<PagedStoreSelectDialog> implements StoreWarningCallback {

    // 门店列表
    private RefreshRecyclerView recyclerView;
    // 关闭窗口
    private ImageView closeImage;
    // 加载提示
    private LinearLayout loadingLayout;

    StoreListAdapter storeAdapter;
    /**
     * Created in setUiBeforeShow with this dialog as its callback; list results come back through
     * the StoreWarningCallback methods below.
     */
    StoreListPresenter presenter;
    StoreSelectListener listener;
    /**
     * Supplied by the caller and dismissed unconditionally in showStoreListResponse and
     * showStoreWarning, so it must not be null.
     */
    private Dialog loadingDialog;
    //  页码
    int page = 1;

    public PagedStoreSelectDialog(Context context, Dialog loadingDialog) {
        super(context);
        this.loadingDialog = loadingDialog;
    }

    public void setListener(StoreSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        widthScale(0.85f);
        heightScale(0.5f);
        View view = View.inflate(mContext, R.layout.diallog_scheduling_store_layout, null);
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.recyclerView);
        closeImage = (ImageView) view.findViewById(R.id.closeImage);
        loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        storeAdapter = new StoreListAdapter(mContext);
        recyclerView.setAdapter(storeAdapter);
        view.setBackgroundDrawable(DrawableUtils.cornerDrawable(Color.parseColor("#F5F5F5"), dp2px(5f)));
        return view;
    }

    @Override
    public void setUiBeforeShow() {
        presenter = new StoreListPresenter(this);
        // The first request always asks for page 1 with 15 per page. The 15 must match the
        // full-page check in showStoreListResponse.
        presenter.loadStoreList(1, "", 15, true);
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Uses the next page stored by showStoreListResponse. It only advances after a non-empty
                // page, so a failed or empty page is asked for again.
                presenter.loadStoreList(page, "", 15, true);
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        storeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                StoreBean store = (StoreBean) storeAdapter.getItems().get(position);
                // A null entry just closes the dialog without notifying the listener.
                if (store != null) {
                    if (listener != null) {
                        listener.onStoreSelected(store);
                    }
                }
                // Closes after every tap, whether or not a listener was set.
                dismiss();
            }
        });
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    /**
     * Example: page 1 with 15 items clears the list, sets page to 2 and keeps load-more on; page 2
     * with 7 items appends them for 22 in all, sets page to 3 and turns load-more off. An empty
     * page or a null list changes nothing, so the list, page and loading layout stay as they were.
     */
    @Override
    public void showStoreListResponse(String response, int pageIndex) {
        loadingDialog.dismiss();
        JSONObject object = JSON.parseObject(response);
        // mContext is cast to Activity here, so this dialog needs an Activity context; a false
        // result from handleResponse takes the toast-and-close path below.
        if (CommonUtils.handleResponse(object, (Activity) mContext)) {
            String itemsStr = object.getString("items");
            List<StoreBean> items = JsonUtils.parseList(itemsStr, StoreBean.class);
            if (items != null && items.size() >= 1) {
                // Only the first page replaces the list; later pages are appended.
                if (pageIndex == 1) {
                    storeAdapter.getItems().clear();
                }
                page = pageIndex + 1;
                storeAdapter.getItems().addAll(items);
                storeAdapter.notifyDataSetChanged();
                if (storeAdapter.getItems() == null || storeAdapter.getItems().size() <= 0) {
                    Toast.makeText(mContext, "暂无数据", Toast.LENGTH_SHORT).show();
                    dismiss();
                } else {
                    // 15 is the page size requested in setUiBeforeShow, so a shorter page is
                    // treated as the last one.
                    if (items.size() < 15) {
                        recyclerView.setHasLoadMore(false);
                    } else {
                        recyclerView.setHasLoadMore(true);
                    }
                    // The loading indicator stays visible until the first non-empty page arrives.
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(mContext, CommonUtils.getErrorMessage(object), Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * A warning from the presenter ends the dialog: the loading dialog is closed, the message is
     * shown and this dialog is dismissed.
     */
    @Override
    public void showStoreWarning(String msg) {
        loadingDialog.dismiss();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        dismiss();
    }

    /**
     * Page 1 is not started by load-more, so only later pages need the load-more spinner stopped.
     */
    @Override
    public void onStoreStatus(int pageIndex) {
        if (pageIndex != 1) {
            recyclerView.onLoadMoreComplete();
        }
        storeAdapter.notifyDataSetChanged();
    }


    public interface StoreSelectListener {
        void onStoreSelected(StoreBean store);
    }
}

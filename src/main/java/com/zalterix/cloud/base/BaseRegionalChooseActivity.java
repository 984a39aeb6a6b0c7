/*
 * Base activity that lets the user pick a region or store, first choosing a brand when there is
 * more than one. loadBrands shows a loading dialog and asks the presenter, which answers through
 * showBrands or showBrandPage. A single brand opens the region selector directly, and several
 * brands are shown in a bottom dialog whose item clicks open it through onBrandItemClick. The
 * selector's result comes back in onActivityResult and is passed to the subclass through
 * onRegionSelected.
 */
package com.zalterix.cloud.base;

import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.activity.comm.RegionalSelectActivity;
import com.zalterix.cloud.adapter3.BrandAdapter;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.presenter.BrandListPresenter;
import com.zalterix.cloud.view.common.BrandListView;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.BottomChoiceDialog;

import java.util.List;

public abstract class BaseRegionalChooseActivity extends BaseActivity implements BrandListView {

    /**
     * Request code that links the region selector's result back to onActivityResult.
     */
    protected static final int REQUEST_REGION = 9;
    private BrandListPresenter presenter;


    protected void loadBrands() {
        // A new presenter is created on every call, replacing the previous one.
        presenter = new BrandListPresenter(this, this);
        showLoading("正在加载...");
        presenter.loadBrands();
    }

    @Override
    public void showBrands(List<BrandBean> brands) {
        dismissLoading();
        // Exactly one brand skips the choice dialog; an empty list still opens the dialog with no
        // rows.
        if (brands.size() == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", brands.get(0).getBranduid());
            openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, REQUEST_REGION);
        } else {
            showHbList(brands);
        }
    }

    @Override
    public void showBrandPage(String msg, int result) {
        dismissLoading();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    //弹出品牌选择框
    private void showHbList(List<BrandBean> beans) {
        // The dialog uses a layout that must contain a RecyclerView with id recyclerView.
        final BottomChoiceDialog dialog = new BottomChoiceDialog(this, R.style.BottomViewTheme_Defalut, R.layout.dialog_choice_brand_layout);
        RecyclerView recyclerView = (RecyclerView) dialog.getView().findViewById(R.id.recyclerView);
        BrandAdapter adapter = new BrandAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.addAll(beans);
        // Item clicks go through a listener built with this activity, the adapter and the dialog,
        // so the click can open the selector and close the dialog.
        adapter.setOnItemClickListener(RegionalChooseItemClickListener.create(this, adapter, dialog));
        dialog.setCancelable(true);
    }

    /**
     * Appends the store name in parentheses when it is not blank: "Sales" and "North" give
     * "Sales(North)", while a blank store name returns name unchanged.
     */
    protected String formatWithSuffix(String name, String storeName) {
        StringBuffer buffer = new StringBuffer(name);
        if (!StringUtils2.isBlank(storeName)) {
            buffer.append("(");
            buffer.append(storeName);
            buffer.append(")");
        }
        return buffer.toString();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_REGION) {
                // Type 1 means an area was chosen and only areaId is set; any other type,
                // including a missing extra (-1), is read as a store and only storeUid is set.
                // Values that are not set stay -1.
                long storeUid = -1, areaId = -1;
                int type = data.getIntExtra("extras.Type", -1);
                String name = "";
                if (type == 1) {
                    AreaBean areaBean = (AreaBean) data.getSerializableExtra("extras.Bean");
                    if (areaBean != null) {
                        LogUtil.info("AreaBean  " + areaBean.getAreaname() + "  " + areaBean.getAreauid());
                        areaId = areaBean.getAreauid();
                        name = areaBean.getAreaname();
                    }
                } else {
                    StoreBean storeBean = (StoreBean) data.getSerializableExtra("extras.Bean");
                    if (storeBean != null) {
                        LogUtil.info("AreaBean  " + storeBean.getStorename() + "   " + storeBean.getStoreuid());
                        storeUid = storeBean.getStoreuid();
                        name = storeBean.getStorename();
                    }
                }
                // Called even when the bean extra is missing, in which case it gets an empty name
                // and both ids -1.
                onRegionSelected(name, storeUid, areaId);
            }
        }
    }

    //由子类实现---
    protected abstract void onRegionSelected(String userName, long storeUid, long areaId);

    /**
     * Reads the brand at the holder's current adapter position, not the position argument.
     */
    static void onBrandItemClick(BaseRegionalChooseActivity activity, BrandAdapter adapter, BottomChoiceDialog dialog, View view, RecyclerView.ViewHolder holder, int position) {
        BrandBean bean = (BrandBean) adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("Extras.Brand", bean.getBranduid());
            activity.openActivityForResultWithBundle(RegionalSelectActivity.class, bundle, activity.REQUEST_REGION);
            // The dialog is closed only when a brand was found at that position.
            dialog.close();
        }
    }
}

/*
 * Runs a three-column picker: the presenter fills the left list with the brand's areas, a tap
 * there asks it for that area's sub-areas and stores, and a tap on a sub-area asks again for its
 * stores. Each reply arrives through an AreaStoreView callback that fills the matching adapter. A
 * search swaps the columns for a single result list via showSearch. Small listener classes call
 * back into the static handlers, which keep selectedArea, selectedChildArea and selectedStore in
 * step with the lists' marks, and confirm reads those three fields to build the result.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.RegionalLeftAdapter;
import com.zalterix.cloud.adapter2.RegionalTextAdapter;
import com.zalterix.cloud.adapter2.StoreRegionalAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.presenter.AreaStorePresenter;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.view.common.AreaStoreView;

import java.util.List;

/**
 * Chooses an area or a store of the brand given under "Extras.Brand": the brand's areas on the
 * left, the sub-areas of the tapped area in the middle and the stores of the tapped (sub-)area on
 * the right; a search by store name lists matching stores instead. Confirm hands back
 * "extras.Type" 2 with the StoreBean when a store is chosen, otherwise 1 with the deepest chosen
 * AreaBean, under "extras.Bean".
 */
public class RegionalSelectActivity extends BaseActivity implements AreaStoreView {

    /**
     * Keys and type codes shared with callers: the brand uid comes in under EXTRA_BRAND, and
     * EXTRA_TYPE tells whether EXTRA_BEAN holds a StoreBean (TYPE_STORE) or an AreaBean
     * (TYPE_AREA).
     */
    public static final String EXTRA_BRAND = "Extras.Brand";
    public static final String EXTRA_TYPE = "extras.Type";
    public static final String EXTRA_BEAN = "extras.Bean";
    public static final int TYPE_AREA = 1;
    public static final int TYPE_STORE = 2;

    private EditText searchEdit;
    private RecyclerView leftRecyclerView;
    private RecyclerView middleRecyclerView;
    private RecyclerView storeRecyclerView;
    private RecyclerView searchRecyclerView;
    /**
     * Holds the three columns; showSearch makes exactly one of it and searchRecyclerView visible.
     */
    private View columnLayout;

    /**
     * storeAdapter and searchAdapter share a type but feed separate lists, so search results never
     * overwrite the stores of the tapped area.
     */
    RegionalLeftAdapter leftAdapter;
    RegionalTextAdapter middleAdapter;
    StoreRegionalAdapter storeAdapter;
    StoreRegionalAdapter searchAdapter;
    AreaStorePresenter presenter;

    /**
     * The current choice: selectedChildArea sits under selectedArea, and selectedStore, from
     * either store list, wins on confirm. Each handler clears the fields below the level it
     * changes.
     */
    AreaBean selectedArea;
    AreaBean selectedChildArea;
    StoreBean selectedStore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regional_select_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择区域门店", true);
        searchEdit = findView(R.id.searchEdit);
        columnLayout = findView(R.id.columnLayout);
        leftRecyclerView = findView(R.id.leftRecyclerView);
        middleRecyclerView = findView(R.id.middleRecyclerView);
        storeRecyclerView = findView(R.id.storeRecyclerView);
        searchRecyclerView = findView(R.id.searchRecyclerView);

        leftAdapter = new RegionalLeftAdapter(this);
        middleAdapter = new RegionalTextAdapter(this);
        storeAdapter = new StoreRegionalAdapter(this);
        searchAdapter = new StoreRegionalAdapter(this);
        setUpList(leftRecyclerView, leftAdapter);
        setUpList(middleRecyclerView, middleAdapter);
        setUpList(storeRecyclerView, storeAdapter);
        setUpList(searchRecyclerView, searchAdapter);

        leftAdapter.setOnItemClickListener(RegionalSelectItemClickListener.create(this));
        middleAdapter.setOnItemClickListener(RegionalSelectChildAreaClickListener.create(this));
        storeAdapter.setOnItemClickListener(RegionalSelectItemSelectListener.create(this));
        searchAdapter.setOnItemClickListener(RegionalSelectSearchResultClickListener.create(this));
        searchEdit.setOnEditorActionListener(RegionalSelectEditorActionListener.create(this));
        findView(R.id.sureButton).setOnClickListener(RegionalSelectClickListener.create(this));
    }

    private void setUpList(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter = new AreaStorePresenter(this, this);
        showLoading("正在加载...");
        // When the caller gave no brand, -1 is passed on. The loading dialog started here is
        // closed by showAreaList or by any error callback through showMessage.
        presenter.loadAreasByBrand(getIntent().getLongExtra(EXTRA_BRAND, -1));
    }

    /**
     * A brand area: its sub-areas and stores are loaded.
     */
    static void handleItemClick(RegionalSelectActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // A newly tapped area drops the sub-area and store picked under the old one and empties
        // both right columns before the two requests go out, so rows of the old area do not stay
        // on screen while replies are pending.
        AreaBean area = activity.leftAdapter.getItems().get(position);
        activity.leftAdapter.setSelectedPosition(position);
        activity.selectedArea = area;
        activity.selectedChildArea = null;
        activity.selectedStore = null;
        activity.middleAdapter.setSelectedPosition(-1);
        activity.middleAdapter.clear();
        activity.storeAdapter.setSelectedPosition(-1);
        activity.storeAdapter.clear();
        // Both requests go out together; the tapped area's own stores fill the right column until
        // a sub-area is tapped.
        activity.presenter.loadAreasWithParent(area.getAreauid());
        activity.presenter.loadStoresByArea(area.getAreauid());
    }

    /**
     * A sub-area: the store column shows its stores.
     */
    static void handleChildAreaClick(RegionalSelectActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // selectedArea is kept, so confirming without a store returns this sub-area rather than
        // its parent.
        AreaBean area = activity.middleAdapter.getItems().get(position);
        activity.middleAdapter.setSelectedPosition(position);
        activity.selectedChildArea = area;
        activity.selectedStore = null;
        activity.storeAdapter.setSelectedPosition(-1);
        activity.storeAdapter.clear();
        activity.presenter.loadStoresByArea(area.getAreauid());
    }

    /**
     * A store of the store column.
     */
    static void handleItemSelect(RegionalSelectActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // Only the store is set; the area fields stay, but confirm prefers the store.
        activity.storeAdapter.setSelectedPosition(position);
        activity.selectedStore = activity.storeAdapter.getItems().get(position);
    }

    /**
     * A store found by the search.
     */
    static void handleSearchResultClick(RegionalSelectActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The column marks are left untouched; because selectedStore wins on confirm, the found
        // store is returned even if an area was picked before the search.
        activity.searchAdapter.setSelectedPosition(position);
        activity.selectedStore = activity.searchAdapter.getItems().get(position);
    }

    /**
     * The search key searches stores by name; an empty search goes back to the columns.
     */
    static boolean handleEditorAction(RegionalSelectActivity activity, TextView view, int actionId, KeyEvent event) {
        // Other editor actions return false and keep their default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        String keyword = view.getText().toString().trim();
        // Any earlier store choice, from the columns too, is dropped on every search. Example:
        // pick store S in the column, search "abc" and confirm without tapping a result; the
        // chosen area comes back with type 1, not S.
        activity.selectedStore = null;
        activity.searchAdapter.setSelectedPosition(-1);
        activity.searchAdapter.clear();
        // A keyword that is blank after trimming just returns to the columns; no request is made.
        if (StringUtils2.isBlank(keyword)) {
            activity.showSearch(false);
        } else {
            activity.showSearch(true);
            activity.showLoading("正在搜索...");
            activity.presenter.loadStores(keyword);
        }
        return true;
    }

    /**
     * Confirm: hands the chosen store, or else the chosen area, back to the caller.
     */
    static void handleClick(RegionalSelectActivity activity, View view) {
        Intent intent = new Intent();
        // Precedence is store, then sub-area, then area. Example: area A and sub-area B tapped, no
        // store: type 1 with B; only A tapped: type 1 with A.
        if (activity.selectedStore != null) {
            intent.putExtra(EXTRA_TYPE, TYPE_STORE);
            intent.putExtra(EXTRA_BEAN, activity.selectedStore);
        } else if (activity.selectedArea != null) {
            intent.putExtra(EXTRA_TYPE, TYPE_AREA);
            intent.putExtra(EXTRA_BEAN, activity.selectedChildArea != null ? activity.selectedChildArea : activity.selectedArea);
        } else {
            // Nothing chosen: a toast is shown and the screen stays open.
            Toast.makeText(activity, "请选择区域或门店", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    void showSearch(boolean search) {
        searchRecyclerView.setVisibility(search ? View.VISIBLE : View.GONE);
        columnLayout.setVisibility(search ? View.GONE : View.VISIBLE);
    }

    /**
     * Every error callback ends here, so a pending loading dialog is closed whatever the code.
     */
    private void showMessage(String msg, int code) {
        dismissLoading();
        // Code 3 is an empty list, which the empty column already shows.
        if (code != 3) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showAreaList(List<AreaBean> areas) {
        // Reply to the brand load from initData; closes that load's dialog.
        dismissLoading();
        leftAdapter.setItems(areas);
    }

    @Override
    public void showAreasAt(List<AreaBean> areas, long parentUid) {
        // parentUid is compared with the area tapped last, so a reply for an area the user has
        // already moved away from is dropped and the middle column matches the left mark. With no
        // area selected, every reply is dropped.
        if (selectedArea != null && selectedArea.getAreauid() == parentUid) {
            middleAdapter.setItems(areas);
        }
    }

    @Override
    public void showAreas(List<AreaBean> areas) {
        // Fills the middle column without the parent check of showAreasAt.
        middleAdapter.setItems(areas);
    }

    @Override
    public void showStores(List<StoreBean> stores) {
        // Neither this nor the area callbacks for the columns dismiss a dialog; the column loads
        // start none.
        storeAdapter.setItems(stores);
    }

    @Override
    public void showStoreList(List<StoreBean> stores) {
        // Reply to the search; closes the dialog shown in handleEditorAction.
        dismissLoading();
        searchAdapter.setItems(stores);
    }

    @Override
    public void showLoadError(String errorMsg, int errorCode) {
        // Whichever request failed, every error callback goes to showMessage.
        showMessage(errorMsg, errorCode);
    }

    @Override
    public void showAreaError(String errorMsg, int errorCode) {
        showMessage(errorMsg, errorCode);
    }

    @Override
    public void showStoreError(String errorMsg, int errorCode) {
        showMessage(errorMsg, errorCode);
    }

    @Override
    public void showStoreCheckError(String msg, int code) {
        showMessage(msg, code);
    }

    @Override
    public void showAreaCheckError(String msg, int code) {
        showMessage(msg, code);
    }
}

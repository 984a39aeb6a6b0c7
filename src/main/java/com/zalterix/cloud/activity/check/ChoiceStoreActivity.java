/*
 * Lets the user pick which stores an inspection plan will cover. initView reads the plan from the
 * intent extras, fills the header with its name, date range, frequency and planned store count,
 * and requests the selectable store list. onError receives that response, preselects stores and
 * installs the adapter. Selections are held as list positions in selectedPositions; the adapter
 * listener toggles them and updateSelectedCount shows the count. submitStores maps those positions
 * back to stores and sends their joined uids, and onWarning closes the page when the response is
 * handled as successful.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.StoreChoiceAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckSelectStoreBean;
import com.zalterix.cloud.f.b.check.CheckInfoPresenter;
import com.zalterix.cloud.misc.callback.MultiCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 指定店铺页面
 */

public class ChoiceStoreActivity extends BaseActivity implements MultiCallback {

    /**
     * Intent extra keys; initView reads the plan as a Serializable CheckListBean under EXTRA_TASK.
     */
    public static final String EXTRA_POSITION = "extras.Position";
    public static final String EXTRA_TASK = "extras.Task";

    private StateView stateView;
    private TextView nameView;
    private TextView timeView;
    private TextView rateView;
    private TextView storeNumView;
    private TextView choiceNumView;
    private RecyclerView recyclerView;
    private Button sureButton;

    /**
     * Holds indexes into stores, not store uids, so every toggle path and submitStores rely on
     * stores keeping the same order once loaded.
     */
    HashSet<Integer> selectedPositions;
    CheckInfoPresenter presenter;
    CheckListBean checkList;
    /**
     * Replaced wholesale by the parsed response in onError and empty until then, so positions only
     * mean something after loading.
     */
    List<CheckSelectStoreBean> stores = new ArrayList<>();
    private StoreChoiceAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_store_layout;
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras with EXTRA_TASK; a missing bundle or value fails
        // here before any view is set up.
        checkList = (CheckListBean) this.getIntent().getExtras().getSerializable(EXTRA_TASK);
        setTitleBar(checkList.getCheckname(), true);
        stateView = (StateView) findView(R.id.stateView);
        nameView = (TextView) findView(R.id.checkNameTextView);
        timeView = (TextView) findView(R.id.checkTimeTextView);
        rateView = (TextView) findView(R.id.checkRateTextView);
        storeNumView = (TextView) findView(R.id.checkStoreNumTextView);
        choiceNumView = (TextView) findView(R.id.choiceStoreNumTextView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sureButton = (Button) findView(R.id.sureButton);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false));
        this.presenter = new CheckInfoPresenter(this);
        // Created before the first updateSelectedCount call, which reads its size to show zero
        // selected.
        selectedPositions = new HashSet<>();
        this.nameView.setText(checkList.getCheckname());
        updateSelectedCount();
        this.timeView.setText(DateUtils.convertDateFormat(checkList.getStarttime(), "yyyy-MM-dd", "yyyy/MM/dd") +
                "-" + DateUtils.convertDateFormat(checkList.getEndtime(), "yyyy-MM-dd", "yyyy/MM/dd"));
        // Frequency type 0 means no limit, 1 a count per store per week, and any other value a
        // count per store per month; submitStores enforces the tocheck cap only when the type is
        // not 0.
        if (checkList.getFreqtype() == 0) {
            this.rateView.setText("无限制");
        } else if (checkList.getFreqtype() == 1) {
            this.rateView.setText(checkList.getFreqnum() + "次/店/周");
        } else {
            this.rateView.setText(checkList.getFreqnum() + "次/店/月");
        }
        storeNumView.setText(checkList.getPlannum() + "家");
        // The request body is the common envelope for getSelectiveStoreList plus the user and plan
        // uids; the reply is handled in onError.
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getSelectiveStoreList", UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("useruid", UserStore.getCurrentUser().getUseruid());
        params.put("puid", checkList.getPuid());
        this.presenter.loadCheckInfo(params.toString());
    }

    // 按位置与计划中已有门店比对，已匹配或已分配人员的门店预先选中
    private List<CheckSelectStoreBean> preselectStores(List<CheckSelectStoreBean> beans) {
        // Matching is by index: store i of the response is compared with store i of the plan, so a
        // reordered response does not match by uid, and a store whose empuid is above 0 is
        // selected regardless. Only the first min(response size, plan size) entries are checked,
        // e.g. 10 returned stores against 3 planned ones examines indexes 0 to 2.
        List<CheckListBean.CheckStoresBean> preStores = checkList.getStores();
        CheckSelectStoreBean bean;
        if (preStores != null && preStores.size() > 0) {
            // The two branches differ only in the loop bound, which keeps get(i) inside both
            // lists.
            if (beans.size() >= preStores.size()) {
                for (int i = 0; i < preStores.size(); i++) {
                    bean = beans.get(i);
                    if (beans.get(i).getStoreuid() == preStores.get(i).getStoreuid() || bean.getEmpuid() > 0) {
                        selectedPositions.add(i);
                        // The bean's select flag drives the adapter's checkbox, while
                        // selectedPositions drives the count and the submission, so both are set
                        // together.
                        bean.setSelect(true);
                        beans.set(i, bean);
                    }
                }
            } else {
                for (int i = 0; i < beans.size(); i++) {
                    bean = beans.get(i);
                    if (beans.get(i).getStoreuid() == preStores.get(i).getStoreuid() || bean.getEmpuid() > 0) {
                        selectedPositions.add(i);
                        bean.setSelect(true);
                        beans.set(i, bean);
                    }
                }
            }
        }
        // Refresh the counter, since preselection may have added positions.
        updateSelectedCount();
        return beans;
    }

    @Override
    protected void initData() {
        sureButton.setOnClickListener(ChoiceStoreClickListener.create(this));

    }

    /**
     * Validates before sending: with nothing selected it shows a prompt, and when the plan has a
     * frequency limit it refuses more than tocheck stores, e.g. tocheck 3 with 4 selected shows
     * the limit toast and sends nothing. Otherwise positions are resolved to beans in HashSet
     * iteration order, which need not match on-screen order.
     */
    private void submitStores() {
        List<CheckSelectStoreBean> choiceStore = new ArrayList<>();
        if (selectedPositions != null && selectedPositions.size() >= 1) {
            if (checkList.getFreqtype() != 0 && selectedPositions.size() > checkList.getTocheck()) {
                Toast.makeText(this, "巡检门店不能多于" + checkList.getTocheck() + "家", Toast.LENGTH_SHORT).show();
            } else {
                // The loading indicator is dismissed in onWarning or onNotice.
                showLoading("提交中...");
                for (Integer position : selectedPositions) {
                    choiceStore.add(stores.get(position.intValue()));
                }
                JSONObject params = RequestData.getInstance()
                        .getCommRequestData("selectStores", UserStore.getCurrentUser().getEnCode(),
                                UserStore.getCurrentUser().getToken());
                params.put("useruid", UserStore.getCurrentUser().getUseruid());
                params.put("storeuids", joinStoreUids(choiceStore, ','));
                params.put("puid", checkList.getPuid());
                LogUtil.debug("ChoiceStoreActivity", params.getString("storeuids"));
                presenter.submitCheckInfo(params.toString());
            }
        } else {
            Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Joins the store uids with the separator and no trailing one, e.g. uids 11, 12 and 13 with
     * ',' give "11,12,13"; an empty list yields no uids.
     */
    private String joinStoreUids(List<CheckSelectStoreBean> choiceStore, char split) {
        String uids = "";
        for (int i = 0; i < choiceStore.size(); i++) {
            if (i == choiceStore.size() - 1) {
                uids += choiceStore.get(i).getStoreuid();
            } else {
                uids = uids + choiceStore.get(i).getStoreuid() + split;
            }
        }
        return uids;
    }

    /**
     * Uses the choice_store_num resource as a format string that takes the selected count.
     */
    private void updateSelectedCount() {
        this.choiceNumView.setText(String.format(getString(R.string.choice_store_num), selectedPositions.size()));
    }


    @Override
    public void onError(String message) {
        // Handles the store-list reply: when CommonUtils.handleResponse accepts it, items is
        // parsed, preselected and shown. An accepted reply with no items shows the empty state,
        // and a rejected one shows the server's error message.
        JSONObject result = JSON.parseObject(message);
        if (CommonUtils.handleResponse(result, this)) {
            stores = JsonUtils.parseList(result.getString("items"), CheckSelectStoreBean.class);
            if (stores != null && stores.size() > 0) {
                stores = preselectStores(stores);
                stateView.setState(StateView.STATE_HIDDEN);
                adapter = new StoreChoiceAdapter(this, stores);
                recyclerView.setAdapter(adapter);
                // Set after the adapter exists, since setupAdapterListener dereferences adapter.
                setupAdapterListener();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(result));
        }
    }

    @Override
    public void onSuccess(String message) {
        // Shows the given message in the state view in place of the list.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    @Override
    public void onWarning(String message) {
        // Handles the submission reply; loading is dismissed first in both outcomes. An accepted
        // reply closes the page and toasts success; otherwise the error message is toasted and the
        // selection stays.
        dismissLoading();
        JSONObject response = JSON.parseObject(message);
        if (CommonUtils.handleResponse(response, this)) {
            this.finish();
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ChoiceStoreActivity.this, "" + CommonUtils.getErrorMessage(response), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNotice(String message) {
        // Ends the submit loading state and toasts the message as given.
        dismissLoading();
        Toast.makeText(ChoiceStoreActivity.this, message, Toast.LENGTH_SHORT).show();


    }

    /**
     * Two toggle paths: onChecked only flips membership in selectedPositions, while onItemClick
     * also sets the row checkbox and the bean's select flag and redraws the list. Both treat
     * position as an index into stores.
     */
    private void setupAdapterListener() {
        adapter.setListener(new StoreChoiceAdapter.OnStoreSelectListener() {
            @Override
            public void onChecked(int position) {
                // The int is autoboxed, so remove deletes the Integer value from the set.
                if (selectedPositions.contains(position)) {
                    selectedPositions.remove(position);
                } else {
                    selectedPositions.add(position);
                }
                updateSelectedCount();
            }

            @Override
            public void onItemClick(View view, int position) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.choiceBox);
                if (selectedPositions.contains(position)) {
                    checkBox.setChecked(false);
                    stores.get(position).setSelect(false);
                    selectedPositions.remove(position);
                } else {
                    checkBox.setChecked(true);
                    stores.get(position).setSelect(true);
                    selectedPositions.add(position);
                }
                updateSelectedCount();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Static entry that runs submitStores on the given activity; the view argument is not used.
     */
    static void onSureClick(ChoiceStoreActivity activity, View view) {
        activity.submitStores();
    }
}

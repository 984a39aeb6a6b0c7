/*
 * Runs the in-store inspection for one plan and store. The plan id, store id, times and signature
 * picture come from the intent extras. Check items come from CheckDataRepository when they are
 * already stored for this plan and store, and otherwise from the server through
 * CheckItemListPresenter. Fetched items are stamped with the plan, store, user, times and a zero
 * score, and saved to the repository before they are displayed. The confirm action finishes with
 * RESULT_OK only when the repository holds no item in state 0 for this plan and store.
 */
package com.zalterix.cloud.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.CheckContentAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckItemBean;
import com.zalterix.cloud.f.b.check.CheckItemListPresenter;
import com.zalterix.cloud.misc.callback.ValueCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.cloud.widget.sticky.GroupDecoration;

import java.util.ArrayList;
import java.util.List;

public class CheckStoreActivity extends BaseActivity implements ValueCallback {
    StateView stateView;
    /**
     * Keys for the intent extras read in initView; the four string extras fall back to an empty
     * string when absent.
     */
    public static final String EXTRA_STORE_ID = "extras.storeid";
    public static final String EXTRA_PU_ID = "extras.puId";
    public static final String EXTRA_END_TIME = "extras.endTime";
    public static final String EXTRA_SIGN_TIME = "extras.signTime";
    public static final String EXTRA_RECT_TIME = "extras.rectTime";
    public static final String EXTRA_SIGN_PIC = "extras.signPic";
    private RecyclerView itemRecyclerView;
    private CheckContentAdapter checkItemAdapter;
    private long planUid;
    private long storeUid;
    private String endTime;
    private String signTime;
    private String rectTime;
    private String signPic;
    /**
     * Request code that onActivityResult matches for results from item screens.
     */
    public static final int REQUEST_CHECK_ITEM = 1;
    private CheckItemListPresenter checkItemPresenter;
    /**
     * Group-header decoration for the item list; refresh resets it.
     */
    private GroupDecoration dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_check_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("进店巡检", true);
        itemRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        // The extras bundle must be present. getLong returns 0 for a missing id.
        Bundle extras = getIntent().getExtras();
        planUid = extras.getLong(EXTRA_PU_ID);
        storeUid = extras.getLong(EXTRA_STORE_ID);
        endTime = extras.getString(EXTRA_END_TIME, "");
        signTime = extras.getString(EXTRA_SIGN_TIME, "");
        rectTime = extras.getString(EXTRA_RECT_TIME, "");
        signPic = extras.getString(EXTRA_SIGN_PIC, "");
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        checkItemPresenter = new CheckItemListPresenter(this);
        // Items stored earlier for this plan and store are shown without a network request; an
        // empty or null result triggers the server request.
        List<CheckItemBean> items = CheckDataRepository.getCheckItemsByPlanAndStore(planUid, storeUid);
        if (items != null && items.size() > 0) {
            cacheCheckItems(items);
            reloadLocal();
        } else {
            requestCheckItems();
        }
    }

    final void requestCheckItems() {
        // The request sends only the plan id in addition to the common fields; the store is not
        // part of it.
        JSONObject object = RequestData.getInstance().getCommRequestData("getCheckItemList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("puid", planUid);
        // the request carries the session token, so only the plan id is logged
        LogUtil.info("getData  puid=" + planUid);
        checkItemPresenter.loadCheckItemList(object.toString());
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void performAction(View view) {
                // State 0 blocks finishing: while any item for this plan and store is in that
                // state, only a toast is shown.
                if (CheckDataRepository.hasCheckItemWithState(0, planUid, storeUid)) {
                    Toast.makeText(CheckStoreActivity.this, "您还有未巡检的项，请完成", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // The result carries an empty intent; the caller gets only RESULT_OK.
                    CheckStoreActivity.this.setResult(RESULT_OK, intent);
                    CheckStoreActivity.this.finish();
                }
            }
        });
        stateView.setOnRetryListener(CheckStoreClickListener.create(this));
    }

    /**
     * Retry shows the loading state and always requests from the server, never from the local
     * store.
     */
    static void retryLoad(CheckStoreActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.requestCheckItems();
    }

    /**
     * This callback receives the raw reply text and parses it as JSON. If handleResponse accepts
     * the reply, a non-empty "items" array is stamped, saved and displayed, and an empty or
     * missing array shows the empty state. Otherwise the server's error message is shown.
     */
    @Override
    public void onError(String message) {
        JSONObject json = JSON.parseObject(message);
        LogUtil.info("getCheckItemSuccess  " + message);
        if (CommonUtils.handleResponse(json, this)) {
            List<CheckItemBean> list = JsonUtils.parseList(json.getString("items"), CheckItemBean.class);
            if (list != null && list.size() > 0) {
                cacheCheckItems(prepareCheckItems(list));
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(json));
        }
    }

    /**
     * Shows the given message in the empty-data error state.
     */
    @Override
    public void onSuccess(String msg) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    /**
     * Hides the state view and builds a new adapter from the items grouped by
     * CommonUtils.buildCheckContent. The group decoration is built over that adapter, so it must
     * be created after it.
     */
    private void cacheCheckItems(List<CheckItemBean> items) {
        stateView.setState(StateView.STATE_HIDDEN);
        checkItemAdapter = new CheckContentAdapter(this, CommonUtils.buildCheckContent(items), storeUid, planUid);
        itemRecyclerView.setAdapter(checkItemAdapter);
        dialog = new GroupDecoration(checkItemAdapter);
        itemRecyclerView.addItemDecoration(dialog);
    }

    /**
     * Changes each bean in place and returns a new list holding the same objects. A blank endTime
     * becomes the current time; otherwise it is parsed with the pattern "yyyy-MM-dd" into
     * milliseconds. The score is reset to 0 on every item.
     */
    private List<CheckItemBean> prepareCheckItems(List<CheckItemBean> items) {
        List<CheckItemBean> newItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            CheckItemBean oldBean = items.get(i);
            oldBean.setCheckPlanid(planUid);
            oldBean.setStoreuid(storeUid);
            oldBean.setUserid(UserStore.getCurrentUser().getUseruid());
            oldBean.setSignTime(signTime);
            if (StringUtils2.isBlank(endTime)) {
                oldBean.setEndTime(System.currentTimeMillis());
            } else {
                oldBean.setEndTime(DateUtils.toMillis("yyyy-MM-dd", endTime));
            }
            oldBean.setRectTime(rectTime);
            oldBean.setSignPic(signPic);
            oldBean.setScore(0);
            newItems.add(oldBean);
        }
        // Saving here means the next opening of this plan and store takes the local branch in
        // initView.
        CheckDataRepository.saveOrUpdateCheckItems(newItems);
        return newItems;
    }

    /**
     * Only an OK result for REQUEST_CHECK_ITEM is handled, and it must carry a data intent,
     * because the extra is read from it without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHECK_ITEM) {
                boolean back = data.getBooleanExtra("isBack", true);
                if (!back) {
                }
                refresh();
                // The adapter may still be null if no items have been loaded yet.
                if (checkItemAdapter != null) {
                    checkItemAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Resets the group decoration before the list is reloaded, so group headers are worked out
     * again.
     */
    public void refresh() {
        if (dialog != null) {
            dialog.reset();
        }
        reloadLocal();
    }

    private void reloadLocal() {
    }
}

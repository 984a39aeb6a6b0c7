/*
 * Lists the current user's check tasks of one type. CheckGroupPresenter requests the summary with
 * "getCheckTaskSummary" on every onResume, and the reply, handled in onError, is filtered to the
 * type passed in EXTRA_TYPE. Tapping a task opens CheckTabActivity with that task bean.
 */
package com.zalterix.cloud.activity.check;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.CheckTaskAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.f.b.check.CheckGroupPresenter;
import com.zalterix.cloud.misc.callback.SelectCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * 巡检任务
 */
public class CheckTaskActivity extends BaseActivity implements SelectCallback {
    public static final String EXTRA_TYPE = "extras.Type";
    /**
     * Type values compared against each task's checktype.
     */
    public static final int CHECK_TYPE_NORMAL = 1;
    public static final int CHECK_TYPE_SPECIAL = 2;
    private RecyclerView recyclerView;
    CheckTaskAdapter taskAdapter;
    private CheckGroupPresenter taskPresenter;
    StateView stateView;
    int checkType;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_check_task_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("巡检任务", true);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Defaults to 0 when the extra is absent, which matches neither type constant.
        checkType = getIntent().getExtras().getInt(EXTRA_TYPE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        stateView = (StateView) findView(R.id.stateView);
        taskAdapter = new CheckTaskAdapter(this);
        recyclerView.setAdapter(taskAdapter);
        taskPresenter = new CheckGroupPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadTaskSummary();
    }

    final void loadTaskSummary() {
        // Common request fields plus the current user's id.
        JSONObject object = RequestData.getInstance().getCommRequestData("getCheckTaskSummary", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("useruid", UserStore.getCurrentUser().getUseruid());
        taskPresenter.loadCheckGroup(object.toString());
    }

    @Override
    protected void initData() {
        taskAdapter.setOnItemClickListener(CheckTaskItemClickListener.create(this));
        stateView.setOnRetryListener(CheckTaskClickListener.create(this));
    }

    /**
     * Uses the holder's current adapter position and passes the whole task bean as a serializable
     * extra.
     */
    static void openTask(CheckTaskActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        CheckTaskBean bean = (CheckTaskBean) activity.taskAdapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(CheckTabActivity.EXTRA_CHECK_TASK, bean);
            activity.openActivityWithBundle(CheckTabActivity.class, bundle);
        }
    }

    static void retryLoad(CheckTaskActivity activity, View view) {
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.loadTaskSummary();
    }

    /**
     * True when the task's checktype equals the type given in the intent extras.
     */
    static boolean isOfCheckType(CheckTaskActivity activity, CheckTaskBean bean) {
        return bean.getChecktype() == activity.checkType;
    }

    /**
     * This callback parses the raw reply as JSON. If handleResponse accepts it, the "items" array
     * is filtered by type, and the empty state shows when nothing is left either before or after
     * filtering; otherwise the server's error message is shown.
     */
    @Override
    public void onError(String message) {
        LogUtil.info("getCheckTaskSuccess-->" + message);
        JSONObject json = JSON.parseObject(message);
        if (CommonUtils.handleResponse(json, this)) {
            List<CheckTaskBean> beans = JsonUtils.parseList(json.getString("items"), CheckTaskBean.class);
            if (beans != null && beans.size() > 0) {
                // The state view is hidden before filtering; if the filter removes every task, the
                // state switches back to empty below.
                stateView.setState(StateView.STATE_HIDDEN);
                // keep only the tasks of the requested check type
                List<CheckTaskBean> originList = (List<CheckTaskBean>) com.annimon.stream.Stream.of(beans).filter(CheckTaskFilter.create(this)).collect(com.annimon.stream.Collectors.toList());
                if (originList.size() > 0) {
                    taskAdapter.setItems(originList);
                    taskAdapter.notifyDataSetChanged();
                } else {
                    stateView.setState(StateView.STATE_EMPTY);
                    stateView.setMessage("暂无数据");
                }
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
     * Logs the message and shows it in the empty-data error state.
     */
    @Override
    public void onSuccess(String msg) {
        LogUtil.info("getCheckTaskFailed-->" + msg);
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }
}

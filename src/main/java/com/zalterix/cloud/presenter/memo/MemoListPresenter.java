/*
 * Fetches the memo list for one store and hands it to the MemoListActivity that owns this
 * presenter. loadMemoList sends the common "getStoreRemindBookList" request with the store uid
 * through a JsonRequester. It parses the reply's "items" array into MemoListBean objects and shows
 * them. Every failure goes to showMessageWithCode with code 5.
 */
package com.zalterix.cloud.presenter.memo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.bookmark.MemoListActivity;
import com.zalterix.cloud.attendance.callback.bookmark.MemoListView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;

import java.util.List;

/**
 * @description 备忘录列表界面P
 */

public class MemoListPresenter {

    private MemoListActivity activity;
    private JsonRequester model;
    private MemoListView view;

    /**
     * The activity is both the context handed to CommonUtils.handleResponse and the MemoListView,
     * so MemoListActivity must implement that interface.
     */
    public MemoListPresenter(MemoListActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();

    }

    /**
     * @description 获取备忘录列表消息处理
     */
    public void loadMemoList(long storeUid) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getStoreRemindBookList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the requester delivers the reply as a String; any other type
                // would throw ClassCastException.
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                LogUtil.info("getRemindBookList--->" + data);
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    List<MemoListBean> memoList = JsonUtils.parseList(obj.getString("items"), MemoListBean.class);
                    // A null list and an empty list both fall into the no-data message, so
                    // showMemoList is only ever called with at least one memo.
                    if (memoList != null && memoList.size() > 0) {
                        view.showMemoList(memoList);
                    } else {
                        view.showMessageWithCode("暂无数据", 5);
                    }
                } else {
                    view.showMessageWithCode(CommonUtils.getErrorMessage(obj), 5);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // The transport error text is shown with the same code 5 as the other failure
                // paths.
                view.showMessageWithCode(msg, 5);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}

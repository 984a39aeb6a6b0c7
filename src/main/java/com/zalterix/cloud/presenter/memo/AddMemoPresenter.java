/*
 * Creates a store memo on the server and reports the outcome to the screen that asked for it.
 * addMemo sends the common "addStoreRemindBook" request with the store uid, type and the user and
 * date arrays through a JsonRequester. An accepted reply ends with hideLoading, and a rejection or
 * transport error goes to showMessage.
 */
package com.zalterix.cloud.presenter.memo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.attendance.bookmark.AddMemoActivity;
import com.zalterix.cloud.attendance.callback.bookmark.BookmarkMessageView;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

/**
 * @description 添加备忘录界面P
 */

public class AddMemoPresenter {

    private AddMemoActivity activity;
    private JsonRequester model;
    private BookmarkMessageView view;

    /**
     * The activity serves as both the context for CommonUtils.handleResponse and the
     * BookmarkMessageView, so AddMemoActivity must implement that interface.
     */
    public AddMemoPresenter(AddMemoActivity activity) {
        this.activity = activity;
        this.view = activity;
        model = new JsonRequesterImpl();

    }

    /**
     * @description 添加备忘录消息处理
     */
    public void addMemo(long storeUid, int type, JSONArray userArray, JSONArray dateArray) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("addStoreRemindBook", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        jsonObject.put("storeuid", storeUid);
        jsonObject.put("type", type);
        // userArray and dateArray are stored as nested JSON arrays, and the toString call at send
        // time serialises them inside the request body.
        jsonObject.put("users", userArray);
        jsonObject.put("dates", dateArray);
        // The full request, including both arrays, is logged before it is sent.
        LogUtil.info("addMemo--->" + jsonObject.toString());
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((String) data);
            }

            public void handleSuccess(String data) {
                JSONObject obj = JSON.parseObject(data);
                if (CommonUtils.handleResponse(obj, activity)) {
                    view.hideLoading();
                } else {
                    view.showMessage(CommonUtils.getErrorMessage(obj));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onFinish() {

            }
        };
        model.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), callback);
    }

}

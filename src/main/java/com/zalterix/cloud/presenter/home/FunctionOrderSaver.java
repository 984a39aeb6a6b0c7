/*
 * Sends the user's reordered home functions to the server and reports the outcome to the drag
 * screen. One HomeMenuDragActivity serves both as the context for CommonUtils.handleResponse and
 * as the LoadingView. An accepted response hides the loading state; an error or a rejected
 * response shows a message instead.
 */
package com.zalterix.cloud.presenter.home;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.home.data.HomeMenuDragActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.home.LoadingView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;

public class FunctionOrderSaver {
    private HomeMenuDragActivity activity;
    private LoadingView view;
    private JsonRequester requester;

    public FunctionOrderSaver( HomeMenuDragActivity activity) {

        this.activity = activity;
        // The activity doubles as the view, which is why the constructor takes a single argument.
        this.view=activity;
        this.requester=new JsonRequesterImpl();
    }

    /**
     * src goes into the request as the items field exactly as passed, so its order and content are
     * what gets sent.
     */
    public void save(final JSONArray src){

        JSONObject json= RequestData.getInstance().getCommRequestData("setUserIndexFunctions", UserStore.getCurrentUser().getEnCode(),UserStore.getCurrentUser().getToken());
        json.put("useruid", UserStore.getCurrentUser().getUseruid());
        json.put("items",src);

        this.requester.sendRequest(RequestData.getInstance().getRequestBody(json.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResult((String) response);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                view.showMessage(errorMessage);
            }

            @Override
            public void onFinish() {

            }

            public void handleResult(String json) {
                JSONObject object=JSON.parseObject(json);
                // hideLoading is reached only on this accepted path; both failure paths call
                // showMessage alone.
                if (CommonUtils.handleResponse(object, activity)){
                    view.hideLoading();
                }else {
                    view.showMessage(CommonUtils.getErrorMessage(object));
                }
            }
        });

    }
}

/*
 * Sends a request built from the current user's code and token through a JsonRequesterImpl and
 * reports the result to the TaskScoreSettingActivity. That activity serves as both the activity
 * and the RecordMessageView. A successful reply only hides the loading state and its body is not
 * read. An error shows the message the requester supplied.
 */
package com.zalterix.cloud.taskscore;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.activity.taskaudit.TaskScoreSettingActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.mvp.callback.record.RecordMessageView;
import com.zalterix.cloud.session.UserStore;

public class TaskScoreSettingPresenter {

    private JsonRequester requester;
    private TaskScoreSettingActivity activity;
    private RecordMessageView view;


    /**
     * The activity must implement RecordMessageView, because the same object is stored in both
     * fields.
     */
    public TaskScoreSettingPresenter(TaskScoreSettingActivity activity) {
        this.activity = activity;
        this.view = activity;
        requester = new JsonRequesterImpl();
    }

    /**
     * No keys beyond the common request fields from getCommRequestData are added to this body.
     */
    public void loadScoreSettings(){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showMessage(message);
            }

            @Override
            public void onFinish() {

            }

            // The response string is ignored; reaching this handler is enough to hide loading.
            public void handleSuccess(String response) {
                view.hideLoading();
            }
        });
    }
}

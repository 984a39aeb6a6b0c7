/*
 * Asks the server to launch an exam for a training course and reflects the outcome in a
 * TrainingNoteView. launchTrainExam logs the request body, then sends a launchTrainExam request
 * with the user, exam, course and training ids and the type through a JsonRequesterImpl. A reply
 * accepted by CommonUtils.handleResponse hides the note. A rejected reply or a request error shows
 * a note with the message.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.TrainingNoteView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.LogUtil;

public class TrainExamPresenter {
    private JsonRequester requester;
    private Activity activity;
    private TrainingNoteView view;


    public TrainExamPresenter(Activity activity, TrainingNoteView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }


    /**
     * All four arguments are put into the body unconditionally, even when zero. The view changes
     * only later, through the callback.
     */
    public void launchTrainExam(long examUid, long courseUid, long trainUid, int type){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("launchTrainExam", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        jsonObject.put("examuid", examUid);
        jsonObject.put("courseuid", courseUid);
        jsonObject.put("trainuid", trainUid);
        jsonObject.put("type", type);
        LogUtil.info("launchTrainExam--->" + jsonObject.toString());
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showNote(message);
            }

            @Override
            public void onFinish() {

            }
            // No data is read from the reply. Only the accept-or-reject result of handleResponse
            // decides between hideNote and showNote, using the parsed object's error message in
            // the second case.
            public void handleSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    view.hideNote();
                } else {
                    view.showNote(CommonUtils.getErrorMessage(jsonObject));
                }
            }
        });

    }
}

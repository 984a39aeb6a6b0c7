/*
 * Loads the course list of one training for the current user and a sign type, and shows it in a
 * TrainingInfoListView. loadTrainCourses sends a getTrainingCourseList request carrying useruid,
 * trainuid and type through a JsonRequesterImpl. The callback parses "items" into TrainingInfoBean
 * objects. A non-empty list goes to showTrainingInfos, and every other handled outcome goes to
 * showInfoError with a message and a numeric code.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.training.TrainingInfoBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.TrainingInfoListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class TrainDetailPresenter {
    private JsonRequester requester;
    private Activity activity;
    private TrainingInfoListView view;


    public TrainDetailPresenter(Activity activity, TrainingInfoListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }


    public void loadTrainCourses(long trainUid, int signType){
        // The user is read once into a local, so code, token and useruid all come from the same
        // UserBean.
        UserBean user = UserStore.getCurrentUser();
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getTrainingCourseList", user.getEnCode(),
                user.getToken());
        jsonObject.put("useruid", user.getUseruid());
        // trainuid and type are sent as given, with no check for zero or negative values.
        jsonObject.put("trainuid", trainUid);
        jsonObject.put("type", signType);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showInfoError("" + message, 5);
            }

            @Override
            public void onFinish() {

            }

            // A blank reply returns before JSON.parseObject is called. The list is read only after
            // handleResponse accepts the parsed object; otherwise that object's error message is
            // shown with code 5.
            public void handleSuccess(String response) {
                LogUtil.info("getTrainDetail" + response);
                if (StringUtils2.isBlank(response)) {
                    view.showInfoError("\u83b7\u53d6\u6570\u636e\u5931\u8d25", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<TrainingInfoBean> trainingCourses = JsonUtils.parseList(jsonObject.getString("items"), TrainingInfoBean.class);
                    // Both a null parse result and an empty list fall into the code 3 branch.
                    if (trainingCourses != null && trainingCourses.size() > 0) {
                        view.showTrainingInfos(trainingCourses);
                    } else {
                        view.showInfoError("\u6682\u65e0\u6570\u636e", 3);
                    }
                } else {
                    view.showInfoError(CommonUtils.getErrorMessage(jsonObject) + "", 5);
                }
            }
        });
    }


}

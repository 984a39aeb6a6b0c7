/*
 * Loads the material categories under a given parent for the current user and hands them to a
 * LearnMaterialsListView. loadMaterialClasses builds the getMaterialClasses request and
 * JsonRequesterImpl sends it. The anonymous callback then parses the reply's "items" into
 * LearnMaterialsBean objects. Each handled outcome ends in one view call: showMaterials for a
 * non-empty list, or showMaterialsError with a message and a code.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.learn.LearnMaterialsBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.LearnMaterialsListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class MaterialClassPresenter {
    private JsonRequester requester;
    private Activity activity;
    private LearnMaterialsListView view;


    public MaterialClassPresenter(Activity activity, LearnMaterialsListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * 根据上级id查询资料分类列表
     *
     * @param parentId
     */
    public void loadMaterialClasses(long parentId){
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getMaterialClasses", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // A parentId of 0 or less leaves parentid out, so only useruid is added beyond the common
        // fields. For example, 42 adds "parentid":42 and 0 adds nothing.
        if (parentId > 0)
            jsonObject.put("parentid", parentId);

        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                // Appending an empty string turns a null message into the text "null" rather than
                // passing null to the view.
                view.showMaterialsError(message + "", 5);
            }

            @Override
            public void onFinish() {

            }

            public void handleSuccess(String response) {
                LogUtil.info("getLearnData  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showMaterialsError("\u83b7\u53d6\u6570\u636e\u5931\u8d25", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<LearnMaterialsBean> courseItems = JsonUtils.parseList(jsonObject.getString("items"), LearnMaterialsBean.class);
                    // A null list and an empty list are treated alike and both reported with code
                    // 3. The blank-reply and rejected-response paths use code 5 instead.
                    if (courseItems != null && courseItems.size() > 0) {
                        view.showMaterials(courseItems);
                    } else {
                        view.showMaterialsError("\u6682\u65e0\u6570\u636e", 3);
                    }
                } else {
                    view.showMaterialsError(CommonUtils.getErrorMessage(jsonObject) + "", 5);
                }
            }
        });
    }
}

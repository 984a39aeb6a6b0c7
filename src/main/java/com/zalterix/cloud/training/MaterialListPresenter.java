/*
 * Fetches one page of material documents and videos and passes it to a DocVideoListView together
 * with the page index. The page can be filtered by category, parent, type and a search string.
 * loadMaterialList adds only the filters that are set, fixes the page size at 15, and sends the
 * getMaterialList request through a JsonRequesterImpl. The callback parses "items" into
 * DocAndVideoBean objects. onFinish reports the page index to the view separately from the success
 * and error handling.
 */
package com.zalterix.cloud.training;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;
import com.zalterix.cloud.bean.user.UserBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.training.DocVideoListView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class MaterialListPresenter {

    private JsonRequester requester;
    private Activity activity;
    private DocVideoListView view;


    public MaterialListPresenter(Activity activity, DocVideoListView view) {
        this.activity = activity;
        this.view = view;
        requester = new JsonRequesterImpl();
    }

    /**
     * 根据类型classid，以及其他条件查询，查询重要资料列表
     *
     * @param classId
     */
    public void loadMaterialList(long classId, long parentId, int type, String queryStr, final int pageIndex){
        UserBean user = UserStore.getCurrentUser();
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getMaterialList", user.getEnCode(),user.getToken());
        jsonObject.put("useruid", user.getUseruid());
        // Each numeric filter is sent only when positive, and the search string only when not
        // blank. So a call of (5, 0, 0, "", 1) sends mcuid 5 and no parentid, mattype or querystr.
        if (classId > 0)
            jsonObject.put("mcuid", classId);    //类型
        if (parentId > 0)
            jsonObject.put("parentid", parentId);   //上级id
        if (type > 0)
            jsonObject.put("mattype", type);    //查询类型
        if (!StringUtils2.isBlank(queryStr))
            jsonObject.put("querystr", queryStr);  //模糊查询条件
        // pageindex is passed through unchanged. Because pagesize is fixed at 15, the caller moves
        // through results by changing only pageIndex.
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("pagesize", 15);
        requester.sendRequest(RequestData.getInstance().getRequestBody(jsonObject.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object obj) {
                handleSuccess((String) obj);
            }

            @Override
            public void onError(int code, String message) {
                view.showError(message + "", 5);
            }

            @Override
            public void onFinish() {
                // pageIndex is final so the anonymous callback can read it; the same value is also
                // handed to showDocVideos.
                view.showCount(pageIndex);
            }

            public void handleSuccess(String response) {
                LogUtil.info("getDocumentData  " + response);
                if (StringUtils2.isBlank(response)) {
                    view.showError("\u83b7\u53d6\u6570\u636e\u5931\u8d25", 5);
                    return;
                }

                JSONObject jsonObject = JSON.parseObject(response);
                if (CommonUtils.handleResponse(jsonObject, activity)) {
                    List<DocAndVideoBean> docAndVideoList = JsonUtils.parseList(jsonObject.getString("items"), DocAndVideoBean.class);
                    // An empty but non-null list still goes to showDocVideos with its page index,
                    // so a page that returns nothing reaches the view as a list rather than as an
                    // error. Only a null parse result gives the code 3 message.
                    if (docAndVideoList != null) {
                        view.showDocVideos(docAndVideoList, pageIndex);
                    } else {
                        view.showError("\u6682\u65e0\u6570\u636e", 3);
                    }
                } else {
                    view.showError(CommonUtils.getErrorMessage(jsonObject), 5);
                }
            }
        });
    }
}

/*
 * Requests one page of users at 15 per page, optionally filtered by a query string, and hands the
 * raw reply text and the page index to a ScoreView. The start and stop methods of the Presenter
 * interface do nothing.
 */
package com.zalterix.cloud.employee.presenter;

import okhttp3.RequestBody;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.ScoreView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.presenter.Presenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class EmployeeListPresenter implements Presenter {
    private ScoreView view;
    private JsonRequester model;

    public EmployeeListPresenter(ScoreView view) {
        this.view = view;
        this.model = new JsonRequesterImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * pageIndex is final so the callback can return it to the view, both with the reply and in
     * onFinish.
     */
    public void loadEmployees(final int pageIndex, String query) {
        JSONObject jsonObject = RequestData.getInstance().getCommRequestData("getUsers", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // useruid is always the signed-in user's own id; it is not a parameter of this method.
        jsonObject.put("useruid", UserStore.getCurrentUser().getUseruid());
        // A blank query leaves out querystr entirely instead of sending an empty filter.
        if (!StringUtils2.isBlank(query))
            jsonObject.put("querystr", query);
        jsonObject.put("pageindex", pageIndex);
        jsonObject.put("pagesize", 15);
        LogUtil.info(jsonObject.toString()+"");
        RequestBody requestBody = RequestData.getInstance().getRequestBody(jsonObject.toString());
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                view.showMessage(msg);
                LogUtil.info("getEmployeeList--->"+msg);
            }

            @Override
            public void onFinish() {
                // showCount receives the page index from onFinish, not a count of the items
                // returned.
                view.showCount(pageIndex);
            }

            private void handleResult(String result) {
                LogUtil.info("getEmployeeList--->" + result);
                if (StringUtils2.isBlank(result)) {
                    view.showMessage("加载失败");
                } else {
                    // The reply is not parsed or checked here; the view receives the raw text
                    // together with its page index.
                    view.showResult(result, pageIndex);
                }
            }
        });
    }
}

/*
 * Posts a JSON body built by the caller and passes the raw reply text to
 * OperationView.showSuccess. A transport failure or a blank reply goes to showFailure instead, and
 * nothing is parsed or checked here.
 */
package com.zalterix.cloud.employee.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.callback.staff.OperationView;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.utils.StringUtils2;

public class EmployeeDetailPresenter {
    private OperationView view;
    private JsonRequester model;

    public EmployeeDetailPresenter(OperationView view) {
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * body must already be the full request JSON string, common fields included; nothing is added
     * to it.
     */
    public void loadEmployeeDetail(String body) {
        RequestBody requestBody = RequestData.getInstance().getRequestBody(body);
        model.sendRequest(requestBody, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((String) result);
            }

            @Override
            public void onError(int code, String msg) {
                // The empty-string prefix turns a null msg into the text "null".
                view.showFailure(""+msg);
            }

            @Override
            public void onFinish() {

            }

            private void handleResult(String result) {
                if (StringUtils2.isBlank(result)) {
                    view.showFailure("获取员工信息失败");
                } else
                    view.showSuccess(result);
            }
        });
    }

}

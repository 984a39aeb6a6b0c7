/*
 * Sends a request body built by the caller and hands the raw reply text to an EmployeeActionView
 * without parsing it or checking its status.
 */
package com.zalterix.cloud.presenter;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.view.common.EmployeeActionView;
import com.zalterix.cloud.utils.StringUtils2;

public class DataLoadPresenter {
    private JsonRequester model;
    private EmployeeActionView view;

    public DataLoadPresenter(EmployeeActionView view) {
        this.view = view;
        model = new JsonRequesterImpl();
    }

    /**
     * Any non-blank reply, even one carrying a server error, goes to view.onSuccess, leaving the
     * view to inspect it; a blank reply gives onFailure with a fixed load-failed text.
     */
    public void loadData(RequestBody body) {
       model.sendRequest(body, new ApiCallback() {
           @Override
           public void onSuccess(Object data) {
               // Assumes the requester delivers the reply as a String.
               handleSuccess((String) data);
           }

           public void handleSuccess(String response) {
               if (StringUtils2.isBlank(response)) {
                   view.onFailure("数据加载失败");
               } else {
                   view.onSuccess(response);
               }
           }
           @Override
           public void onError(int errorCode, String errorMessage) {
               // "" + errorMessage turns a null message into the text "null", so onFailure never
               // receives null from this path.
               view.onFailure("" + errorMessage);
           }

           @Override
           public void onFinish() {

           }
       });
    }
}

/*
 * Asks the server for the newest app version and, if CommonUtils.isUpdateAvailable judges the
 * installed one older, opens an ApkUpdateDialog. A VersionCallback, when given to the constructor,
 * hears the outcome: showVersionInfo for a newer version, showVersionUpdate with the bean or null
 * otherwise. Toasts saying the app is current appear only when showmessageDialog is true, and an
 * optional loading dialog is dismissed before anything else on both reply and error.
 */
package com.zalterix.cloud.presenter;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.VersionBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.dialog.ApkUpdateDialog;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.notify.callback.VersionCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

public class UpdateChecker {

    private Context context;
    private JsonRequester model;
    /**
     * Null when the one-argument constructor is used, which is why every use below is guarded.
     */
    private VersionCallback callback;

    public UpdateChecker(Context context, VersionCallback callback) {
        this.context = context;
        this.callback = callback;
        model = new JsonRequesterImpl();
    }

    public UpdateChecker(Context context) {
        this.context = context;
        model = new JsonRequesterImpl();
    }

    /**
     * The context parameter shadows the field: the toasts use the parameter, while the update
     * check and the dialog use the field through UpdateChecker.this.
     */
    public void checkVersion(final Context context, final boolean showmessageDialog, final boolean forceUpdate, final Dialog loadingDialog) {
        JSONObject object = RequestData.getInstance().getCommRequestData("getNewAppVersionInfo",
                UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        object.put("ctype", 1);

        model.sendRequest(RequestData.getInstance().getRequestBody(object.toString()), new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            public void handleSuccess(String response) {
                LogUtil.info("getVersionInfo---" + response);
                // Dismissed before any branch, so a dialog passed in closes whatever the reply
                // holds.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A blank reply is treated as "already current": a toast if asked, and the
                // callback gets null.
                if (StringUtils2.isBlank(response)) {
                    if (showmessageDialog) {
                        Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                    if (callback != null) {
                        callback.showVersionUpdate(null);
                    }
                } else {
                    JSONObject resp = JSON.parseObject(response);
                    // If isSuccess rejects the reply, nothing further happens: no toast and no
                    // callback.
                    if (CommonUtils.isSuccess(resp)) {
                        VersionBean versionBean = JsonUtils.parseObject(response, VersionBean.class);
                        // A reply that cannot be mapped to VersionBean is handled like a blank
                        // one, with the callback getting null.
                        if (versionBean == null) {
                            if (showmessageDialog) {
                                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                            }
                            if (callback != null) {
                                callback.showVersionUpdate(null);
                            }
                        } else {
                            //检查是否有最新版本
                            if (CommonUtils.isUpdateAvailable(UpdateChecker.this.context, versionBean.getVersion())) {
                                if (callback != null) {
                                    callback.showVersionInfo(versionBean);
                                }
                                // Parts of vercontext separated by '|' are shown one per line, so
                                // "a|b" becomes two lines; getIsfire and forceUpdate are both
                                // handed to the dialog, which decides how they apply.
                                new ApkUpdateDialog(UpdateChecker.this.context, "有新版本", versionBean.getVercontext().replace("|", "\n"),
                                        versionBean.getVerurl(), versionBean.getIsfire(), forceUpdate).checkUpdate();
                            } else {
                                if (showmessageDialog) {
                                    Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                                }
                                // When no update is needed the callback still gets the bean,
                                // unlike the blank and unmappable cases which pass null.
                                if (callback != null) {
                                    callback.showVersionUpdate(versionBean);
                                }
                            }
                        }

                    }
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // On a transport error the callback gets null, as for a blank reply, but no toast
                // is shown even when showmessageDialog is true.
                if (callback != null) {
                    callback.showVersionUpdate(null);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

}

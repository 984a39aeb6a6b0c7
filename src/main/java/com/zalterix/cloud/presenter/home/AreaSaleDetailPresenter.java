/*
 * Requests this month's sales per store within an area and gives the parsed detail to an
 * AreaSaleView. loadAreaSaleDetail sends useruid, plus areauid when it is positive, along with the
 * common fields built from the current user's code and token. The strict flag is fixed at
 * construction and picks how a reply is judged. When true, the reply goes to
 * CommonUtils.handleResponse with the activity; when false, it goes to CommonUtils.isSuccess
 * without it. Every failure, from a blank body to a transport error, ends in showAreaSaleMessage.
 */
package com.zalterix.cloud.presenter.home;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.home.AreaSaleDetailBean;
import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;
import com.zalterix.cloud.model.impl.JsonRequesterImpl;
import com.zalterix.cloud.callback.home.AreaSaleView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.StringUtils2;

/**
 * 获取区域下门店总销售额统计
 */

public class AreaSaleDetailPresenter {
    private Activity activity;
    private JsonRequester model;
    private AreaSaleView view;
    /**
     * With strict false, the activity field is never read, so a non-strict presenter does not rely
     * on it.
     */
    private boolean strict;// 为true时结合Activity处理响应结果

    public AreaSaleDetailPresenter(Activity activity, AreaSaleView view, boolean strict) {
        this.activity = activity;
        this.view = view;
        this.strict = strict;
        this.model = new JsonRequesterImpl();
    }

    /**
     * 获取区域下门店总销售额统计            getThisMonthAreaStoreSales
     * @param areaUid 区域Id
     */
    public void loadAreaSaleDetail(long areaUid) {
        JSONObject data = RequestData.getInstance().getCommRequestData(
                "getThisMonthAreaStoreSales",
                UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());
        data.put("useruid", UserStore.getCurrentUser().getUseruid());
        // An areaUid of 0 or below leaves areauid out of the request entirely; for example,
        // loadAreaSaleDetail(0) sends only useruid and the common fields.
        if (areaUid > 0) {
            data.put("areauid", areaUid);
        }
        model.sendRequest(RequestData.getInstance().getRequestBody(data.toString()),
                new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((String) data);
                    }

                    public void handleSuccess(String data) {
                        LogUtil.info("AreaSaleDetailPresenter  " + data);
                        if (StringUtils2.isBlank(data)) {
                            view.showAreaSaleMessage("获取数据失败，请重试");
                            return;
                        }

                        // 转换成json对象
                        JSONObject json = JSONObject.parseObject(data);
                        // The two branches differ only in the acceptance check, while parsing and
                        // view calls are identical, so a change to one must be copied to the
                        // other.
                        if (strict) {
                            if (CommonUtils.handleResponse(json, activity)) {
                                // 解析数据
                                AreaSaleDetailBean detail = JsonUtils.parseObject(data, AreaSaleDetailBean.class);
                                if (detail != null) {
                                    view.showDetail(detail);
                                } else {
                                    view.showAreaSaleMessage("获取数据失败，请重试");
                                }
                            } else {
                                view.showAreaSaleMessage(CommonUtils.getErrorMessage(json));
                            }
                        } else {
                            if (CommonUtils.isSuccess(json)) {
                                // 解析数据
                                AreaSaleDetailBean detail = JsonUtils.parseObject(data, AreaSaleDetailBean.class);
                                if (detail != null) {
                                    view.showDetail(detail);
                                } else {
                                    view.showAreaSaleMessage("获取数据失败，请重试");
                                }
                            } else {
                                view.showAreaSaleMessage(CommonUtils.getErrorMessage(json));
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        LogUtil.info("AreaSaleDetailPresenter  " + errorMessage);
                        // errorCode is ignored, and the message goes to the view unchanged.
                        view.showAreaSaleMessage(errorMessage);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}

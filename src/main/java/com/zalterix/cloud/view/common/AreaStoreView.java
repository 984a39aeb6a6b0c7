/*
 * Callback contract for area and store data, with separate list methods and its own named, coded
 * error method for each kind of failure.
 */
package com.zalterix.cloud.view.common;

import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.store.StoreBean;

import java.util.List;

public interface AreaStoreView {

    void showAreaError(String errorMsg,int errorCode );
    void showStoreError(String errorMsg,int errorCode );
    void showLoadError(String errorMsg,int errorCode );
    void showAreas(List<AreaBean> areas);
    void showStores(List<StoreBean> stores);
    /**
     * Works like showAreas but also carries a store id.
     */
    void showAreasAt(List<AreaBean> areas,long storeId);

    void showStoreList(List<StoreBean> stores);
    void showStoreCheckError(String msg, int code);

    void showAreaList(List<AreaBean> areas);
    void showAreaCheckError(String msg, int code);
}

/*
 * Passes either a SelectedTgAreasBean list, or a single choice as an areaId string with an int
 * storeId.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;

import java.util.List;

public interface SelectedAreasCallback {

    void showSelectedAreas(List<SelectedTgAreasBean> areaList);

    void onAreaSelected(String areaId, int storeId);
}

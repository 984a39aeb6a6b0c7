/*
 * Delivers a brand list, or a message paired with an int position.
 */
package com.zalterix.cloud.view.common;

import com.zalterix.cloud.bean.employee.BrandBean;

import java.util.List;

public interface BrandListView {
    void showBrandPage(String msg,int pos);
    void showBrands(List<BrandBean> brandBeans);
}

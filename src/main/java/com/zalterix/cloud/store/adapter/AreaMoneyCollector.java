/*
 * A Consumer that appends each area's daily money to a caller-supplied list, so the largest amount
 * can be found afterwards.
 */
package com.zalterix.cloud.store.adapter;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class AreaMoneyCollector implements Consumer {
    private final List sums;

    private AreaMoneyCollector(List sums) {
        this.sums = sums;
    }

    public static Consumer ofList(List list) {
        return new AreaMoneyCollector(list);
    }

    @Override
    public void accept(Object o) {
        // Any element that is not an AreaBean makes this cast throw ClassCastException.
        DeliveryDetailBean.AreaBean areaBean = (DeliveryDetailBean.AreaBean) o;
        sums.add(areaBean.getDailymoney());
    }
}

/*
 * A Consumer that appends each store's daily money to a caller-supplied list, so the largest
 * amount can be found afterwards.
 */
package com.zalterix.cloud.store.adapter;

import com.annimon.stream.function.Consumer;
import com.zalterix.cloud.bean.store.DeliveryDetailBean;

import java.util.List;

final class StoreMoneyCollector implements Consumer {

    private final List sums;

    private StoreMoneyCollector(List sums) {
        this.sums = sums;
    }

    public static Consumer ofList(List list) {
        return new StoreMoneyCollector(list);
    }

    @Override
    public void accept(Object o) {
        // Elements of any other type make this cast throw.
        DeliveryDetailBean.StoreBean storeBean = (DeliveryDetailBean.StoreBean) o;
        sums.add(storeBean.getDailymoney());
    }
}

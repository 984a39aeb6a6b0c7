/*
 * Lets an implementer receive delivery amounts as a DeliveryAmountBean list, or a message string
 * through showDeliveryError.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.DeliveryAmountBean;

import java.util.List;

public interface DeliveryAmountCallback {

    void showDeliveryAmounts(List<DeliveryAmountBean> amountList);

    void showDeliveryError(String message);
}

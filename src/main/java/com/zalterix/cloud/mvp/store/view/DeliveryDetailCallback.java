/*
 * Lets an implementer receive one DeliveryDetailBean, or a plain message string through
 * showDeliveryMessage.
 */
package com.zalterix.cloud.mvp.store.view;

import com.zalterix.cloud.bean.store.DeliveryDetailBean;

public interface DeliveryDetailCallback {

    void showDeliveryDetail(DeliveryDetailBean detailBean);

    void showDeliveryMessage(String message);
}

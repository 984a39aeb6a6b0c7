/*
 * Lets an implementer receive an amount as a double, or a message string through showAmountError.
 */
package com.zalterix.cloud.mvp.store.view;

public interface StoreAmountCallback {

    void showAmount(double amount);

    void showAmountError(String message);
}

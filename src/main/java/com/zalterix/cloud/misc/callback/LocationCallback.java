/*
 * Delivers an address with longitude and latitude, plus success, warning and error reports as
 * text.
 */
package com.zalterix.cloud.misc.callback;

public interface LocationCallback {
    void onLocation(String address, double longitude, double latitude);
    void onWarning(String text);
    void onError(String errorMsg);
    void onSuccess(String text);
}

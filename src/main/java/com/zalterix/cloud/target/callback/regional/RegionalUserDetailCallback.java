/*
 * Lets an implementer receive one RegionalUserMuliTgDetailBean, or a message string paired with an
 * int code.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.RegionalUserMuliTgDetailBean;

public interface RegionalUserDetailCallback {

    void showRegionalUserDetail(RegionalUserMuliTgDetailBean detailBean);

    void showRegionalUserMessage(String message, int code);
}

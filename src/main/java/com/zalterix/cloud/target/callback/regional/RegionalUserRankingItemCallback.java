/*
 * Lets an implementer receive one AreaUserMuliTgRankingBean entry, or a message string paired with
 * an int code.
 */
package com.zalterix.cloud.target.callback.regional;

import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;

public interface RegionalUserRankingItemCallback {

    void showUserRankingEntry(AreaUserMuliTgRankingBean bean);

    void showUserEntryMessage(String message, int code);
}

/*
 * Passes an int position with both the TgRankingBean result and the error message; the error also
 * carries an int code.
 */
package com.zalterix.cloud.target.callback;

import com.zalterix.cloud.bean.home.target.TgRankingBean;

public interface TgRankingCallback {

    void showRanking(TgRankingBean bean, int position);

    void showRankingError(String message, int code, int position);
}

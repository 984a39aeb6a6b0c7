/*
 * Binds or unbinds a user id as a push alias of the fixed type "YXT_MOBILE" on the given
 * PushAgent. Both calls finish asynchronously: setAlias logs the outcome and removeAlias ignores
 * it.
 */
package com.zalterix.cloud.push;

import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.zalterix.cloud.utils.LogUtil;

public class PushAliasHelper {

    /**
     * 设置别名
     */
    public static void setAlias(PushAgent mPushAgent, String userId) {
        mPushAgent.addAlias(userId, "YXT_MOBILE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                LogUtil.info("setAlias" + isSuccess + "  " + message);
            }
        });
    }

    /**
     * 删除别名
     */
    public static void removeAlias(PushAgent mPushAgent, String userId) {
        // Uses the same alias type as setAlias, so it targets the alias that setAlias added for
        // this user id.
        mPushAgent.deleteAlias(userId, "YXT_MOBILE", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean b, String s) {

            }
        });
    }
}

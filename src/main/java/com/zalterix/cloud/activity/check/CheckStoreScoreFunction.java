package com.zalterix.cloud.activity.check;

import com.a.a.a.bi;
import com.zalterix.cloud.bean.check.CheckItemBean;

/**
 * Stateless shared instance. It returns getScore of its argument, which must be a CheckItemBean.
 */
final class CheckStoreScoreFunction implements bi {
    private static final CheckStoreScoreFunction INSTANCE = new CheckStoreScoreFunction();

    private CheckStoreScoreFunction() {
    }

    public static bi getInstance() {
        return INSTANCE;
    }

    @Override // com.a.a.a.bi
    public final int a(Object obj) {
        return ((CheckItemBean) obj).getScore();
    }
}

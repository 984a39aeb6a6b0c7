package com.zalterix.cloud.activity;

import com.a.a.a.bi;
import com.zalterix.cloud.bean.me.NotificationNumBean;

final class UnreadCountExtractor implements bi {
    private final static UnreadCountExtractor INSTANCE = new UnreadCountExtractor();

    private UnreadCountExtractor() {
    }

    public static bi getInstance() {
        return INSTANCE;
    }

    @Override
    public int a(Object item) {
        return ((NotificationNumBean) item).getNoreadnum();
    }
}

package com.zalterix.cloud.activity.check;

import com.a.a.a.ap;
import com.zalterix.cloud.bean.check.ImageBean;

/**
 * Stateless shared instance. a casts its argument to ImageBean and defers entirely to
 * NewCheckItemActivity.isUnhandledImage.
 */
final class NewCheckItemImageFilter implements ap {
    private static final NewCheckItemImageFilter INSTANCE = new NewCheckItemImageFilter();

    private NewCheckItemImageFilter() {
    }

    public static ap getInstance() {
        return INSTANCE;
    }

    @Override // com.a.a.a.ap
    public final boolean a(Object obj) {
        return NewCheckItemActivity.isUnhandledImage((ImageBean) obj);
    }
}

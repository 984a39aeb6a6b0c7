package com.zalterix.cloud.callback;

import okhttp3.Interceptor;
import okhttp3.Response;

import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.utils.NetworkUtils;

import java.io.IOException;

/**
 * Rewrites response cache headers. Online it sets max-age=0. Offline it sets only-if-cached with a
 * max-stale of 172800 seconds, which is two days.
 */
final class CacheInterceptor implements Interceptor {

    /**
     * One shared instance; it holds no state, so a single copy serves every client.
     */
    private static final CacheInterceptor INSTANCE = new CacheInterceptor();

    private CacheInterceptor() {
    }

    public static Interceptor getInstance() {
        return INSTANCE;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // 执行请求并获得响应
        Response originalResponse = chain.proceed(chain.request());
        // 网络可用时
        if (NetworkUtils.isNetworkAvailable(YxtApp.getInstance().getApplicationContext())) {
            // 设置客户端的缓存时间
            int maxAge = 0;
            // 当网络可用时，不使用缓存数据
            return originalResponse.newBuilder().header("Cache-Control", "public, max-age=" + maxAge)
                    .removeHeader("Pragma") // 移除 Pragma 头
                    .build();
        // 没有网络情况下的缓存时间
        } else {
            // 缓存有效期为（60*60*24*2）秒
            long maxStale = 60 * 60 * 24 * 2;
            // 当无网络时只使用缓存的数据
            return originalResponse.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                    .removeHeader("Pragma")
                    .build();
        }
    }

}

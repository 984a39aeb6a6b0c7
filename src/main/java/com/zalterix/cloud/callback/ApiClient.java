package com.zalterix.cloud.callback;

import b.w;
import b.z;

import com.c.a.a.a.g;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.net.json.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {

    /**
     * This is used with TimeUnit.SECONDS, so each timeout is 20 seconds.
     */
    private static final long TIMEOUT = 20L;

    private static ApiClient instance;

    private Retrofit retrofit;

    private ApiService apiService;

    private ApiClient() {
        initRetrofit();
    }

    private void initRetrofit() {
        // Retrofit is built only once. The base URL ends with '/', so relative paths like
        // yxt-app/dispatch resolve under it.
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .client(createOkHttpClient())
                            .baseUrl("https://www.backend.example/")
                            .addConverterFactory(JsonConverterFactory.create())
                            .addCallAdapterFactory(g.a());
            retrofit = builder.build();
        }
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The client is created on the first call. The inner check stops two threads that both saw
     * null from building two clients.
     */
    public static final ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Each call builds a new client; Retrofit keeps the one made in initRetrofit.
     */
    public z createOkHttpClient() {
        YxtApp.getInstance().getExternalCacheDir();
        // 三项超时均为 TIMEOUT 秒
        z okHttpClient = new z.a_2()
                .a(TIMEOUT, TimeUnit.SECONDS)
                .c(TIMEOUT, TimeUnit.SECONDS)
                .b(TIMEOUT, TimeUnit.SECONDS)
                .c(true)
                .a(new b.b.a_2().a(b.b.a_2.a_3.NONE))
                .c();
        return okHttpClient;
    }

    private w getCacheInterceptor() {
        return CacheInterceptor.getInstance();
    }

    public ApiService getApiService() {
        return apiService;
    }

}

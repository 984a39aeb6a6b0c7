/*
 * Holds one lazily created Retrofit setup for the backend, from which the ApiService proxy is
 * built once in the constructor. It combines an OkHttp client with 20-second connect, write and
 * read timeouts and connection retry, a JSON converter and an RxJava 2 call adapter. Callers reach
 * the endpoints through getInstance().getApiService().
 */
package com.zalterix.cloud.callback;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zalterix.cloud.YxtApp;
import com.zalterix.cloud.net.json.JsonConverterFactory;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class ApiClient {

    private static final long TIMEOUT = 20L;

    /** The backend's address: the setting yxt.api.url, read once; the given address by default. */
    private static final String BASE_URL = System.getProperty("yxt.api.url", "https://www.backend.example/");

    private static ApiClient instance;

    private Retrofit retrofit;

    private ApiService apiService;

    private ApiClient() {
        initRetrofit();
    }

    private void initRetrofit() {
        // When called from the constructor, retrofit is always null here, so the builder runs once
        // per ApiClient and apiService is then created from the result.
        if (retrofit == null) {
            Retrofit.Builder builder =
                    new Retrofit.Builder()
                            .client(createOkHttpClient())
                            .baseUrl(BASE_URL)
                            .addConverterFactory(JsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
        }
        apiService = retrofit.create(ApiService.class);
    }

    public static final ApiClient getInstance() {
        // Checked again inside the class lock so that two threads racing past the first check
        // still create only one ApiClient.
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
     * Builds a new client on each call, and the logging interceptor at level NONE logs neither
     * requests nor bodies.
     */
    public OkHttpClient createOkHttpClient() {
        YxtApp.getInstance().getExternalCacheDir();
        // 三项超时均为 TIMEOUT 秒
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();
        return okHttpClient;
    }

    private Interceptor getCacheInterceptor() {
        return CacheInterceptor.getInstance();
    }

    public ApiService getApiService() {
        return apiService;
    }

}

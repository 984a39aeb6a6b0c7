/*
 * Declares backend endpoints for Retrofit, relative to the base address, and each emits the raw
 * response body as a String: one posts a request body, one posts multipart parts.
 */
package com.zalterix.cloud.callback;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiService {

    // 调度
    @POST("yxt-app/dispatch")
    Observable<String> dispatch(@Body RequestBody body);

    // 身份证识别
    @Multipart
    @POST("yxt-app/file/ocrIdCard")
    Observable<String> uploadIdCard(@Part("useruid") long userId,
                                    @PartMap Map<String, RequestBody> body);

}

/*
 * Sends a prepared request body through ApiService.dispatch and delivers the reply to the caller's
 * ApiCallback, which subscribes to the resulting RxJava stream.
 */
package com.zalterix.cloud.model.impl;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;
import com.zalterix.cloud.model.JsonRequester;

public class JsonRequesterImpl extends BaseRequester implements JsonRequester{

	@Override
	public void sendRequest(RequestBody requestBody,final ApiCallback<String> callback) {
		// The network work and its disposal run on the IO scheduler, while callback methods run on
		// the Android main thread, so presenters may touch views directly inside them.
		apiService.dispatch(requestBody)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(callback);
	}
}

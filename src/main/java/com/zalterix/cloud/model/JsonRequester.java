package com.zalterix.cloud.model;

import okhttp3.RequestBody;

import com.zalterix.cloud.callback.ApiCallback;

/**
 * Sends a prepared body; the callback receives the raw response text.
 */
public interface JsonRequester {
	
	/**
	 * 发送请求
	 * @param body requestBody
	 * @param callback 回调
	 */
	void sendRequest(RequestBody body, ApiCallback<String> callback);
}

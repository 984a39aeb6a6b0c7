/*
 * Builds the shared request envelope as a fastjson object and wraps a string into an OkHttp body.
 * getInstance hands out a new instance on each call, and neither method keeps state.
 */
package com.zalterix.cloud.bean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public class RequestData {
	
	private RequestData(){}

	public static RequestData getInstance()
	{
		return new RequestData();
	}
	
	/**
	 * 获取公共参数
	 * 流水号一定要重新生成的
	 * @return
	 */
	public JSONObject getCommRequestData(String method ,String en ,String token){	
		JSONObject request_json = new JSONObject();
		request_json.put("method", method);
		request_json.put("en",en);
		request_json.put("token", token);
		// A fresh random UUID on each call, so each request carries its own seq.
		request_json.put("seq", UUID.randomUUID().toString());
		return request_json;
	}
	/**
	 * json 转为请求体
	 * @param request_json
	 * @return
	 */
	public RequestBody getRequestBody(String request_json){
		return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=utf-8"), request_json);
	}
	
}

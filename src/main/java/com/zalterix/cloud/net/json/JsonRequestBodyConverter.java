/*
 * Turns any request value into a JSON request body by serializing it with fastjson.
 */
package com.zalterix.cloud.net.json;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

	/**
	 * Sent as the Content-Type of every body this converter builds.
	 */
	private static final MediaType JSON_MEDIA_TYPE
			= MediaType.parse("application/json; charset=UTF-8");

	private Type type;
	private Charset charset;

	public JsonRequestBodyConverter(Type type, Charset charset) {
		this.type = type;
		this.charset = charset;
	}

	@Override
	public RequestBody convert(T value) throws IOException {
		// The JSON text is encoded into bytes with the charset passed in by the factory.
		return RequestBody.create(JSON_MEDIA_TYPE, JSON.toJSONString(value).getBytes(charset));
	}
}

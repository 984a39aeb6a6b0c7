/*
 * Parses the full text of a response body into the target type with fastjson.
 */
package com.zalterix.cloud.net.json;

import okhttp3.ResponseBody;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody,T> {

	private Type type;
	private Charset charset;

	public JsonResponseBodyConverter() {
	}

	public JsonResponseBodyConverter(Type type, Charset charset) {
		this.type = type;
		this.charset = charset;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		// The finally block closes the body whether parsing returns or throws, so the response's
		// resources are released in both cases.
		try {
			return JSON.parseObject(value.string(),type);
		} finally {
			//调用完convert方法后回收
			value.close();
		}
	}
}

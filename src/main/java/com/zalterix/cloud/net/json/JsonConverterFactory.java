/*
 * Retrofit converter factory that turns request objects into JSON bodies and JSON responses into
 * objects with fastjson, using the charset chosen at creation. The no-argument create() picks
 * UTF-8, and each call to a converter method builds a new converter that holds the requested type
 * and this factory's charset.
 */
package com.zalterix.cloud.net.json;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory{
	
	/**
	 * Used whenever create() is called without a charset.
	 */
	private static final Charset defaultCharset = Charset.forName("UTF-8");
	private Charset charset;

	public static JsonConverterFactory create() {
		return create(defaultCharset);
	}

	public static JsonConverterFactory create(Charset charset) {
		return new JsonConverterFactory(charset);
	}

	/**
	 * Set override the default charset which uses UTF-8 to parse the data.
	 */
	public JsonConverterFactory(Charset charset) {
		this.charset = charset;
	}

	@Override
	public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] annotations, Retrofit retrofit) {
		return new JsonRequestBodyConverter(type, charset);
	}

	@Override
	public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
		return new JsonResponseBodyConverter(type, charset);
	}
}

/*
 * Gives requester subclasses an ApiService taken from ApiClient.getInstance() when constructed.
 */
package com.zalterix.cloud.model.impl;

import com.zalterix.cloud.callback.ApiClient;
import com.zalterix.cloud.callback.ApiService;

public class BaseRequester {
	
	ApiService apiService = ApiClient.getInstance().getApiService();

}

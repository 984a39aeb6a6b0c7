package com.zalterix.cloud.utils.upload.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * An empty answer is a success; a JSON answer succeeds when its code is 0 (or absent) and
 * otherwise fails with its msg. The answer text is the data.
 */
public class DefaultResponseParser implements ResponseParser {

    @Override
    public ParseResult parse(String response) throws Exception {
        if (response == null || response.trim().isEmpty()) {
            return new ParseResult(true, null, "");
        }
        JSONObject json = JSON.parseObject(response);
        int code = json.getIntValue("code");
        return new ParseResult(code == 0, json.getString("msg"), response);
    }
}

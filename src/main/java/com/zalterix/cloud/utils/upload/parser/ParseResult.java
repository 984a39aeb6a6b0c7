package com.zalterix.cloud.utils.upload.parser;

/**
 * What the server answered to an upload: success or not, its message, and the data handed to the
 * upload callback.
 */
public class ParseResult {

    private final boolean success;
    private final String message;
    public final Object data;

    public ParseResult(boolean success, String message, Object data) {
        this.success = success;
        this.message = message;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}

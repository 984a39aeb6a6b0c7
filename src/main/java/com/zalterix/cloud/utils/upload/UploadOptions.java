/*
 * Per-upload overrides passed with an upload call. It holds only a response parser, which
 * UploadTask uses in place of the configuration's parser when it is non-null.
 */
package com.zalterix.cloud.utils.upload;

import com.zalterix.cloud.utils.upload.parser.ResponseParser;

public class UploadOptions {
    private ResponseParser responseParser;

    /**
     * A null parser in the builder leaves the configuration's parser in effect.
     */
    public UploadOptions(Builder builder) {
        this.responseParser = builder.responseParser;
    }

    public ResponseParser getResponseParser() {
        return responseParser;
    }

    public static class Builder {
        private ResponseParser responseParser;

        public Builder() {
        }

        public Builder responseParser(ResponseParser responseParser) {
            this.responseParser = responseParser;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(this);
        }
    }
}

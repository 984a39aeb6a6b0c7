/*
 * Holds the settings that the upload dispatcher and tasks read: the executor that runs uploads,
 * the uploader that performs the request and the default response parser. Callers fill a Builder,
 * and build() fills any part left unset with a default from UploadExecutors. Once built, the
 * executor, uploader and parser getters return non-null values.
 */
package com.zalterix.cloud.utils.upload;

import android.content.Context;
import android.util.Log;

import com.zalterix.cloud.utils.upload.parser.ResponseParser;
import com.zalterix.cloud.utils.upload.uploader.Uploader;

import java.util.concurrent.Executor;

public class FileUploadConfiguration {
    private static final String TAG = "FileUploadConfiguration";
    private final Context context;
    private final Executor executor;
    /**
     * True only when the caller supplied its own executor. False means the pool was created here
     * from the pool size and priority.
     */
    private final boolean customExecutor;
    private final Uploader uploader;
    private final ResponseParser responseParser;

    private FileUploadConfiguration(Builder builder) {
        this.context = builder.context;
        this.executor = builder.executor;
        this.customExecutor = builder.customExecutor;
        this.uploader = builder.uploader;
        this.responseParser = builder.responseParser;
    }

    public Context getContext() {
        return context;
    }

    public Executor getExecutor() {
        return executor;
    }

    public boolean isCustomExecutor() {
        return customExecutor;
    }

    public Uploader getUploader() {
        return uploader;
    }

    public ResponseParser getResponseParser() {
        return responseParser;
    }

    public static class Builder {
        public static final int DEFAULT_THREAD_POOL_SIZE = 3;
        public static final int DEFAULT_THREAD_PRIORITY = 4;
        private Context context;
        private Executor executor;
        private int threadPriority = DEFAULT_THREAD_PRIORITY;
        private int threadPoolSize = DEFAULT_THREAD_POOL_SIZE;
        private boolean customExecutor;
        private Uploader uploader;
        private ResponseParser responseParser;

        /**
         * Keeps the application context rather than the one passed in, so a configuration held by
         * the singleton uploader does not keep an activity alive.
         */
        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder executor(Executor executor) {
            this.executor = executor;
            return this;
        }

        /**
         * Used only when no executor is supplied, and ignored in either call order. The log fires
         * only if executor() was called first. ThreadPoolExecutor rejects a size below 1 with
         * IllegalArgumentException when build() creates the pool.
         */
        public Builder threadPoolSize(int threadPoolSize) {
            if (this.executor != null) {
                Log.d(TAG, "Call this no use because taskExecutor is not null.");
            }
            this.threadPoolSize = threadPoolSize;
            return this;
        }

        public Builder threadPriority(int threadPriority) {
            if (this.executor != null) {
                Log.d(TAG, "Call this no use because taskExecutor is not null.");
            }
            // Clamped to Thread's valid range of 1 to 10, so setPriority on the pool threads
            // cannot throw. For example, 0 becomes 1 and 15 becomes 10.
            if (threadPriority < 1) {
                this.threadPriority = 1;
            } else if (threadPriority > 10) {
                this.threadPriority = 10;
            } else {
                this.threadPriority = threadPriority;
            }
            return this;
        }

        public Builder uploader(Uploader uploader) {
            this.uploader = uploader;
            return this;
        }

        public Builder responseParser(ResponseParser responseParser) {
            this.responseParser = responseParser;
            return this;
        }

        public FileUploadConfiguration build() {
            applyDefaults();
            return new FileUploadConfiguration(this);
        }

        /**
         * With no executor, a pool is created from the size and priority; a supplied executor is
         * marked custom instead. DefaultUploader and DefaultResponseParser fill a missing uploader
         * or parser.
         */
        private void applyDefaults() {
            if (executor == null) {
                executor = UploadExecutors.createThreadPool(threadPoolSize, threadPriority);
            } else {
                customExecutor = true;
            }
            if (uploader == null) {
                uploader = UploadExecutors.createUploader();
            }
            if (responseParser == null) {
                responseParser = UploadExecutors.createResponseParser();
            }
        }
    }
}

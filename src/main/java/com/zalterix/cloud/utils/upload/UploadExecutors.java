/*
 * Supplies the defaults FileUploadConfiguration uses for parts the caller leaves unset: a
 * fixed-size pool of named, non-daemon threads at a set priority, the default uploader and the
 * default response parser.
 */
package com.zalterix.cloud.utils.upload;

import com.zalterix.cloud.utils.upload.parser.DefaultResponseParser;
import com.zalterix.cloud.utils.upload.parser.ResponseParser;
import com.zalterix.cloud.utils.upload.uploader.DefaultUploader;
import com.zalterix.cloud.utils.upload.uploader.Uploader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadExecutors {
    public static ExecutorService createThreadPool(int threadPoolSize, int threadPriority) {
        LinkedBlockingDeque<Runnable> taskQueue = new LinkedBlockingDeque<Runnable>();
        ThreadFactory threadFactory = createThreadFactory(threadPriority);
        // Core and maximum size are equal and the deque is unbounded, so at most threadPoolSize
        // uploads run at once and the rest wait. The 30 ms keep-alive has no effect, because core
        // threads do not time out by default.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 30L, TimeUnit.MILLISECONDS, taskQueue, threadFactory);
    }

    public static Uploader createUploader() {
        return new DefaultUploader();
    }

    public static ResponseParser createResponseParser() {
        return new DefaultResponseParser();
    }

    private static NamedThreadFactory createThreadFactory(int threadPriority) {
        return new NamedThreadFactory(threadPriority);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
        private AtomicInteger threadNumber = new AtomicInteger(1);
        private ThreadGroup group;
        private String namePrefix;
        private int priority;

        public NamedThreadFactory(int threadPriority) {
            priority = threadPriority;
            group = Thread.currentThread().getThreadGroup();
            // POOL_NUMBER is shared by all factories, so the threads of a second pool are named
            // fileupload-2-thread-1, fileupload-2-thread-2 and so on.
            namePrefix = "fileupload-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r, namePrefix + threadNumber.getAndIncrement());
            t.setPriority(priority);
            // A new thread inherits daemon status from the thread that creates it, so this keeps
            // pool threads non-daemon.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            return t;
        }
    }
}

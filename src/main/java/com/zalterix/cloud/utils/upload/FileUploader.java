/*
 * Process-wide entry point for file uploads. After init() supplies a configuration, each upload
 * call becomes an UploadInfo wrapped in an UploadTask. Asynchronous calls hand the task to the
 * dispatcher, which lists it and runs it on the configured executor. The sync variants run the
 * task on the calling thread and return the parsed data. A request whose id and file path match a
 * task the dispatcher still lists does not start a second upload; its status listener is attached
 * to that task instead.
 */
package com.zalterix.cloud.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.utils.upload.callback.UploadCallback;
import com.zalterix.cloud.utils.upload.callback.UploadProgressCallback;
import com.zalterix.cloud.utils.upload.listener.UploadStatusListener;

import java.util.Map;

public class FileUploader {
    /**
     * volatile so that the double-checked locking in getInstance() never hands out a partly built
     * instance.
     */
    private static volatile FileUploader instance;
    private FileUploadConfiguration config;
    private UploadDispatcher dispatcher;
    /**
     * Bound to the main looper. Async success and failure callbacks and all progress updates are
     * posted here.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static FileUploader getInstance() {
        if (instance == null) {
            synchronized (FileUploader.class) {
                if (instance == null) {
                    instance = new FileUploader();
                }
            }
        }
        return instance;
    }

    private FileUploader() {

    }

    /**
     * Calling this again replaces the dispatcher, while tasks already enqueued keep a reference to
     * the old one.
     */
    public synchronized void init(FileUploadConfiguration config) {
        if (config == null) {
            throw new IllegalArgumentException("FileUploadConfiguration can not be null.");
        }

        this.config = config;
        dispatcher = new UploadDispatcher(config);
    }

    private void checkInitialized() {
        if (config == null) {
            throw new IllegalStateException("Please call init() before use.");
        }
    }

    public void upload(Map<String, String> params, String id, String filePath, String mimeType, String url, UploadCallback callback) {
        uploadWithOptions(params, id, filePath, mimeType, url, callback, null);
    }

    public void uploadWithOptions(Map<String, String> params, String id, String filePath, String mimeType,
                                  String url, UploadCallback callback, UploadOptions uploadOptions) {
        uploadWithListener(params, id, filePath, mimeType, url, callback, null, uploadOptions);
    }

    public void uploadWithListener(Map<String, String> params, String id, String filePath, String mimeType,
                                   String path, UploadCallback callback, UploadProgressCallback uploadProgressListener, UploadOptions uploadOptions) {
        startUpload(null, params, id, filePath, mimeType, path, callback, uploadProgressListener, uploadOptions);
    }

    public void uploadWithTag(UploadStatusListener listener, Map<String, String> params, String id, String filePath, String mimeType,
                              String path, UploadCallback callback, UploadOptions uploadOptions) {
        startUpload(listener, params, id, filePath, mimeType, path, callback, null, uploadOptions);
    }

    public Object uploadSync(Map<String, String> params, String id, String filePath, String mimeType, String url) {
        return uploadSyncWithOptions(params, id, filePath, mimeType, url, null);
    }

    public Object uploadSyncWithOptions(Map<String, String> params, String id, String filePath, String mimeType,
                                        String url, UploadOptions uploadOptions) {
        return uploadSyncWithTag(null, params, id, filePath, mimeType, url, uploadOptions);
    }

    public Object uploadSyncWithTag(UploadStatusListener listener, Map<String, String> params, String id, String filePath, String mimeType,
                                    String url, UploadOptions uploadOptions) {
        return uploadSyncWithListener(listener, params, id, filePath, mimeType, url, null, uploadOptions);
    }

    /**
     * Runs the task inline with synchronous set, so success and failure callbacks fire on this
     * thread while progress is still posted to the main handler. The task is never added to the
     * dispatcher's list, so attachListenerIfRunning and countTasksByPrefix do not see it. Returns
     * the parsed data, or null on any failure or cancellation, because the failure callback stores
     * nothing.
     */
    public Object uploadSyncWithListener(UploadStatusListener listener, Map<String, String> params, String id, String filePath,
                                         String mimeType, String url, UploadProgressCallback progressListener, UploadOptions uploadOptions) {
        checkInitialized();

        if (listener != null) {
            dispatcher.bindName(listener, id);
        }

        final SyncResultCallback callback = new SyncResultCallback();
        UploadInfo info = createUploadInfo(params, id, filePath, mimeType, url, callback, progressListener, uploadOptions);
        UploadTask task = new UploadTask(dispatcher, info, listener, mainHandler);
        task.setSynchronous(true);
        task.run();
        return callback.getResult();
    }

    private class SyncResultCallback implements UploadCallback {
        private Object result;

        @Override
        public void onSuccess(UploadInfo info, Object object) {
            result = object;
        }

        @Override
        public void onFailure(UploadInfo info, int errorCode, String msg) {

        }

        public Object getResult() {
            return result;
        }
    }

    private UploadInfo createUploadInfo(Map<String, String> params, String id, String filePath, String mimeType, String url,
                                        UploadCallback callback, UploadProgressCallback progressListener, UploadOptions uploadOptions) {
        return new UploadInfo(params, id, filePath, mimeType, url, callback, progressListener, uploadOptions);
    }

    private boolean isTaskRunning(final String id, final String filePath, final UploadStatusListener listener) {
        return dispatcher.attachListenerIfRunning(id, filePath, listener);
    }

    /**
     * Counts only asynchronous tasks that are queued or running; UploadDispatcher.countByPrefix
     * decides how the prefix matches.
     */
    public int countTasksByPrefix(final String prefix) {
        return dispatcher.countByPrefix(prefix);
    }

    /**
     * If a matching upload is running, the listener is attached and bound to the id. Otherwise it
     * receives onError(8) and stays unbound.
     */
    public void bindOrFail(final String id, final String filePath, final UploadStatusListener listener) {
        if (listener != null) {
            if (!dispatcher.attachListenerIfRunning(id, filePath, listener)) {
                listener.onError(8);
            } else {
                dispatcher.bindName(listener, id);
            }
        }
    }

    /**
     * Works like bindOrFail, but reports the caller's code through onStatusChanged instead.
     */
    public void bindOrFailWithCode(final String id, final String filePath, final UploadStatusListener listener, int errorCode) {
        if (listener != null) {
            if (!dispatcher.attachListenerIfRunning(id, filePath, listener)) {
                listener.onStatusChanged(errorCode);
            } else {
                dispatcher.bindName(listener, id);
            }
        }
    }

    /**
     * The listener is bound to the id before the running check, so a duplicate request still
     * rebinds it. Attaching it to the running task also sends it that task's current percent.
     */
    public void startUpload(UploadStatusListener listener, Map<String, String> params, String id, String filePath, String mimeType,
                            String url, UploadCallback callback, UploadProgressCallback progressListener, UploadOptions uploadOptions) {
        checkInitialized();

        if (listener != null) {
            dispatcher.bindName(listener, id);
        }

        if (isTaskRunning(id, filePath, listener)) {
            LogUtil.info("uploadFile   uploadFile");
        } else {
            UploadInfo info = createUploadInfo(params, id, filePath, mimeType, url, callback, progressListener, uploadOptions);
            UploadTask task = new UploadTask(dispatcher, info, listener, mainHandler);
            dispatcher.enqueue(task);
        }
    }


}

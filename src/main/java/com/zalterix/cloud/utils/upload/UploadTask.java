/*
 * Runs one upload: the configured uploader sends the file, the per-upload or configured parser
 * reads the returned text, and the result goes to the UploadInfo callback as success or a failure
 * code before the status listener is released. Cancellation is a flag checked before the upload,
 * after it and after parsing, and cancel() also asks the uploader to stop. Progress is throttled
 * and always posted through the task's handler. The final callbacks are posted there too unless
 * the task runs synchronously. Before the final callback the task removes itself from the
 * dispatcher, so a later request for the same id and path starts a fresh task.
 */
package com.zalterix.cloud.utils.upload;

import android.os.Handler;
import android.os.Looper;

import com.zalterix.cloud.utils.upload.callback.ProgressCallback;
import com.zalterix.cloud.utils.upload.listener.UploadStatusListener;
import com.zalterix.cloud.utils.upload.parser.ParseResult;
import com.zalterix.cloud.utils.upload.parser.ResponseParser;
import com.zalterix.cloud.utils.upload.uploader.Uploader;

import java.io.IOException;

public class UploadTask implements Runnable {
    private volatile boolean cancelled;
    private UploadDispatcher dispatcher;
    private UploadInfo info;
    private volatile UploadStatusListener listener;
    private Handler handler;
    private FileUploadConfiguration config;
    /**
     * The last computed percent, sent to a listener that is attached partway through the upload.
     */
    private int progress = 0;
    private boolean synchronous = false;//是否是同步执行，如果是同步的话，成功和失败的回调在当前线程执行。

    /**
     * Called by the uploader on its own thread. For example, 512 of 2048 bytes gives 25. Updates
     * go out at most once per 100 ms, but reaching 100% always goes out, so the final percent is
     * not dropped.
     */
    private ProgressCallback progressCallback = new ProgressCallback(){

        long lastUpdateTime = 0;
        @Override
        public void onProgress(long written, long total) {
            if (cancelled) {
                return;
            }

            int percent = (int) ((float) written / total * 100);

            long currentTime = System.currentTimeMillis();
            if (currentTime - lastUpdateTime > 100 || percent >= 100) {
                lastUpdateTime = currentTime;
                notifyProgress(total, written, percent);
            }

            progress = percent;
        }
    };

    public UploadTask(UploadDispatcher dispatcher, UploadInfo info, UploadStatusListener listener, Handler handler) {
        this.dispatcher = dispatcher;
        this.config = dispatcher.getConfig();
        this.info = info;
        this.listener = listener;
        this.handler = handler;
    }

    public void setSynchronous(boolean synchronous) {
        this.synchronous = synchronous;
    }

    public UploadInfo getInfo() {
        return info;
    }

    /**
     * Replaces the listener and at once sends it the current percent on the main thread, inline if
     * the caller is already there.
     */
    public void setListener(final UploadStatusListener listener) {
        this.listener = listener;
        if (listener != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                listener.onStatusChanged(progress);
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStatusChanged(progress);
                    }
                });
            }
        }
    }

    /**
     * Failure codes are 0 for an unexpected exception from the upload, 1 for an IOException from
     * the upload, 2 when the parser reports failure, 3 when the parser throws and 4 for
     * cancellation.
     */
    @Override
    public void run() {
        if (checkCancelled()) {
            return;
        }
        UploadOptions options = info.getUploadOptions();
        Uploader uploader = config.getUploader();
        String response = null;
        try {
            // 发起上传请求
            response = uploader.upload(info, progressCallback);
            if (checkCancelled()) {
                return;
            }
            final String res = response;
            // 解析上传响应信息
            try {
                ResponseParser parser = null;
                if (options != null) {
                    parser = options.getResponseParser();
                }
                // The per-upload parser wins when it is set. Otherwise the configuration's parser
                // is used, which build() ensures is non-null.
                if (parser == null) {
                    parser = config.getResponseParser();
                }
                final ParseResult result = parser.parse(res);
                if (checkCancelled()) {
                    return;
                }

                if (result.isSuccess()) {
                    notifySuccess(result);
                } else {
                    notifyFailure(2, result.getMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyFailure(3, e.getMessage());
            }

        } catch (IOException e) {
            e.printStackTrace();
            notifyFailure(1, e.getMessage());
        } catch (Exception e) {
            notifyFailure(0, e.getMessage());
        }
    }

    /**
     * Cancellation is checked again when the callback runs, so a request that fails because
     * cancel() stopped it is reported as code 4 rather than its exception code.
     */
    private void notifyFailure(final int errorCode, final String msg){
        removeFromDispatcher();

        postOrRun(new Runnable() {
            @Override
            public void run() {
                if (info.getApiCallback() != null) {
                    if (cancelled) {
                        info.getApiCallback().onFailure(info, 4, null);
                    } else {
                        info.getApiCallback().onFailure(info, errorCode, msg);
                    }
                }
                UploadStatusListener l = listener;
                releaseListener(l);
            }
        },null);

    }

    private void notifySuccess(final ParseResult result){
        removeFromDispatcher();

        postOrRun(new Runnable() {
            @Override
            public void run() {

                //操作成功
                if (info.getApiCallback() != null) {
                    info.getApiCallback().onSuccess(info, result.data);
                }

                UploadStatusListener l = listener;
                releaseListener(l);
            }
        },null);
    }

    private void notifyProgress(final long total, final long written, final int percent){

        if (info.getProgressListener() != null || listener != null) {
            // Progress always goes through the task's handler, even when the task runs
            // synchronously.
            postOrRun(new Runnable() {
                @Override
                public void run() {
                    if (info.getProgressListener() != null) {
                        info.getProgressListener().onProgress(total, written, percent);
                    }

                    UploadStatusListener l = listener;
                    // Skips a listener that is done or has been rebound to another upload id, so
                    // it never shows this task's percent.
                    if (l != null && !isListenerDone(l) && !isTagOverwritten(l)) {
                        l.onStatusChanged(percent);
                    }
                }
            }, handler);
        }

    }

    /**
     * A non-null customHandler forces posting. Otherwise a synchronous task runs the callback
     * inline and an asynchronous one posts it to the task's handler.
     */
    private void postOrRun(Runnable runnable,Handler customHandler){

        if (customHandler != null) {
            customHandler.post(runnable);
        } else {
            if (synchronous) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }

    }



    private boolean isListenerDone(final UploadStatusListener listener) {
        return listener.isDone();
    }

    private boolean isTagOverwritten(final UploadStatusListener listener) {
        String name = dispatcher.getName(listener);
        return !info.getId().equals(name);
    }

    /**
     * Unbinds the listener when it is done or still bound to this upload id. A listener rebound to
     * another upload keeps that binding.
     */
    private void releaseListener(final UploadStatusListener listener) {
        if (listener != null) {
            if (isListenerDone(listener)) {
                dispatcher.unbindName(listener);

            } else if (!isTagOverwritten(listener)) {
                dispatcher.unbindName(listener);
            }
        }
    }

    private void removeFromDispatcher() {
        dispatcher.removeTask(this);
    }

    private boolean checkCancelled() {
        if (cancelled) {
            notifyFailure(4, null);
            return true;
        }
        return false;
    }

    /**
     * Sets the flag and asks the uploader to abort the request for this info. run() then reports
     * code 4 at its next check or through the failure path.
     */
    public void cancel() {
        cancelled = true;
        config.getUploader().cancel(info);

    }

}

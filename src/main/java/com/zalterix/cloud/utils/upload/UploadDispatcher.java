/*
 * Tracks asynchronous upload tasks from enqueue until they report success or failure, and maps
 * each status listener's id to the upload id it currently follows. The task list is guarded by
 * lock so that duplicate checks, counts and cancellation see a consistent set. The name map is a
 * synchronized map.
 */
package com.zalterix.cloud.utils.upload;

import android.text.TextUtils;

import com.zalterix.cloud.utils.upload.listener.UploadStatusListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class UploadDispatcher {
    private FileUploadConfiguration config;
    private Executor executor;

    /**
     * The key is listener.getId() and the value is an upload id. A listener bound twice keeps only
     * the latest value, which tasks compare against to tell whether the listener has moved to
     * another upload.
     */
    private Map<Integer, String> idToName = Collections.synchronizedMap(new HashMap<Integer, String>());
    private List<UploadTask> tasks = new ArrayList<>();
    private Object lock = new Object();

    public UploadDispatcher(FileUploadConfiguration config) {
        this.config = config;
        this.executor = config.getExecutor();
    }

    public FileUploadConfiguration getConfig() {
        return config;
    }

    /**
     * The task is listed before it is submitted, so a duplicate request is recognised even while
     * the task still waits in the executor queue.
     */
    public void enqueue(UploadTask task) {
        addTask(task);
        executor.execute(task);
    }

    /**
     * The first task with an equal id and file path wins. Listed tasks need a non-null id and
     * path, because equals is called on them.
     */
    public boolean attachListenerIfRunning(String id, String filePath, UploadStatusListener listener) {
        synchronized (lock) {
            for (UploadTask task : tasks) {
                UploadInfo info = task.getInfo();
                if (info.getId().equals(id) && info.getFilePath().equals(filePath)) {
                    task.setListener(listener);
                    return true;
                }
            }
        }
        return false;
    }

    private void addTask(UploadTask task) {
        synchronized (lock) {
            tasks.add(task);
        }
    }

    public void removeTask(UploadTask task) {
        synchronized (lock) {
            tasks.remove(task);
        }
    }

    public void bindName(UploadStatusListener listener, String name) {
        idToName.put(listener.getId(), name);
    }

    public void unbindName(UploadStatusListener listener) {
        idToName.remove(listener.getId());
    }

    public String getName(UploadStatusListener listener) {
        return idToName.get(listener.getId());
    }

    public List<UploadTask> getTasks() {
        List<UploadTask> list;
        synchronized (lock) {
            list = new ArrayList<>();
            list.addAll(tasks);
        }
        return list;
    }

    /**
     * A null or empty prefix returns every task. Otherwise the method counts mime types that start
     * with the prefix, so "image/" matches "image/png". A null mime type never matches a non-empty
     * prefix.
     */
    public int countByPrefix(String prefix) {
        int count = 0;
        synchronized (lock) {
            if (TextUtils.isEmpty(prefix)) {
                return tasks.size();
            }
            for (UploadTask task : tasks) {
                String mediaType = task.getInfo().getMimeType();
                if (mediaType == null) {
                    mediaType = "";
                }

                if (mediaType.startsWith(prefix)) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Each cancelled task later reports failure code 4 when its run reaches a check. All listener
     * bindings are dropped.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (UploadTask task : tasks) {
                task.cancel();
            }
        }
        idToName.clear();
    }
}

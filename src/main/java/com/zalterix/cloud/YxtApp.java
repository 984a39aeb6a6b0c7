/*
 * Keeps the process-wide application object in a static field, opens the greenDAO session lazily
 * on first request, and tracks activities in a list that callers fill through pushActivity.
 * onCreate stores the instance before it initialises preferences, the push service class and the
 * file uploader, so getInstance and getAppContext depend on onCreate having run. Entries leave the
 * list only through finishActivityByClass and finishAll. findActivity ignores entries that are
 * already finishing, and exitApp finishes every tracked activity before it kills its own process.
 */
package com.zalterix.cloud;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zalterix.cloud.bean.bill.DaoMaster;
import com.zalterix.cloud.bean.bill.DaoSession;
import com.zalterix.cloud.config.AppConfig;
import com.zalterix.cloud.session.DbUpgradeHelper;
import com.zalterix.cloud.utils.SpUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The application: the shared instance, the greenDAO session and the stack of open activities.
 */
public class YxtApp extends Application {

    private static YxtApp instance;

    private DaoSession daoSession;

    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SpUtils.init(this);
        com.umeng.message.PushAgent.getInstance(this).setPushIntentServiceClass(com.zalterix.cloud.push.PushService.class);
        com.zalterix.cloud.utils.upload.FileUploader.getInstance().init(new com.zalterix.cloud.utils.upload.FileUploadConfiguration.Builder(this).build());
    }

    public static YxtApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls open one database and one session, which later
     * calls reuse.
     */
    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            daoSession = new DaoMaster(new DbUpgradeHelper(this, AppConfig.DB_NAME).getWritableDb()).newSession();
        }
        return daoSession;
    }

    public void pushActivity(Activity activity) {
        activities.add(activity);
    }

    public Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Compares the exact runtime class, so subclasses do not match, and returns the
            // earliest pushed match.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivityByClass(Class<?> cls) {
        // An explicit iterator is used because removing from the list inside a for-each loop would
        // throw ConcurrentModificationException.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass() == cls) {
                activity.finish();
                it.remove();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public void exitApp() {
        finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

/*
 * Starts a version check as soon as the service is created, passing itself to UpdateChecker with
 * false, true and null. onHandleIntent does nothing with queued intents.
 */
package com.zalterix.cloud.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.zalterix.cloud.presenter.UpdateChecker;

public class VersionUpdateService extends IntentService {

    private UpdateChecker updateChecker;

    public VersionUpdateService() {
        super("VersionUpdateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        updateChecker = new UpdateChecker(this);
        updateChecker.checkVersion(VersionUpdateService.this, false, true, null);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {


    }
}

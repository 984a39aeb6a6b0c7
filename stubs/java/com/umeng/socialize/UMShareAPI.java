// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: a share service that hands the content to the system share.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Starts a share as a system chooser for the given platform and reports its outcome, which the
 * activity hands back through onActivityResult: RESULT_OK is a share, anything else a cancel.
 */
public class UMShareAPI {

    static final int REQUEST_SHARE = 0x5348;

    private static UMShareAPI instance;

    private SHARE_MEDIA pendingPlatform;
    private UMShareListener pendingListener;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null)
            instance = new UMShareAPI();
        return instance;
    }

    void share(Activity activity, Intent send, SHARE_MEDIA platform, UMShareListener listener) {
        if (listener != null)
            listener.onStart(platform);
        try {
            activity.startActivityForResult(Intent.createChooser(send, platform.getShowWord()), REQUEST_SHARE);
            pendingPlatform = platform;
            pendingListener = listener;
        } catch (ActivityNotFoundException e) {
            if (listener != null)
                listener.onError(platform, e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_SHARE || pendingPlatform == null)
            return;
        SHARE_MEDIA platform = pendingPlatform;
        UMShareListener listener = pendingListener;
        pendingPlatform = null;
        pendingListener = null;
        if (listener == null)
            return;
        if (resultCode == Activity.RESULT_OK)
            listener.onResult(platform);
        else
            listener.onCancel(platform);
    }

    /** Forgets a share that has not reported back. */
    public void release() {
        pendingPlatform = null;
        pendingListener = null;
    }
}

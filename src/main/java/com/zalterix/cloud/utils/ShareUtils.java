/*
 * Opens the social share board limited to WeChat and QQ and reports results by toast. shareImage
 * and shareText only open the board. The tap on a platform reaches ImageShareClickListener or
 * TextShareClickListener, which performs the share and attaches a ShareListener for the result.
 */
package com.zalterix.cloud.utils;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public final class ShareUtils {
    public static void shareImage(Activity activity, int shareImageResourceId) {
        // The board's own text is fixed; the image is attached later by the click listener.
        new ShareAction(activity)
                .withText("分享")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(ImageShareClickListener.create(activity, shareImageResourceId))
                .open();
    }

    public static void shareText(Activity activity, String shareContext) {
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(TextShareClickListener.create(activity, shareContext))
                .open();
    }

    static class ShareListener implements UMShareListener {

        /**
         * Weak, so a share result arriving after the activity is gone does not keep it alive.
         */
        private WeakReference<Activity> mActivity;

        ShareListener(Activity activity) {
            this.mActivity = new WeakReference<Activity>(activity);
        }

        /**
         * No toast at start; only the three outcomes below show one, each led by the platform's
         * name.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity.get(), platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    }
}

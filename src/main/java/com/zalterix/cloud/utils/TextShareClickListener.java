/*
 * Shares the given text to the platform tapped on the board opened by ShareUtils.shareText. Each
 * tap starts a new ShareAction for that one platform, and ShareUtils.ShareListener reports the
 * result.
 */
package com.zalterix.cloud.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

final class TextShareClickListener implements ShareBoardlistener {
    private final Activity activity;
    private final String text;

    private TextShareClickListener(Activity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    public static ShareBoardlistener create(Activity activity, String text) {
        return new TextShareClickListener(activity, text);
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        new ShareAction(activity)
                .withText(text)
                .setPlatform(share_media)
                .setCallback(new ShareUtils.ShareListener(activity))
                .share();
    }
}

/*
 * Shares a drawable resource as an image to whichever platform is tapped on the share board opened
 * by ShareUtils.shareImage. Each tap builds a new UMImage with a fixed title and description and
 * starts a ShareAction, whose outcome ShareUtils.ShareListener reports by toast.
 */
package com.zalterix.cloud.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

final class ImageShareClickListener implements ShareBoardlistener {
    private final Activity activity;
    private final int shareImageResourceId;

    public static ShareBoardlistener create(Activity activity, int shareImageResourceId) {
        return new ImageShareClickListener(activity, shareImageResourceId);
    }

    private ImageShareClickListener(Activity activity, int shareImageResourceId) {
        this.activity = activity;
        this.shareImageResourceId = shareImageResourceId;
    }

    @Override
    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
        UMImage image = new UMImage(activity,
                shareImageResourceId);//资源文件

        image.setTitle("来自营训通");
        image.setDescription("来自营训通");
        // The platform comes from the tap, so each action targets only that one platform.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(new ShareUtils.ShareListener(activity))
                .share();
    }
}

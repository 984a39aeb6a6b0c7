// Stand-in for the Umeng share SDK (com.umeng.socialize), written from the app's callers: a share service that hands the content to the system share.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

/** An image from the app's resources, with the title and description shared with it. */
public class UMImage {

    private final Uri uri;
    private String title;
    private String description;

    public UMImage(Context context, int resourceId) {
        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resourceId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Uri toUri() {
        return uri;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}

/*
 * Serializable attachment entry with no persistence or logic of its own: paths for the picture and
 * the video, a type code and a display position.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

/**
 * 巡检问题或回复的附件（itemtype 1 图片、2 视频；视频的封面图在 imagepath）
 */
public class ImagesBean implements Serializable {
    private String imagepath;
    private String videopath;
    private int itemtype;
    /**
     * Held exactly as set; nothing in this class sorts by it.
     */
    private int showorder;

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public int getItemtype() {
        return itemtype;
    }

    public void setItemtype(int itemtype) {
        this.itemtype = itemtype;
    }

    public int getShoworder() {
        return showorder;
    }

    public void setShoworder(int showorder) {
        this.showorder = showorder;
    }
}

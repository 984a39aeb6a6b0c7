/*
 * Holds one notification's id, type, title, read state, two time strings and a payload map, each
 * through plain accessors without checks.
 */
package com.zalterix.cloud.bean.me;

import java.util.Map;

import java.io.Serializable;

/**
 * 消息：类型、标题、是否已读和附带的数据(payload)
 */
public class NotificationBean implements Serializable {

    private long nuid;
    private int type;
    private String title;
    /**
     * Read state is an int rather than a boolean, so any value can be stored; the bean does not
     * decide what counts as read.
     */
    private int isread;
    private String createtime;
    private String readtime;
    /**
     * A raw Map, so keys and values come back as Object and need casts. Serializing the bean
     * succeeds only if the map's runtime class and its contents are serializable.
     */
    private Map payload;

    public long getNuid() {
        return nuid;
    }

    public void setNuid(long nuid) {
        this.nuid = nuid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getReadtime() {
        return readtime;
    }

    public void setReadtime(String readtime) {
        this.readtime = readtime;
    }

    public Map getPayload() {
        return payload;
    }

    public void setPayload(Map payload) {
        this.payload = payload;
    }
}

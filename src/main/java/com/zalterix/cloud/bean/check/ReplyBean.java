/*
 * Holds one reply as plain mutable state: the long ids replyuid and replier, the Strings content,
 * replytime, repliername and replieravatar, and a list of ImagesBean in pics. Each getter returns
 * its field and each setter overwrites it with no checks. Until set, the longs read 0 and the rest
 * read null.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;
import java.util.List;

public class ReplyBean implements Serializable {

    /**
     * replyuid : 11
     * content : 1
     * replytime : 2
     * replier : 3
     * repliername : 4
     * replieravatar : 5
     * pics : [{"piccode":"1","picname":"","picurl":"6"},{"piccode":"2","picname":"","picurl":"7"}]
     */

    private long replyuid;
    private String content;
    private String replytime;
    private long replier;
    private String repliername;
    private String replieravatar;
    /**
     * Serializing a ReplyBean also writes this list and every ImagesBean in it, so all of them
     * must be Serializable at that moment or writeObject throws NotSerializableException.
     */
    private List<ImagesBean> pics;

    public long getReplyuid() {
        return replyuid;
    }

    public void setReplyuid(long replyuid) {
        this.replyuid = replyuid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplytime() {
        return replytime;
    }

    public void setReplytime(String replytime) {
        this.replytime = replytime;
    }

    public long getReplier() {
        return replier;
    }

    public void setReplier(long replier) {
        this.replier = replier;
    }

    public String getRepliername() {
        return repliername;
    }

    public void setRepliername(String repliername) {
        this.repliername = repliername;
    }

    public String getReplieravatar() {
        return replieravatar;
    }

    public void setReplieravatar(String replieravatar) {
        this.replieravatar = replieravatar;
    }

    public List<ImagesBean> getPics() {
        return pics;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getPics.
     */
    public void setPics(List<ImagesBean> pics) {
        this.pics = pics;
    }

}

/*
 * Holds one record of text fields, ids, video fields and a list of nested attachment records, all
 * reached through plain getter and setter pairs with no checks and no derived values. The outer
 * class and the nested class both implement Serializable, so an instance and its attachments can
 * go through Java serialization as long as the list implementation can too. No method depends on
 * another, so calls may come in any order.
 */
package com.zalterix.cloud.bean.learn;

import java.io.Serializable;
import java.util.List;

public class DocAndVideoBean implements Serializable{

    /**
     * Text fields start as the empty string, so their getters return "" rather than null until a
     * setter runs. No setter checks its argument, so passing null stores null.
     */
    private String matdesc="";
    private int mattype;
    /**
     * Both ids are primitive longs, so an unset id reads as 0 and can never be null.
     */
    private long matuid,mcuid;
    private String matname="";

    /**
     * This list has no initial value, unlike the text fields. getAttachs returns null until
     * setAttachs is called, so callers must check for null before iterating.
     */
    private List<AttachsBean> attachs;

    private String matcode="";
    private String videocover="";
    private String videopath="";
    /**
     * Both are ints that default to 0 and hold values up to 2,147,483,647; nothing here checks
     * their sign or range.
     */
    private int videotime,videosize;


    public String getMatdesc() {
        return matdesc;
    }

    public void setMatdesc(String matdesc) {
        this.matdesc = matdesc;
    }

    public int getMattype() {
        return mattype;
    }

    public void setMattype(int mattype) {
        this.mattype = mattype;
    }

    public long getMatuid() {
        return matuid;
    }

    public void setMatuid(long matuid) {
        this.matuid = matuid;
    }

    public long getMcuid() {
        return mcuid;
    }

    public void setMcuid(long mcuid) {
        this.mcuid = mcuid;
    }

    public String getMatname() {
        return matname;
    }

    public void setMatname(String matname) {
        this.matname = matname;
    }

    public List<AttachsBean> getAttachs() {
        return attachs;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getAttachs.
     */
    public void setAttachs(List<AttachsBean> attachs) {
        this.attachs = attachs;
    }

    public String getMatcode() {
        return matcode;
    }

    public void setMatcode(String matcode) {
        this.matcode = matcode;
    }

    public String getVideocover() {
        return videocover;
    }

    public void setVideocover(String videocover) {
        this.videocover = videocover;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }

    public int getVideotime() {
        return videotime;
    }

    public void setVideotime(int videotime) {
        this.videotime = videotime;
    }

    public int getVideosize() {
        return videosize;
    }

    public void setVideosize(int videosize) {
        this.videosize = videosize;
    }


    public static class AttachsBean implements Serializable {
        /**
         * attachname and attachpath have no initial value and read as null until set, while
         * attachsuffix below starts as "".
         */
        private String attachname,attachpath;
        private long attachuid,matuid;
        private int showorder;
        private String attachsuffix="";
        /**
         * attachsize is an int, so it is capped at 2,147,483,647 and defaults to 0.
         */
        private int  attachsize;

        public String getAttachpath() {
            return attachpath;
        }

        public void setAttachpath(String attachpath) {
            this.attachpath = attachpath;
        }

        public long getAttachuid() {
            return attachuid;
        }

        public void setAttachuid(long attachuid) {
            this.attachuid = attachuid;
        }

        public String getAttachsuffix() {
            return attachsuffix;
        }

        public void setAttachsuffix(String attachsuffix) {
            this.attachsuffix = attachsuffix;
        }

        public String getAttachname() {
            return attachname;
        }

        public void setAttachname(String attachname) {
            this.attachname = attachname;
        }

        public long getMatuid() {
            return matuid;
        }

        public void setMatuid(long matuid) {
            this.matuid = matuid;
        }

        public int getShoworder() {
            return showorder;
        }

        public void setShoworder(int showorder) {
            this.showorder = showorder;
        }

        public int getAttachsize() {
            return attachsize;
        }

        public void setAttachsize(int attachsize) {
            this.attachsize = attachsize;
        }
    }

}

/*
 * Carries one check record in a single object: employee fields (empuid, empcode, empname), store
 * fields (storeuid, storecode, storename), sign-in and sign-out time strings, a numeric code with
 * a msg string, a nopasscount counter, and lists of checked items and replies. Every field is read
 * and written through plain accessors, with no validation and no derived values. The nested
 * ItemsBean describes one checked item and names both its subject and its parent subject, along
 * with its pictures and replies. The CommentBean and ImageBean nested inside it describe a reply
 * and one media entry.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;
import java.util.List;

public class CheckDetailBean {
    /**
     * A plain int with no link to items: nothing here counts entries in the list, so a caller that
     * changes items must update this value itself.
     */
    private int nopasscount;

    public int getNopasscount() {
        return nopasscount;
    }

    public void setNopasscount(int nopasscount) {
        this.nopasscount = nopasscount;
    }

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    private long storeuid;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private String msg;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    private String signature;

    public long getRuid() {
        return ruid;
    }

    public void setRuid(long ruid) {
        this.ruid = ruid;
    }

    private long ruid;

    public long getEmpuid() {
        return empuid;
    }

    public void setEmpuid(long empuid) {
        this.empuid = empuid;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }

    private long empuid;
    private String empcode;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    private int code;

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    /**
     * Kept as a String, so if two values are compared as text the order is lexical. For example,
     * "10" sorts before "9".
     */
    private String seq;

    public String getSignouttime() {
        return signouttime;
    }

    public void setSignouttime(String signouttime) {
        this.signouttime = signouttime;
    }

    /**
     * Times are kept as raw strings. No format is parsed or checked here, so whatever text the
     * source supplies comes back unchanged.
     */
    private String signouttime;

    public int getCheckorder() {
        return checkorder;
    }

    public void setCheckorder(int checkorder) {
        this.checkorder = checkorder;
    }

    /**
     * A plain int that reads 0 until set. No ordering of items or records is applied from it in
     * this class.
     */
    private int checkorder;


    public String getSignintime() {
        return signintime;
    }

    public void setSignintime(String signintime) {
        this.signintime = signintime;
    }

    private String signintime;


    private long puid;

    public long getPuid() {
        return puid;
    }

    public void setPuid(long puid) {
        this.puid = puid;
    }

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    private String  storecode;
    /**
     * Also an unparsed string, like the sign-in and sign-out times.
     */
    private String  reformdate;

    public String getReformdate() {
        return reformdate;
    }

    public void setReformdate(String reformdate) {
        this.reformdate = reformdate;
    }

    private String empname;
    private String storename;
    /**
     * items and replies both start null and stay null until their setters run, so a record that
     * was never filled has no lists to iterate.
     */
    private List<ItemsBean> items;



    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }



    public List<ReplyBean> getReplies() {
        return replies;
    }

    public void setReplies(List<ReplyBean> replies) {
        this.replies = replies;
    }

    private List<ReplyBean> replies;

    /**
     * One checked item. It carries sbjuid and subjectname for its own subject plus parentuid and
     * parentname for the subject above it, which matches the two levels of CheckContentBean. rank,
     * content and description are stored as given.
     */
    public static class ItemsBean implements Serializable {
        private String description;
        private long sbjuid;

        private int rank;
        private long itemuid;
        private String content;
        private String subjectname;
        /**
         * pics and replies both start null. Pictures here form a list, where CheckItemBean holds a
         * single image string.
         */
        private List<ImagesBean> pics;

        private List<ReplyBean> replies;
        private String parentname;
        private long parentuid;

        public long getParentuid() {
            return parentuid;
        }

        public void setParentuid(long parentuid) {
            this.parentuid = parentuid;
        }

        public String getParentname() {
            return parentname;
        }

        public void setParentname(String parentname) {
            this.parentname = parentname;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }


        public long getSbjuid() {
            return sbjuid;
        }

        public void setSbjuid(long sbjuid) {
            this.sbjuid = sbjuid;
        }



        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public long getItemuid() {
            return itemuid;
        }

        public void setItemuid(long itemuid) {
            this.itemuid = itemuid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public List<ImagesBean> getPics() {
            return pics;
        }

        public void setPics(List<ImagesBean> pics) {
            this.pics = pics;
        }

        public List<ReplyBean> getReplies() {
            return replies;
        }

        public void setReplies(List<ReplyBean> replies) {
            this.replies = replies;
        }


        /**
         * A reply: replyuid, replier, replytime, repliername, replieravatar and content, plus one
         * ImageBean in pics. Here pics is a single object, not a list.
         */
        public static class CommentBean implements Serializable {
            private long replyuid;
            private String replier;
            private String replytime;

            private String repliername;
            private String content;
            private String replieravatar;
            private ImageBean pics;

            /**
             * Holds imagepath and vediopath side by side with two int fields. Nothing here checks
             * which path is filled or ties itemtype to either path, so readers must decide that
             * from the values.
             */
            public static class ImageBean implements Serializable {
                private String imagepath;
                private int showorder;
                private int itemtype;

                public String getImagepath() {
                    return imagepath;
                }

                public void setImagepath(String imagepath) {
                    this.imagepath = imagepath;
                }

                /**
                 * A plain int that defaults to 0. No sorting happens here, so a list of these
                 * keeps the order it was built in.
                 */
                public int getShoworder() {
                    return showorder;
                }

                public void setShoworder(int showorder) {
                    this.showorder = showorder;
                }

                public int getItemtype() {
                    return itemtype;
                }

                public void setItemtype(int itemtype) {
                    this.itemtype = itemtype;
                }

                public String getVediopath() {
                    return vediopath;
                }

                public void setVediopath(String vediopath) {
                    this.vediopath = vediopath;
                }

                private String vediopath;
            }
        }
    }
}

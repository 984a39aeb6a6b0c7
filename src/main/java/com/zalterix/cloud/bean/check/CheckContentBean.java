/*
 * Describes a two-level subject tree. A top subject, named by sbjuid and subjectname, owns a list
 * of ChildrenBean, and each child names its parent through parentuid and parentname and holds its
 * own CheckItemBean list. Both levels are Serializable, so the whole tree can go through Java
 * serialization in one pass.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckContentBean implements Serializable {

    private String subjectname;

    /**
     * Set to 0 explicitly, which is the same as the long default, so an unset subject reads as uid
     * 0.
     */
    private long sbjuid=0;

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public long getSbjuid() {
        return sbjuid;
    }

    public void setSbjuid(long sbjuid) {
        this.sbjuid = sbjuid;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Stays null until setChildren is called, unlike each child's item list, so callers must
     * null-check it before iterating.
     */
    private List<ChildrenBean> children;

    /**
     * One child subject. The parentuid and parentname pair mirrors the fields of the same name on
     * CheckItemBean.
     */
    public static class ChildrenBean implements Serializable{
        private String parentname;

        private long parentuid;

        private long sbjuid;
        private String subjectname;
        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public long getParentuid() {
            return parentuid;
        }

        public void setParentuid(long parentuid) {
            this.parentuid = parentuid;
        }

        public long getSbjuid() {
            return sbjuid;
        }

        public void setSbjuid(long sbjuid) {
            this.sbjuid = sbjuid;
        }


        public String getParentname() {
            return parentname;
        }

        public void setParentname(String parentname) {
            this.parentname = parentname;
        }

        public List<CheckItemBean> getList() {
            return mList;
        }

        public void setList(List<CheckItemBean> list) {
            mList = list;
        }

        /**
         * Starts empty, so a child with no items returns an empty list instead of null; setList
         * stores whatever reference it gets, including null.
         */
        private List<CheckItemBean> mList = new ArrayList<>();

    }
}

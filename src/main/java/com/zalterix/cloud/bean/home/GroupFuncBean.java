/*
 * Holds one group of functions: an id, a title, the list of FunctionBean entries, a more flag and
 * a tip string, all set and read through plain accessors.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * 工作页的一个功能分组
 */
public class GroupFuncBean implements Serializable {

    private long id;
    private String title;
    /**
     * Null until set; getList returns this same list object, so changes made through it change the
     * bean.
     */
    private List<FunctionBean> list;
    private boolean more;
    private String tip;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FunctionBean> getList() {
        return list;
    }

    public void setList(List<FunctionBean> list) {
        this.list = list;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}

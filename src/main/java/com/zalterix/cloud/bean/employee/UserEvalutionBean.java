/*
 * Groups a list of EvalutionItemBean under one classname and pacuid; unlike the other beans here,
 * it is not Serializable.
 */
package com.zalterix.cloud.bean.employee;

import java.util.ArrayList;
import java.util.List;

public class UserEvalutionBean {



    /**
     * Starts as an empty ArrayList, so getList is non-null until setList(null); getList returns
     * this same list, so callers can add items to it directly.
     */
    private List<EvalutionItemBean> mList = new ArrayList<>();
    private String classname;// 分类名
    private long pacuid;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public long getPacuid() {
        return pacuid;
    }

    public void setPacuid(long pacuid) {
        this.pacuid = pacuid;
    }

    public List<EvalutionItemBean> getList() {
        return mList;
    }

    public void setList(List<EvalutionItemBean> list) {
        this.mList = list;
    }
}

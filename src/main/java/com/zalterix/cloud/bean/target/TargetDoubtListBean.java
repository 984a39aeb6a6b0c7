/*
 * Pairs two ints, type and undulenum, both stored as given and 0 until set.
 */
package com.zalterix.cloud.bean.target;

import java.io.Serializable;

/**
 * 描述：目标疑义分类
 */
public class TargetDoubtListBean implements Serializable {

    /**
     * No values of type are defined in this bean.
     */
    private int type;
    private int undulenum;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUndulenum() {
        return undulenum;
    }

    public void setUndulenum(int undulenum) {
        this.undulenum = undulenum;
    }
}

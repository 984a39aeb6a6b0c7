/*
 * Holds one goods category as a serializable record whose parentuid refers to another category's
 * prodclassuid, so a list of these links into a tree by id.
 */
package com.zalterix.cloud.bean.bill;

import java.io.Serializable;

/**
 * 商品分类：分类编号、名称和上级分类
 */
public class GoodsSortBean implements Serializable {

    private int prodclassuid;
    private String classname;
    /**
     * An int that is 0 when never set; nothing here says which value marks a top-level category.
     */
    private int parentuid;

    public int getProdclassuid() {
        return prodclassuid;
    }

    public void setProdclassuid(int prodclassuid) {
        this.prodclassuid = prodclassuid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getParentuid() {
        return parentuid;
    }

    public void setParentuid(int parentuid) {
        this.parentuid = parentuid;
    }
}

/*
 * Stores one level as an id, a name and a type, fixed at construction because there are no
 * setters.
 */
package com.zalterix.cloud.bean.home;

import java.io.Serializable;

/**
 * 数据页逐级查看时记下的一层：区域(type 1)或门店(type 2)的 id 和名称，返回时回到上一层
 */
public class HomeDataBean implements Serializable {

    private long id;
    private String name;
    /**
     * The constructor takes any int; no check limits it to the two levels.
     */
    private int type;

    public HomeDataBean(long id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}

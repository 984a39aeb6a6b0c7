/*
 * Container, not Serializable, that joins one store's id and name to the GroupListBean entries
 * under it.
 */
package com.zalterix.cloud.bean.employee.group;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个门店的分组：门店与其下的分组列表
 */
public class GroupBean {

    private long storeuid;
    private String storename;
    /**
     * Starts as an empty list, so getList does not return null unless setList was given null.
     */
    private List<GroupListBean> list = new ArrayList<>();

    public long getStoreuid() {
        return storeuid;
    }

    public void setStoreuid(long storeuid) {
        this.storeuid = storeuid;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public List<GroupListBean> getList() {
        return list;
    }

    public void setList(List<GroupListBean> list) {
        this.list = list;
    }
}

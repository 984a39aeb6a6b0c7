/*
 * Holds one store-data approval record: an id, an int status, the store name, two name-and-time
 * pairs and a creasion string. It also holds a list of ItemsBean entries, each a field name with
 * an old and a new value as strings.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;
import java.util.List;

/**
 * 门店资料修改审批详情（getStoreCheckInfo）：每个被改的字段带旧值和新值
 */
public class StoreApprovalDetailBean implements Serializable {

    private long id;
    /**
     * Any int is accepted; the meaning of each status value is not defined in this bean.
     */
    private int status;
    private String storename;
    /**
     * susername goes with stime, and cusername with ctime, only by their shared prefix; nothing in
     * the bean ties the pairs together.
     */
    private String susername;
    private String stime;
    private String cusername;
    private String ctime;
    private String creasion;
    /**
     * Null until set; getItems returns this same list, so edits made through it change this
     * record.
     */
    private List<ItemsBean> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStorename() {
        return storename;
    }

    public void setStorename(String storename) {
        this.storename = storename;
    }

    public String getSusername() {
        return susername;
    }

    public void setSusername(String susername) {
        this.susername = susername;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getCusername() {
        return cusername;
    }

    public void setCusername(String cusername) {
        this.cusername = cusername;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getCreasion() {
        return creasion;
    }

    public void setCreasion(String creasion) {
        this.creasion = creasion;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * 一个被修改的字段：名称、旧值、新值（图片字段为地址）
     */
    public static class ItemsBean implements Serializable {

        private String cname;
        private String osvalue;
        /**
         * Both values are plain strings, so any comparison of old and new is a text comparison,
         * even when the field holds a number.
         */
        private String nsvalue;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getOsvalue() {
            return osvalue;
        }

        public void setOsvalue(String osvalue) {
            this.osvalue = osvalue;
        }

        public String getNsvalue() {
            return nsvalue;
        }

        public void setNsvalue(String nsvalue) {
            this.nsvalue = nsvalue;
        }
    }
}

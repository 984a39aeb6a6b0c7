/*
 * Describes one store offered for selection in a special inspection plan, with the employee who
 * took it, if any, and a boolean select flag.
 */
package com.zalterix.cloud.bean.check;

import java.io.Serializable;

/**
 * 专项巡检计划中可选的门店（empuid > 0 表示已被巡检人 empname 选择）
 */
public class CheckSelectStoreBean implements Serializable {
    private long storeuid;
    private String storename;
    private String storecode;
    private String storephoto;
    /**
     * A freshly created object has empuid 0, which by the class note means the store is not yet
     * taken; empname then stays null until set.
     */
    private long empuid;
    private String empname;
    /**
     * select is separate from empuid and empname; no code here keeps them consistent, so setting
     * one does not change the others.
     */
    private boolean select;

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

    public String getStorecode() {
        return storecode;
    }

    public void setStorecode(String storecode) {
        this.storecode = storecode;
    }

    public String getStorephoto() {
        return storephoto;
    }

    public void setStorephoto(String storephoto) {
        this.storephoto = storephoto;
    }

    public long getEmpuid() {
        return empuid;
    }

    public void setEmpuid(long empuid) {
        this.empuid = empuid;
    }

    public String getEmpname() {
        return empname;
    }

    public void setEmpname(String empname) {
        this.empname = empname;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

/*
 * Serializable record for one brand, holding its id, name, image and a usernum value through plain
 * accessors with no checks.
 */
package com.zalterix.cloud.bean.employee;

import java.io.Serializable;

/**
 * 品牌
 */
public class BrandBean implements Serializable {

    /**
     * Stored as a primitive long id, so an unset value reads as 0, not null.
     */
    private long branduid;
    private String brandname;
    private String brandimg;
    /**
     * Stored as a primitive int, so an unset count is 0.
     */
    private int usernum;

    public long getBranduid() {
        return branduid;
    }

    public void setBranduid(long branduid) {
        this.branduid = branduid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getBrandimg() {
        return brandimg;
    }

    public void setBrandimg(String brandimg) {
        this.brandimg = brandimg;
    }

    public int getUsernum() {
        return usernum;
    }

    public void setUsernum(int usernum) {
        this.usernum = usernum;
    }
}

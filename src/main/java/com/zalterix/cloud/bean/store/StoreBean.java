/*
 * Holds one store's ids, names, code, address, coordinates and photo string. Each field is read
 * and written through plain accessors, with no checks between fields.
 */
package com.zalterix.cloud.bean.store;

import java.io.Serializable;

/**
 * 门店
 */
public class StoreBean implements Serializable {

    private long storeuid;
    private String storename;
    private String storecode;
    /**
     * branduid and brandname, like areauid and areaname below, are stored independently, so a
     * setter can change one without the other.
     */
    private long branduid;
    private String brandname;
    private long areauid;
    private String areaname;
    private String address;
    /**
     * Coordinates are doubles that default to 0.0. A store whose position was never set therefore
     * reads as 0.0, 0.0, which the bean cannot tell apart from a real point at those coordinates.
     */
    private double longitude;
    private double latitude;
    /**
     * A single string; the bean neither loads nor checks what it refers to.
     */
    private String storephoto;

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

    public long getAreauid() {
        return areauid;
    }

    public void setAreauid(long areauid) {
        this.areauid = areauid;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getStorephoto() {
        return storephoto;
    }

    public void setStorephoto(String storephoto) {
        this.storephoto = storephoto;
    }
}
